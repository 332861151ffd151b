/*
 * Extends AgentActivityMsg with fields for searching, auditing and listing entered messages. These
 * include id arrays, keyword, submitter name and avatar, review counts, paging, and nested lists
 * and forms, with null fields skipped in JSON.
 */
package com.brivitra.interactive.service.model;

import com.brivitra.commons.request.Page;
import com.brivinia.partner.platform.model.AgentActivityMsg;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.util.List;

@Data
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ActivityMsgInfo extends AgentActivityMsg {

    //录入信息id
    private Long[] ids;

    private Long msgId;

    private Long interModeId;

    //关键字
    private String keyWord;

    //录入用户姓名
    private String nickname;

    //录入用户微信头像
    private String headimgurl;

    //录入信息总数
    private Long totalMsgs;

    //录入信息审核通过
    private Long passMsgs;

    //录入信息审核拒绝
    private Long refuseMsgs;

    /**
     * Stores into this class's own newsImageUrl field, declared below, and does not call the
     * parent's setter. Lombok keeps this setter rather than generating one.
     */
    @Override
    public void setNewsImageUrl(String newsImageUrl) {
        this.newsImageUrl = newsImageUrl;
    }

    //新闻缩略图地址
    private String newsImageUrl;

    //分页
    private Page page;

    //录入信息
    private List<ActivityMsgInfo> msgs;

    //关键词
    private List<ActivityKeyWordCreate> keyWords;

    /**
     * Nested instances of this same class, so a search or audit form carries the same fields as
     * the outer request.
     */
    private ActivityMsgInfo msgSearchForm;

    private ActivityMsgInfo msgAuditForm;
}

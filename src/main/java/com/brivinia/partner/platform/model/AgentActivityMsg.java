/*
 * Lombok data holder for a wall message carrying either text or an image.
 */
package com.brivinia.partner.platform.model;

import lombok.Data;

import java.util.Date;

/** 消息墙消息: status 0 待审核, 1 通过, 2 拒绝 */
@Data
public class AgentActivityMsg {

    private Long id;
    private Long activityId;
    private Long activityUserId;
    private String content;
    /**
     * imgSend stores just the saved file name here.
     */
    private String newsImageUrl;
    private Long status;
    private Date createTime;
}

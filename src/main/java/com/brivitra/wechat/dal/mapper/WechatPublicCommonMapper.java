/*
 * MyBatis mapper interface with one query returning a list of AgentWXPublicUserInfo rows, looked
 * up by the merchantId parameter.
 */
package com.brivitra.wechat.dal.mapper;

import com.brivinia.partner.platform.model.AgentWXPublicUserInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface WechatPublicCommonMapper {
    /**
     * 关注信息
     */
    List<AgentWXPublicUserInfo> searchUsersByMerchantId(@Param("merchantId") Long merchantId);

}

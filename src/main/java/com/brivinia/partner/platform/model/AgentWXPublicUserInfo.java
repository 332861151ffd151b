/*
 * Lombok data holder pairing a merchant and openId with nickname, avatar URL and subscribe time.
 */
package com.brivinia.partner.platform.model;

import lombok.Data;

import java.util.Date;

@Data
public class AgentWXPublicUserInfo {

    private Long id;
    private Long merchantId;
    private String openId;
    private String nickname;
    private String headimgurl;
    private Date subscribeTime;
}

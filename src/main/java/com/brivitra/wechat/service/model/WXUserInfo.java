package com.brivitra.wechat.service.model;

import lombok.Data;

/**
 * 微信用户信息
 */
@Data
public class WXUserInfo {

    private String openid;
    private String nickname;
    private String headimgurl;
}

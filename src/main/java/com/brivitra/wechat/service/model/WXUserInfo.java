/*
 * A WeChat user's open id, nickname and avatar URL.
 */
package com.brivitra.wechat.service.model;

import lombok.Data;

@Data
public class WXUserInfo {

    private String openid;
    private String nickname;
    private String headimgurl;
}

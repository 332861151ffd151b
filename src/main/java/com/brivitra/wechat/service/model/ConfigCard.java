package com.brivitra.wechat.service.model;

import lombok.Data;

/** JS-SDK 配置; every String field but appid and signature is signed, so it holds no more. */
@Data
public class ConfigCard {

    private String appid;
    private String timestamp;
    private String noncestr;
    private String url;
    private String jsapi_ticket;
    private String signature;
}

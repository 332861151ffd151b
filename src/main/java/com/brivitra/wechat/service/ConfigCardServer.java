/*
 * Declares building a signed ConfigCard from an app id, jsapi ticket and page URL.
 */
package com.brivitra.wechat.service;

import com.brivitra.wechat.service.model.ConfigCard;

/**
 * 微信卡券Service
 */
public interface ConfigCardServer {
    ConfigCard config(String appid,String jsapiTicket,String url)throws Exception;
}

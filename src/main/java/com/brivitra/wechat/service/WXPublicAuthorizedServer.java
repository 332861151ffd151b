/*
 * Declares WeChat public-account operations: fetching a user profile with an access token and
 * openid, exchanging or refreshing a user token through a component app, and downloading media by
 * its id.
 */
package com.brivitra.wechat.service;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.wechat.service.model.WXUserInfo;

import java.util.Map;

/**
 * 微信公众号授权Service
 */
public interface WXPublicAuthorizedServer {
    WXUserInfo getUserInfo(String access_token, String openid) throws BaseException;

    /**
     * Exchanges an OAuth code for a user token.
     */
    Map getTokenByPublic(String appid,String code,String componentAppId, String authorizerAccessToken);

    Map refreshAccessToken(String appid, Map weixinToken,String componentAppId, String authorizerAccessToken,String code);

    public Map<String,Object> downImageFromWx(String mediaId,String accessToken);
}

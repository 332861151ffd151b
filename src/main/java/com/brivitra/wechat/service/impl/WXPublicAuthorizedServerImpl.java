/*
 * Calls WeChat public-account endpoints under the configured apiUrl: a user profile lookup, the
 * component OAuth code-for-token exchange, the token refresh, and a media download. The token
 * methods read the component access token from the Redis hash WXPublicId, field
 * componentAccessToken, so that entry must be filled before they run. Both token methods add an
 * accessTokenMillisecond timestamp to the returned map, and refreshAccessToken falls back to
 * getTokenByPublic when the refresh yields no access_token. downImageFromWx uses its own Apache
 * HttpClient rather than the shared RestTemplate.
 */
package com.brivitra.wechat.service.impl;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.wechat.service.WXPublicAuthorizedServer;
import com.brivitra.wechat.service.model.WXUserInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 公众号Service实现
 */
@Service
public class WXPublicAuthorizedServerImpl implements WXPublicAuthorizedServer {
    private static final Logger log = LoggerFactory.getLogger(WXPublicAuthorizedServerImpl.class);

    /**
     * Base URL put in front of every request path in this class.
     */
    @Value("${wx.apiUrl}")
    private String apiUrl;

    @Value("${wxPay.returnUrl:}")
    private String returnURL;

    @Autowired
    private RestTemplate jsonRestTemplate;

    @Autowired
    private RedisTemplate redisTemplate;


    @Override
    public WXUserInfo getUserInfo(String access_token, String openid) throws BaseException {
        // Placeholders in braces are filled from vars by RestTemplate, which URL-encodes each
        // value.
        String url = apiUrl + "/sns/userinfo?access_token={ACCESS_TOKEN}&openid={OPENID}&lang=zh_CN";
        HashMap<String, String> vars = new HashMap<String, String>();
        vars.put("ACCESS_TOKEN", access_token);
        vars.put("OPENID", openid);
        log.info("根据token和openid获取用户信息 参数:OPENID："+openid);
        WXUserInfo userInfo = jsonRestTemplate.getForObject(url, WXUserInfo.class, vars);
        log.info("userInfo:"+userInfo.toString());
        return userInfo;
    }

    @Override
    public Map getTokenByPublic(String appid, String code,String componentAppId, String authorizerAccessToken) {
        String url=apiUrl + "/sns/oauth2/component/access_token?appid={APPID}&code={CODE}&grant_type=authorization_code&component_appid={COMPONENT_APPID}&component_access_token={COMPONENT_ACCESS_TOKEN}";
        //WXPublicId: componentAccessToken:val
        HashMap<String, String> vars = new HashMap<String, String>();
        HashOperations<String, Object, Object> redis = this.redisTemplate.opsForHash();
        vars.put("APPID", appid);
        vars.put("CODE", code);
        vars.put("COMPONENT_APPID", componentAppId);
        // A missing Redis entry makes get return null and toString throw NullPointerException,
        // aborting the exchange.
        vars.put("COMPONENT_ACCESS_TOKEN", redis.get("WXPublicId", "componentAccessToken").toString());
        Map token = jsonRestTemplate.getForObject(url, Map.class, vars);
        // Stamps the fetch time in epoch milliseconds, e.g. 1700000000000, onto the map the JSON
        // response was parsed into.
        token.put("accessTokenMillisecond",new Date().getTime());
        log.info("Token："+token.keySet());
        return token;
    }

    @Override
    public Map refreshAccessToken(String appid, Map weixinToken,String componentAppId, String authorizerAccessToken,String code) {
        String url=apiUrl + "/sns/oauth2/component/refresh_token?appid={APPID}&grant_type=refresh_token&component_appid={COMPONENT_APPID}&component_access_token={COMPONENT_ACCESS_TOKEN}&refresh_token={REFRESH_TOKEN}";
        HashMap<String, String> vars = new HashMap<String, String>();
        HashOperations<String, Object, Object> redis = this.redisTemplate.opsForHash();
        vars.put("APPID", appid);
        vars.put("COMPONENT_APPID", componentAppId);
        vars.put("COMPONENT_ACCESS_TOKEN", redis.get("WXPublicId", "componentAccessToken").toString());
        // weixinToken must hold a refresh_token entry; without it this line throws
        // NullPointerException.
        vars.put("REFRESH_TOKEN", weixinToken.get("refresh_token").toString());
        Map token = this.jsonRestTemplate.getForObject(url, Map.class, vars);
        log.info("刷新token结果 refreshToken："+token.keySet());


        // A response without access_token triggers a fresh code exchange using the caller's code.
        if(token.get("access_token")==null){
            token = this.getTokenByPublic(appid,code,componentAppId,authorizerAccessToken);
        }
        // Overwrites any stamp getTokenByPublic already set, so the stored time is the current
        // time either way.
        token.put("accessTokenMillisecond",new Date().getTime());
        log.info("refresh Token："+token.keySet());
        return token;
    }

    @Override
    public  Map<String,Object> downImageFromWx(String mediaId,String accessToken){
        // try-with-resources closes the client on every return path, including the null returns.
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            String url = apiUrl + "/cgi-bin/media/get?access_token="+accessToken+"&media_id="+mediaId;
            HttpGet httpGet = new HttpGet(url);
            httpGet.setHeader("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.1.2)");
            HttpResponse response = client.execute(httpGet);
            // Any non-200 status yields null instead of a result map; exceptions below also yield
            // null.
            if (response.getStatusLine().getStatusCode() != 200) {
                return null;
            }
            // Buffers the whole media body in memory.
            InputStream is = new ByteArrayInputStream(EntityUtils.toByteArray(response.getEntity()));
            Map<String,Object> result=new HashMap<String,Object>();
            // The body is read before the client closes; the stream holds a copy of it.
            result.put("inputStream",is);
            // Result map keys: inputStream holds the media bytes, httpGet the request object that
            // produced them.
            result.put("httpGet",httpGet);
            return result;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }


}

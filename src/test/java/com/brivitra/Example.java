/*
 * Starts the application with its WeChat API base set to the integration test address and seeds a
 * component access token in Redis. It then prints a JS-SDK config card and the user profile
 * fetched with a newly obtained user token. The application context is closed when main returns.
 */
package com.brivitra;

import com.brivitra.wechat.service.ConfigCardServer;
import com.brivitra.wechat.service.WXPublicAuthorizedServer;

import java.util.Map;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.redis.core.StringRedisTemplate;

/** Starts the module against stubs/start.sh's services and prints what a few jobs give back. */
public class Example {

    public static void main(String[] args) throws Exception {
        // Try-with-resources closes the context and its connections even if a call throws.
        try (ConfigurableApplicationContext context = SpringApplication.run(Application.class, "--wx.apiUrl=" + IntegrationTest.WECHAT_API)) {
            // This is the same hash field that IntegrationTest.signIn seeds before it requests a
            // token.
            context.getBean(StringRedisTemplate.class).opsForHash().put("WXPublicId", "componentAccessToken", "component-token");
            System.out.println(context.getBean(ConfigCardServer.class).config("wx-app", "ticket", "https://screen.test/phone"));
            WXPublicAuthorizedServer wechat = context.getBean(WXPublicAuthorizedServer.class);
            // Raw Map; its access_token entry is passed on to fetch the profile of open id o_
            // followed by the code.
            Map token = wechat.getTokenByPublic("wx-app", "alice", "component-app", null);
            System.out.println(wechat.getUserInfo((String) token.get("access_token"), "o_alice"));
        }
    }
}

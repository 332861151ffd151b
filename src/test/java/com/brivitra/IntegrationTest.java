/*
 * Base class for the Spring Boot integration tests. It wires the activity service, the WeChat
 * authorization service and Redis, and offers helpers that create an activity, sign a guest in,
 * audit a guest and play a shake round. Each instance uses System.nanoTime as its merchant id, so
 * activities from different tests stay apart. The helpers build on each other: play calls signIn,
 * and signIn seeds the component token in Redis before it requests a user token.
 */
package com.brivitra;

import com.brivitra.commons.request.Page;
import com.brivitra.interactive.service.WxActivityService;
import com.brivitra.interactive.service.model.ActivityCreate;
import com.brivitra.interactive.service.model.ActivitySignInAudit;
import com.brivitra.wechat.service.WXPublicAuthorizedServer;
import com.brivinia.partner.platform.model.AgentActivityUser;

import java.util.Date;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Runs against MariaDB, Redis and the WeChat stand-in that stubs/start.sh starts. */
@SpringBootTest(properties = {"wx.apiUrl=" + IntegrationTest.WECHAT_API, "wx.componentAppId=component-app", "wx.redirectUrl=https://screen.test/phone"})
public abstract class IntegrationTest {

    // Base URL passed as wx.apiUrl both here and by Example; it must be a compile-time constant
    // because the annotation uses it.
    public static final String WECHAT_API = "http://127.0.0.1:18080";

    @Autowired
    protected StringRedisTemplate redisTemplate;

    @Autowired
    protected WxActivityService wxActivityService;

    @Autowired
    protected WXPublicAuthorizedServer authorizedServer;

    // A fresh id for each test instance; JUnit creates one instance per test method by default, so
    // each test sees only its own activities.
    protected final long merchantId = System.nanoTime();

    // Hours are relative to now, so createActivity(-1, 1) is running and createActivity(2, 3) is
    // upcoming.
    protected Long createActivity(int startHours, int endHours, Long... modes) throws Exception {
        ActivityCreate create = new ActivityCreate();
        create.setActivityName("party " + startHours);
        // The multiplication is done in long; for example, startHours -1 gives a time one hour
        // ago.
        create.setStartTime(new Date(System.currentTimeMillis() + startHours * 3600_000L));
        create.setEndTime(new Date(System.currentTimeMillis() + endHours * 3600_000L));
        create.setInteractiveIds(List.of(modes));
        wxActivityService.createActivity(merchantId, create);
        // Assumes the activity just created comes first in the unfiltered listing for this
        // merchant.
        return wxActivityService.searchActivities(merchantId, null, new Page()).getActivityInfos().get(0).getId();
    }

    // Signs the guest with the given code into the activity and returns the stored guest record;
    // the guest's open id is "o_" followed by the code.
    protected AgentActivityUser signIn(Long activityId, String code) throws Exception {
        // Seeded on every call, so the component token is present before each token request
        // whatever earlier tests did.
        redisTemplate.opsForHash().put("WXPublicId", "componentAccessToken", "component-token");
        Map token = authorizedServer.getTokenByPublic("wx-app", code, "component-app", null);
        // The token map also carries the activity id into saveSignInAndGetActivityInfo.
        token.put("activityId", activityId);
        return wxActivityService.saveSignInAndGetActivityInfo("o_" + code, merchantId, token, "photo").getUser();
    }

    // Sets one guest's sign-in audit status; LotteryAndHandPaintedTest uses status 2 to keep a
    // guest out of the draw.
    protected void audit(Long activityId, Long guest, int status) throws Exception {
        ActivitySignInAudit audit = new ActivitySignInAudit();
        audit.setIds(List.of(guest));
        audit.setStatus(status);
        wxActivityService.activitySignInUserAudit(activityId, audit);
    }

    /** Starts a round; the guests sign in and join it, the i-th shaking i + 1 times. */
    protected Long[] play(Long activityId, Long mode, String... guests) throws Exception {
        // The round must start before guests join, because joining a round that has not started
        // throws, as ShakeTest.checks shows.
        wxActivityService.startShakeGame(merchantId, activityId, mode);
        Long[] ids = new Long[guests.length];
        for (int i = 0; i < guests.length; i++) {
            ids[i] = signIn(activityId, guests[i]).getId();
            // Each guest's first join reports "true"; ShakeTest shows that a second join reports
            // "false".
            assertEquals("true", wxActivityService.savePlayUsersAndGetPlaySet(merchantId, activityId, ids[i]).getIsFirstStartFlag());
            // With three guests the loop gives shake totals of 1, 2 and 3.
            for (int shake = 0; shake <= i; shake++) {
                wxActivityService.saveShakeTimes(merchantId, activityId, "o_" + guests[i], mode);
            }
        }
        return ids;
    }
}

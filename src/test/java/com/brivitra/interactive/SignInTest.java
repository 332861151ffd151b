/*
 * Integration tests that run the sign-in flow of wxActivityService and authorizedServer against
 * the WeChat server in stubs. In that server a sign-in name becomes the openid "o_" plus the name
 * and the nickname "guest " plus the name, which is where "guest ann" and "o_bob" come from. The
 * first test signs guests into one activity, then audits, counts, pages, filters and exports them.
 * The second covers token refresh. The third covers the audit setting and the exceptions for a
 * wrong merchant, an activity outside its time and a missing openid.
 */
package com.brivitra.interactive;

import com.brivitra.IntegrationTest;
import com.brivitra.commons.request.Page;
import com.brivitra.interactive.service.exception.*;
import com.brivitra.interactive.service.model.*;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Sign-ins take the guest's token and user info from the WeChat stand-in. */
class SignInTest extends IntegrationTest {

    @Test
    void guestsSignInAndAreAuditedCountedListedAndExported() throws Exception {
        Long activityId = createActivity(-1, 1, 1L);
        assertEquals("guest ann", signIn(activityId, "ann").getNickname());
        Long bob = signIn(activityId, "bob").getId();
        // Signing bob in again returns the same id, so a repeat sign-in does not add a second
        // record.
        assertEquals(bob, signIn(activityId, "bob").getId());
        audit(activityId, bob, 2);
        assertEquals(1, wxActivityService.wxUserSignInNew(merchantId, activityId).get("signInCount"));
        ActivitySignUserSearch search = new ActivitySignUserSearch();
        search.setActivityId(activityId);
        search.setWithMessageCount(true);
        Page page = new Page();
        page.setPageSize(1);
        ActivitySignInUserSearchResult result = wxActivityService.searchSignInUsers(merchantId, search, page);
        // With two guests, ann keeps status 1 (as the export shows) and bob has been audited with
        // 2. That gives 2 users, 1 passed and 1 refused. The total count is 2 even though the page
        // size is 1.
        assertEquals(List.of(2, 1, 1, 2), List.of(result.getTotalUser(), result.getPassUsers(), result.getRefuseUsers(), page.getTotalCount()));
        ActivitySignInUserInfo first = result.getActivitySignInUserInfos().get(0);
        assertEquals("guest bob 0", first.getNickname() + " " + first.getMessageCount());
        search.setNickname("ann");
        // The two-argument overload returns a plain list; filtering on "ann" matches one of the
        // two guests.
        assertEquals(1, wxActivityService.searchSignInUsers(search, merchantId).size());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wxActivityService.exportWxSignIn(merchantId, activityId, out);
        // Passing out.toString() as the message shows the whole CSV when the prefix check fails.
        assertTrue(out.toString().startsWith("nickname,status,sign-in time\n\"guest ann\",\"1\",\"20"), out.toString());
    }

    @Test
    void refreshGivesANewTokenOrExchangesTheCodeAgain() {
        // The stub rejects the code exchange unless component_access_token is non-empty, so a
        // value is seeded in Redis first.
        redisTemplate.opsForHash().put("WXPublicId", "componentAccessToken", "component-token");
        Map token = authorizedServer.getTokenByPublic("wx-app", "alice", "component-app", null);
        assertNotEquals(token.get("access_token"), authorizedServer.refreshAccessToken("wx-app", token, "component-app", null, "unused").get("access_token"));
        // The stub does not know the refresh token "bad". The call then exchanges the code "bob"
        // again, which yields openid o_bob.
        assertEquals("o_bob", authorizedServer.refreshAccessToken("wx-app", Map.of("refresh_token", "bad"), "component-app", null, "bob").get("openid"));
    }
    @Test
    void checks() throws Exception {
        Long activityId = createActivity(-1, 1);
        ActivitySettingInfo setting = new ActivitySettingInfo();
        setting.setActivityId(activityId);
        setting.setSignInAudit(1);
        wxActivityService.SignInSet(setting, merchantId);
        assertEquals(1, wxActivityService.searchActivitySetting(merchantId, activityId).getSignInSetting().getSignInAudit());
        // Once signInAudit is 1, a new sign-in starts at status 0 instead of the 1 ann got.
        assertEquals(0, signIn(activityId, "cat").getStatus());
        assertThrows(ActivitySettingNotExistsException.class, () -> wxActivityService.SignInSet(setting, merchantId + 1));
        assertThrows(ActivitySettingNotExistsException.class, () -> wxActivityService.signSearch(merchantId + 1, activityId));
        Long later = createActivity(1, 2);
        assertThrows(ActivityNotInActivityTime.class, () -> signIn(later, "dan"));
        Map<String, Object> token = Map.of("activityId", activityId);
        assertThrows(OpenIdNotExistsException.class, () -> wxActivityService.saveSignInAndGetActivityInfo("", merchantId, token, null));
        assertThrows(ActivityNotExistsException.class, () -> wxActivityService.saveSignInAndGetActivityInfo("o_cat", merchantId + 1, token, null));
    }
}

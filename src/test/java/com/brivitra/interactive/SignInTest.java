package com.brivitra.interactive;

import com.brivitra.IntegrationTest;
import com.brivitra.commons.request.Page;
import com.brivitra.interactive.service.exception.ActivityNotExistsException;
import com.brivitra.interactive.service.exception.ActivityNotInActivityTime;
import com.brivitra.interactive.service.exception.ActivitySettingNotExistsException;
import com.brivitra.interactive.service.exception.OpenIdNotExistsException;
import com.brivitra.interactive.service.model.ActivitySettingInfo;
import com.brivitra.interactive.service.model.ActivitySignInAudit;
import com.brivitra.interactive.service.model.ActivitySignInUserSearchResult;
import com.brivitra.interactive.service.model.ActivitySignUserSearch;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SignInTest extends IntegrationTest {

    @Test
    void guestsSignInAndAreAuditedCountedListedAndExported() throws Exception {
        Long activityId = createActivity(-1, 1, 1L);
        assertEquals("guest ann", signIn(activityId, "ann").getNickname());
        Long bob = signIn(activityId, "bob").getId();
        assertEquals(bob, signIn(activityId, "bob").getId());
        ActivitySignInAudit audit = new ActivitySignInAudit();
        audit.setIds(List.of(bob));
        audit.setStatus(2);
        wxActivityService.activitySignInUserAudit(activityId, audit);
        assertEquals(1, wxActivityService.wxUserSignInNew(merchantId, activityId).get("signInCount"));

        ActivitySignUserSearch search = new ActivitySignUserSearch();
        search.setActivityId(activityId);
        search.setWithMessageCount(true);
        Page page = new Page();
        page.setPageSize(1);
        ActivitySignInUserSearchResult result = wxActivityService.searchSignInUsers(merchantId, search, page);
        assertEquals(List.of(2, 1, 1, 2), List.of(result.getTotalUser(), result.getPassUsers(), result.getRefuseUsers(), page.getTotalCount()));
        assertEquals("guest bob", result.getActivitySignInUserInfos().get(0).getNickname());
        assertEquals(0, result.getActivitySignInUserInfos().get(0).getMessageCount());
        search.setNickname("ann");
        assertEquals(1, wxActivityService.searchSignInUsers(search, merchantId).size());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wxActivityService.exportWxSignIn(merchantId, activityId, out);
        String[] lines = out.toString().split("\n");
        assertEquals("nickname,status,sign-in time", lines[0]);
        assertTrue(lines[2].startsWith("\"guest bob\",\"2\",\"20"), lines[2]);
    }

    @Test
    void checks() throws Exception {
        Long activityId = createActivity(-1, 1);
        ActivitySettingInfo setting = new ActivitySettingInfo();
        setting.setActivityId(activityId);
        setting.setSignInAudit(1);
        wxActivityService.SignInSet(setting, merchantId);
        assertEquals(1, wxActivityService.searchActivitySetting(merchantId, activityId).getSignInSetting().getSignInAudit());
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

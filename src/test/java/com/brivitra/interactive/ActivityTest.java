/*
 * Checks activity listing by time state, paging, attached modes and their settings, theme choice
 * and the phone-page redirect URL. It also checks the error cases of modify, search, settings,
 * time checks and delete. Each test creates activities with hour offsets around now, so one can be
 * over, one running and one upcoming.
 */
package com.brivitra.interactive;

import com.brivitra.IntegrationTest;
import com.brivitra.commons.request.Page;
import com.brivitra.interactive.service.exception.*;
import com.brivitra.interactive.service.model.*;

import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ActivityTest extends IntegrationTest {

    @Test
    void activitiesAreListedByStateWithTheirModesAndSettings() throws Exception {
        // Three activities: one ended two hours ago, one is running now and one starts in two
        // hours.
        createActivity(-3, -2);
        Long activityId = createActivity(-1, 1, 3L, 5L);
        createActivity(2, 3);
        assertEquals("party -1", wxActivityService.searchActivity(merchantId, activityId).getActivityName());
        // Flag 1 returns the running activity first.
        assertEquals(activityId, wxActivityService.searchActivities(merchantId, (byte) 1, new Page()).getActivityInfos().get(0).getId());
        Page page = new Page();
        page.setPageSize(2);
        page.setPageNo(2);
        // With page size 2, page 2 holds the third of three listings, which is the one named
        // "party -3"; the search also writes the total of 3 back into page.
        assertEquals("party -3", wxActivityService.searchActivities(merchantId, null, page).getActivityInfos().get(0).getActivityName());
        assertEquals(3, page.getTotalCount());
        List<Interactive> modes = wxActivityService.activityInteractive(merchantId, activityId);
        assertEquals(List.of(3L, 5L), modes.stream().map(Interactive::getInteractiveId).toList());
        // The setting is saved through the mode id 3 with an Integer value.
        wxActivityService.activityInteractiveSetting(merchantId, activityId, 3L, Map.of("SHAKE_TIME", 60));
        // This call addresses the activity-mode id, modes.get(0).getId(), rather than the mode id,
        // and passes a JSON string.
        wxActivityService.activityInteractiveSet(merchantId, activityId, modes.get(0).getId(), "{\"SHAKE_SHOW_NUM\":\"5\"}");
        // The expected map merges both writes with values for the untouched keys SHAKE_COUNTDOWN
        // and SHAKE_THEME, all as strings, so the Integer 60 comes back as "60".
        assertEquals(Map.of("SHAKE_TIME", "60", "SHAKE_COUNTDOWN", "3", "SHAKE_SHOW_NUM", "5", "SHAKE_THEME", "1"),
                wxActivityService.activityInteractiveSearchSetting(merchantId, activityId, modes.get(0).getId()));
        // getPlaySetting takes the mode id 3 and sees the same stored value.
        assertEquals("60", wxActivityService.getPlaySetting(activityId, 3L, merchantId).get("SHAKE_TIME"));
    }

    @Test
    void themeIsChosenThenChangedAndTheQrcodeLeadsToThePhonePage() throws Exception {
        Long activityId = createActivity(-1, 1);
        // Choosing a second theme replaces the first, so both lookups below give 3.
        wxActivityService.createTheme(activityId, 2L);
        wxActivityService.createTheme(activityId, 3L);
        assertEquals(3L, wxActivityService.searchTheme(activityId).getId());
        assertEquals(3L, wxActivityService.merchantActivity(merchantId, activityId, null).getActivityThemeId());
        // The redirect URL uses the merchant's app id taken from the Redis hash
        // WXPublic:<merchantId>.
        redisTemplate.opsForHash().put("WXPublic:" + merchantId, "appId", "wx-app");
        // redirect_uri is the URL-encoded wx.redirectUrl with merchantId and activityId appended,
        // and component_appid comes from wx.componentAppId; the activity id 7 is used as given.
        assertEquals("https://open.weixin.qq.com/connect/oauth2/authorize?appid=wx-app&redirect_uri=https%3A%2F%2Fscreen.test%2Fphone%3FmerchantId%3D"
                + merchantId + "%26activityId%3D7&response_type=code&scope=snsapi_userinfo&state=STATE&component_appid=component-app#wechat_redirect",
                wxActivityService.getRedirectURL(merchantId, 7L));
    }

    @Test
    void checks() throws Exception {
        // A running activity with mode 3 attached.
        Long activityId = createActivity(-1, 1, 3L);
        ActivityModify modify = new ActivityModify();
        modify.setId(activityId);
        // Another merchant id can neither modify nor read this activity.
        assertThrows(ActivityModifyFailedException.class, () -> wxActivityService.modifyActivity(merchantId + 1, modify));
        assertThrows(ActivityNotExistsException.class, () -> wxActivityService.searchActivity(merchantId + 1, activityId));
        // Flag 3 is rejected with WrongFlagException.
        assertThrows(WrongFlagException.class, () -> wxActivityService.searchActivities(merchantId, (byte) 3, new Page()));
        // Mode 4 is not attached to this activity, so the settings lookup fails.
        assertThrows(ActivityInteractiveNotFoundExcept.class, () -> wxActivityService.getPlaySetting(activityId, 4L, merchantId));
        assertTrue(wxActivityService.isActivityInTime(activityId));
        // Start and end both one hour from now move the window into the future, so
        // isActivityInTime turns false.
        modify.setStartTime(new Date(System.currentTimeMillis() + 3600_000L));
        modify.setEndTime(modify.getStartTime());
        wxActivityService.modifyActivity(merchantId, modify);
        assertFalse(wxActivityService.isActivityInTime(activityId));
        // Delete succeeds once; a second delete finds nothing and throws
        // ActivityNotExistsException.
        wxActivityService.activityDetele(merchantId, activityId);
        assertThrows(ActivityNotExistsException.class, () -> wxActivityService.activityDetele(merchantId, activityId));
    }
}

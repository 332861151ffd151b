package com.brivitra.interactive;

import com.brivitra.IntegrationTest;
import com.brivitra.commons.request.Page;
import com.brivitra.interactive.service.exception.ActivityInteractiveNotFoundExcept;
import com.brivitra.interactive.service.exception.ActivityModifyFailedException;
import com.brivitra.interactive.service.exception.ActivityNotExistsException;
import com.brivitra.interactive.service.exception.WrongFlagException;
import com.brivitra.interactive.service.model.ActivityModify;
import com.brivitra.interactive.service.model.Interactive;

import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ActivityTest extends IntegrationTest {

    @Test
    void createdActivityIsFoundWithItsModesAndDefaultSettings() throws Exception {
        Long activityId = createActivity(-1, 1, 3L, 5L);
        assertEquals("party -1", wxActivityService.searchActivity(merchantId, activityId).getActivityName());
        List<Interactive> modes = wxActivityService.activityInteractive(merchantId, activityId);
        assertEquals(List.of(3L, 5L), modes.stream().map(Interactive::getInteractiveId).toList());
        assertEquals(Map.of("SHAKE_TIME", "30", "SHAKE_COUNTDOWN", "3", "SHAKE_SHOW_NUM", "10", "SHAKE_THEME", "1"),
                wxActivityService.activityInteractiveSearchSetting(merchantId, activityId, modes.get(0).getId()));
    }

    @Test
    void activitiesAreListedByStateWithTheirTotal() throws Exception {
        createActivity(-3, -2);
        Long running = createActivity(-1, 1);
        createActivity(2, 3);
        createActivity(4, 5);
        assertEquals(running, wxActivityService.searchActivities(merchantId, (byte) 1, new Page()).getActivityInfos().get(0).getId());
        Page page = new Page();
        page.setPageSize(3);
        page.setPageNo(2);
        assertEquals("party -3", wxActivityService.searchActivities(merchantId, null, page).getActivityInfos().get(0).getActivityName());
        assertEquals(4, page.getTotalCount());
    }

    @Test
    void changedSettingsAreWhatTheGamePlaysBy() throws Exception {
        Long activityId = createActivity(-1, 1, 3L);
        wxActivityService.activityInteractiveSetting(merchantId, activityId, 3L, Map.of("SHAKE_TIME", 60));
        Long activityInteractiveId = wxActivityService.activityInteractivePhone(activityId).get(0).getId();
        wxActivityService.activityInteractiveSet(merchantId, activityId, activityInteractiveId, "{\"SHAKE_SHOW_NUM\":\"5\"}");
        assertEquals(Map.of("SHAKE_TIME", "60", "SHAKE_COUNTDOWN", "3", "SHAKE_SHOW_NUM", "5", "SHAKE_THEME", "1"),
                wxActivityService.getPlaySetting(activityId, 3L, merchantId));
    }

    @Test
    void themeIsChosenThenChanged() throws Exception {
        Long activityId = createActivity(-1, 1);
        assertNull(wxActivityService.searchTheme(activityId).getId());
        wxActivityService.createTheme(activityId, 2L);
        wxActivityService.createTheme(activityId, 3L);
        assertEquals(3L, wxActivityService.searchTheme(activityId).getId());
        assertEquals(3L, wxActivityService.merchantActivity(merchantId, activityId, null).getActivityThemeId());
    }

    @Test
    void qrcodeAndRedirectUrlLeadToThePhonePage() throws Exception {
        redisTemplate.opsForHash().put("WXPublic:" + merchantId, "appId", "wx-app");
        assertEquals("https://screen.test/phone?merchantId=" + merchantId + "&activityId=7", wxActivityService.getQrcode(merchantId, 7L));
        assertEquals("https://open.weixin.qq.com/connect/oauth2/authorize?appid=wx-app&redirect_uri=https%3A%2F%2Fscreen.test%2Fphone%3FmerchantId%3D"
                + merchantId + "%26activityId%3D7&response_type=code&scope=snsapi_userinfo&state=STATE&component_appid=component-app#wechat_redirect",
                wxActivityService.getRedirectURL(merchantId, 7L));
    }

    @Test
    void checks() throws Exception {
        Long activityId = createActivity(-1, 1, 3L);
        ActivityModify modify = new ActivityModify();
        modify.setId(activityId);
        assertThrows(ActivityModifyFailedException.class, () -> wxActivityService.modifyActivity(merchantId + 1, modify));
        assertThrows(ActivityNotExistsException.class, () -> wxActivityService.searchActivity(merchantId + 1, activityId));
        assertThrows(WrongFlagException.class, () -> wxActivityService.searchActivities(merchantId, (byte) 3, new Page()));
        assertThrows(ActivityInteractiveNotFoundExcept.class, () -> wxActivityService.getPlaySetting(activityId, 4L, merchantId));
        assertTrue(wxActivityService.isActivityInTime(activityId));
        modify.setStartTime(new Date(System.currentTimeMillis() + 3600_000L));
        modify.setEndTime(modify.getStartTime());
        wxActivityService.modifyActivity(merchantId, modify);
        assertFalse(wxActivityService.isActivityInTime(activityId));
        wxActivityService.activityDetele(merchantId, activityId);
        assertThrows(ActivityNotExistsException.class, () -> wxActivityService.activityDetele(merchantId, activityId));
    }
}

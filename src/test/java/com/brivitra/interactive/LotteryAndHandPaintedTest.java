/*
 * Checks the lottery draw and the winner list, then the paging of hand-painted drawings per guest,
 * for one guest's own drawings and for the big screen.
 */
package com.brivitra.interactive;

import com.brivitra.IntegrationTest;
import com.brivitra.commons.request.Page;
import com.brivitra.interactive.service.model.*;
import com.brivinia.partner.platform.model.AgentActivityUser;

import java.util.List;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class LotteryAndHandPaintedTest extends IntegrationTest {

    @Test
    void twoWinnersAreDrawnAmongThreePassedGuests() throws Exception {
        Long activityId = createActivity(-1, 1, 5L);
        // Three guests sign in and take part in the draw; the fourth is audited to status 2 and so
        // is left out of it.
        for (String guest : List.of("ann", "bob", "cat")) {
            signIn(activityId, guest);
        }
        audit(activityId, signIn(activityId, "dan").getId(), 2);
        // Draws two users starting at offset 0; saveWinner returns true for each new winner.
        for (AgentActivityUser user : wxActivityService.getLotteryUsers(activityId, 5L, 0, 2)) {
            assertTrue(wxActivityService.saveWinner(activityId, user.getId(), 5L));
        }
        // Winners leave the pool: 3 eligible guests minus 2 drawn leaves 1.
        assertEquals(1, wxActivityService.getLotteryUsers(activityId, 5L, 0, 10).size());
        List<ActivityLotteryUserInfo> winners = wxActivityService.winnerList(activityId, 5L);
        // Saving an existing winner again returns false.
        assertFalse(wxActivityService.saveWinner(activityId, winners.get(0).getActivityUserId(), 5L));
        Page page = new Page();
        // Part of the second winner's nickname, from index 2 on, filters the list down to that
        // winner, and the total in page becomes 1.
        assertEquals(List.of(winners.get(1)), wxActivityService.winnerListResult(activityId, page, 5L, null, winners.get(1).getNickname().substring(2)).get("list"));
        assertEquals(1, page.getTotalCount());
    }

    @Test
    void drawingsArePagedForTheMerchantTheGuestAndTheScreen() throws Exception {
        // The first guest draws twice and the second once, so there are three drawings in all.
        Long activityId = createActivity(-1, 1, 6L);
        Long ann = signIn(activityId, "ann").getId();
        wxActivityService.wxHandPainted(activityId, ann, "a1");
        wxActivityService.wxHandPainted(activityId, signIn(activityId, "bob").getId(), "b1");
        wxActivityService.wxHandPainted(activityId, ann, "a2");
        Page page = new Page();
        page.setPageSize(1);
        // Listed per guest with page size 1: the first entry is the first guest with 2 drawings,
        // and the total counts 2 guests.
        WxHandPaintedList guest = wxActivityService.wxHandPaintedList(activityId, page).getWxHandPaintedLists().get(0);
        assertEquals("guest ann 2 2", guest.getNickname() + " " + guest.getPaintedCount() + " " + page.getTotalCount());
        // Reusing the same Page, the guest's own drawings come newest first, so the entry is "a2",
        // with a total of 2.
        assertEquals("a2", wxActivityService.wxHandPaintedInfo(ann, page).getWxHandPaintedInfos().get(0).getSignPictures());
        assertEquals(2, page.getTotalCount());
        // The screen list covers all guests with the newest drawing first, and its total is 3.
        WxHandPaintedScreenList newest = wxActivityService.wxHandPaintedScreen(activityId, page).getWxHandPaintedScreenLists().get(0);
        assertEquals("guest ann a2 3", newest.getNickname() + " " + newest.getSignPictures() + " " + page.getTotalCount());
    }
}

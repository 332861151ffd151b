/*
 * Checks shake rounds: ranking, player lists, the round list and paged results for the
 * single-player mode 3. For the team mode 4 it checks how players are split and each team's share.
 * It also checks the errors for joining or shaking out of turn, game over, restart and a missing
 * player.
 */
package com.brivitra.interactive;

import com.brivitra.IntegrationTest;
import com.brivitra.commons.request.Page;
import com.brivitra.interactive.service.exception.*;
import com.brivitra.interactive.service.model.*;

import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ShakeTest extends IntegrationTest {

    @Test
    void roundIsPlayedAndRanked() throws Exception {
        // play gives the three guests 1, 2 and 3 shakes, and element 0 is the first guest's id.
        Long activityId = createActivity(-1, 1, 3L);
        Long ann = play(activityId, 3L, "ann", "bob", "cat")[0];
        // Joining again is no longer a first start.
        assertEquals("false", wxActivityService.savePlayUsersAndGetPlaySet(merchantId, activityId, ann).getIsFirstStartFlag());
        // The round 1 ranking is ordered by shake count, highest first.
        assertEquals("guest cat 3, guest bob 2, guest ann 1", String.join(", ", wxActivityService.searchRankingOfGame(merchantId, activityId, 1, 3L)
                .stream().map(r -> r.getNickname() + " " + r.getTimes()).toList()));
        // All three guests joined round 1.
        assertEquals(3, wxActivityService.getPlayUsers(merchantId, activityId, 1, 3L).size());
        // One round with three players.
        assertEquals("[{round=1, players=3}]", wxActivityService.getRoundList(activityId, 3L).toString());
        Page page = new Page();
        page.setPageSize(2);
        // With page size 2 the result list holds 2 of 3 entries, maxRound is 1 and one winner is
        // listed.
        Map<String, Object> result = wxActivityService.activityGameResult(activityId, 3L, page, 1L, "1");
        assertEquals(List.of(2, 3, 1, 1), List.of(((List<?>) result.get("resultList")).size(), page.getTotalCount(), result.get("maxRound"), ((List<?>) result.get("winners")).size()));
    }

    @Test
    void teamsRaceAndEachGuestSeesTheTeamsShare() throws Exception {
        Long activityId = createActivity(-1, 1, 4L);
        // Four guests shake 1, 2, 3 and 4 times in mode 4.
        Long[] ids = play(activityId, 4L, "ann", "bob", "cat", "dan");
        // Team 1 lists the third guest (3 shakes) before the first (1 shake), so guests one and
        // three form team 1.
        List<ActivityGameResult> red = wxActivityService.teamRefush(activityId, 4L, 1L).getTeamLists().get(0).getUserList();
        assertEquals("guest cat, guest ann", red.get(0).getNickName() + ", " + red.get(1).getNickName());
        assertEquals("guest dan", wxActivityService.teamUserMsgSearch(activityId, 4L, 1L, 1L).get(0).getNickName());
        ActivityGameResult race = wxActivityService.teamRefreshResult(activityId, 4L).get(0);
        // Each team has two players, and the sums are 1 + 3 = 4 and 2 + 4 = 6.
        assertEquals(List.of(2L, 2L, 4L, 6L), List.of(race.getCountTeam1(), race.getCountTeam2(), race.getSumTeam1(), race.getSumTeam2()));
        ActivityGameResult bob = wxActivityService.teamPhoneResult(activityId, 4L, ids[1]);
        // The second guest is on team 2 with 2 shakes; 60 is team 2's share, 6 of the 10 shakes in
        // total.
        assertEquals(List.of(2L, 2L, 60L), List.of(bob.getTeam(), bob.getTimes(), bob.getPercent()));
        // The first guest is on team 1.
        assertEquals(1L, wxActivityService.teamGameResult(activityId, 4L, ids[0]).getTeam());
        ActivityGameVO form = new ActivityGameVO();
        form.setActivityId(activityId);
        form.setInteractiveId(4L);
        form.setRound("1");
        form.setTeam(2L);
        form.setPage(new Page());
        // Round 1, team 2 results list the fourth guest, with 4 shakes, first, and page reports
        // the team's 2 members.
        assertEquals("guest dan", wxActivityService.teamGameResultList(form).getResultList().get(0).getNickName());
        assertEquals(2, form.getPage().getTotalCount());
    }

    @Test
    void checks() throws Exception {
        // An activity with modes 3 and 4, and no round started yet.
        Long activityId = createActivity(-1, 1, 3L, 4L);
        // Joining before any round has started fails.
        assertThrows(ActivityInteractiveNotFoundExcept.class, () -> wxActivityService.savePlayUsersAndGetPlaySet(merchantId, activityId, 1L));
        // Shaking with an open id that has not joined fails.
        assertThrows(OpenIdNotExistsException.class, () -> wxActivityService.saveShakeTimes(merchantId, activityId, "o_ann", 3L));
        // A shake time and countdown of 0 make the round end at once, so a shake after the sleep
        // comes too late.
        wxActivityService.activityInteractiveSetting(merchantId, activityId, 3L, Map.of("SHAKE_TIME", 0, "SHAKE_COUNTDOWN", 0));
        wxActivityService.startShakeGame(merchantId, activityId, 3L);
        Long ann = signIn(activityId, "ann").getId();
        wxActivityService.savePlayUsersAndGetPlaySet(merchantId, activityId, ann);
        Thread.sleep(1100);
        // The late shake throws ActivityGameOver carrying 0 shakes and ranking 1.
        ActivityGameOver over = assertThrows(ActivityGameOver.class, () -> wxActivityService.saveShakeTimes(merchantId, activityId, "o_ann", 3L));
        assertEquals("0 1", over.getActivityErrorInfo().getTimes() + " " + over.getActivityErrorInfo().getRanking());
        // The mode's status is 2 once the game is over, and restartGame sets it back to 0.
        assertEquals(2, wxActivityService.activityInteractivePhone(activityId).get(0).getStatus());
        wxActivityService.restartGame(activityId, 3L, merchantId);
        assertEquals(0, wxActivityService.activityInteractivePhone(activityId).get(0).getStatus());
        wxActivityService.startShakeGame(merchantId, activityId, 4L);
        // Mode 4 is started but the guest has not joined it, so teamPhoneResult fails.
        assertThrows(OpenIdNotExistsException.class, () -> wxActivityService.teamPhoneResult(activityId, 4L, ann));
        // A new activity with only mode 3 attached has no mode 4 to refresh.
        assertThrows(ActivityInteractiveNotFoundExcept.class, () -> wxActivityService.teamRefreshResult(createActivity(-1, 1, 3L), 4L));
    }
}

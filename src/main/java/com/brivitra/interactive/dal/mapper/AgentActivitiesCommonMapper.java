/*
 * MyBatis mapper for activity listing, sign-in users, game rankings and results, lottery winners
 * and themes. Scalar arguments are bound by their @Param names, while searches built on
 * ActivitySignUserSearch expose that object's properties. Several reads come in pairs: a list that
 * takes a Page, and a count that takes the same filters without it, so a caller can return one
 * page together with the total. Counts typed Integer can hold null and must be checked before
 * unboxing; those typed int cannot.
 */
package com.brivitra.interactive.dal.mapper;

import com.brivitra.commons.request.Page;
import com.brivitra.interactive.service.model.ActivityGameResult;
import com.brivitra.interactive.service.model.ActivityInfo;
import com.brivitra.interactive.service.model.ActivityLotteryUserInfo;
import com.brivitra.interactive.service.model.ActivityShakeRankingInfo;
import com.brivitra.interactive.service.model.ActivityShakeUsersInfo;
import com.brivitra.interactive.service.model.ActivitySignInUserInfo;
import com.brivitra.interactive.service.model.ActivitySignUserSearch;
import com.brivitra.interactive.service.model.ActivityThemeInfo;
import com.brivinia.partner.platform.model.AgentActivityInteractive;
import com.brivinia.partner.platform.model.AgentActivityInteractiveSetting;
import com.brivinia.partner.platform.model.AgentActivityUser;
import com.brivinia.partner.platform.model.AgentConfig;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface AgentActivitiesCommonMapper {
    List<ActivitySignInUserInfo> searchSignInUsers(ActivitySignUserSearch search);

    /**
     * page is bound whole, so the SQL reads its paging fields under the page prefix.
     * countActivities takes the same merchantId and flag, so its total matches this listing.
     */
    List<ActivityInfo> searchActivities(@Param("page") Page page, @Param("merchantId") Long merchantId, @Param("flag") Byte flag);

    int countActivities(@Param("merchantId") Long merchantId, @Param("flag") Byte flag);

    /**
     * searchUsersSignIn, countUsersSignIn, countUsersSignInCount and countUsersMessageCount all
     * read one ActivitySignUserSearch, so a single search object drives the list and each count.
     */
    List<ActivitySignInUserInfo> searchUsersSignIn(ActivitySignUserSearch search);

    int countUsersSignIn(ActivitySignUserSearch search);

    int countUsersSignInCount(ActivitySignUserSearch search);

    List<ActivityShakeRankingInfo> searchGameRanking(@Param("activityId") Long activityId, @Param("num") Integer num, @Param("interactiveId") Long interactiveId);

    List<ActivityShakeUsersInfo> searchPlayUsers(@Param("activityId") Long activityId, @Param("num") Integer num,@Param("interactiveId") Long interactiveId);

    AgentActivityInteractive countSelectInterSet(@Param("activityId") Long activityId, @Param("interactiveId") Long interactiveId);

    /**
     * interactiveId is a primitive long, so passing a null Long throws NullPointerException on
     * unboxing before the query runs.
     */
    List<AgentConfig>  selectByConfig(@Param("interactiveId") long interactiveId);

    List<AgentActivityInteractiveSetting> selectBySettingList(@Param("id") Long id);

    AgentActivityInteractive selectByInter(@Param("activityId") Long activityId, @Param("interactiveId") Long interactiveId);

    List<ActivitySignInUserInfo> exportActivitySignIn(@Param("activityId") Long activityId);

    /**
     * round is a String here, while searchGameMaxRound returns an Integer, so a value taken from
     * one must be converted before it is passed to the other. countActivityGameResult takes these
     * filters without page.
     */
    List<ActivityGameResult> activityGameResult(@Param("activityId") Long activityId, @Param("interactiveId") Long interactiveId, @Param("page") Page page, @Param("round") String round);

    Integer countActivityGameResult(@Param("activityId") Long activityId, @Param("interactiveId") Long interactiveId, @Param("round") String round);

    List<AgentActivityUser> searchLotteryUsers(@Param("activityId") Long activityId, @Param("num") Integer num, @Param("showNum") Integer showNum);

    List<ActivityLotteryUserInfo> winnerList(@Param("activityId") Long activityId);

    /**
     * Takes the same activityId, flag and nickname as winnerResultList, so it gives the total
     * behind that page.
     */
    Integer countWinnerResultList(@Param("activityId") Long activityId, @Param("flag") String flag, @Param("nickname") String nickname);

    List<ActivityLotteryUserInfo> winnerResultList(@Param("activityId") Long activityId, @Param("page") Page page, @Param("flag") String flag, @Param("nickname") String nickname);

    Integer searchTeamTotalTimes(@Param("interactiveId") Long interactiveId, @Param("activityUserId") Long activityUserId, @Param("activityId") Long activityId);

    /**
     * Integer result: when the query yields no value it is null, so check it before unboxing.
     */
    Integer searchGameMaxRound(@Param("activityId") Long activityId, @Param("interactiveId") Long interactiveId);

    Integer countUsersMessageCount(ActivitySignUserSearch search);

    List<Map<String, Integer>> getRoundList(@Param("activityId")Long activityId, @Param("interactiveId")Long interactiveId);

    List<ActivityThemeInfo> selectByTheme();

    int createTheme(@Param("activityId") Long activityId, @Param("activityThemeId") Long activityThemeId);

    int editTheme(@Param("activityId")Long activityId, @Param("activityThemeId") Long activityThemeId);

    ActivityThemeInfo selectThemeByActivityId(@Param("activityId")Long activityId);
}

/*
 * Service contract for WeChat-facing activities, covering creation, settings and themes, sign-in
 * with its audit and export, shake and team games, lottery winners, and hand-painted submissions.
 * Some methods identify the merchant as well as the activity, while others take only the activity.
 * Most methods declare BaseException and some declare Exception. restartGame and getRoundList
 * declare no checked exception.
 */
package com.brivitra.interactive.service;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.request.Page;
import com.brivitra.interactive.service.model.ActivityCreate;
import com.brivitra.interactive.service.model.ActivityGameResult;
import com.brivitra.interactive.service.model.ActivityGameVO;
import com.brivitra.interactive.service.model.ActivityInteractiveDTO;
import com.brivitra.interactive.service.model.ActivityLotteryUserInfo;
import com.brivitra.interactive.service.model.ActivityModify;
import com.brivitra.interactive.service.model.ActivityPhoneInfo;
import com.brivitra.interactive.service.model.ActivitySearchResult;
import com.brivitra.interactive.service.model.ActivitySettingInfo;
import com.brivitra.interactive.service.model.ActivitySettingSearchResult;
import com.brivitra.interactive.service.model.ActivityShakeRankingInfo;
import com.brivitra.interactive.service.model.ActivityShakeUsersInfo;
import com.brivitra.interactive.service.model.ActivitySignInAudit;
import com.brivitra.interactive.service.model.ActivitySignInUserInfo;
import com.brivitra.interactive.service.model.ActivitySignInUserSearchResult;
import com.brivitra.interactive.service.model.ActivitySignUserSearch;
import com.brivitra.interactive.service.model.ActivityThemeDto;
import com.brivitra.interactive.service.model.Interactive;
import com.brivitra.interactive.service.model.WxHandPaintedInfoVO;
import com.brivitra.interactive.service.model.WxHandPaintedListVO;
import com.brivitra.interactive.service.model.WxHandPaintedScreenListVO;
import com.brivinia.partner.platform.model.AgentActivities;
import com.brivinia.partner.platform.model.AgentActivityGamesRecord;
import com.brivinia.partner.platform.model.AgentActivityUser;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface WxActivityService {
    /**
     * The two searchSignInUsers overloads differ in argument order and return type. This one takes
     * the search first and returns a plain list. The other takes merchantId first plus a Page and
     * returns ActivitySignInUserSearchResult.
     */
    List<ActivitySignInUserInfo> searchSignInUsers(ActivitySignUserSearch search, Long merchantId) throws Exception;

    String getRedirectURL(Long merchantId, Long activityId) throws BaseException;

    /**
     * map is a raw Map, so the compiler checks neither its key types nor its value types.
     */
    ActivityPhoneInfo saveSignInAndGetActivityInfo(String openId, Long merchantId, Map map, String image) throws BaseException;

    AgentActivities searchActivity(Long merchantId, Long activityId) throws BaseException;

    void modifyActivity(Long merchantId, ActivityModify activityModify) throws BaseException;

    ActivitySearchResult searchActivities(Long merchantId, Byte status, Page page) throws BaseException;

    ActivitySignInUserSearchResult searchSignInUsers(Long merchantId, ActivitySignUserSearch search, Page page) throws BaseException;

    void activitySignInUserAudit(Long activityId, ActivitySignInAudit audit) throws BaseException;


    ActivitySettingSearchResult searchActivitySetting(Long merchantId, Long activityId) throws BaseException;

    AgentActivityGamesRecord saveShakeTimes(Long merchantId, Long activityId, String openId, Long interactiveId) throws BaseException;

    /**
     * searchRankingOfGame and getPlayUsers share the argument order merchantId, activityId, round,
     * interactiveId, with round typed Integer.
     */
    List<ActivityShakeRankingInfo> searchRankingOfGame(Long merchantId, Long activityId, Integer round, Long interactiveId) throws BaseException;

    Map<String, String> getPlaySetting(Long activityId, Long interactiveId, Long merchantId) throws Exception;

    List<ActivityShakeUsersInfo> getPlayUsers(Long merchantId, Long activityId, Integer round, Long interactiveId) throws Exception;

    void startShakeGame(Long merchantId, Long activityId, Long interactiveId) throws BaseException;

    ActivityInteractiveDTO merchantActivity(Long merchantId, Long activityId, Long activityUserId) throws Exception;

    void activityDetele(Long merchantId, Long activityId)throws BaseException;

    List<Interactive>activityInteractive(Long merchantId, Long activityId)throws BaseException;

    String getQrcode(Long merchantId, Long activityId)throws BaseException;

    ActivitySettingInfo signSearch(Long merchantId, Long activityId)throws BaseException;

    void SignInSet(ActivitySettingInfo settingInfo, Long merchantId)throws BaseException;

    /**
     * activityInteractiveSet accepts the setting as one String and activityInteractiveSetting
     * accepts a Map<String, Object>, while activityInteractiveSearchSetting returns a Map<String,
     * String>. The three names differ only in their endings, so check the signature before
     * calling.
     */
    void activityInteractiveSet(Long merchantId, Long activityId, Long activityInteractiveId, String setting) throws BaseException;

    Map<String, String> activityInteractiveSearchSetting(Long merchantId, Long activityId, Long activityInteractiveId) throws BaseException;

    void activityInteractiveSetting(Long merchantId, Long activityId, Long interactiveId, Map<String, Object>  settingInfo) throws BaseException;

    void createActivity(Long merchantId, ActivityCreate activityCreate) throws Exception;

    /**
     * Rows are written to the caller-supplied stream rather than returned.
     */
    void exportWxSignIn(Long merchantId, Long activityId, OutputStream out) throws Exception;

    Integer wxUserSignIn(Long merchantId, Long activityId) throws BaseException;

    ActivityInteractiveDTO savePlayUsersAndGetPlaySet(Long merchantId, Long activityId, Long activityUserId) throws BaseException;

    List<Interactive> activityInteractivePhone(Long activityId)throws BaseException;

    ActivityPhoneInfo signInCount(Long activityId)throws BaseException;

    boolean isActivityInTime(Long activityId)throws BaseException;

    /**
     * round is a String and winnerCount is a Long. The result is an untyped Map<String, Object>,
     * so callers must cast its values.
     */
    Map<String,Object> activityGameResult(Long activityId, Long interactiveId, Page page, Long winnerCount, String round)throws BaseException;

    /**
     * The team-game calls take num and showNum as Long, whereas getLotteryUsers takes them as
     * Integer.
     */
    List<ActivityGameResult> teamUserMsgSearch(Long activityId, Long interactiveId, Long num, Long showNum)throws BaseException;

    ActivityGameVO teamRefush(Long activityId, Long interactiveId, Long num)throws Exception;

    ActivityGameVO teamGameResult(Long activityId, Long interactiveId, Long activityUserId)throws Exception;

    /**
     * Takes and returns an ActivityGameVO, so the request and the reply share one type.
     */
    ActivityGameVO teamGameResultList(ActivityGameVO activityGameVO)throws Exception;

    ActivityGameResult teamPhoneResult(Long activityId, Long interactiveId, Long activityUserId)throws Exception;

    List<ActivityGameResult> teamRefreshResult(Long activityId, Long interactiveId)throws Exception;

    List<AgentActivityUser> getLotteryUsers(Long activityId, Long interactiveId, Integer num, Integer showNum)throws BaseException;

    /**
     * Returns a primitive boolean, so the caller gets true or false unless an exception is thrown.
     */
    boolean saveWinner(Long activityId, Long activityUserId, Long interactiveId)throws BaseException;


    List<ActivityLotteryUserInfo> winnerList(Long activityId, Long interactiveId)throws BaseException;

    /**
     * The argument order is activityId, page, interactiveId, then the flag and nickname filters,
     * whereas activityGameResult puts interactiveId before page. The returned Map<String, Object>
     * values need casting.
     */
    Map<String, Object> winnerListResult(Long activityId, Page page, Long interactiveId, String flag, String nickname) throws BaseException;

    /**
     * Takes the same merchantId and activityId as wxUserSignIn but returns a Map<String, Object>
     * instead of an Integer.
     */
    Map<String,Object> wxUserSignInNew(Long merchantId, Long activityId)throws BaseException ;

    /**
     * Declares no checked exception, so any failure surfaces as an unchecked exception.
     */
    void restartGame(Long activityId, Long interactiveId,Long merchantId);

    /**
     * Returns rows in the same Map<String, Integer> shape as
     * AgentActivitiesCommonMapper.getRoundList.
     */
    List<Map<String, Integer>> getRoundList(Long activityId, Long interactiveId);

    ActivityThemeDto searchTheme(Long activityId)throws Exception ;

    void createTheme(Long activityId,Long activityThemeId)throws Exception ;

    /**
     * wxHandPainted returns nothing. The three calls below each take a Page: wxHandPaintedInfo is
     * keyed by activityUserId, and the other two by activityId.
     */
    void wxHandPainted(Long activityId, Long activityUserId, String content)throws Exception ;

    WxHandPaintedListVO wxHandPaintedList(Long activityId, Page page)throws Exception;

    WxHandPaintedInfoVO wxHandPaintedInfo(Long activityUserId, Page page)throws Exception;

    WxHandPaintedScreenListVO wxHandPaintedScreen(Long activityId, Page page)throws Exception;
}

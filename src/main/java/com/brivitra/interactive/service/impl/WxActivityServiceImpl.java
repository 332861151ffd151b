/*
 * Service behind activity management and the phone-side WeChat flows: creating and editing
 * activities, sign-in and its audit, per-activity interactive settings, shake and team games,
 * lotteries, themes and hand-painted entries. Many merchant-facing methods first call the private
 * activity() check, which loads the activity and rejects a merchantId that isn't its owner. Games
 * hang off an activity-interactive link row found by activity id plus interactive type id; its row
 * id keys the key/value settings map, and its status and round gate shaking. Merchant WeChat
 * credentials are read from the Redis hash WXPublic:<merchantId>, and CSV exports share the static
 * csv helper.
 */
package com.brivitra.interactive.service.impl;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.request.Page;
import com.brivitra.interactive.dal.mapper.*;
import com.brivitra.interactive.service.WxActivityService;
import com.brivitra.interactive.service.exception.*;
import com.brivitra.interactive.service.model.*;
import com.brivitra.wechat.service.WXPublicAuthorizedServer;
import com.brivitra.wechat.service.model.WXUserInfo;
import com.brivinia.partner.platform.mapper.*;
import com.brivinia.partner.platform.model.*;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class WxActivityServiceImpl implements WxActivityService {

    @Autowired
    private AgentActivityGamesRecordMapper gamesRecordMapper;

    @Autowired
    private ActivityGameRecordCommonMapper gameRecordCommonMapper;

    @Autowired
    private AgentActivityUserShakeTimesCommonMapper shakeTimesCommonMapper;

    @Autowired
    private WXPublicAuthorizedServer wxPublicAuthorizedServer;

    @Autowired
    private AgentActivitiesMapper activitiesMapper;

    @Autowired
    private AgentActivityInteractiveMapper activityInteractiveMapper;

    @Autowired
    private AgentActivityUserMapper activityUserMapper;

    @Autowired
    private AgentActivitiesCommonMapper activitiesCommonMapper;

    @Autowired
    private AgentInteractiveModeCommonMapper interactiveModeCommonMapper;

    @Autowired
    private WxActivityMapper wxActivityMapper;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Autowired
    private ObjectMapper objectMapper;

    @Value("${wx.componentAppId}")
    private String componentAppId;

    @Value("${wx.redirectUrl}")
    private String redirectUrl;

    /**
     * Checks that the activity belongs to merchantId before the unpaged sign-in query.
     */
    @Override
    public List<ActivitySignInUserInfo> searchSignInUsers(ActivitySignUserSearch search, Long merchantId) throws Exception {
        activity(merchantId, search.getActivityId());
        return activitiesCommonMapper.searchSignInUsers(search);
    }

    /**
     * Builds the WeChat OAuth authorize URL with scope snsapi_userinfo for the merchant's public
     * account, authorized through component_appid. The callback from getQrcode is URL-encoded so
     * its own ? and & stay inside redirect_uri; a missing appId field is concatenated as the text
     * null.
     */
    @Override
    public String getRedirectURL(Long merchantId, Long activityId) throws BaseException {
        Object appId = redisTemplate.opsForHash().get("WXPublic:" + merchantId, "appId");
        return "https://open.weixin.qq.com/connect/oauth2/authorize?appid=" + appId + "&redirect_uri="
                + URLEncoder.encode(getQrcode(merchantId, activityId), StandardCharsets.UTF_8)
                + "&response_type=code&scope=snsapi_userinfo&state=STATE&component_appid=" + componentAppId + "#wechat_redirect";
    }

    /**
     * Order matters: ownership, then the time window, then a non-empty openId, each throwing
     * before any write. An existing sign-in for the openId is returned unchanged, so the image
     * argument and the WeChat profile call are used only on a first sign-in. The result carries
     * the passed sign-in count, the activity and the user.
     */
    @Override
    public ActivityPhoneInfo saveSignInAndGetActivityInfo(String openId, Long merchantId, Map map, String image) throws BaseException {
        Long activityId = Long.valueOf(map.get("activityId").toString());
        AgentActivities activity = activity(merchantId, activityId);
        if (!inTime(activity)) {
            throw new ActivityNotInActivityTime();
        }
        if (!StringUtils.hasLength(openId)) {
            throw new OpenIdNotExistsException();
        }
        AgentActivityUser user = activityUserMapper.selectByOpenId(activityId, openId);
        if (user == null) {
            // The profile is fetched with the access_token that the OAuth exchange left in map.
            WXUserInfo userInfo = wxPublicAuthorizedServer.getUserInfo((String) map.get("access_token"), openId);
            user = new AgentActivityUser();
            user.setActivityId(activityId);
            user.setOpenId(openId);
            user.setNickname(userInfo.getNickname());
            user.setHeadimgurl(userInfo.getHeadimgurl());
            user.setImage(image);
            // signInAudit 1 gives status 0 (waiting); null or any other value gives 1, e.g. null
            // fails the equals and the user passes at once.
            user.setStatus(Integer.valueOf(1).equals(activity.getSignInAudit()) ? 0 : 1);
            activityUserMapper.insert(user);
        }
        // Only status 1 is counted, so a user still awaiting audit isn't in this count yet.
        ActivityPhoneInfo phoneInfo = signInCount(activityId);
        phoneInfo.setActivity(activity);
        phoneInfo.setUser(user);
        return phoneInfo;
    }

    @Override
    public AgentActivities searchActivity(Long merchantId, Long activityId) throws BaseException {
        return activity(merchantId, activityId);
    }

    /**
     * Copies same-named properties from the request, then forces merchantId to the caller's; zero
     * updated rows raises ActivityModifyFailedException.
     */
    @Override
    public void modifyActivity(Long merchantId, ActivityModify activityModify) throws BaseException {
        AgentActivities activity = new AgentActivities();
        BeanUtils.copyProperties(activityModify, activity);
        activity.setMerchantId(merchantId);
        if (activitiesMapper.update(activity) == 0) {
            throw new ActivityModifyFailedException();
        }
    }

    /**
     * status must be null or 0 to 2; 3 or -1 throws WrongFlagException. The total is set on page
     * before the list query, so the result carries both.
     */
    @Override
    public ActivitySearchResult searchActivities(Long merchantId, Byte status, Page page) throws BaseException {
        if (status != null && (status < 0 || status > 2)) {
            throw new WrongFlagException();
        }
        page.setTotalCount(activitiesCommonMapper.countActivities(merchantId, status));
        return new ActivitySearchResult(activitiesCommonMapper.searchActivities(page, merchantId, status), page);
    }

    /**
     * Ownership is checked first; the total comes from a separate count on the same search.
     */
    @Override
    public ActivitySignInUserSearchResult searchSignInUsers(Long merchantId, ActivitySignUserSearch search, Page page) throws BaseException {
        activity(merchantId, search.getActivityId());
        search.setPage(page);
        List<ActivitySignInUserInfo> users = activitiesCommonMapper.searchUsersSignIn(search);
        page.setTotalCount(activitiesCommonMapper.countUsersSignIn(search));
        // With message counts requested, the search object is reused per user with activityUserId
        // set, costing one count query per user, and it is left holding the last user's id
        // afterwards.
        if (Boolean.TRUE.equals(search.getWithMessageCount())) {
            for (ActivitySignInUserInfo user : users) {
                search.setActivityUserId(user.getId());
                user.setMessageCount(activitiesCommonMapper.countUsersMessageCount(search));
            }
        }
        Long activityId = search.getActivityId();
        // The three totals build fresh search objects, so the mutated search doesn't leak into
        // them; they pass status null, 1 and 2 in that order.
        return new ActivitySignInUserSearchResult(signedIn(activityId, null), signedIn(activityId, 1), signedIn(activityId, 2), users, page);
    }

    /**
     * All ids get the given status in one mapper call scoped by activityId.
     */
    @Override
    public void activitySignInUserAudit(Long activityId, ActivitySignInAudit audit) throws BaseException {
        activityUserMapper.updateStatus(activityId, audit.getIds(), audit.getStatus());
    }

    /**
     * signSearch runs first and throws ActivitySettingNotExistsException for a missing or foreign
     * activity, so the second load only runs for the owner.
     */
    @Override
    public ActivitySettingSearchResult searchActivitySetting(Long merchantId, Long activityId) throws BaseException {
        ActivitySettingSearchResult result = new ActivitySettingSearchResult();
        result.setSignInSetting(signSearch(merchantId, activityId));
        result.setActivity(activitiesMapper.selectByPrimaryKey(activityId));
        return result;
    }

    /**
     * Preconditions: the openId must have signed in to this activity, the link row must exist, and
     * SHAKE_COUNTDOWN and SHAKE_TIME must parse as longs. The record looked up is the one for the
     * link row's current round.
     */
    @Override
    public AgentActivityGamesRecord saveShakeTimes(Long merchantId, Long activityId, String openId, Long interactiveId) throws BaseException {
        AgentActivityUser user = activityUserMapper.selectByOpenId(activityId, openId);
        if (user == null) {
            throw new OpenIdNotExistsException();
        }
        AgentActivityInteractive interactive = interactive(activityId, interactiveId);
        Map<String, String> settings = getPlaySetting(activityId, interactiveId, merchantId);
        AgentActivityGamesRecord record = gamesRecordMapper.select(activityId, interactiveId, user.getId(), interactive.getRound());
        // Shaking is open only while status is 1 and now is within startTime plus countdown plus
        // play time in seconds: countdown 3 and time 30 give a deadline 33000 ms after startTime.
        // Each late shake sets the interactive to 2 and gets a game-over error carrying the user's
        // times and ranking.
        if (interactive.getStatus() != 1 || System.currentTimeMillis() > interactive.getStartTime().getTime()
                + 1000 * (Long.parseLong(settings.get("SHAKE_COUNTDOWN")) + Long.parseLong(settings.get("SHAKE_TIME")))) {
            activityInteractiveMapper.updateStatus(activityId, interactiveId, 2);
            ActivityErrorInfo errorInfo = new ActivityErrorInfo();
            errorInfo.setTimes(record.getTimes());
            errorInfo.setRanking(shakeTimesCommonMapper.getShakeRankingBySignInId(user.getId(), activityId, interactiveId));
            throw new ActivityGameOver(errorInfo, "游戏结束");
        }
        // The row is incremented in the database and the in-memory copy is bumped by one to match,
        // instead of being reread.
        gamesRecordMapper.addTimes(record.getId());
        record.setTimes(record.getTimes() + 1);
        return record;
    }

    /**
     * Trims the ranking to SHAKE_SHOW_NUM entries: show 10 with 4 ranked returns all 4, and show 3
     * returns the first 3. subList returns a view backed by the mapper's list.
     */
    @Override
    public List<ActivityShakeRankingInfo> searchRankingOfGame(Long merchantId, Long activityId, Integer round, Long interactiveId) throws BaseException {
        int showNum = Integer.parseInt(getPlaySetting(activityId, interactiveId, merchantId).get("SHAKE_SHOW_NUM"));
        List<ActivityShakeRankingInfo> ranking = activitiesCommonMapper.searchGameRanking(activityId, round, interactiveId);
        return ranking.subList(0, Math.min(showNum, ranking.size()));
    }

    /**
     * Resolves the link row for the activity and interactive type, then loads its settings into a
     * new map.
     */
    @Override
    public Map<String, String> getPlaySetting(Long activityId, Long interactiveId, Long merchantId) throws BaseException {
        return settings(new HashMap<>(), interactive(activityId, interactiveId).getId());
    }

    @Override
    public List<ActivityShakeUsersInfo> getPlayUsers(Long merchantId, Long activityId, Integer round, Long interactiveId) throws Exception {
        return activitiesCommonMapper.searchPlayUsers(activityId, round, interactiveId);
    }

    /**
     * Ownership first, then start receives the link row id rather than the interactive type id
     * passed in.
     */
    @Override
    public void startShakeGame(Long merchantId, Long activityId, Long interactiveId) throws BaseException {
        activity(merchantId, activityId);
        activityInteractiveMapper.start(interactive(activityId, interactiveId).getId());
    }

    /**
     * Combines the activity's interactive list, the owned activity, the user by primary key and
     * the theme id, which is null when no theme is set.
     */
    @Override
    public ActivityInteractiveDTO merchantActivity(Long merchantId, Long activityId, Long activityUserId) throws Exception {
        ActivityInteractiveDTO dto = new ActivityInteractiveDTO(activityInteractivePhone(activityId));
        dto.setActivities(activity(merchantId, activityId));
        dto.setUser(activityUserMapper.selectByPrimaryKey(activityUserId));
        dto.setActivityThemeId(themeId(activityId));
        return dto;
    }

    /**
     * The delete is keyed by merchantId and id together; zero deleted rows raises
     * ActivityNotExistsException.
     */
    @Override
    public void activityDetele(Long merchantId, Long activityId)throws BaseException {
        if (activitiesMapper.delete(merchantId, activityId) == 0) {
            throw new ActivityNotExistsException();
        }
    }

    @Override
    public List<Interactive>activityInteractive(Long merchantId, Long activityId)throws BaseException {
        activity(merchantId, activityId);
        return activityInteractivePhone(activityId);
    }

    /**
     * Appends the ids as query parameters to wx.redirectUrl, e.g. merchant 7 and activity 42 add
     * ?merchantId=7&activityId=42 after the base.
     */
    @Override
    public String getQrcode(Long merchantId, Long activityId)throws BaseException {
        return redirectUrl + "?merchantId=" + merchantId + "&activityId=" + activityId;
    }

    /**
     * Does its own lookup instead of calling activity(), so a missing or foreign activity raises
     * ActivitySettingNotExistsException.
     */
    @Override
    public ActivitySettingInfo signSearch(Long merchantId, Long activityId)throws BaseException {
        AgentActivities activity = activitiesMapper.selectByPrimaryKey(activityId);
        if (activity == null || !activity.getMerchantId().equals(merchantId)) {
            throw new ActivitySettingNotExistsException();
        }
        ActivitySettingInfo settingInfo = new ActivitySettingInfo();
        settingInfo.setActivityId(activityId);
        settingInfo.setSignInAudit(activity.getSignInAudit());
        return settingInfo;
    }

    /**
     * Zero updated rows raises ActivitySettingNotExistsException.
     */
    @Override
    public void SignInSet(ActivitySettingInfo settingInfo, Long merchantId)throws BaseException {
        if (activitiesMapper.updateSignInAudit(merchantId, settingInfo.getActivityId(), settingInfo.getSignInAudit()) == 0) {
            throw new ActivitySettingNotExistsException();
        }
    }

    /**
     * The JSON is bound to InteractiveSettingInfo and back to a map, so only properties that class
     * declares are stored, and null ones are skipped by saveSettings. Malformed JSON becomes
     * IllegalArgumentException. activityInteractiveId is used directly as the link row id.
     */
    @Override
    public void activityInteractiveSet(Long merchantId, Long activityId, Long activityInteractiveId, String setting) throws BaseException {
        activity(merchantId, activityId);
        try {
            saveSettings(activityInteractiveId, objectMapper.convertValue(objectMapper.readValue(setting, InteractiveSettingInfo.class), Map.class));
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Reads settings straight by link row id after the ownership check.
     */
    @Override
    public Map<String, String> activityInteractiveSearchSetting(Long merchantId, Long activityId, Long activityInteractiveId) throws BaseException {
        activity(merchantId, activityId);
        return settings(new HashMap<>(), activityInteractiveId);
    }

    /**
     * Unlike activityInteractiveSet, this resolves the link row from the interactive type id and
     * saves the map as given, nulls skipped.
     */
    @Override
    public void activityInteractiveSetting(Long merchantId, Long activityId, Long interactiveId, Map<String, Object> settingInfo) throws BaseException {
        activity(merchantId, activityId);
        saveSettings(interactive(activityId, interactiveId).getId(), settingInfo);
    }

    /**
     * rollbackFor = Exception.class makes checked exceptions roll back too, so a failed link
     * insert also removes the activity row and earlier links. activity.getId() and
     * interactive.getId() are read right after their inserts, so those inserts must write the
     * generated key back onto the objects. Each interactive type's AgentConfig defaults are copied
     * onto its new link row; an empty interactiveIds list creates just the activity.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createActivity(Long merchantId, ActivityCreate activityCreate) throws Exception {
        AgentActivities activity = new AgentActivities();
        BeanUtils.copyProperties(activityCreate, activity);
        activity.setMerchantId(merchantId);
        if (activitiesMapper.insert(activity) == 0) {
            throw new ActivityCreateFailedException();
        }
        for (Long interactiveId : activityCreate.getInteractiveIds()) {
            AgentActivityInteractive interactive = new AgentActivityInteractive();
            interactive.setActivityId(activity.getId());
            interactive.setInteractiveId(interactiveId);
            if (activityInteractiveMapper.insert(interactive) == 0) {
                throw new ActivityCreateFailedException();
            }
            for (AgentConfig config : activitiesCommonMapper.selectByConfig(interactiveId)) {
                interactiveModeCommonMapper.updateInteractiveSetting(new AgentActivityInteractiveSetting(interactive.getId(), config.getConfigKey(), config.getConfigValue()));
            }
        }
    }

    /**
     * Ownership first, then columns nickname, status and sign-in time go through csv.
     */
    @Override
    public void exportWxSignIn(Long merchantId, Long activityId, OutputStream out) throws Exception {
        activity(merchantId, activityId);
        csv(out, activitiesCommonMapper.exportActivitySignIn(activityId), user -> new Object[] {user.getNickname(), user.getStatus(), user.getCreateTime()},
                "nickname", "status", "sign-in time");
    }

    /**
     * Ownership first; counts status 1 sign-ins only.
     */
    @Override
    public Integer wxUserSignIn(Long merchantId, Long activityId) throws BaseException {
        activity(merchantId, activityId);
        return signedIn(activityId, 1);
    }

    /**
     * The link row comes from countSelectInterSet with no interactive filter, and its type id and
     * current round select the user's record. A first call creates that record with times 0, and
     * isFirstStartFlag tells the phone which case applied, as the text true or false.
     */
    @Override
    public ActivityInteractiveDTO savePlayUsersAndGetPlaySet(Long merchantId, Long activityId, Long activityUserId) throws BaseException {
        AgentActivityInteractive interactive = activitiesCommonMapper.countSelectInterSet(activityId, null);
        if (interactive == null) {
            throw new ActivityInteractiveNotFoundExcept();
        }
        Long interactiveId = interactive.getInteractiveId();
        ActivityInteractiveDTO dto = new ActivityInteractiveDTO();
        AgentActivityGamesRecord record = gamesRecordMapper.select(activityId, interactiveId, activityUserId, interactive.getRound());
        dto.setIsFirstStartFlag(String.valueOf(record == null));
        if (record == null) {
            record = new AgentActivityGamesRecord();
            record.setActivityId(activityId);
            record.setInteractiveId(interactiveId);
            record.setActivityUserId(activityUserId);
            record.setRound(interactive.getRound());
            record.setTimes(0L);
            // For interactive type 4 a new player joins the team with fewer members: counts 5 and
            // 3 give team 2, while a tie gives team 1.
            if (interactiveId == 4) {
                ActivityGameResult teams = gameRecordCommonMapper.teamVS(activityId, interactiveId);
                record.setTeam(teams.getCountTeam1() > teams.getCountTeam2() ? 2L : 1L);
            }
            gamesRecordMapper.insert(record);
        }
        dto.setAgentActivityGamesRecord(record);
        dto.setAgentInteractiveMode(activityInteractiveMapper.selectMode(interactiveId));
        // Settings are looked up again by the type id, which resolves the same link row.
        dto.setInteractiveSettingInfo(getPlaySetting(activityId, interactiveId, merchantId));
        return dto;
    }

    @Override
    public List<Interactive> activityInteractivePhone(Long activityId)throws BaseException {
        return interactiveModeCommonMapper.getAgentInteractiveMode(activityId);
    }

    @Override
    public ActivityPhoneInfo signInCount(Long activityId)throws BaseException {
        ActivityPhoneInfo phoneInfo = new ActivityPhoneInfo();
        phoneInfo.setSignInCount(signedIn(activityId, 1));
        return phoneInfo;
    }

    /**
     * A null merchantId skips the ownership part of activity(), so any existing activity can be
     * checked; the window includes both ends.
     */
    @Override
    public boolean isActivityInTime(Long activityId)throws BaseException {
        return inTime(activity(null, activityId));
    }

    /**
     * page drives the paged result list, and a second Page with default pageNo 1 and pageSize
     * winnerCount fetches the top rows, e.g. winnerCount 3 reads startIndex 0, size 3. Map.of
     * rejects null values, so each of the four lookups must return non-null.
     */
    @Override
    public Map<String,Object> activityGameResult(Long activityId, Long interactiveId, Page page, Long winnerCount, String round)throws BaseException {
        page.setTotalCount(activitiesCommonMapper.countActivityGameResult(activityId, interactiveId, round));
        Page winners = new Page();
        winners.setPageSize(winnerCount.intValue());
        return Map.of("resultList", activitiesCommonMapper.activityGameResult(activityId, interactiveId, page, round), "page", page,
                "maxRound", activitiesCommonMapper.searchGameMaxRound(activityId, interactiveId), "winners", activitiesCommonMapper.activityGameResult(activityId, interactiveId, winners, round));
    }

    @Override
    public List<ActivityGameResult> teamUserMsgSearch(Long activityId, Long interactiveId, Long num, Long showNum)throws BaseException {
        return gameRecordCommonMapper.searchTeamUserMsg(activityId, interactiveId, num, showNum);
    }

    /**
     * Builds exactly two entries, team 1 then team 2, each filled by a teamRefresh query for that
     * team.
     */
    @Override
    public ActivityGameVO teamRefush(Long activityId, Long interactiveId, Long num)throws Exception {
        ActivityGameVO vo = new ActivityGameVO();
        vo.setTeamLists(new ArrayList<>());
        for (long team = 1; team <= 2; team++) {
            ActivityGameRefresh refresh = new ActivityGameRefresh();
            refresh.setTeam(team);
            refresh.setUserList(gameRecordCommonMapper.teamRefresh(activityId, interactiveId, num, team));
            vo.getTeamLists().add(refresh);
        }
        return vo;
    }

    /**
     * The caller's team comes from teamPhoneResult, so its missing-record error applies here too;
     * the race totals follow.
     */
    @Override
    public ActivityGameVO teamGameResult(Long activityId, Long interactiveId, Long activityUserId)throws Exception {
        ActivityGameVO vo = new ActivityGameVO();
        vo.setTeam(teamPhoneResult(activityId, interactiveId, activityUserId).getTeam());
        vo.setResultList(teamRefreshResult(activityId, interactiveId));
        return vo;
    }

    /**
     * Fills and returns the same object passed in; its page must be set, since the total is
     * written onto it.
     */
    @Override
    public ActivityGameVO teamGameResultList(ActivityGameVO activityGameVO)throws Exception {
        activityGameVO.setResultList(gameRecordCommonMapper.teamResult(activityGameVO));
        activityGameVO.getPage().setTotalCount(gameRecordCommonMapper.countGameResult(activityGameVO));
        return activityGameVO;
    }

    /**
     * The user's record for the current round supplies the team, and no record raises
     * OpenIdNotExistsException. percent is 100 times searchTeamTotalTimes over both teams' summed
     * times, e.g. 100 of 400 gives 25; with no times yet it is 0 instead of dividing by zero.
     */
    @Override
    public ActivityGameResult teamPhoneResult(Long activityId, Long interactiveId, Long activityUserId)throws Exception {
        AgentActivityInteractive interactive = interactive(activityId, interactiveId);
        AgentActivityGamesRecord record = gamesRecordMapper.select(activityId, interactiveId, activityUserId, interactive.getRound());
        if (record == null) {
            throw new OpenIdNotExistsException();
        }
        ActivityGameResult result = gameRecordCommonMapper.teamPhoneResult(activityId, interactiveId, activityUserId, record.getTeam());
        ActivityGameResult race = gameRecordCommonMapper.teamVS(activityId, interactiveId);
        long all = race.getSumTeam1() + race.getSumTeam2();
        result.setPercent(all == 0 ? 0 : 100 * activitiesCommonMapper.searchTeamTotalTimes(interactiveId, activityUserId, activityId) / all);
        return result;
    }

    /**
     * Throws when the link row is missing, then wraps the single race total in a one-element list.
     */
    @Override
    public List<ActivityGameResult> teamRefreshResult(Long activityId, Long interactiveId)throws Exception {
        interactive(activityId, interactiveId);
        return List.of(gameRecordCommonMapper.teamVS(activityId, interactiveId));
    }

    @Override
    public List<AgentActivityUser> getLotteryUsers(Long activityId, Long interactiveId, Integer num, Integer showNum)throws BaseException {
        return activitiesCommonMapper.searchLotteryUsers(activityId, num, showNum);
    }

    /**
     * True when the mapper reports at least one inserted row.
     */
    @Override
    public boolean saveWinner(Long activityId, Long activityUserId, Long interactiveId)throws BaseException {
        return activityUserMapper.insertWinner(activityId, interactiveId, activityUserId) > 0;
    }

    @Override
    public List<ActivityLotteryUserInfo> winnerList(Long activityId, Long interactiveId)throws BaseException {
        return activitiesCommonMapper.winnerList(activityId);
    }

    /**
     * Counts first, then fetches the page, both with the same flag and nickname filters.
     */
    @Override
    public Map<String, Object> winnerListResult(Long activityId, Page page, Long interactiveId, String flag, String nickname) throws BaseException {
        page.setTotalCount(activitiesCommonMapper.countWinnerResultList(activityId, flag, nickname));
        return Map.of("list", activitiesCommonMapper.winnerResultList(activityId, page, flag, nickname), "page", page);
    }

    /**
     * Returns the passed sign-in count, after the ownership check, with the first page of ten
     * status-1 users per the Page defaults.
     */
    @Override
    public Map<String,Object> wxUserSignInNew(Long merchantId, Long activityId)throws BaseException {
        ActivitySignUserSearch search = new ActivitySignUserSearch();
        search.setActivityId(activityId);
        search.setStatus(1);
        search.setPage(new Page());
        return Map.of("signInCount", wxUserSignIn(merchantId, activityId), "users", activitiesCommonMapper.searchUsersSignIn(search));
    }

    /**
     * Only sets status 0; the round and recorded games are left as they are.
     */
    @Override
    public void restartGame(Long activityId, Long interactiveId,Long merchantId) {
        activityInteractiveMapper.updateStatus(activityId, interactiveId, 0);
    }

    @Override
    public List<Map<String, Integer>> getRoundList(Long activityId, Long interactiveId) {
        return activitiesCommonMapper.getRoundList(activityId, interactiveId);
    }

    /**
     * All themes, plus the activity's chosen theme id or null.
     */
    @Override
    public ActivityThemeDto searchTheme(Long activityId)throws Exception {
        ActivityThemeDto dto = new ActivityThemeDto();
        dto.setActivityThemeInfoList(activitiesCommonMapper.selectByTheme());
        dto.setId(themeId(activityId));
        return dto;
    }

    /**
     * Inserts a theme link when the activity has none, otherwise edits it; the check and the write
     * are separate queries.
     */
    @Override
    public void createTheme(Long activityId,Long activityThemeId)throws Exception {
        if (themeId(activityId) == null) {
            activitiesCommonMapper.createTheme(activityId, activityThemeId);
        } else {
            activitiesCommonMapper.editTheme(activityId, activityThemeId);
        }
    }

    /**
     * content is passed as the mapper's signPictures argument.
     */
    @Override
    public void wxHandPainted(Long activityId, Long activityUserId, String content)throws Exception {
        activityUserMapper.insertHandPainted(activityId, activityUserId, content);
    }

    /**
     * Each of the three paged views runs its list query, then its count, and sets the total on the
     * caller's page.
     */
    @Override
    public WxHandPaintedListVO wxHandPaintedList(Long activityId, Page page)throws Exception {
        WxHandPaintedListVO vo = new WxHandPaintedListVO();
        vo.setWxHandPaintedLists(wxActivityMapper.wxHandPaintedList(activityId, page));
        page.setTotalCount(wxActivityMapper.wxHandPaintedCount(activityId));
        vo.setPage(page);
        return vo;
    }

    /**
     * Keyed by the user rather than the activity.
     */
    @Override
    public WxHandPaintedInfoVO wxHandPaintedInfo(Long activityUserId, Page page)throws Exception {
        WxHandPaintedInfoVO vo = new WxHandPaintedInfoVO();
        vo.setWxHandPaintedInfos(wxActivityMapper.wxHandPaintedInfo(activityUserId, page));
        page.setTotalCount(wxActivityMapper.wxHandPaintedInfoCount(activityUserId));
        vo.setPage(page);
        return vo;
    }

    @Override
    public WxHandPaintedScreenListVO wxHandPaintedScreen(Long activityId, Page page)throws Exception {
        WxHandPaintedScreenListVO vo = new WxHandPaintedScreenListVO();
        vo.setWxHandPaintedScreenLists(wxActivityMapper.wxHandPaintedScreenList(activityId, page));
        page.setTotalCount(wxActivityMapper.wxHandPaintedScreenCount(activityId));
        vo.setPage(page);
        return vo;
    }

    /** The activity; a merchantId, where given, must be its merchant's. */
    private AgentActivities activity(Long merchantId, Long activityId) throws BaseException {
        AgentActivities activity = activitiesMapper.selectByPrimaryKey(activityId);
        // && binds tighter than ||, so the check fails for a missing activity or for a given
        // merchantId that differs, e.g. 5 against owner 7, and both cases raise
        // ActivityNotExistsException.
        if (activity == null || merchantId != null && !merchantId.equals(activity.getMerchantId())) {
            throw new ActivityNotExistsException();
        }
        return activity;
    }

    private static boolean inTime(AgentActivities activity) {
        Date now = new Date();
        // Inclusive at both ends: with now equal to endTime, after() is false and the activity is
        // still in time.
        return !now.before(activity.getStartTime()) && !now.after(activity.getEndTime());
    }

    /**
     * Maps activity id plus interactive type id to the link row; its id, not the type id, keys
     * settings and start.
     */
    private AgentActivityInteractive interactive(Long activityId, Long interactiveId) throws BaseException {
        AgentActivityInteractive interactive = activitiesCommonMapper.selectByInter(activityId, interactiveId);
        if (interactive == null) {
            throw new ActivityInteractiveNotFoundExcept();
        }
        return interactive;
    }

    /**
     * Fills and returns the given map; a key appearing twice keeps the later value.
     */
    private Map<String, String> settings(Map<String, String> settings, Long activityInteractiveId) {
        for (AgentActivityInteractiveSetting setting : activitiesCommonMapper.selectBySettingList(activityInteractiveId)) {
            settings.put(setting.getSettingKey(), setting.getSettingValue());
        }
        return settings;
    }

    /**
     * Null values are skipped, so no write is issued for that key; others are stored as
     * toString(), e.g. Integer 30 as 30.
     */
    private void saveSettings(Long activityInteractiveId, Map<String, Object> settings) {
        settings.forEach((key, value) -> {
            if (value != null) {
                interactiveModeCommonMapper.updateInteractiveSetting(new AgentActivityInteractiveSetting(activityInteractiveId, key, value.toString()));
            }
        });
    }

    private Long themeId(Long activityId) {
        ActivityThemeInfo theme = activitiesCommonMapper.selectThemeByActivityId(activityId);
        return theme == null ? null : theme.getId();
    }

    /**
     * Counts the activity's sign-ins with status passed through as the filter, null included.
     */
    private int signedIn(Long activityId, Integer status) {
        ActivitySignUserSearch search = new ActivitySignUserSearch();
        search.setActivityId(activityId);
        search.setStatus(status);
        return activitiesCommonMapper.countUsersSignInCount(search);
    }

    /**
     * Writes UTF-8 CSV: the header joined with commas and unquoted, then one line per row with
     * every cell quoted and inner quotes doubled, e.g. He said "hi" becomes "He said ""hi""". Null
     * cells become "" and Dates use yyyy-MM-dd HH:mm:ss. It flushes but never closes the writer,
     * leaving the caller's stream open.
     */
    static <T> void csv(OutputStream out, List<T> rows, Function<T, Object[]> cells, String... header) {
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
        writer.println(String.join(",", header));
        // A new SimpleDateFormat per call, since that class isn't thread-safe and this static
        // helper is shared across requests.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (T row : rows) {
            StringBuilder line = new StringBuilder();
            for (Object cell : cells.apply(row)) {
                String text = cell == null ? "" : cell instanceof Date ? format.format(cell) : cell.toString();
                line.append(line.length() == 0 ? "\"" : ",\"").append(text.replace("\"", "\"\"")).append('"');
            }
            writer.println(line);
        }
        writer.flush();
    }
}

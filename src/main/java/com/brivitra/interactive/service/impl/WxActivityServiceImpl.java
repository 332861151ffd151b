package com.brivitra.interactive.service.impl;

import com.brivinia.partner.platform.model.AgentActivities;
import com.brivinia.partner.platform.model.AgentActivityGamesRecord;
import com.brivinia.partner.platform.model.AgentActivityUser;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.request.Page;
import com.brivitra.interactive.service.WxActivityService;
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
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

@Service
public class WxActivityServiceImpl implements WxActivityService {

    @Override
    public List<ActivitySignInUserInfo> searchSignInUsers(ActivitySignUserSearch search, Long merchantId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getRedirectURL(Long merchantId, Long activityId) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityPhoneInfo saveSignInAndGetActivityInfo(String openId, Long merchantId, Map map, String image) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public AgentActivities searchActivity(Long merchantId, Long activityId) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void modifyActivity(Long merchantId, ActivityModify activityModify) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivitySearchResult searchActivities(Long merchantId, Byte status, Page page) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivitySignInUserSearchResult searchSignInUsers(Long merchantId, ActivitySignUserSearch search, Page page) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void activitySignInUserAudit(Long activityId, ActivitySignInAudit audit) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivitySettingSearchResult searchActivitySetting(Long merchantId, Long activityId) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public AgentActivityGamesRecord saveShakeTimes(Long merchantId, Long activityId, String openId, Long interactiveId) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ActivityShakeRankingInfo> searchRankingOfGame(Long merchantId, Long activityId, Integer round, Long interactiveId) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, String> getPlaySetting(Long activityId, Long interactiveId, Long merchantId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ActivityShakeUsersInfo> getPlayUsers(Long merchantId, Long activityId, Integer round, Long interactiveId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void startShakeGame(Long merchantId, Long activityId, Long interactiveId) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityInteractiveDTO merchantActivity(Long merchantId, Long activityId, Long activityUserId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void activityDetele(Long merchantId, Long activityId)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Interactive>activityInteractive(Long merchantId, Long activityId)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getQrcode(Long merchantId, Long activityId)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivitySettingInfo signSearch(Long merchantId, Long activityId)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void SignInSet(ActivitySettingInfo settingInfo, Long merchantId)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void activityInteractiveSet(Long merchantId, Long activityId, Long activityInteractiveId, String setting) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, String> activityInteractiveSearchSetting(Long merchantId, Long activityId, Long activityInteractiveId) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void activityInteractiveSetting(Long merchantId, Long activityId, Long interactiveId, Map<String, Object> settingInfo) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createActivity(Long merchantId, ActivityCreate activityCreate) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void exportWxSignIn(Long merchantId, Long activityId, OutputStream out) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer wxUserSignIn(Long merchantId, Long activityId) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityInteractiveDTO savePlayUsersAndGetPlaySet(Long merchantId, Long activityId, Long activityUserId) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Interactive> activityInteractivePhone(Long activityId)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityPhoneInfo signInCount(Long activityId)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isActivityInTime(Long activityId)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String,Object> activityGameResult(Long activityId, Long interactiveId, Page page, Long winnerCount, String round)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ActivityGameResult> teamUserMsgSearch(Long activityId, Long interactiveId, Long num, Long showNum)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityGameVO teamRefush(Long activityId, Long interactiveId, Long num)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityGameVO teamGameResult(Long activityId, Long interactiveId, Long openId)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityGameVO teamGameResultList(ActivityGameVO activityGameVO)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityGameResult teamPhoneResult(Long activityId, Long interactiveId, Long activityUserId)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ActivityGameResult> teamRefreshResult(Long activityId, Long interactiveId)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<AgentActivityUser> getLotteryUsers(Long activityId, Long interactiveId, Integer num, Integer showNum)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean saveWinner(Long activityId, Long activityUserId, Long interactiveId)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ActivityLotteryUserInfo> winnerList(Long activityId, Long interactiveId)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, Object> winnerListResult(Long activityId, Page page, Long interactiveId, String flag, String nickname) throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String,Object> wxUserSignInNew(Long merchantId, Long activityId)throws BaseException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restartGame(Long activityId, Long interactiveId,Long merchantId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Map<String, Integer>> getRoundList(Long activityId, Long interactiveId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityThemeDto searchTheme(Long activityId)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createTheme(Long activityId,Long activityThemeId)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void wxHandPainted(Long activityId, Long activityUserId, String content)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public WxHandPaintedListVO wxHandPaintedList(Long activityId, Page page)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public WxHandPaintedInfoVO wxHandPaintedInfo(Long activityUserId, Page page)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public WxHandPaintedScreenListVO wxHandPaintedScreen(Long activityId, Page page)throws Exception {
        throw new UnsupportedOperationException();
    }
}

/*
 * Service behind the message wall: keyword lists, sending text and image messages, audit,
 * statistics, paging and CSV export. Text messages are scored against the activity's keywords
 * before insert, while images are downloaded from WeChat with the merchant's authorizer token and
 * written under wx.imagePath. Merchant credentials come from the Redis hash WXPublic:<merchantId>,
 * whose authorizerAccessToken, appId and jsapiTicket fields are read here. Reads mostly go through
 * ActivityMsgCommonMapper; new rows go through AgentActivityMsgMapper.
 */
package com.brivitra.interactive.service.impl;

import com.brivitra.interactive.dal.mapper.ActivityMsgCommonMapper;
import com.brivitra.interactive.service.ActivityMsgService;
import com.brivitra.interactive.service.exception.ActivityInteractiveNotFoundExcept;
import com.brivitra.interactive.service.exception.Oauth2Exception;
import com.brivitra.interactive.service.model.ActivityMsgDTO;
import com.brivitra.interactive.service.model.ActivityMsgInfo;
import com.brivitra.wechat.service.ConfigCardServer;
import com.brivitra.wechat.service.WXPublicAuthorizedServer;
import com.brivitra.wechat.service.model.ConfigCard;
import com.brivinia.partner.platform.mapper.AgentActivitiesMapper;
import com.brivinia.partner.platform.mapper.AgentActivityMsgMapper;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class ActivityMsgServiceImpl implements ActivityMsgService {

    @Autowired
    private ActivityMsgCommonMapper activityMsgCommonMapper;

    @Autowired
    private AgentActivityMsgMapper activityMsgMapper;

    @Autowired
    private AgentActivitiesMapper activitiesMapper;

    @Autowired
    private WXPublicAuthorizedServer wxPublicAuthorizedServer;

    @Autowired
    private ConfigCardServer configCardServer;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Value("${wx.imagePath}")
    private String imagePath;

    @Override
    public ActivityMsgDTO searchKeyWord(Long activityId) throws Exception {
        ActivityMsgDTO dto = new ActivityMsgDTO();
        dto.setKeyWords(activityMsgCommonMapper.searchKeyWord(activityId));
        return dto;
    }

    @Override
    public int keyWordDetele(Long id) throws Exception {
        return activityMsgCommonMapper.keyWordDelete(id);
    }

    @Override
    public int addKeyWord(ActivityMsgInfo msgInfo) throws Exception {
        return activityMsgCommonMapper.addKeyWord(msgInfo);
    }

    /**
     * Starts from the activity's statistics object, fills in the current page of messages and
     * echoes the request's page back.
     */
    @Override
    public ActivityMsgInfo searchMsg(ActivityMsgInfo msgInfo, String token) throws Exception {
        ActivityMsgInfo result = msgStatistics(msgInfo.getActivityId());
        result.setMsgs(activityMsgCommonMapper.selectActivityMsg(msgInfo));
        result.setPage(msgInfo.getPage());
        return result;
    }

    /**
     * One msgAudit call per id, all with the same status; an empty id list changes nothing.
     */
    @Override
    public void msgAudit(ActivityMsgInfo msgInfo) throws Exception {
        for (Long id : msgInfo.getIds()) {
            activityMsgCommonMapper.msgAudit(msgInfo.getStatus(), id);
        }
    }

    @Override
    public ActivityMsgInfo msgStatistics(Long activityId) throws Exception {
        return activityMsgCommonMapper.msgStatistics(activityId);
    }

    /**
     * Columns nickname, content, status and time go through the shared csv helper, so quotes are
     * doubled and dates formatted.
     */
    @Override
    public void export(OutputStream outputStream, Long activityId) throws Exception {
        WxActivityServiceImpl.csv(outputStream, activityMsgCommonMapper.export(activityId),
                msg -> new Object[] {msg.getNickname(), msg.getContent(), msg.getStatus(), msg.getCreateTime()}, "nickname", "content", "status", "time");
    }

    /** Stored refused (2) where the content holds one of the activity's banned words, else waiting (0). */
    @Override
    public ActivityMsgInfo send(Long activityId, Long activityUserId, String content) throws Exception {
        // A missing interactive row for the activity aborts the send before the keyword count or
        // insert runs.
        if (activityMsgCommonMapper.selectByInteractive(activityId) == null) {
            throw new ActivityInteractiveNotFoundExcept();
        }
        ActivityMsgInfo msg = new ActivityMsgInfo();
        msg.setActivityId(activityId);
        msg.setActivityUserId(activityUserId);
        msg.setContent(content);
        // The keyword count reads the filled-in msg, so activityId and content must be set before
        // this line.
        msg.setStatus(activityMsgCommonMapper.countActivityMsgByKey(msg) > 0 ? 2L : 0L);
        activityMsgMapper.insert(msg);
        return msg;
    }

    /**
     * Passes num and activityId to searchMsg with a null third filter and wraps the list.
     */
    @Override
    public ActivityMsgDTO refresh(Long activityId, Long interactiveId, Long num) throws Exception {
        ActivityMsgDTO dto = new ActivityMsgDTO();
        dto.setActivityMsgs(activityMsgCommonMapper.searchMsg(num, activityId, null));
        return dto;
    }

    @Override
    public ActivityMsgInfo imgSend(String serverId, Long activityId, Long activityUserId) throws Exception {
        // The merchant comes from the activity row and selects which Redis hash holds the token.
        Long merchantId = activitiesMapper.selectByPrimaryKey(activityId).getMerchantId();
        String token = (String) redisTemplate.opsForHash().get("WXPublic:" + merchantId, "authorizerAccessToken");
        Map<String, Object> image = wxPublicAuthorizedServer.downImageFromWx(serverId, token);
        // A null download result raises Oauth2Exception with code 000004 before any file is
        // written.
        if (image == null) {
            throw new Oauth2Exception("000004", "微信图片获取失败");
        }
        String fileName = serverId + ".jpg";
        // try-with-resources closes the downloaded stream even if the copy fails; REPLACE_EXISTING
        // means a resent serverId overwrites its .jpg file.
        try (InputStream in = (InputStream) image.get("inputStream")) {
            Files.copy(in, Path.of(imagePath, fileName), StandardCopyOption.REPLACE_EXISTING);
        }
        ActivityMsgInfo msg = new ActivityMsgInfo();
        msg.setActivityId(activityId);
        msg.setActivityUserId(activityUserId);
        msg.setNewsImageUrl(fileName);
        // Image messages start at status 0 with no keyword count, as there is no text to match.
        msg.setStatus(0L);
        activityMsgMapper.insert(msg);
        return msg;
    }

    /**
     * Reads the merchant's whole Redis hash once and signs the page url with its appId and
     * jsapiTicket.
     */
    @Override
    public ConfigCard getJsSdkConfig(Long activityId, Long userId, String url, Long merchantId) throws Exception {
        Map<Object, Object> account = redisTemplate.opsForHash().entries("WXPublic:" + merchantId);
        return configCardServer.config((String) account.get("appId"), (String) account.get("jsapiTicket"), url);
    }
}

/*
 * Service contract for activity messages, covering keyword lookup, adding and removal, message
 * search and audit, statistics, export, text and image sending, refresh, and JS-SDK configuration
 * for a page URL. Every method declares throws Exception, so callers must catch or rethrow any
 * checked exception.
 */
package com.brivitra.interactive.service;

import com.brivitra.interactive.service.model.ActivityMsgDTO;
import com.brivitra.interactive.service.model.ActivityMsgInfo;
import com.brivitra.wechat.service.model.ConfigCard;

import java.io.OutputStream;

public interface ActivityMsgService {
    ActivityMsgDTO searchKeyWord(Long activityId)throws Exception;

    int keyWordDetele(Long id) throws Exception;

    int addKeyWord(ActivityMsgInfo msgInfo) throws Exception;

    ActivityMsgInfo searchMsg(ActivityMsgInfo msgInfo, String token)throws Exception;

    void msgAudit(ActivityMsgInfo msgInfo)throws Exception;

    ActivityMsgInfo msgStatistics(Long activityId) throws Exception;

    /**
     * Output goes to the caller-supplied stream rather than being returned.
     */
    void export(OutputStream outputStream, Long activityId)throws Exception;

    ActivityMsgInfo send(Long activityId, Long activityUserId, String content)throws Exception;

    ActivityMsgDTO refresh(Long activityId,Long interactiveId,Long num)throws Exception;

    ActivityMsgInfo imgSend(String serverId, Long activityId, Long activityUserId) throws Exception;

    ConfigCard getJsSdkConfig(Long activityId,Long userId,String url,Long merchantId)throws Exception;
}

package com.brivitra.interactive.service.impl;

import com.brivitra.interactive.service.ActivityMsgService;
import com.brivitra.interactive.service.model.ActivityMsgDTO;
import com.brivitra.interactive.service.model.ActivityMsgInfo;
import com.brivitra.wechat.service.model.ConfigCard;
import java.io.OutputStream;
import org.springframework.stereotype.Service;

@Service
public class ActivityMsgServiceImpl implements ActivityMsgService {

    @Override
    public ActivityMsgDTO searchKeyWord(Long activityId)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public int keyWordDetele(Long id) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public int addKeyWord(ActivityMsgInfo msgInfo) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityMsgInfo searchMsg(ActivityMsgInfo msgInfo, String token)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void msgAudit(ActivityMsgInfo msgInfo)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityMsgInfo msgStatistics(Long activityId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void export(OutputStream outputStream, Long activityId)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityMsgInfo send(Long activityId, Long activityUserId, String content)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityMsgDTO refresh(Long activityId,Long interactiveId,Long num)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActivityMsgInfo imgSend(String serverId, Long activityId, Long activityUserId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ConfigCard getJsSdkConfig(Long activityId,Long userId,String url,Long merchantId)throws Exception {
        throw new UnsupportedOperationException();
    }
}

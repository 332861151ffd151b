package com.brivitra.interactive.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.util.List;

/**
 * 录入展示
 */
@Data
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ActivityMsgDTO {

    //关键词
    private List<ActivityMsgInfo> keyWords;
    //录入信息
    private List<ActivityMsgInfo> activityMsgs;
}

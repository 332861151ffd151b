/*
 * Lombok data holder for the link row between an activity and an interactive type; its id keys
 * that link's settings.
 */
package com.brivinia.partner.platform.model;

import lombok.Data;

import java.util.Date;

/** 活动互动: status 0 待开始, 1 进行中, 2 结束 */
@Data
public class AgentActivityInteractive {

    private Long id;
    private Long activityId;
    private Long interactiveId;
    private Integer status;
    private Integer round;
    private Date startTime;
}

/*
 * Lombok data holder for one user's play in one round of an activity's interactive.
 */
package com.brivinia.partner.platform.model;

import lombok.Data;

import java.util.Date;

/** 游戏记录: team 1 红队, 2 蓝队 */
@Data
public class AgentActivityGamesRecord {

    private Long id;
    private Long activityId;
    private Long interactiveId;
    private Long activityUserId;
    private Integer round;
    private Long team;
    /**
     * Starts at 0 and is raised by one in the database per accepted shake.
     */
    private Long times;
    private Date createTime;
}

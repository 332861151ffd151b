/*
 * One mode attached to an activity, with its display name, current status and round number.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

/** 活动互动: id 为活动互动id, interactiveId 为模式id */
@Data
public class Interactive {

    private Long id;
    private Long interactiveId;
    private String name;
    private Integer status;
    private Integer round;
}

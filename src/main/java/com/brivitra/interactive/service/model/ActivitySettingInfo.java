/*
 * Sign-in settings of one activity, keyed by the activity id.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

/** 签到设置: signInAudit 1 签到需审核 */
@Data
public class ActivitySettingInfo {

    private Long activityId;
    private Integer signInAudit;
}

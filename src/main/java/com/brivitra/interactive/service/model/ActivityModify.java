/*
 * Request body for editing an activity, chosen by id, with its new name, description and times.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

import java.util.Date;

@Data
public class ActivityModify {

    private Long id;
    private String activityName;
    private String activityDesc;
    private Date startTime;
    private Date endTime;
}

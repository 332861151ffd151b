/*
 * Request body for creating an activity: name, description, time window and the ids of the modes
 * to attach.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class ActivityCreate {

    private String activityName;
    private String activityDesc;
    private Date startTime;
    private Date endTime;
    private List<Long> interactiveIds;
}

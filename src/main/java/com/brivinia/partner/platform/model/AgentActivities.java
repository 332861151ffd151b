/*
 * Lombok data holder for an activity owned by one merchant.
 */
package com.brivinia.partner.platform.model;

import lombok.Data;

import java.util.Date;

@Data
public class AgentActivities {

    private Long id;
    private Long merchantId;
    private String activityName;
    private String activityDesc;
    private Date startTime;
    private Date endTime;
    /**
     * 1 makes new sign-ins wait for audit; any other value, null included, admits them at once.
     */
    private Integer signInAudit;
    private Date createTime;
}

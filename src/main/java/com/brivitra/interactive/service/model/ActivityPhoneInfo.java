/*
 * Bundles what sign-in returns to the guest's phone: the activity, the guest's own record and a
 * sign-in count.
 */
package com.brivitra.interactive.service.model;

import com.brivinia.partner.platform.model.AgentActivities;
import com.brivinia.partner.platform.model.AgentActivityUser;
import lombok.Data;

@Data
public class ActivityPhoneInfo {

    private AgentActivities activity;
    private AgentActivityUser user;
    private Integer signInCount;
}

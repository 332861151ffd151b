/*
 * Pairs an activity with its sign-in settings when those settings are looked up.
 */
package com.brivitra.interactive.service.model;

import com.brivinia.partner.platform.model.AgentActivities;
import lombok.Data;

@Data
public class ActivitySettingSearchResult {

    private AgentActivities activity;
    private ActivitySettingInfo signInSetting;
}

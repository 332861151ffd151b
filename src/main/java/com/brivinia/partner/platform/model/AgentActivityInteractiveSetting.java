/*
 * One key/value setting of an activity-interactive link row, keyed by the link row id.
 */
package com.brivinia.partner.platform.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AgentActivityInteractiveSetting {

    private Long activityInteractiveId;
    private String settingKey;
    private String settingValue;
}

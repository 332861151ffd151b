package com.brivinia.partner.platform.model;

import lombok.Data;

/**
 * 活动互动设置
 */
@Data
public class AgentActivityInteractiveSetting {

    private Long activityInteractiveId;

    private String settingKey;

    private String settingValue;
}

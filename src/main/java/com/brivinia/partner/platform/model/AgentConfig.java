package com.brivinia.partner.platform.model;

import lombok.Data;

/**
 * 互动默认设置
 */
@Data
public class AgentConfig {

    private Long interactiveId;

    private String configKey;

    private String configValue;
}

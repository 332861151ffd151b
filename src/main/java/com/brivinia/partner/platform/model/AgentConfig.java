/*
 * Default setting key/value for an interactive type, copied onto each new activity's link row.
 */
package com.brivinia.partner.platform.model;

import lombok.Data;

@Data
public class AgentConfig {

    private Long interactiveId;
    private String configKey;
    private String configValue;
}

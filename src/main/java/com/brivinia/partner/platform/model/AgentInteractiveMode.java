package com.brivinia.partner.platform.model;

import lombok.Data;

/**
 * 互动模式
 */
@Data
public class AgentInteractiveMode {

    private Long id;

    private String name;
}

/*
 * Lombok data holder naming an interactive type by id.
 */
package com.brivinia.partner.platform.model;

import lombok.Data;

@Data
public class AgentInteractiveMode {

    private Long id;
    private String name;
}

package com.brivinia.partner.platform.mapper;

import com.brivinia.partner.platform.model.AgentActivityInteractive;

public interface AgentActivityInteractiveMapper {

    int insert(AgentActivityInteractive interactive);
}

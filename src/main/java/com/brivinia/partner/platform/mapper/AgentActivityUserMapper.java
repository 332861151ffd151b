package com.brivinia.partner.platform.mapper;

import com.brivinia.partner.platform.model.AgentActivityUser;

import org.apache.ibatis.annotations.Param;

public interface AgentActivityUserMapper {

    AgentActivityUser selectByPrimaryKey(@Param("id") Long id);
}

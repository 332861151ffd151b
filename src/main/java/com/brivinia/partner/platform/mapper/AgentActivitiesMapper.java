package com.brivinia.partner.platform.mapper;

import com.brivinia.partner.platform.model.AgentActivities;

import org.apache.ibatis.annotations.Param;

public interface AgentActivitiesMapper {

    int insert(AgentActivities activity);

    int update(AgentActivities activity);

    int delete(@Param("merchantId") Long merchantId, @Param("id") Long id);

    int updateSignInAudit(@Param("merchantId") Long merchantId, @Param("id") Long id, @Param("signInAudit") Integer signInAudit);

    AgentActivities selectByPrimaryKey(@Param("id") Long id);
}

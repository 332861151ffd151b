/*
 * MyBatis mapper for activity rows; each int result is an affected-row count, and the services
 * treat zero as not found or failed.
 */
package com.brivinia.partner.platform.mapper;

import com.brivinia.partner.platform.model.AgentActivities;

public interface AgentActivitiesMapper {

    int insert(AgentActivities activity);

    int update(AgentActivities activity);

    int delete(Long merchantId, Long id);

    int updateSignInAudit(Long merchantId, Long id, Integer signInAudit);

    AgentActivities selectByPrimaryKey(Long id);
}

/*
 * MyBatis mapper for per-user, per-round game records; select yields null when the user has no row
 * for that round yet, which callers check.
 */
package com.brivinia.partner.platform.mapper;

import com.brivinia.partner.platform.model.AgentActivityGamesRecord;

public interface AgentActivityGamesRecordMapper {

    int insert(AgentActivityGamesRecord record);

    AgentActivityGamesRecord select(Long activityId, Long interactiveId, Long activityUserId, Integer round);

    int addTimes(Long id);
}

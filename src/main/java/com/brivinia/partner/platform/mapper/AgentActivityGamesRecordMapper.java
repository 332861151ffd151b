package com.brivinia.partner.platform.mapper;

import com.brivinia.partner.platform.model.AgentActivityGamesRecord;

import org.apache.ibatis.annotations.Param;

public interface AgentActivityGamesRecordMapper {

    int insert(AgentActivityGamesRecord record);

    AgentActivityGamesRecord select(@Param("activityId") Long activityId, @Param("interactiveId") Long interactiveId,
                                    @Param("activityUserId") Long activityUserId, @Param("round") Integer round);

    int addTimes(@Param("id") Long id);
}

package com.brivinia.partner.platform.mapper;

import com.brivinia.partner.platform.model.AgentActivityInteractive;
import com.brivinia.partner.platform.model.AgentInteractiveMode;

import org.apache.ibatis.annotations.Param;

public interface AgentActivityInteractiveMapper {

    int insert(AgentActivityInteractive interactive);

    /**
     * Starts the next round now: status 1, round + 1.
     */
    int start(@Param("id") Long id);

    int updateStatus(@Param("activityId") Long activityId, @Param("interactiveId") Long interactiveId, @Param("status") Integer status);

    AgentInteractiveMode selectMode(@Param("id") Long id);
}

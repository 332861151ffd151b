/*
 * MyBatis mapper for activity-interactive link rows. start and selectMode take the link row id,
 * while updateStatus finds the row by activity id plus interactive type id.
 */
package com.brivinia.partner.platform.mapper;

import com.brivinia.partner.platform.model.AgentActivityInteractive;
import com.brivinia.partner.platform.model.AgentInteractiveMode;

public interface AgentActivityInteractiveMapper {

    int insert(AgentActivityInteractive interactive);

    /** Starts the next round now: status 1, round + 1. */
    int start(Long id);

    int updateStatus(Long activityId, Long interactiveId, Integer status);

    AgentInteractiveMode selectMode(Long id);
}

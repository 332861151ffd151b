/*
 * MyBatis mapper that lists Interactive rows for an activity and runs an update whose values come
 * from the properties of an AgentActivityInteractiveSetting.
 */
package com.brivitra.interactive.dal.mapper;

import com.brivitra.interactive.service.model.Interactive;
import com.brivinia.partner.platform.model.AgentActivityInteractiveSetting;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AgentInteractiveModeCommonMapper {

    List<Interactive> getAgentInteractiveMode(@Param("activityId") Long activityId);

    void updateInteractiveSetting(AgentActivityInteractiveSetting setting);
}

/*
 * MyBatis mapper with one @Param-bound query whose Integer result may be null.
 */
package com.brivitra.interactive.dal.mapper;

import org.apache.ibatis.annotations.Param;

public interface AgentActivityUserShakeTimesCommonMapper {
    Integer getShakeRankingBySignInId(@Param("signInId") Long signInId, @Param("activityId") Long activityId, @Param("interactiveId") Long interactiveId);
}

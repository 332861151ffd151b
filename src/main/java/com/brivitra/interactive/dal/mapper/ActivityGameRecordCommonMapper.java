/*
 * MyBatis mapper for team-game records. Each scalar query takes an activity id and an interactive
 * id, bound by their @Param names. teamResult and countGameResult instead read the properties of
 * the ActivityGameVO they receive.
 */
package com.brivitra.interactive.dal.mapper;

import com.brivitra.interactive.service.model.ActivityGameResult;
import com.brivitra.interactive.service.model.ActivityGameVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ActivityGameRecordCommonMapper {
    List<ActivityGameResult> searchTeamUserMsg(@Param("activityId") Long activityId, @Param("interactiveId") Long interactiveId, @Param("num") Long num, @Param("showNum") Long showNum);

    List<ActivityGameResult> teamRefresh(@Param("activityId") Long activityId,@Param("interactiveId") Long interactiveId,@Param("num") Long num,@Param("team") Long team);

    ActivityGameResult teamVS(@Param("activityId") Long activityId,@Param("interactiveId") Long interactiveId);

    ActivityGameResult teamPhoneResult(@Param("activityId") Long activityId,@Param("interactiveId") Long interactiveId,@Param("activityUserId")Long activityUserId,@Param("team") Long team);

    /**
     * teamResult and countGameResult read the same ActivityGameVO, so one populated object yields
     * both the rows and their matching total.
     */
    List<ActivityGameResult> teamResult(ActivityGameVO activityGameVO);

    int countGameResult(ActivityGameVO activityGameVO);
}

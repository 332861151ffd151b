/*
 * MyBatis mapper for activity messages and keywords, all returned as ActivityMsgInfo. Id-scoped
 * and activity-scoped calls bind their arguments by @Param name. addKeyWord,
 * countActivityMsgByKey, selectActivityMsg and updateMsg instead expose the properties of the
 * ActivityMsgInfo passed in, so the SQL sees whichever fields the caller has set.
 */
package com.brivitra.interactive.dal.mapper;

import com.brivitra.interactive.service.model.ActivityMsgInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ActivityMsgCommonMapper {
    List<ActivityMsgInfo> searchKeyWord(@Param("activityId") Long activityId);

    int keyWordDelete(@Param("id") Long id);

    int addKeyWord(ActivityMsgInfo msgInfo);

    int countActivityKey(@Param("activityId") Long activityId);

    ActivityMsgInfo selectByKey(@Param("id") Long id);

    int countActivityMsgByKey(ActivityMsgInfo msgInfo);

    List<ActivityMsgInfo> selectActivityMsg(ActivityMsgInfo msgInfo);

    /**
     * status comes before id, and both are Long, so passing them in the wrong order still
     * compiles.
     */
    int msgAudit(@Param("status") Long status, @Param("id") Long id);

    ActivityMsgInfo selectActivityMsgById(@Param("id") Long id);

    ActivityMsgInfo msgStatistics(@Param("activityId") Long activityId);

    List<ActivityMsgInfo> export(@Param("activityId") Long activityId);

    ActivityMsgInfo selectMsgInfo(@Param("id") Long id);

    List<ActivityMsgInfo> searchMsg(@Param("msgId") Long msgId, @Param("activityId") Long activityId, @Param("activityUserId") Long activityUserId);

    ActivityMsgInfo selectByInteractive(@Param("activityId") Long activityId);

    int updateMsg(ActivityMsgInfo msgInfo);
}

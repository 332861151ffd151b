/*
 * MyBatis mapper for activity sign-in users, plus winner and hand-painted rows keyed by activity
 * and user id; selectByOpenId finds one openId's sign-in to one activity.
 */
package com.brivinia.partner.platform.mapper;

import com.brivinia.partner.platform.model.AgentActivityUser;

import java.util.List;

public interface AgentActivityUserMapper {

    int insert(AgentActivityUser user);

    AgentActivityUser selectByPrimaryKey(Long id);

    AgentActivityUser selectByOpenId(Long activityId, String openId);

    int updateStatus(Long activityId, List<Long> ids, Integer status);

    int insertWinner(Long activityId, Long interactiveId, Long activityUserId);

    int insertHandPainted(Long activityId, Long activityUserId, String signPictures);
}

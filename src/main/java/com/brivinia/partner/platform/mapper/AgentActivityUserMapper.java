package com.brivinia.partner.platform.mapper;

import com.brivinia.partner.platform.model.AgentActivityUser;

import java.util.List;
import org.apache.ibatis.annotations.Param;

public interface AgentActivityUserMapper {

    int insert(AgentActivityUser user);

    AgentActivityUser selectByPrimaryKey(@Param("id") Long id);

    AgentActivityUser selectByOpenId(@Param("activityId") Long activityId, @Param("openId") String openId);

    int updateStatus(@Param("activityId") Long activityId, @Param("ids") List<Long> ids, @Param("status") Integer status);
}

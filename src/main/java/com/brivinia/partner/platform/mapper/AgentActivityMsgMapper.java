/*
 * MyBatis mapper that stores one wall message per insert call.
 */
package com.brivinia.partner.platform.mapper;

import com.brivinia.partner.platform.model.AgentActivityMsg;

public interface AgentActivityMsgMapper {

    int insert(AgentActivityMsg msg);
}

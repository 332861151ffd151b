/*
 * Pairs an agent activity user with a raw, untyped map of WeChat token data.
 */
package com.brivitra.interactive.service.model;

import com.brivinia.partner.platform.model.AgentActivityUser;
import lombok.Data;

import java.util.Map;

@Data
public class WxActivitySign {

    private AgentActivityUser agentActivityUser;

    private Map weixinToken;
}

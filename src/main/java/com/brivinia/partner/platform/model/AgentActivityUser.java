/*
 * Lombok data holder for one openId's sign-in to one activity.
 */
package com.brivinia.partner.platform.model;

import lombok.Data;

import java.util.Date;

/** 活动签到用户: status 0 待审核, 1 通过, 2 拒绝 */
@Data
public class AgentActivityUser {

    private Long id;
    private Long activityId;
    private String openId;
    private String nickname;
    private String headimgurl;
    /**
     * Taken from the image passed at first sign-in; later sign-ins keep the stored row as it is.
     */
    private String image;
    private Integer status;
    private Date createTime;
}

package com.brivitra.interactive.service.model;

import lombok.Data;

/**
 * 参与游戏用户
 */
@Data
public class ActivityShakeUsersInfo {

    private Long activityUserId;

    private String nickname;

    private String headimgurl;
}

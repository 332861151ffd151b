package com.brivitra.interactive.service.model;

import lombok.Data;

/**
 * 游戏排名
 */
@Data
public class ActivityShakeRankingInfo {

    private Long activityUserId;

    private String nickname;

    private String headimgurl;

    private Long times;
}

/*
 * Identifies a shake-game player by guest id, nickname and avatar URL.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

@Data
public class ActivityShakeUsersInfo {

    private Long activityUserId;
    private String nickname;
    private String headimgurl;
}

/*
 * A lottery winner as listed for an activity: guest id, nickname, avatar URL and a creation time.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

import java.util.Date;

@Data
public class ActivityLotteryUserInfo {

    private Long activityUserId;
    private String nickname;
    private String headimgurl;
    private Date createTime;
}

/*
 * A signed-in guest as shown for an activity: profile, sign-in image, audit status, time and,
 * optionally, a message count.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

import java.util.Date;

@Data
public class ActivitySignInUserInfo {

    private Long id;
    private String nickname;
    private String headimgurl;
    private String image;
    private Integer status;
    private Date createTime;
    private Integer messageCount;
}

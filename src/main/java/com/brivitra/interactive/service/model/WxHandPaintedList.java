package com.brivitra.interactive.service.model;

import lombok.Data;

/**
 * 手绘签名用户
 */
@Data
public class WxHandPaintedList {

    private Long activityUserId;

    private String nickname;

    private String headimgurl;

    private Integer paintedCount;
}

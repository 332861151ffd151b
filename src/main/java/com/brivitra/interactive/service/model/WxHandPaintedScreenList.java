/*
 * Adds guest id, nickname and avatar to WxHandPaintedInfo; equality and hashing also compare the
 * inherited fields.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** 大屏手绘签名, with who drew it */
@Data
@EqualsAndHashCode(callSuper = true)
public class WxHandPaintedScreenList extends WxHandPaintedInfo {

    private Long activityUserId;
    private String nickname;
    private String headimgurl;
}

/*
 * A guest's entry in the drawing list: identity, avatar and how many drawings they made.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

@Data
public class WxHandPaintedList {

    private Long activityUserId;
    private String nickname;
    private String headimgurl;
    private Integer paintedCount;
}

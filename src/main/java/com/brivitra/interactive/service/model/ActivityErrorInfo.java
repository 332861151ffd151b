package com.brivitra.interactive.service.model;

import lombok.Data;

/**
 * 游戏结束时用户的摇动次数和名次
 */
@Data
public class ActivityErrorInfo {

    private Long times;

    private Integer ranking;
}

/*
 * Holds red and blue team grades plus two more unnamed values as doubles, which read as 0 until
 * set.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

/**
 * 球赛进度
 */
@Data
public class ActivityGamePercent {
    // 红队
    private double redGrade;
    // 蓝队
    private double blueGrade;
    private double all;
    private double value;
}

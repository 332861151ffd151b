/*
 * A shake player plus the number of shakes, used for round rankings; equality also compares the
 * inherited fields.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ActivityShakeRankingInfo extends ActivityShakeUsersInfo {

    private Long times;
}

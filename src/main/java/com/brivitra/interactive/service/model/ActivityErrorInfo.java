/*
 * A player's shake count and ranking, carried by a game-over error.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

@Data
public class ActivityErrorInfo {

    private Long times;
    private Integer ranking;
}

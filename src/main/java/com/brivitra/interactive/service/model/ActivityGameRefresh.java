/*
 * Pairs a team id with its list of game results; Jackson leaves out whichever field is null.
 */
package com.brivitra.interactive.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.util.List;

/**
 * 球赛中实时刷新list
 */
@Data
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ActivityGameRefresh {
    private Long team;
    private List<ActivityGameResult> userList;
}

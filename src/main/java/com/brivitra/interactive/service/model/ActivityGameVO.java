/*
 * Holds team, activity and interactive ids, a round string and a Page, plus per-team refresh
 * groups and a flat result list. Jackson omits whichever are null.
 */
package com.brivitra.interactive.service.model;

import com.brivitra.commons.request.Page;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.util.List;

/**
 * 球赛view
 */
@Data
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ActivityGameVO {
    private Long team;
    private Long activityId;
    private Long interactiveId;
    private String round;

    private Page page;

    private List<ActivityGameRefresh> teamLists;
    private List<ActivityGameResult> resultList;

}

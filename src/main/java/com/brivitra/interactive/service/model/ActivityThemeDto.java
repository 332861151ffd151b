/*
 * Holds an id together with a list of activity theme entries.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

import java.util.List;

@Data
public class ActivityThemeDto {

    private Long id;

    private List<ActivityThemeInfo> activityThemeInfoList;
}

/*
 * Groups an activity's name, description, start and end times and signed-in users with three
 * optional search results. Lombok supplies accessors, a no-arg constructor and an all-args
 * constructor taking all eight fields in declaration order, and Jackson drops null fields when
 * serializing.
 */
package com.brivitra.interactive.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

/**
 * 活动DTO
 */
@Data
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@AllArgsConstructor
@NoArgsConstructor
public class ActivityDTO {
    // 活动名称
    private String activityName;
    // 活动描述
    private String activityDesc;
    // 活动开始时间
    private Date startTime;
    // 活动结束时间
    private Date endTime;
    // 活动用户信息
    private List<ActivitySignInUserInfo> activitySignInUserInfos;
    // 活动信息
    private ActivitySearchResult activitiesSearchResult;

    // 活动签到用户查询
    private ActivitySignInUserSearchResult activitySignInUserSearchResult;
    // 活动签到设置查询
    private ActivitySettingSearchResult activitySettingSearchResult;

    /**
     * Each single-result constructor leaves the other seven fields null, so the serialized object
     * contains only the result passed in.
     */
    public ActivityDTO( ActivitySearchResult activitiesSearchResult) {
        this.activitiesSearchResult = activitiesSearchResult;
    }

    public ActivityDTO(ActivitySignInUserSearchResult activitySignInUserSearchResult) {
        this.activitySignInUserSearchResult = activitySignInUserSearchResult;
    }

    public ActivityDTO(ActivitySettingSearchResult activitySettingSearchResult) {
        this.activitySettingSearchResult = activitySettingSearchResult;
    }
}

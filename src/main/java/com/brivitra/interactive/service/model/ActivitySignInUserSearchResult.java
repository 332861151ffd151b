/*
 * Carries the outcome of a sign-in user search: counts of total, passed and refused users, one
 * list of user entries and the paging state. Null fields are left out of the JSON output.
 */
package com.brivitra.interactive.service.model;

import com.brivitra.commons.request.Page;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Getter
@JsonInclude(JsonInclude.Include.NON_NULL)
@AllArgsConstructor
@NoArgsConstructor
public class ActivitySignInUserSearchResult {

    private Integer totalUser;

    private Integer passUsers;

    private Integer refuseUsers;

    private List<ActivitySignInUserInfo> activitySignInUserInfos;

    private Page page;

    /**
     * Sets only the list and page. The three counts stay null, so NON_NULL drops them from the
     * serialized result.
     */
    public ActivitySignInUserSearchResult(List<ActivitySignInUserInfo> activitySignInUserInfos, Page page) {
        this.activitySignInUserInfos = activitySignInUserInfos;
        this.page = page;
    }
}

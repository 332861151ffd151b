/*
 * One page of activity listings together with the Page describing it, with constructors for both
 * empty and full creation.
 */
package com.brivitra.interactive.service.model;

import com.brivitra.commons.request.Page;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ActivitySearchResult {

    private List<ActivityInfo> activityInfos;
    private Page page;
}

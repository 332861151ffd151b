/*
 * Filters for listing an activity's signed-in guests by guest, nickname or status, with paging and
 * a flag that asks for message counts.
 */
package com.brivitra.interactive.service.model;

import com.brivitra.commons.request.Page;
import lombok.Data;

@Data
public class ActivitySignUserSearch {

    private Long activityId;
    private Long activityUserId;
    private String nickname;
    private Integer status;
    private Boolean withMessageCount;
    private Page page;
}

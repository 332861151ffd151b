/*
 * Carries an activity user id together with a Page. Its plain getters and setters do no
 * validation, so either field may be null.
 */
package com.brivitra.interactive.service.model;

import com.brivitra.commons.request.Page;

public class WxHandPaintedInfoFrom {

    private Long activityUserId;

    private Page page;

    public Long getActivityUserId() {
        return activityUserId;
    }

    public void setActivityUserId(Long activityUserId) {
        this.activityUserId = activityUserId;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}

/*
 * Wraps a list of WxHandPaintedList items with their Page. Neither setter copies or checks its
 * argument.
 */
package com.brivitra.interactive.service.model;

import com.brivitra.commons.request.Page;

import java.util.List;

public class WxHandPaintedListVO {
    /**
     * Has package-private access, so code in this package can bypass the accessors for the list.
     */
    List<WxHandPaintedList> wxHandPaintedLists;
    private Page page;

    public List<WxHandPaintedList> getWxHandPaintedLists() {
        return wxHandPaintedLists;
    }

    public void setWxHandPaintedLists(List<WxHandPaintedList> wxHandPaintedLists) {
        this.wxHandPaintedLists = wxHandPaintedLists;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}

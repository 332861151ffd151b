/*
 * Wraps a list of WxHandPaintedScreenList items with their Page. Both fields are private and are
 * reached only through accessors that store and return the given references unchanged.
 */
package com.brivitra.interactive.service.model;

import com.brivitra.commons.request.Page;

import java.util.List;

public class WxHandPaintedScreenListVO {

    private List<WxHandPaintedScreenList> wxHandPaintedScreenLists;
    private Page page;

    /**
     * Returns the stored list itself, so edits by a caller change this object's contents.
     */
    public List<WxHandPaintedScreenList> getWxHandPaintedScreenLists() {
        return wxHandPaintedScreenLists;
    }

    public void setWxHandPaintedScreenLists(List<WxHandPaintedScreenList> wxHandPaintedScreenLists) {
        this.wxHandPaintedScreenLists = wxHandPaintedScreenLists;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

}

/*
 * Wraps a list of WxHandPaintedInfo entries with the Page describing that slice.
 */
package com.brivitra.interactive.service.model;

import com.brivitra.commons.request.Page;

import java.util.List;

public class WxHandPaintedInfoVO {

    /**
     * Has package-private access, unlike page, so classes in this package can reach it without the
     * getter.
     */
    List<WxHandPaintedInfo> wxHandPaintedInfos;

    private Page page;

    public List<WxHandPaintedInfo> getWxHandPaintedInfos() {
        return wxHandPaintedInfos;
    }

    public void setWxHandPaintedInfos(List<WxHandPaintedInfo> wxHandPaintedInfos) {
        this.wxHandPaintedInfos = wxHandPaintedInfos;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}

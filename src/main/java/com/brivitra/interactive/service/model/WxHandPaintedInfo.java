/*
 * Describes one hand-painted sign entry: its id, two picture strings, and its creation time.
 * Accessors are written out by hand, and null fields are omitted from JSON.
 */
package com.brivitra.interactive.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class WxHandPaintedInfo {

    private Long handPaintedId;

    private String signPictures;

    private String signPicturesUrl;

    private Date createTime;

    public Long getHandPaintedId() {
        return handPaintedId;
    }

    public void setHandPaintedId(Long handPaintedId) {
        this.handPaintedId = handPaintedId;
    }

    public String getSignPictures() {
        return signPictures;
    }

    public void setSignPictures(String signPictures) {
        this.signPictures = signPictures;
    }

    public String getSignPicturesUrl() {
        return signPicturesUrl;
    }

    public void setSignPicturesUrl(String signPicturesUrl) {
        this.signPicturesUrl = signPicturesUrl;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this object's value.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date reference rather than a copy.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}

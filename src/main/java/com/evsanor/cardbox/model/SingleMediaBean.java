/*
 * A plain data model: public fields with getters that return them unchanged. Nothing is checked,
 * so a missing value reads as null.
 */
package com.evsanor.cardbox.model;

/**
 * Card model for one image or one video: linkType "image" shows imageUrl, "video" plays srcUrl
 * with imageUrl as its cover.
 */
public class SingleMediaBean extends CardBaseBean {
    public String title;
    public String linkType;
    public String imageUrl;
    public String srcUrl;

    public String getTitle() {
        return title;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSrcUrl() {
        return srcUrl;
    }
}

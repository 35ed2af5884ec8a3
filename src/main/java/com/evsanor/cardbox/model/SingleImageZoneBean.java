/*
 * Holds the data of a card showing a single image: its image and source URLs, title, start and end
 * time strings and type values. It extends CardBaseBean, and every field is public with a plain
 * getter and setter that neither validates nor converts.
 */
package com.evsanor.cardbox.model;

public class SingleImageZoneBean extends CardBaseBean {

    /**
     * Times are stored as given; nothing here parses them or checks that startTime precedes
     * endTime.
     */
    public String endTime;
    public String startTime;
    public String title;
    public String uniqueId;
    /**
     * Defaults to false when never set, and userType defaults to 0, since both are primitives.
     */
    public boolean hasNativeTitle;
    public int userType;
    public String imageUrl;
    public String srcUrl;
    public String goType;

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isHasNativeTitle() {
        return hasNativeTitle;
    }

    public int getUserType() {
        return userType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    public String getGoType() {
        return goType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setHasNativeTitle(boolean hasNativeTitle) {
        this.hasNativeTitle = hasNativeTitle;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }

    public void setGoType(String goType) {
        this.goType = goType;
    }
}

/*
 * Card bean for a single banner: unlike NuggetsBean, it holds one image URL, one source URL and a
 * titleUrl directly, plus intervalTime, userType and a native-title flag, with no list of entries.
 */
package com.evsanor.cardbox.model;

/**
 * 今日金句卡片 ，单行banner
 */

public class NuggetsBean1 extends CardBaseBean{

    /**
     * Reads as false when the element omits it.
     */
    public boolean hasNativeTitle;
    public String imageUrl;
    /**
     * Reads as 0 when absent, since the field has no initializer.
     */
    public int intervalTime;
    public String srcUrl;
    /**
     * A separate URL field next to srcUrl; this class uses neither one itself.
     */
    public String titleUrl;
    public int userType;

    public boolean isHasNativeTitle() {
        return hasNativeTitle;
    }

    public void setHasNativeTitle(boolean hasNativeTitle) {
        this.hasNativeTitle = hasNativeTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}

/*
 * Card bean for a rolling set of text entries: one image URL, an intervalTime, and a rollViews
 * list whose entries each carry a title, a source URL, a user type, a native-title flag and a
 * start/end time window.
 */
package com.evsanor.cardbox.model;

import java.util.List;

/**
 * 今日金句卡片
 */

public class NuggetsBean extends CardBaseBean{

    public String imageUrl;
    /**
     * A plain int with no initializer, so it reads as 0 when the element omits it; nothing here
     * gives it a unit.
     */
    public int intervalTime;
    /**
     * Null, not empty, when the element has no rollViews array.
     */
    public List<RollViewsBean> rollViews;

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

    public List<RollViewsBean> getRollViews() {
        return rollViews;
    }

    public void setRollViews(List<RollViewsBean> rollViews) {
        this.rollViews = rollViews;
    }

    /**
     * Static nested, so a mapper can build each roll entry without an outer NuggetsBean instance.
     */
    public static class RollViewsBean {

        /**
         * Kept as raw strings; this class does no date parsing or range checking on the window.
         */
        public String endTime;
        public String srcUrl;
        public String startTime;
        public String title;
        public int userType;
        /**
         * Reads as false when the entry omits it.
         */
        public boolean hasNativeTitle;


        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSrcUrl() {
            return srcUrl;
        }

        public void setSrcUrl(String srcUrl) {
            this.srcUrl = srcUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public boolean isHasNativeTitle() {
            return hasNativeTitle;
        }

        public void setHasNativeTitle(boolean hasNativeTitle) {
            this.hasNativeTitle = hasNativeTitle;
        }
    }
}

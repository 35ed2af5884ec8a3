/*
 * Card bean for rotating banners: a title, an intervalTime and a rollBanners list whose entries
 * each carry an image URL, a source URL, a go type, a uniqueId, a user type, a native-title flag
 * and a start/end time window.
 */
package com.evsanor.cardbox.model;

import java.util.List;

/**
 * 轮播banner 卡片
 */

public class RollImageZoneBean extends CardBaseBean{

    /**
     * Reads as 0 when the element omits it, since the field has no initializer.
     */
    public int intervalTime;
    public String title;
    /**
     * Null, not empty, when the element has no rollBanners array.
     */
    public List<RollBannersBean> rollBanners;

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RollBannersBean> getRollBanners() {
        return rollBanners;
    }

    public void setRollBanners(List<RollBannersBean> rollBanners) {
        this.rollBanners = rollBanners;
    }

    /**
     * Has the same fields as HoriMarginBean.ScrollGridBean minus title and subTitle, but as a
     * separate class, so a change to one does not reach the other.
     */
    public static class RollBannersBean {

        /**
         * The start and end times stay raw strings; nothing here parses or compares them.
         */
        public String endTime;
        public String goType;
        public boolean hasNativeTitle;
        public String imageUrl;
        public String srcUrl;
        public String startTime;
        /**
         * Kept as a string and not checked for uniqueness within the list.
         */
        public String uniqueId;
        /**
         * Reads as 0 when the entry omits it, and hasNativeTitle reads as false.
         */
        public int userType;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getGoType() {
            return goType;
        }

        public void setGoType(String goType) {
            this.goType = goType;
        }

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

        public String getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}

/*
 * Holds the settings of a card that rotates through a list of banners: how the rotation behaves
 * (animationType, intervalTime) and the banners themselves as RollBannersBean entries. It extends
 * CardBaseBean, and each field is public with a matching plain getter and setter, so callers may
 * use either. No accessor checks, converts or copies its value.
 */
package com.evsanor.cardbox.model;

import java.util.List;

public class RollMediaBean extends CardBaseBean {

    public String animationType;
    public int intervalTime;
    /**
     * Null until set; the setter stores the caller's list reference, so later changes to that list
     * show through here.
     */
    public List<RollBannersBean> rollBanners;

    public String getAnimationType() {
        return animationType;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public List<RollBannersBean> getRollBanners() {
        return rollBanners;
    }

    public void setAnimationType(String animationType) {
        this.animationType = animationType;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setRollBanners(List<RollBannersBean> rollBanners) {
        this.rollBanners = rollBanners;
    }

    /**
     * One banner of the rotation. The time fields are kept as raw strings and nothing in this
     * class parses or compares them; userType defaults to 0 and hasNativeTitle to false when never
     * set.
     */
    public static class RollBannersBean {

        public String content;
        public String endTime;
        public boolean hasNativeTitle;
        public String imageUrl;
        public String linkType;
        public String srcUrl;
        public String startTime;
        public String title;
        public int userType;

        public String getContent() {
            return content;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getSrcUrl() {
            return srcUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * The boolean accessor puts the is- prefix on the field name, giving isHasNativeTitle.
         */
        public boolean isHasNativeTitle() {
            return hasNativeTitle;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setHasNativeTitle(boolean hasNativeTitle) {
            this.hasNativeTitle = hasNativeTitle;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public void setSrcUrl(String srcUrl) {
            this.srcUrl = srcUrl;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}

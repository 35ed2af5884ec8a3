/*
 * Card bean holding a list of scroll grid entries plus a stocckNum count. Each ScrollGridBean
 * carries a title, a subtitle, an image URL, a source URL, a go type, a uniqueId, a user type, a
 * native-title flag and a start/end time window.
 */
package com.evsanor.cardbox.model;

import java.util.List;

/**
 * 赛马卡片
 */

public class HoriMarginBean extends CardBaseBean {


    public List<ScrollGridBean> scrollGrid;
    /**
     * Gson runs the implicit no-argument constructor, so this initializer survives when the
     * element omits stocckNum, and an absent value reads as -1 rather than 0.
     */
    public int stocckNum = -1;

    public int getStocckNum() {
        return stocckNum;
    }

    public void setStocckNum(int stocckNum) {
        this.stocckNum = stocckNum;
    }

    public List<ScrollGridBean> getScrollGrid() {
        return scrollGrid;
    }

    public void setScrollGrid(List<ScrollGridBean> scrollGrid) {
        this.scrollGrid = scrollGrid;
    }
    /**
     * Static nested, so Gson can create each entry on its own; field names must match the JSON
     * keys, since no renaming annotations are present.
     */
    public static class ScrollGridBean {

        /**
         * The start and end times stay raw strings; nothing here parses or compares them.
         */
        public String endTime;
        public String goType;
        public boolean hasNativeTitle;
        public String imageUrl;
        public String srcUrl;
        public String startTime;
        public String subTitle;
        public String title;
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

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

/*
 * Holds one titled group of items in a flat list, with getters and setters that read and write the
 * public fields directly. Its item type keeps a subset of the fields of ItemGroupBean's item,
 * without goodsCode, iconUrlSel, marketCode or webUrl2.
 */
package com.evsanor.itemgroup.model;

import java.util.List;

/**
 * 功能：我的服务
 */
public class MyItemBean {
    public String groupTitle;
    /**
     * Null until assigned; getGroupItems hands back this same list, so changes made through it
     * show in the bean.
     */
    public List<GroupItemsBean> groupItems;

    public List<GroupItemsBean> getGroupItems() {
        return groupItems;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupItems(List<GroupItemsBean> groupItems) {
        this.groupItems = groupItems;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    /**
     * Separate from ItemGroupBean's item type even where the fields match, so neither can be
     * passed where the other is expected.
     */
    public static class GroupItemsBean{

        public int badgeState;
        public String goType;
        public String iconUrl;
        public String title;
        public String twTitle;
        public String uniqueId;
        /**
         * Stays 0 when never set.
         */
        public int userType;
        public String webUrl1;
        /**
         * Declared last but exposed as isHasNativeTitle; it is false unless set.
         */
        public boolean hasNativeTitle;

        public int getBadgeState() {
            return badgeState;
        }

        public String getGoType() {
            return goType;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getTwTitle() {
            return twTitle;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public int getUserType() {
            return userType;
        }

        public String getWebUrl1() {
            return webUrl1;
        }
        public boolean isHasNativeTitle() {
            return hasNativeTitle;
        }

        public void setBadgeState(int badgeState) {
            this.badgeState = badgeState;
        }

        public void setGoType(String goType) {
            this.goType = goType;
        }

        public void setHasNativeTitle(boolean hasNativeTitle) {
            this.hasNativeTitle = hasNativeTitle;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTwTitle(String twTitle) {
            this.twTitle = twTitle;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setWebUrl1(String webUrl1) {
            this.webUrl1 = webUrl1;
        }
    }
}

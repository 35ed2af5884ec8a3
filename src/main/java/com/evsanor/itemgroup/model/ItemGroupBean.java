/*
 * Holds all item groups as nested data: a list of groups, each with a title and a list of items
 * carrying icon addresses, titles, web addresses and codes. Every field is public and is also
 * reachable through a getter and setter that read or write it directly. The lists handed out are
 * therefore the stored ones, and edits through them change the bean. Nothing is initialized, so
 * lists and strings start null, ints 0 and booleans false until set.
 */
package com.evsanor.itemgroup.model;

import java.util.List;

/**
 * 功能：所有分类
 */
public class ItemGroupBean {

    /**
     * Null until setItemGroup or direct assignment, so code iterating it must handle that case.
     */
    public List<GroupBean> itemGroup;


    public List<GroupBean> getItemGroup() {
        return itemGroup;
    }

    public void setItemGroup(List<GroupBean> itemGroup) {
        this.itemGroup = itemGroup;
    }

    /**
     * One titled group; groupItems keeps the order it was given.
     */
    public static class GroupBean{

        public String groupTitle;
        public List<GroupItemsBean> groupItems;

        /**
         * Returns the stored list itself, not a copy.
         */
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
         * Carries goodsCode, iconUrlSel, marketCode and webUrl2 on top of the fields of
         * MyItemBean.GroupItemsBean. The two are distinct types, so moving an item from here to
         * there means copying field by field and dropping those four.
         */
        public static class GroupItemsBean{

            public int badgeState;
            public String goType;
            public String goodsCode;
            public boolean hasNativeTitle;
            public String iconUrl;
            public String iconUrlSel;
            public String marketCode;
            public String title;
            public String twTitle;
            public String uniqueId;
            /**
             * Stays 0 when never set, like badgeState.
             */
            public int userType;
            public String webUrl1;
            public String webUrl2;

            public int getBadgeState() {
                return badgeState;
            }

            public String getGoType() {
                return goType;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getIconUrlSel() {
                return iconUrlSel;
            }

            public String getMarketCode() {
                return marketCode;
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

            public String getWebUrl2() {
                return webUrl2;
            }

            /**
             * Follows the boolean bean pattern of prefixing is to the field name, which gives
             * isHasNativeTitle.
             */
            public boolean isHasNativeTitle() {
                return hasNativeTitle;
            }

            public void setBadgeState(int badgeState) {
                this.badgeState = badgeState;
            }

            public void setGoType(String goType) {
                this.goType = goType;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public void setHasNativeTitle(boolean hasNativeTitle) {
                this.hasNativeTitle = hasNativeTitle;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setIconUrlSel(String iconUrlSel) {
                this.iconUrlSel = iconUrlSel;
            }

            public void setMarketCode(String marketCode) {
                this.marketCode = marketCode;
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

            public void setWebUrl2(String webUrl2) {
                this.webUrl2 = webUrl2;
            }
        }
    }
}

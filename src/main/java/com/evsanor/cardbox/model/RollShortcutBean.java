/*
 * Models a paged grid of shortcut icons as three nested levels: this bean holds a list of pages,
 * each RollPageBean holds a list of shortcuts, and each ShortcutBean carries one icon's display
 * and link data. YtHomeShortcut fills it by copying group items into pages of at most eight
 * shortcuts and then hands the page list to the banner layout, which reports a clicked
 * ShortcutBean back. All members are public fields with plain accessors that store and return
 * references without copying.
 */
package com.evsanor.cardbox.model;

import java.util.List;

public class RollShortcutBean {

    /**
     * The field name starts with a capital letter, but its accessors are still getRollPage and
     * setRollPage. It is null until set; when filled from an empty group it is an empty list, not
     * null.
     */
    public List<RollPageBean> RollPage;

    public List<RollPageBean> getRollPage() {
        return RollPage;
    }

    public void setRollPage(List<RollPageBean> RollPage) {
        this.RollPage = RollPage;
    }

    public static class RollPageBean {

        /**
         * Holds up to eight entries when built by YtHomeShortcut; only the last page may hold
         * fewer.
         */
        public List<ShortcutBean> shortcut;

        public List<ShortcutBean> getShortcut() {
            return shortcut;
        }

        public void setShortcut(List<ShortcutBean> shortcut) {
            this.shortcut = shortcut;
        }

        /**
         * Each field here has a same-named counterpart on the group item it is copied from and on
         * the FunctionEvent it is copied into on click, so adding a field means updating both copy
         * sites in YtHomeShortcut.
         */
        public static class ShortcutBean {
            public String uniqueId;
            public String iconUrl;
            public String title;
            public String twTitle;
            public String goodsCode;
            public String marketCode;
            public String goType;
            public String iconUrlSel;
            public int userType;
            public String webUrl1;
            public String webUrl2;
            public boolean hasNativeTitle;

            public String getUniqueId() {
                return uniqueId;
            }

            public void setUniqueId(String uniqueId) {
                this.uniqueId = uniqueId;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTwTitle() {
                return twTitle;
            }

            public void setTwTitle(String twTitle) {
                this.twTitle = twTitle;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getMarketCode() {
                return marketCode;
            }

            public void setMarketCode(String marketCode) {
                this.marketCode = marketCode;
            }

            public String getGoType() {
                return goType;
            }

            public void setGoType(String goType) {
                this.goType = goType;
            }

            public String getIconUrlSel() {
                return iconUrlSel;
            }

            public void setIconUrlSel(String iconUrlSel) {
                this.iconUrlSel = iconUrlSel;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public String getWebUrl1() {
                return webUrl1;
            }

            public void setWebUrl1(String webUrl1) {
                this.webUrl1 = webUrl1;
            }

            public String getWebUrl2() {
                return webUrl2;
            }

            public void setWebUrl2(String webUrl2) {
                this.webUrl2 = webUrl2;
            }

            public boolean isHasNativeTitle() {
                return hasNativeTitle;
            }

            public void setHasNativeTitle(boolean hasNativeTitle) {
                this.hasNativeTitle = hasNativeTitle;
            }
        }

    }
}

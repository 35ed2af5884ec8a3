/*
 * Plain data holder for one tapped function: every field is public and each setter only assigns
 * it, with no checks, defaults or copying. Unset strings stay null, userType stays 0 and
 * hasNativeTitle stays false.
 */
package com.evsanor.common.model;

/**
 * A tapped home shortcut or menu item: the function it opens (uniqueId = function code), the
 * stock it is about, and the H5 pages for web functions.
 */
public class FunctionEvent {
    /**
     * Typed as Object, so the holder carries the screen without depending on any fragment class;
     * readers must cast it themselves.
     */
    public Object fragment;
    public String uniqueId;
    public String iconUrl;
    public String iconUrlSel;
    public String title;
    public String twTitle;
    public String goodsCode;
    public String marketCode;
    public String goType;
    public int userType;
    /**
     * Two separate page addresses; nothing here ties either one to goType or to hasNativeTitle.
     */
    public String webUrl1;
    public String webUrl2;
    public boolean hasNativeTitle;

    /** The screen the item was tapped in. */
    public void setFragment(Object fragment) {
        this.fragment = fragment;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIconUrlSel(String iconUrlSel) {
        this.iconUrlSel = iconUrlSel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTwTitle(String twTitle) {
        this.twTitle = twTitle;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setGoType(String goType) {
        this.goType = goType;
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

    public void setHasNativeTitle(boolean hasNativeTitle) {
        this.hasNativeTitle = hasNativeTitle;
    }
}

/*
 * Plain data holder on top of CardBaseBean for a list card: header and link fields, a
 * two-dimensional string table of entries, the entries already read, and display flags. Each field
 * is public and also has a getter and setter that read or assign it directly, with no checks.
 */
package com.evsanor.home.model;

import com.evsanor.cardbox.model.CardBaseBean;

import java.util.List;

public class ZiXunListCardBean extends CardBaseBean {
    public String headerUrl;
    public String title;
    public String linkType;
    public String linkUrl;

    /**
     * The setter stores the array reference as given, so later changes by the caller show through
     * this bean. The read-list accessors do the same for the List.
     */
    public String[][] zxDatas;

    public List<String> readedList;

    public String rightIconUrl;

    public boolean hasNativeTitle;

    /**
     * Defaults to 0, and hasNativeTitle to false, until set. The reference fields start as null.
     */
    public int userType;

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String[][] getZXDatas() {
        return zxDatas;
    }

    public void setZXDatas(String[][] zxDatas) {
        this.zxDatas = zxDatas;
    }

    public List<String> getReadedList() {
        return readedList;
    }

    public void setReadedList(List<String> readedList) {
        this.readedList = readedList;
    }

    public String getRightIconUrl() {
        return rightIconUrl;
    }

    public void setRightIconUrl(String rightIconUrl) {
        this.rightIconUrl = rightIconUrl;
    }

    public boolean isHasNativeTitle() {
        return hasNativeTitle;
    }

    public void setHasNativeTitle(boolean hasNativeTitle) {
        this.hasNativeTitle = hasNativeTitle;
    }

    public void setUserType(int mUserType) {
        this.userType = mUserType;
    }

    public int getUserType() {
        return userType;
    }
}

/*
 * Holds one message entry as eleven tagged fields and converts it to and from the JCE wire form.
 * writeTo emits the precision flag and then the fields under tags 0 to 10 in declaration order,
 * skipping any string that is null. readFrom asks for the same tags in the same order and restores
 * the precision flag at the end. Instances travel inside the arrays stored as values of
 * MessageInfoRsp's map, which builds its read sample from the no-argument constructor here.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Message extends JceStruct {
    public int iAppName;
    public int iCategory;
    public String sTitle;
    public String sSubType;
    public String sVersion;
    public String sIcon;
    public String sLink;
    public int iType;
    public String sCategoryName;
    public int iCategorySort;
    public int eMessageRole;

    /**
     * Strings start empty rather than null, so writeTo emits every string tag for a default
     * instance.
     */
    public Message() {
        this.iAppName = 0;
        this.iCategory = 0;
        this.sTitle = "";
        this.sSubType = "";
        this.sVersion = "";
        this.sIcon = "";
        this.sLink = "";
        this.iType = 0;
        this.sCategoryName = "";
        this.iCategorySort = 0;
        this.eMessageRole = 0;
    }

    /**
     * Stores the arguments as given, nulls included; a null string here makes writeTo leave that
     * tag out entirely, e.g. sLink = null drops tag 6 from the output.
     */
    public Message(int iAppName, int iCategory, String sTitle, String sSubType, String sVersion,
                   String sIcon, String sLink, int iType, String sCategoryName, int iCategorySort,
                   int eMessageRole) {
        super();
        this.iAppName = iAppName;
        this.iCategory = iCategory;
        this.sTitle = sTitle;
        this.sSubType = sSubType;
        this.sVersion = sVersion;
        this.sIcon = sIcon;
        this.sLink = sLink;
        this.iType = iType;
        this.sCategoryName = sCategoryName;
        this.iCategorySort = iCategorySort;
        this.eMessageRole = eMessageRole;
    }

    /**
     * Fields go out in ascending tag order, iAppName at 0 through eMessageRole at 10, matching the
     * order in which readFrom asks for them; the tag, not the field name, is what the other side
     * matches on.
     */
    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeInt(this.iAppName, 0);
        jceBuffer.writeInt(this.iCategory, 1);
        if (this.sTitle != null) {
            jceBuffer.writeString(this.sTitle, 2);
        }
        if (this.sSubType != null) {
            jceBuffer.writeString(this.sSubType, 3);
        }
        if (this.sVersion != null) {
            jceBuffer.writeString(this.sVersion, 4);
        }
        if (this.sIcon != null) {
            jceBuffer.writeString(this.sIcon, 5);
        }
        if (this.sLink != null) {
            jceBuffer.writeString(this.sLink, 6);
        }
        jceBuffer.writeInt(this.iType, 7);
        if (this.sCategoryName != null) {
            jceBuffer.writeString(this.sCategoryName, 8);
        }
        jceBuffer.writeInt(this.iCategorySort, 9);
        jceBuffer.writeInt(this.eMessageRole, 10);
        jceBuffer.endWrite();
    }

    static int cache_eMessageRole = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Each int read passes the field's current value as the default, so a tag missing from the
        // input leaves the constructor's 0 in place; every tag in this struct is read as optional.
        this.iAppName = jceInputStream.readInt(this.iAppName, 0, false);
        this.iCategory = jceInputStream.readInt(this.iCategory, 1, false);
        this.sTitle = jceInputStream.readString(2, false);
        this.sSubType = jceInputStream.readString(3, false);
        this.sVersion = jceInputStream.readString(4, false);
        this.sIcon = jceInputStream.readString(5, false);
        this.sLink = jceInputStream.readString(6, false);
        this.iType = jceInputStream.readInt(this.iType, 7, false);
        this.sCategoryName = jceInputStream.readString(8, false);
        this.iCategorySort = jceInputStream.readInt(this.iCategorySort, 9, false);
        this.eMessageRole = jceInputStream.readInt(this.eMessageRole, 10, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int displayLevel) {
    }
}

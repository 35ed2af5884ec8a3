/*
 * Holds thirteen tagged fields: the app and category ints, the title, subtype, version, icon and
 * link strings, an int type, an unread count, a nested MsgInfo, a category name, a sort int and a
 * role int. Every field is an optional tag from 0 to 12. writeTo always emits the ints and emits
 * the strings and the nested struct only when they are non-null.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ZTMessage extends JceStruct {

    /**
     * A shared prototype that tells the reader which struct type to build for tag 9; it is one
     * MsgInfo made in the static block.
     */
    static MsgInfo cache_stFirstMsgInfo;
    static int cache_eMessageRole;

    public int iAppName = 0;

    public int iCategory = 0;

    public String sTitle = "";

    public String sSubType = "";

    public String sVersion = "";

    public String sIcon = "";

    public String sLink = "";

    public int iType = 0;

    public int unreadNum = 0;

    /**
     * Null by default, so a new ZTMessage writes no tag 9 until a MsgInfo is assigned.
     */
    public MsgInfo stFirstMsgInfo = null;

    public String sCategoryName = "";

    public int iCategorySort = 0;

    public int eMessageRole = 0;

    public ZTMessage() {
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.iAppName = _is.read(this.iAppName, 0, false);
        this.iCategory = _is.read(this.iCategory, 1, false);
        this.sTitle = _is.read(2, false);
        this.sSubType = _is.read(3, false);
        this.sVersion = _is.read(4, false);
        this.sIcon = _is.read(5, false);
        this.sLink = _is.read(6, false);
        this.iType = _is.read(this.iType, 7, false);
        this.unreadNum = _is.read(this.unreadNum, 8, false);
        // The cast to MsgInfo depends on the prototype passed in being a MsgInfo.
        this.stFirstMsgInfo = (MsgInfo) _is.read(ZTMessage.cache_stFirstMsgInfo, 9, false);
        this.sCategoryName = _is.read(10, false);
        this.iCategorySort = _is.read(this.iCategorySort, 11, false);
        // Each read passes false as the required flag, so an entry missing any tag still decodes,
        // and missing ints keep their current values.
        this.eMessageRole = _is.read(this.eMessageRole, 12, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.iAppName, 0);
        _os.write(this.iCategory, 1);
        if (null != this.sTitle) {
            _os.write(this.sTitle, 2);
        }
        if (null != this.sSubType) {
            _os.write(this.sSubType, 3);
        }
        if (null != this.sVersion) {
            _os.write(this.sVersion, 4);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 5);
        }
        if (null != this.sLink) {
            _os.write(this.sLink, 6);
        }
        _os.write(this.iType, 7);
        _os.write(this.unreadNum, 8);
        if (null != this.stFirstMsgInfo) {
            _os.write(this.stFirstMsgInfo, 9);
        }
        if (null != this.sCategoryName) {
            _os.write(this.sCategoryName, 10);
        }
        _os.write(this.iCategorySort, 11);
        _os.write(this.eMessageRole, 12);
        _os.finishWrite();
    }

    /**
     * Arguments are stored as given with no null checks; writeTo later skips any null string or a
     * null stFirstMsgInfo.
     */
    public ZTMessage(final int iAppName, final int iCategory, final String sTitle, final String sSubType, final String sVersion, final String sIcon, final String sLink, final int iType, final int unreadNum, final MsgInfo stFirstMsgInfo, final String sCategoryName, final int iCategorySort, final int eMessageRole) {
        this.iAppName = iAppName;
        this.iCategory = iCategory;
        this.sTitle = sTitle;
        this.sSubType = sSubType;
        this.sVersion = sVersion;
        this.sIcon = sIcon;
        this.sLink = sLink;
        this.iType = iType;
        this.unreadNum = unreadNum;
        this.stFirstMsgInfo = stFirstMsgInfo;
        this.sCategoryName = sCategoryName;
        this.iCategorySort = iCategorySort;
        this.eMessageRole = eMessageRole;
    }

    static {
        // Created once at class load, and every readFrom shares this instance as the type
        // prototype for tag 9.
        ZTMessage.cache_stFirstMsgInfo = new MsgInfo();
        ZTMessage.cache_eMessageRole = 0;
    }
}

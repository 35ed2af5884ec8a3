/*
 * Describes one column entry with ten optional JCE fields at tags 0 to 9: an integer type, name,
 * summary, avatar, a nested Tag, url, groupId, subType, an unread count and a nested MsgInfo.
 * readFrom and writeTo visit the tags in the same ascending order. The two ints are always
 * written, while every string and struct is left out when null. Nested structs are decoded through
 * static prototype instances, so readStruct knows which class to build for tags 4 and 9.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ColumnInfo extends JceStruct {
    /**
     * Class-wide prototypes passed to readStruct for tags 4 and 9.
     */
    static Tag cache_tag = new Tag();
    static MsgInfo cache_stFirstMsgInfo = new MsgInfo();
    public String avatar = "";
    public String groupId = "";
    public MsgInfo stFirstMsgInfo = null;
    public String subType = "";
    public Tag tag = null;
    public int type = 0;
    public int unreadNum = 0;
    public String url = "";
    public String name = "";
    public String summary = "";

    public ColumnInfo() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        _os.beginRead();
        this.type = _os.readInt(this.type, 0, false);
        this.name = _os.readString(1, false);
        this.summary = _os.readString(2, false);
        this.avatar = _os.readString(3, false);
        this.tag = (Tag) _os.readStruct(cache_tag, 4, false);
        this.url = _os.readString(5, false);
        this.groupId = _os.readString(6, false);
        this.subType = _os.readString(7, false);
        // unreadNum's current value is passed to readInt along with tag 8; a no-arg instance
        // starts at 0.
        this.unreadNum = _os.readInt(this.unreadNum, 8, false);
        this.stFirstMsgInfo = (MsgInfo) _os.readStruct(cache_stFirstMsgInfo, 9, false);
        this._jce_double_precision_ = _os.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.writeInt(this.type, 0);
        if (this.name != null) {
            _os.writeString(this.name, 1);
        }
        if (this.summary != null) {
            _os.writeString(this.summary, 2);
        }
        if (this.avatar != null) {
            _os.writeString(this.avatar, 3);
        }
        if (this.tag != null) {
            _os.writeStruct(this.tag, 4);
        }
        if (this.url != null) {
            _os.writeString(this.url, 5);
        }
        if (this.groupId != null) {
            _os.writeString(this.groupId, 6);
        }
        if (this.subType != null) {
            _os.writeString(this.subType, 7);
        }
        // Written without a null check, so every encoded column carries tag 8, even when the count
        // is 0.
        _os.writeInt(this.unreadNum, 8);
        if (this.stFirstMsgInfo != null) {
            _os.writeStruct(this.stFirstMsgInfo, 9);
        }
        _os.endWrite();
    }

    /**
     * Parameters follow tag order 0 to 9; the Tag and MsgInfo references are kept as given, not
     * copied.
     */
    public ColumnInfo(int type, String name, String summary, String avatar, Tag tag, String url, String groupId, String subType, int unreadNum, MsgInfo stFirstMsgInfo) {
        this.type = type;
        this.name = name;
        this.summary = summary;
        this.avatar = avatar;
        this.tag = tag;
        this.url = url;
        this.groupId = groupId;
        this.subType = subType;
        this.unreadNum = unreadNum;
        this.stFirstMsgInfo = stFirstMsgInfo;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}

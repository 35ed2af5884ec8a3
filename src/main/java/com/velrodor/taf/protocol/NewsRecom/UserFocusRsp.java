/*
 * Reply for a user's list: a return code, a message, six arrays of items (news list entries,
 * teachers, columns, recommended teachers, recommended columns and features) and a new-data count
 * plus a cache-erase flag, under tags 0 to 9. writeTo writes the code, count and flag
 * unconditionally and skips any null string or array. readFrom requires only tag 0 and uses the
 * static one-element cache arrays to learn each array's element type.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 由uid对应的关注数据构造出来的表项载体，用于客户端展示
 */
public final class UserFocusRsp extends JceStruct {
    /**
     * Each cache_ array holds one prototype element, filled in by the static block, so readArray
     * can see which element type to build for that tag.
     */
    static com.velrodor.taf.protocol.News.NewsListInfo[] cache_vList = new com.velrodor.taf.protocol.News.NewsListInfo[1];
    /**
     * The remaining templates are allocated in the static block rather than inline; they must be
     * set before the first readFrom call, which class loading ensures.
     */
    static UserFocusTeacherInfo[] cache_vTeachers;
    static UserFocusColumnInfo[] cache_vFocusColumns;
    static UserFocusTeacherInfo[] cache_vRecomTeachers;
    static UserFocusColumnInfo[] cache_vRecomColumn;
    static UserFocusFeature[] cache_vRecomFeature;

    /**
     * 返回值
     */
    public int ret = 0;

    /**
     * 返回消息
     */
    public String msgInfo = "";

    /**
     * 微头条里面取出来的关注项
     */
    public com.velrodor.taf.protocol.News.NewsListInfo[] vList = null;

    /**
     * 关注的老师
     */
    public UserFocusTeacherInfo[] vTeachers = null;

    /**
     * 关注的专栏
     */
    public UserFocusColumnInfo[] vFocusColumns = null;

    /**
     * 推荐的老师
     */
    public UserFocusTeacherInfo[] vRecomTeachers = null;

    /**
     * 推荐的专栏
     */
    public UserFocusColumnInfo[] vRecomColumn = null;

    /**
     * 推荐特色内容
     */
    public UserFocusFeature[] vRecomFeature = null;

    /**
     * 新数据的数量
     */
    public int newDataCount = 0;

    /**
     * 是否清空本地缓存
     */
    public boolean bEraseCache = false;

    public UserFocusRsp() {
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // ret is always written because readFrom treats tag 0 as required.
        jceOutputStream.writeInt(this.ret, 0);
        if (null != this.msgInfo) {
            jceOutputStream.writeString(this.msgInfo, 1);
        }

        // A null array is skipped entirely, so the reader sees no tag, which is different from an
        // empty array written with length 0.
        if (null != this.vList) {
            jceOutputStream.writeArray(this.vList, 2);
        }

        if (null != this.vTeachers) {
            jceOutputStream.writeArray(this.vTeachers, 3);
        }

        if (null != this.vFocusColumns) {
            jceOutputStream.writeArray(this.vFocusColumns, 4);
        }

        if (null != this.vRecomTeachers) {
            jceOutputStream.writeArray(this.vRecomTeachers, 5);
        }

        if (null != this.vRecomColumn) {
            jceOutputStream.writeArray(this.vRecomColumn, 6);
        }

        if (null != this.vRecomFeature) {
            jceOutputStream.writeArray(this.vRecomFeature, 7);
        }

        // The count and flag go out even when they are 0 and false, since primitives have no null
        // case.
        jceOutputStream.writeInt(this.newDataCount, 8);
        jceOutputStream.writeBoolean(this.bEraseCache, 9);
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Only this read passes true, so a reply without tag 0 fails to decode, while every other
        // tag is optional.
        this.ret = jceInputStream.readInt(this.ret, 0, true);
        this.msgInfo = jceInputStream.readString(1, false);
        // The template array decides the element type; for example, tag 3 is decoded as
        // UserFocusTeacherInfo because cache_vTeachers[0] is one.
        this.vList = (com.velrodor.taf.protocol.News.NewsListInfo[])jceInputStream.readArray(cache_vList, 2, false);
        this.vTeachers = (UserFocusTeacherInfo[])jceInputStream.readArray(cache_vTeachers, 3, false);
        this.vFocusColumns = (UserFocusColumnInfo[])jceInputStream.readArray(cache_vFocusColumns, 4, false);
        this.vRecomTeachers = (UserFocusTeacherInfo[])jceInputStream.readArray(cache_vRecomTeachers, 5, false);
        this.vRecomColumn = (UserFocusColumnInfo[])jceInputStream.readArray(cache_vRecomColumn, 6, false);
        this.vRecomFeature = (UserFocusFeature[])jceInputStream.readArray(cache_vRecomFeature, 7, false);
        this.newDataCount = jceInputStream.readInt(this.newDataCount, 8, false);
        this.bEraseCache = jceInputStream.readBoolean(this.bEraseCache, 9, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    public UserFocusRsp(int ret, String msgInfo, com.velrodor.taf.protocol.News.NewsListInfo[] vList, UserFocusTeacherInfo[] vTeachers, UserFocusColumnInfo[] vFocusColumns, UserFocusTeacherInfo[] vRecomTeachers, UserFocusColumnInfo[] vRecomColumn, UserFocusFeature[] vRecomFeature, int newDataCount, boolean bEraseCache) {
        this.ret = ret;
        this.msgInfo = msgInfo;
        this.vList = vList;
        this.vTeachers = vTeachers;
        this.vFocusColumns = vFocusColumns;
        this.vRecomTeachers = vRecomTeachers;
        this.vRecomColumn = vRecomColumn;
        this.vRecomFeature = vRecomFeature;
        this.newDataCount = newDataCount;
        this.bEraseCache = bEraseCache;
    }

    static {
        // Fills the one-element templates; vList's array was already sized at declaration, while
        // the others are created here.
        cache_vList[0] = new com.velrodor.taf.protocol.News.NewsListInfo();
        cache_vTeachers = new UserFocusTeacherInfo[1];
        cache_vTeachers[0] = new UserFocusTeacherInfo();
        cache_vFocusColumns = new UserFocusColumnInfo[1];
        cache_vFocusColumns[0] = new UserFocusColumnInfo();
        cache_vRecomTeachers = new UserFocusTeacherInfo[1];
        cache_vRecomTeachers[0] = new UserFocusTeacherInfo();
        cache_vRecomColumn = new UserFocusColumnInfo[1];
        cache_vRecomColumn[0] = new UserFocusColumnInfo();
        cache_vRecomFeature = new UserFocusFeature[1];
        cache_vRecomFeature[0] = new UserFocusFeature();
    }
}

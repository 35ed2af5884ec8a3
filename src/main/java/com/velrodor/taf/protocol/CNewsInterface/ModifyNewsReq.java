/*
 * Edit request combining a UserBaseInfo at tag 0, a QueryNewsInfo at tag 1, an int operation type
 * at tag 2 and an optional int array of E_Key_Type keys at tag 3. The first three are read with
 * the flag true and written with no null check, while the key list is optional on both sides. The
 * nested structs and the array are decoded against static cache_ samples shared by every instance.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 新闻修改请求
 */
public final class ModifyNewsReq extends JceStruct
{
    /**
     * 用户信息
     */
    static com.velrodor.taf.protocol.News.UserBaseInfo cache_userInfo = new com.velrodor.taf.protocol.News.UserBaseInfo();

    public com.velrodor.taf.protocol.News.UserBaseInfo userInfo = null;

    /**
     * 新闻信息
     */
    static com.velrodor.taf.protocol.News.QueryNewsInfo cache_newsInfo = new com.velrodor.taf.protocol.News.QueryNewsInfo();

    public com.velrodor.taf.protocol.News.QueryNewsInfo newsInfo = null;

    /**
     * 修改操作类型
     */
    public int operateType = 0;

    /**
     * 修改哪些内容, 参见枚举E_Key_Type
     */
    static int[] cache_vKeyList;
    /**
     * Fills the one-element sample with 0; it is only the sample passed when reading tag 3, not a
     * default key list.
     */
    static
    {
        cache_vKeyList = new int[1];
        int defaultKey = 0;
        cache_vKeyList[0] = defaultKey;
    }

    /**
     * Null means no key list, and writeTo then leaves tag 3 out; an empty non-null array is still
     * written.
     */
    public int[] vKeyList = null;

    public ModifyNewsReq()
    {
    }

    public ModifyNewsReq(
            com.velrodor.taf.protocol.News.UserBaseInfo userInfo,
            com.velrodor.taf.protocol.News.QueryNewsInfo newsInfo,
            int operateType,
            int[] vKeyList)
    {
        this.userInfo = userInfo;
        this.newsInfo = newsInfo;
        this.operateType = operateType;
        this.vKeyList = vKeyList;
    }

    @Override
    public void readFrom(JceInputStream jis)
    {
        jis.startRead();
        // The shared cache_userInfo object is handed to read as the sample, and the cast result
        // becomes this instance's userInfo.
        this.userInfo = (com.velrodor.taf.protocol.News.UserBaseInfo) jis.read(
                cache_userInfo, 0, true);
        this.newsInfo = (com.velrodor.taf.protocol.News.QueryNewsInfo) jis.read(
                cache_newsInfo, 1, true);
        // operateType is the last field read with true, so tags 0 to 2 are expected in every
        // encoded request.
        this.operateType = jis.read(this.operateType, 2, true);
        this.vKeyList = jis.read(cache_vKeyList, 3, false);
        _jce_double_precision_ = jis.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        // userInfo and newsInfo are written with no null check, matching the true flag used when
        // reading tags 0 and 1.
        jos.write(this.userInfo, 0);
        jos.write(this.newsInfo, 1);
        jos.write(this.operateType, 2);
        if (null != this.vKeyList) {
            jos.write(this.vKeyList, 3);
        }
        jos.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // do nothing
    }
}

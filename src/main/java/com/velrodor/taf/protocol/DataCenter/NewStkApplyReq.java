/*
 * Builds a paged request from three strings, a page size, a refresh flag and an optional SortPara,
 * encoded under tags 0 to 5. writeTo leaves out the strings and stSortPara when they are null,
 * while iPageSize and bIsRefresh are written on every call. readFrom decodes tag 5 using the
 * shared static SortPara as the sample for its type.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//新股发行板块接口
public final class NewStkApplyReq extends JceStruct {
    public String sBusId = "";
    //发行日期
    public String sStartDate = "";
    //发行代码
    public String sSecCode = "";
    //每页数量
    public int iPageSize = 0;
    //是否刷新首页
    public boolean bIsRefresh = true;
    //排序
    public SortPara stSortPara = null;

    public NewStkApplyReq() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.beginRead();
        this.sBusId = jceinputstream.readString(0, false);
        this.sStartDate = jceinputstream.readString(1, false);
        this.sSecCode = jceinputstream.readString(2, false);
        this.iPageSize = jceinputstream.read(this.iPageSize, 3, false);
        this.bIsRefresh = jceinputstream.read(this.bIsRefresh, 4, false);
        // The struct read returns a wider type, so the result has to be cast back to SortPara. The
        // shared static instance serves as the sample for tag 5.
        this.stSortPara = (SortPara) jceinputstream.read(cacheStSortPara, 5, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);

        if (null != this.sBusId) {
            buffer.write(this.sBusId, 0);
        }

        if (null != this.sStartDate) {
            buffer.write(this.sStartDate, 1);
        }

        if (null != this.sSecCode) {
            buffer.write(this.sSecCode, 2);
        }

        buffer.write(this.iPageSize, 3);

        buffer.write(this.bIsRefresh, 4);

        if (null != this.stSortPara) {
            buffer.write(this.stSortPara, 5);
        }

        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public NewStkApplyReq(String sBusId, String sStartDate, String sSecCode, int iPageSize, boolean bIsRefresh, SortPara stSortPara) {
        this.sBusId = sBusId;
        this.sStartDate = sStartDate;
        this.sSecCode = sSecCode;
        this.iPageSize = iPageSize;
        this.bIsRefresh = bIsRefresh;
        this.stSortPara = stSortPara;
    }

    /**
     * One instance is shared by every request, and it is used only as the sample passed to the tag
     * 5 read.
     */
    static SortPara cacheStSortPara = new SortPara();
}

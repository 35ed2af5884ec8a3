/*
 * Holds a content column key made of a numeric type and a sub-type string, encoded with tag 0 for
 * the type and tag 1 for the sub-type. readFrom and writeTo handle the same tags in the same
 * order. compareTo orders keys by type and then by sub-type. GetMsgsReq and GetMsgsRsp use it as
 * the key type of their maps.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceUtil;

/**
 * 分栏类型(内容分类)
 */
public final class ColumnType extends JceStruct implements Comparable<ColumnType> {

    /**
     * 类型
     */
    public int iType = 0;

    /**
     * 存放子类型
     */
    public String sSubType = "";

    public ColumnType() {

    }

    @Override
    public void readFrom(JceInputStream _ios) {
        _ios.beginRead();
        this.iType = _ios.read(this.iType, 0, false);
        this.sSubType = _ios.readString(1, false);
        // Stores the value endRead returns, so a later writeTo hands it back to beginWrite and a
        // read-then-write round trip carries it over.
        _jce_double_precision_ = _ios.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(_jce_double_precision_);
        _os.write(this.iType, 0);
        // A null sub-type is skipped, so tag 1 is absent from the output, while tag 0 is always
        // written.
        if (null != this.sSubType) {
            _os.write(this.sSubType, 1);
        }
        _os.endWrite();
    }

    @Override
    public int compareTo(ColumnType obj) {
        // Type decides first. For (1,"b") against (2,"a") the first non-zero entry is the type
        // comparison, so the loop returns it. Only equal types fall through to whatever
        // JceUtil.compare yields for the sub-types.
        int[] result = {
            JceUtil.compare(this.iType, obj.iType), JceUtil.compare(this.sSubType, obj.sSubType),
        };
        for (int i = 0; i < result.length; i++) {
            if (result[i] != 0) {
                return result[i];
            }
        }
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    public ColumnType(int iType, String sSubType) {
        this.iType = iType;
        this.sSubType = sSubType;
    }
}

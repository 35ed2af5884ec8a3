/*
 * Bundles a HeaderInfo at tag 0 with an array of HFileInfo entries at tag 1 into one request. Both
 * are decoded through static prototypes, and either tag is omitted on write when its field is
 * null. Each HFileInfo carries its own name, position, checksum, length and compress flag, so one
 * request can hold several entries.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 批量拉文件
 *
 */
public final class HFileBatchReq extends JceStruct {
    public HeaderInfo stHeader = null;
    public HFileInfo[] vFileInfo = null;

    public HFileBatchReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        vFileInfo = (HFileInfo[]) _is.read(cache_vFileInfo, 1, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        if (null != stHeader) {
            _os.write(stHeader, 0);
        }
        if (null != vFileInfo) {
            _os.write(vFileInfo, 1);
        }
        _os.endStruct();
    }
    public HFileBatchReq(HeaderInfo stHeader,  HFileInfo[] vFileInfo) {
        this.stHeader = stHeader;
        this.vFileInfo = vFileInfo;
    }
    static HeaderInfo cache_stHeader = new HeaderInfo();
    /**
     * One default HFileInfo serves as the element sample for the tag 1 array read.
     */
    static HFileInfo[] cache_vFileInfo = new HFileInfo[]{
        new HFileInfo(),
    };
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}

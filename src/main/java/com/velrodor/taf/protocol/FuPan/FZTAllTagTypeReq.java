/*
 * Request record with three optional tags: a nested HeaderInfo at tag 0, a long refresh time at
 * tag 1 and an int tag type at tag 2. Decoding and encoding follow the same tag order, and the
 * reader's precision flag is carried over to the writer.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTAllTagTypeReq extends JceStruct {
    
    public HeaderInfo stHeader = null;
    
    public long lRefreshTime = 0;
    
    public int eTagType = 0;

    public FZTAllTagTypeReq() {
    }

    public FZTAllTagTypeReq(HeaderInfo stHeader, long lRefreshTime, int eTagType) {
        this.stHeader = stHeader;
        this.lRefreshTime = lRefreshTime;
        this.eTagType = eTagType;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        // cache_stHeader is a shared template that tells the stream which struct type to build for
        // tag 0.
        this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        this.lRefreshTime = _is.read(lRefreshTime, 1, false);
        this.eTagType = _is.read(eTagType, 2, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        // A null header is left out of the output; the two primitive fields after it are always
        // written, even as 0.
        if (null != stHeader) {
            _os.write(stHeader, 0);
        }
        _os.write(lRefreshTime, 1);
        _os.write(eTagType, 2);
        _os.endStruct();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eTagType = 0;
}

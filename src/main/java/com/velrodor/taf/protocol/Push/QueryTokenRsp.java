/*
 * Carries a token query reply: a result code at tag 0 and a nested QueryTokenInfo at tag 1. The
 * code is always written and the nested struct only when stInfo is not null. readFrom decodes the
 * nested struct against the static sample instance.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 查询用户token响应
 *
 */
public final class QueryTokenRsp extends JceStruct{
    static QueryTokenInfo cache_stInfo = new QueryTokenInfo();

    /**
     * 返回码
     */
    public int iCode = 0;

    /**
     * token信息
     */
    public QueryTokenInfo stInfo = null;

    public QueryTokenRsp() {
    }

    public QueryTokenRsp(int iCode, QueryTokenInfo stInfo) {
        this.iCode = iCode;
        this.stInfo = stInfo;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        iCode = _is.read(iCode, 0, false);
        // The cast narrows the reader's general result to QueryTokenInfo; stInfo receives the
        // returned object, not the shared sample.
        stInfo = (QueryTokenInfo)_is.read(cache_stInfo, 1, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iCode, 0);
        if (stInfo != null) {
            _os.write(stInfo, 1);
        }
        _os.endWrite();
    }
}

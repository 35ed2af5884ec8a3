/*
 * Carries one DictTreeNode under tag 0; readFrom reads it as optional and writeTo omits it when it
 * is null, leaving an empty struct.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 获取字典树响应
 */
public final class GetDictTreeRsp extends JceStruct {

    /**
     * Static prototype telling the stream which struct type sits at tag 0; it is shared across
     * instances.
     */
    static DictTreeNode cache_stNode = new DictTreeNode();

    // 字典树节点
    public DictTreeNode stNode = null;

    public GetDictTreeRsp() {
    }

    public GetDictTreeRsp(DictTreeNode stNode) {
        this.stNode = stNode;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();

        stNode = (DictTreeNode) _is.read(cache_stNode, 0, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (stNode != null) {
            _os.write(stNode, 0);
        }

        _os.endWrite();
    }
}

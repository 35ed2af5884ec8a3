/*
 * Wraps an array of IndexDirTree entries under Jce tag 1; writeTo leaves out a null array.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class IndexDirTreeRsp extends JceStruct {

    /**
     * Sample array whose single default IndexDirTree is set in the static block, during class
     * initialization and before any readFrom. It is passed to read and shared by all instances.
     */
    static IndexDirTree[] cache_vTree = null;

    public IndexDirTree[] vTree = null;

    public IndexDirTreeRsp() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // read's result is cast to IndexDirTree[], and the tag must stay equal to the one writeTo
        // uses.
        this.vTree = (IndexDirTree[]) jceInputStream.read(cache_vTree, 1, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        if (this.vTree != null) {
            jceBuffer.write(this.vTree, 1);
        }
        jceBuffer.endWrite();
    }

    public IndexDirTreeRsp(IndexDirTree[] vTree) {
        this.vTree = vTree;
    }

    static {
        cache_vTree = new IndexDirTree[1];
        cache_vTree[0] = new IndexDirTree();
    }
}

/*
 * A reply wrapping an optional array of LatestData at tag 1. A null array is not written, so that
 * reply has no tag 1 at all.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class LatestDataRsp extends JceStruct {
    public LatestData vData[] = null;

    public LatestDataRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        // cache_vData names LatestData as the element type that read decodes.
        this.vData = (LatestData[]) jceinputstream.read(cache_vData, 1, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        if (null != this.vData) {
            jcebuffer.write(this.vData, 1);
        }

        jcebuffer.finish();
    }

    public LatestDataRsp(LatestData vData[]) {
        this.vData = vData;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    static {
        cache_vData = (new LatestData[]{
                new LatestData()
        });
    }

    /**
     * Declared after the static block, yet the block can still assign it. The declaration has no
     * initialiser, so nothing overwrites the array once the block runs.
     */
    static LatestData cache_vData[];
}

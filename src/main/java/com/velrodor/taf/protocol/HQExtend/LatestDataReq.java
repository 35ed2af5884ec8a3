/*
 * A latest-data request with an int type at tag 1 and a wanted count at tag 2. Both are always
 * written and both are read as optional.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class LatestDataReq extends JceStruct {
    static int cache_eType;
    /**
     * The defaults of 1 and 3 are what a no-arg instance sends, and they are also what readFrom
     * keeps when the stream omits either tag.
     */
    public int eType = 1;
    public int iWantNum = 3;

    public LatestDataReq() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        this.eType = jceinputstream.read(this.eType, 1, false);
        this.iWantNum = jceinputstream.read(this.iWantNum, 2, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        jcebuffer.write(this.eType, 1);
        jcebuffer.write(this.iWantNum, 2);
        jcebuffer.finish();
    }

    public LatestDataReq(int eType, int iWantNum) {
        this.eType = eType;
        this.iWantNum = iWantNum;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}

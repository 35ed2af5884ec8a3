/*
 * Carries the reply to a feature request as a JCE struct. It holds a required int result under tag
 * 0, an optional message under tag 1 and an optional nested Feature under tag 2, which is decoded
 * against the static prototype cache_feature.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FeatureInfoRsp
        extends JceStruct
{
    // Prototype instance telling the decoder the type of feature
    static Feature cache_feature;
    public Feature feature = null;
    public int iRet = 0;
    public String sMsg = "";

    public FeatureInfoRsp() {}

    public FeatureInfoRsp(int iRet, String sMsg, Feature feature)
    {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.feature = feature;
    }

    @Override
    public void display(StringBuilder builder, int level) {}

    @Override
    public void readFrom(JceInputStream input)
    {
        input.startRead();
        // Tag 0 is required, so a reply without iRet is rejected on decode, and writeTo always
        // writes it.
        this.iRet = input.read(this.iRet, 0, true);
        this.sMsg = input.readString(1, false);
        this.feature = ((Feature)input.read(cache_feature, 2, false));
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output)
    {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.iRet, 0);
        if (this.sMsg != null) {
            output.write(this.sMsg, 1);
        }
        if (this.feature != null) {
            output.write(this.feature, 2);
        }
        output.endWrite();
    }

    static
    {
        // The prototype is built once at class load, before any readFrom can run.
        cache_feature = new Feature();
    }
}

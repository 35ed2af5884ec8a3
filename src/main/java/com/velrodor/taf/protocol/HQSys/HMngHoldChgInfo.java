/*
 * Describes one holding change as a name string followed by an int change volume, a double and
 * three long volumes, encoded at JCE tags 1 through 6. HMngHoldChgDay carries arrays of these.
 * Only the string can be null, and writeTo then skips its tag, while the five numeric fields are
 * written every time.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMngHoldChgInfo extends JceStruct {
    public String strMngName = "";
    public int intChgVol = 0;
    public double dChgEp = 0.0;
    public long lBeginVol = 0;
    public long lAfterVol = 0;
    public long lTotShare = 0;

    public HMngHoldChgInfo() {
    }

    public HMngHoldChgInfo(String strMngName, int intChgVol, double dChgEp, long lBeginVol, long lAfterVol, long lTotShare) {
        this.strMngName = strMngName;
        this.intChgVol = intChgVol;
        this.dChgEp = dChgEp;
        this.lBeginVol = lBeginVol;
        this.lAfterVol = lAfterVol;
        this.lTotShare = lTotShare;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);

        if (null != this.strMngName) {
            jceBuffer.write(this.strMngName, 1);
        }

        jceBuffer.write(this.intChgVol, 2);
        jceBuffer.write(this.dChgEp, 3);
        jceBuffer.write(this.lBeginVol, 4);
        jceBuffer.write(this.lAfterVol, 5);
        jceBuffer.write(this.lTotShare, 6);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // readString handles tag 1, and the numeric reads pass each field's current value with its
        // tag, using the same types as writeTo so int, double and long values land in the right
        // fields.
        this.strMngName = jceInputStream.readString(1, false);
        this.intChgVol = jceInputStream.read(this.intChgVol, 2, false);
        this.dChgEp = jceInputStream.read(this.dChgEp, 3, false);
        this.lBeginVol = jceInputStream.read(this.lBeginVol, 4, false);
        this.lAfterVol = jceInputStream.read(this.lAfterVol, 5, false);
        this.lTotShare = jceInputStream.read(this.lTotShare, 6, false);
        // The stream's double precision is saved after all six fields are read, so a later writeTo
        // re-encodes with the precision this object arrived with.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}

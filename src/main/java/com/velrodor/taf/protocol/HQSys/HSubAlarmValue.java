/*
 * Holds one value record as a JCE struct on tags 1 to 7: a double dValue, the ints eExpire and
 * eSub, three long times and an optional string sExt. readFrom decodes each tag as optional with
 * the field's current value as fallback. writeTo writes everything in the same tag order, skipping
 * only sExt when it is null. HSubAlarmExReq and HSubInfoEx hold these as map values keyed by
 * Integer.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSubAlarmValue extends JceStruct {

    public double dValue;
    public int eExpire;
    public long lStartTime;
    public long lEndTime;
    public String sExt;
    public int eSub;
    public long lUpdateTime;

    static int cache_eExpire;
    static int cache_eSub;

    public HSubAlarmValue() {
        dValue = 0D;
        eExpire = 0;
        lStartTime = 0L;
        lEndTime = 0L;
        sExt = "";
        // eSub defaults to 1 rather than 0, so a decoded value without tag 6 reports 1.
        eSub = 1;
        lUpdateTime = 0L;
    }

    public HSubAlarmValue(double dValue, int eExpire, long lStartTime, long lEndTime, String sExt, int eSub, long lUpdateTime)
    {
        this.dValue = dValue;
        this.eExpire = eExpire;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.sExt = sExt;
        this.eSub = eSub;
        this.lUpdateTime = lUpdateTime;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        jceinputstream.startRead();
        dValue = jceinputstream.read(dValue, 1, false);
        eExpire = jceinputstream.read(eExpire, 2, false);
        lStartTime = jceinputstream.read(lStartTime, 3, false);
        lEndTime = jceinputstream.read(lEndTime, 4, false);
        sExt = jceinputstream.readString(5, false);
        eSub = jceinputstream.read(eSub, 6, false);
        lUpdateTime = jceinputstream.read(lUpdateTime, 7, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    /**
     * dValue is written first, right after the precision flag captured in readFrom is applied to
     * the buffer.
     */
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(_jce_double_precision_);
        jcebuffer.write(dValue, 1);
        jcebuffer.write(eExpire, 2);
        jcebuffer.write(lStartTime, 3);
        jcebuffer.write(lEndTime, 4);
        if (sExt != null) {
            jcebuffer.write(sExt, 5);
        }
        jcebuffer.write(eSub, 6);
        jcebuffer.write(lUpdateTime, 7);
        jcebuffer.endWrite();
    }

    public void display(StringBuilder stringbuilder, int i)
    {
    }
}

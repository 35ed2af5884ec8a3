/*
 * Holds an id string, a creation time string and an array of Name records in the tagged JCE form
 * under tags 0, 1 and 2. readFrom treats all three tags as required, and writeTo emits each one
 * with no null check. A default instance therefore still holds a null array.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ListDetail extends JceStruct {
    public String sHTid = "";
    public String sCreateTime = "";
    public Name[] stNames = null;

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // All three fields are written unconditionally, which matches readFrom, where every tag is
        // read as required.
        jceBuffer.write(this.sHTid, 0);
        jceBuffer.write(this.sCreateTime, 1);
        jceBuffer.write(this.stNames, 2);
        jceBuffer.endStruct();
    }

    static Name[] cache_stNames;

    static {
        cache_stNames = new Name[1];
        cache_stNames[0] = new Name();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        this.sHTid = jceInputStream.readString(0, true);
        this.sCreateTime = jceInputStream.readString(1, true);
        // The one-element static array of Name is the sample passed to read; the true flag makes
        // tag 2 required, like tags 0 and 1.
        this.stNames = (Name[]) jceInputStream.read(cache_stNames, 2, true);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public ListDetail() {
    }

    public ListDetail(String sHTid, String sCreateTime, Name[] stNames) {
        this.sHTid = sHTid;
        this.sCreateTime = sCreateTime;
        this.stNames = stNames;
    }
}

/*
 * Describes one binding record with three optional strings and a boolean on JCE tags 0 to 3.
 * readFrom and writeTo walk the tags in the same order. On write the strings are null-guarded,
 * while the boolean is always written.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BindInfo extends JceStruct {
    public String sName = "";
    public String sImei = "";
    public String sTime = "";
    /**
     * Defaults to true, and readFrom passes this current value in with tag 3, so a freshly built
     * instance starts from true.
     */
    public boolean isCurrent = true;

    public BindInfo() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.sName = inputStream.readString(0, false);
        this.sImei = inputStream.readString(1, false);
        this.sTime = inputStream.readString(2, false);
        this.isCurrent = inputStream.readBoolean(this.isCurrent, 3, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        if(this.sName != null) {
            buffer.writeString(this.sName, 0);
        }

        if(this.sImei != null) {
            buffer.writeString(this.sImei, 1);
        }

        if(this.sTime != null) {
            buffer.writeString(this.sTime, 2);
        }

        // A primitive cannot be null, so tag 3 is emitted on every write.
        buffer.writeBoolean(this.isCurrent, 3);
        buffer.endWrite();
    }

    /**
     * Strings are stored as given, and any null one is left out of writeTo's output.
     */
    public BindInfo(String sName, String sImei, String sTime, boolean isCurrent) {
        this.sName = sName;
        this.sImei = sImei;
        this.sTime = sTime;
        this.isCurrent = isCurrent;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }
}

/*
 * Holds one earlier-name record and converts it to and from the JCE tagged format: a long at tag
 * 1, a string at tag 2 and an int at tag 3. readFrom and writeTo visit the same tags in the same
 * ascending order. The value endRead returns is kept in the inherited precision field and passed
 * back to startWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HNameUsedBefore extends JceStruct {
    static int defaultEType;
    public long lChgDate;
    public String sOldName;
    public int eType;

    public HNameUsedBefore() {
        this.lChgDate = 0L;
        this.sOldName = "";
        this.eType = 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.lChgDate = jceInputStream.read(this.lChgDate, 1, false);
        this.sOldName = jceInputStream.readString(2, false);
        this.eType = jceInputStream.read(this.eType, 3, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        jceBuffer.write(this.lChgDate, 1);
        // A null sOldName is left out of the output entirely, so a reader finds tag 2 absent
        // rather than empty.
        if (this.sOldName != null) {
            jceBuffer.write(this.sOldName, 2);
        }
        jceBuffer.write(this.eType, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    static {
        HNameUsedBefore.defaultEType = 0;
    }

    public HNameUsedBefore(final long lChgDate, final String sOldName, final int eType) {
        this.lChgDate = 0L;
        this.sOldName = "";
        this.eType = 0;
        this.lChgDate = lChgDate;
        this.sOldName = sOldName;
        this.eType = eType;
    }
}

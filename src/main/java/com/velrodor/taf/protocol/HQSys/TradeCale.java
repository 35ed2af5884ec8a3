/*
 * Carries a date int under tag 0 and a status short under tag 1 through JCE streams. readFrom and
 * writeTo must use the same tag numbers, and the value returned by finishRead is stored and fed
 * back into startWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class TradeCale extends JceStruct
{
    public int iDate;
    public short shtStatus;
    
    public TradeCale() {
        this.iDate = 0;
        this.shtStatus = 0;
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The current field value is passed as the first argument, so a fresh instance contributes
        // 0 here.
        this.iDate = jceInputStream.readInt(this.iDate, 0, false);
        this.shtStatus = jceInputStream.readShort(this.shtStatus, 1, false);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }
    
    @Override
    public void writeTo(final JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(this._jce_double_precision_);
        jceOutputStream.writeInt(this.iDate, 0);
        jceOutputStream.writeShort(this.shtStatus, 1);
        jceOutputStream.finishWrite();
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    /**
     * Sets both fields from the arguments, so the result is the same as calling the no-argument
     * constructor and then assigning them.
     */
    public TradeCale(final int iDate, final short shtStatus) {
        this.iDate = 0;
        this.shtStatus = 0;
        this.iDate = iDate;
        this.shtStatus = shtStatus;
    }
}

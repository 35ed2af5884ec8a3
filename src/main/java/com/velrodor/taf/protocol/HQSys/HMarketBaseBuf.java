/*
 * Carries a shtMarket short, a raw byte buffer, a shtCompress short and an sMD5 string as JCE tags
 * 0 to 3. The two shorts are always written, and the buffer and string only when they are
 * non-null. readFrom treats all four tags as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMarketBaseBuf extends JceStruct
{
    static byte[] cache_vBuf;
    public short shtMarket = 0;
    /**
     * The bytes are stored and sent as they are. This class does not inspect or change them, and
     * it passes shtCompress alongside without acting on it.
     */
    public byte[] vBuf = null;
    public short shtCompress = 0;
    public String sMD5 = "";
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeShort(this.shtMarket, 0);
        if (this.vBuf != null) {
            jceBuffer.writeBytes(this.vBuf, 1);
        }
        jceBuffer.writeShort(this.shtCompress, 2);
        if (this.sMD5 != null) {
            jceBuffer.writeString(this.sMD5, 3);
        }
        jceBuffer.endWrite();
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtMarket = jceInputStream.readShort(this.shtMarket, 0, false);
        // The one-byte static array is only the template handed to readBytes; vBuf receives the
        // array that readBytes returns.
        this.vBuf = jceInputStream.readBytes(HMarketBaseBuf.cache_vBuf, 1, false);
        this.shtCompress = jceInputStream.readShort(this.shtCompress, 2, false);
        this.sMD5 = jceInputStream.readString(3, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }
    
    public HMarketBaseBuf() {
    }
    
    /**
     * vBuf is kept by reference, not copied, so changes the caller makes to that array show up in
     * the next writeTo.
     */
    public HMarketBaseBuf(final short shtMarket, final byte[] vBuf, final short shtCompress, final String sMD5) {
        this.shtMarket = shtMarket;
        this.vBuf = vBuf;
        this.shtCompress = shtCompress;
        this.sMD5 = sMD5;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    static {
        (HMarketBaseBuf.cache_vBuf = new byte[1])[0] = 0;
    }
}

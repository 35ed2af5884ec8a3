/*
 * Carries one stock entry, with an optional nested HKZZInfo, and converts it to and from the JCE
 * tagged format. readFrom and writeTo use the same tags 0 to 4, so a tag change must be made in
 * both methods. writeTo always emits the primitive fields and leaves out any reference that is
 * null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

@SuppressWarnings({"RedundantFieldInitialization", "UnusedDeclaration", "unchecked"})
public final class BdStock extends JceStruct {

    // Shared by all instances and passed to the reader only as the type template for the struct at
    // tag 3.
    static HKZZInfo cache_sKZZInfo = new HKZZInfo();

    public short shtMarket = (short) (0);
    public String sCode = "";
    public short shtType = (short) (0);

    public HKZZInfo sKZZInfo = null;
    public String sName = "";

    public BdStock() {

    }

    public BdStock(short shtMarket, String sCode, short shtType, HKZZInfo sKZZInfo, String sName) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.shtType = shtType;
        this.sKZZInfo = sKZZInfo;
        this.sName = sName;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        shtMarket = jceInputStream.read(shtMarket, 0, false);
        sCode = jceInputStream.readString(1, false);
        shtType = jceInputStream.read(shtType, 2, false);
        sKZZInfo = (HKZZInfo) jceInputStream.read(cache_sKZZInfo, 3, false);
        sName = jceInputStream.readString(4, false);
        // Copying the stream's precision lets writeTo re-encode with the same setting.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(shtMarket, 0);
        if (null != sCode) {
            jceBuffer.write(sCode, 1);
        }
        jceBuffer.write(shtType, 2);
        if (null != sKZZInfo) {
            jceBuffer.write(sKZZInfo, 3);
        }
        if (null != sName) {
            jceBuffer.write(sName, 4);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {

    }
}

/*
 * Holds a block's code and name and serializes them as JCE tags 1 and 2. No tag 0 is used, so a
 * peer must use these same tag numbers for the fields to fill.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 板块信息
 */
@SuppressWarnings({"RedundantFieldInitialization", "UnusedDeclaration"})
public final class BlockBasicInfo extends JceStruct {
    public String sCode = "";
    public String sName = "";

    public BlockBasicInfo() {

    }

    public BlockBasicInfo(String sCode, String sName) {
        this.sCode = sCode;
        this.sName = sName;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        sCode = jceInputStream.readString(1, false);
        sName = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // Null strings are skipped rather than written, so such a field is simply absent from the
        // output.
        if (null != sCode) {
            jceBuffer.write(sCode, 1);
        }
        if (null != sName) {
            jceBuffer.write(sName, 2);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {

    }
}

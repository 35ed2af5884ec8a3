/*
 * Flat record of two shorts and two strings, encoded as JCE tags 1 to 4 with no nested structs.
 * Both shorts are always written, either string is left out when null, and readFrom treats all
 * four tags as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockNode extends JceStruct {
    public short shtSetcode = 0;
    public String sCode = "";
    public String sName = "";
    public short shtType = 0;

    public HStockNode() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // The current value serves as the default, so a fresh node keeps 0 when tag 1 is absent.
        this.shtSetcode = input.read(this.shtSetcode, 1, false);
        this.sCode = input.readString(2, false);
        this.sName = input.readString(3, false);
        this.shtType = input.read(this.shtType, 4, false);
        // Saves the stream's double-precision setting for the next writeTo.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.shtSetcode, 1);
        if (this.sCode != null) {
            output.write(this.sCode, 2);
        }

        if (this.sName != null) {
            output.write(this.sName, 3);
        }

        // Written regardless of value, like the short at tag 1.
        output.write(this.shtType, 4);
        output.endWrite();
    }

    public HStockNode(short shtSetcode, String sCode, String sName, short shtType) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.shtType = shtType;
    }
}

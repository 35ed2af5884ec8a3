/*
 * Carries a status code, a message and an array of HotStock entries under tags 0 to 2. Only the
 * status code is read with the flag true and written unconditionally. The message and the array
 * are written only when non-null.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GHSRsp extends JceStruct {

    public int statusCode = 0;
    public String msg = "";
    /**
     * Null by default, which drops tag 2 from the writeTo output.
     */
    public HotStock[] items = null;

    public GHSRsp() {

    }

    @Override
    public void display(StringBuilder displayer, int indent) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        statusCode = jceInputStream.read(statusCode, 0, true);
        msg = jceInputStream.readString(1, false);
        // The one-element cache_items array is passed as the template for tag 2, and the result is
        // cast back to HotStock[].
        items = (HotStock[]) jceInputStream.read(cache_items, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        out.setDoublePrecision(_jce_double_precision_);
        out.write(statusCode, 0);
        if (msg != null) {
            out.write(msg, 1);
        }
        if (items != null) {
            out.write(items, 2);
        }
        out.finishWrite();
    }

    public GHSRsp(int statusCode, String msg, HotStock[] items) {
        this.statusCode = statusCode;
        this.msg = msg;
        this.items = items;
    }

    static int cache_statusCode;
    static HotStock[] cache_items = new HotStock[]{new HotStock()};
}

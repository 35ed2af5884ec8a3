/*
 * Holds four required tagged fields: three strings at tags 0 to 2 and a nested UniqueStr at tag 3.
 * readFrom decodes them and writeTo encodes them in the same tag order.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ConfirmCodeReq extends JceStruct {

    public String sCodeID = "";
    public String sMobile = "";
    public String sCode = "";
    /**
     * Shared template handed to the reader so that it builds a UniqueStr for tag 3. The decoded
     * result is what gets stored in sUniqueStr.
     */
    static UniqueStr cache_sUniqueStr = new UniqueStr();
    public UniqueStr sUniqueStr = null;

    public ConfirmCodeReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.begin();
        this.sCodeID = input.readString(0, true);
        this.sMobile = input.readString(1, true);
        this.sCode = input.readString(2, true);
        this.sUniqueStr = (UniqueStr) input.read(cache_sUniqueStr, 3, true);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
        output.write(this.sCodeID, 0);
        output.write(this.sMobile, 1);
        output.write(this.sCode, 2);
        // Written without a null check, even though sUniqueStr starts out null in the no-argument
        // constructor.
        output.write(this.sUniqueStr, 3);
        output.end();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }


    public ConfirmCodeReq(String sCodeID, String sMobile, String sCode, UniqueStr sUniqueStr) {
        this.sCodeID = sCodeID;
        this.sMobile = sMobile;
        this.sCode = sCode;
        this.sUniqueStr = sUniqueStr;
    }
}

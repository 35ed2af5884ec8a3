/*
 * Response to the clean operation holding an int result code at tag 0 and a message at tag 1, both
 * read with the flag true and always written.
 */
package com.velrodor.taf.protocol.Mark;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class cleanRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";

    public cleanRsp() {}

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.iRet = ois.read(this.iRet, 0, true);
        this.sMsg = ois.readString(1, true);
        // Copying the precision setting from the stream lets writeTo hand the same value to the
        // buffer before it writes any field.
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.iRet, 0);
        os.write(this.sMsg, 1);
        os.endWrite();
    }

    public cleanRsp(int iRet, String sMsg) {
        this.iRet = iRet;
        this.sMsg = sMsg;
    }

    @Override
    public void display(StringBuilder sb, int level) {

    }
}

/*
 * Holds three strings that form one element of Jjxq's array and converts them to and from JCE tags
 * 0, 1 and 2.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class JjxqInfo extends JceStruct {
    public String sGdmc = "";

    public String sJjsl = "";

    public String sxsglx = "";

    public JjxqInfo() {
    }

    public JjxqInfo(String sGdmc, String sJjsl, String sxsglx) {
        this.sGdmc = sGdmc;
        this.sJjsl = sJjsl;
        this.sxsglx = sxsglx;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sGdmc = _is.readString(0, false);

        this.sJjsl = _is.readString(1, false);

        this.sxsglx = _is.readString(2, false);
        // Saving the stream's precision flag lets writeTo set the same flag on the buffer before
        // it writes anything.
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // Every field is a string, so a struct whose three fields are all null writes no field
        // tags, only what _os.end() adds.
        if (null != this.sGdmc) {
            _os.write(this.sGdmc, 0);
        }
        if (null != this.sJjsl) {
            _os.write(this.sJjsl, 1);
        }
        if (null != this.sxsglx) {
            _os.write(this.sxsglx, 2);
        }
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}

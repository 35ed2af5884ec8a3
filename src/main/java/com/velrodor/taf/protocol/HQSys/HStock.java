/*
 * Encodes a market set code and two strings, a code and a name, as JCE tags 1 to 3; neither method
 * uses tag 0. writeTo skips null strings but always writes the short.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStock extends JceStruct {
    public short shtSetcode = 0;
    public String sCode = "";
    public String sName = "";

    public HStock() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        // Numbering starts at 1 to match writeTo; a value a peer sends under tag 0 is not read
        // into any field.
        this.shtSetcode = _is_.read(this.shtSetcode, 1, false);
        this.sCode = _is_.readString(2, false);
        this.sName = _is_.readString(3, false);
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        _os_.setDoublePrecision(this._jce_double_precision_);
        _os_.write(this.shtSetcode, 1);
        if (null != this.sCode) {
            _os_.write(this.sCode, 2);
        }

        if (null != this.sName) {
            _os_.write(this.sName, 3);
        }
        _os_.endWrite();
    }

    public HStock(short shtSetcode, String sCode, String sName) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
    }
}

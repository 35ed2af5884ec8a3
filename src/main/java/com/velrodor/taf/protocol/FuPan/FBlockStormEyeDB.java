/*
 * Wraps a date number with one FBlockStormEye and one FBlockStormEyeExt and reads and writes them
 * as tags 0, 1 and 2. Reading a full object therefore recurses into both nested structs and,
 * through them, into their arrays and maps.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlockStormEyeDB extends JceStruct {
    /**
     * Static prototypes that tell the reader which struct type to build for tags 1 and 2. One
     * instance of each is shared across all objects of this class.
     */
    static FBlockStormEye cache_stStormEye = new FBlockStormEye();
    static FBlockStormEyeExt cache_stStormEyeExt = new FBlockStormEyeExt();
    public int iDate = 0;
    public FBlockStormEye stStormEye = null;
    public FBlockStormEyeExt stStormEyeExt = null;

    public FBlockStormEyeDB() {
    }

    public FBlockStormEyeDB(int iDate, FBlockStormEye stStormEye, FBlockStormEyeExt stStormEyeExt) {
        this.iDate = iDate;
        this.stStormEye = stStormEye;
        this.stStormEyeExt = stStormEyeExt;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.beginRead();
        this.iDate = _is.read(this.iDate, 0, false);
        this.stStormEye = (FBlockStormEye) _is.read(cache_stStormEye, 1, false);
        this.stStormEyeExt = (FBlockStormEyeExt) _is.read(cache_stStormEyeExt, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.iDate, 0);
        // Null nested structs are skipped, so an object holding only a date writes just tag 0.
        if (this.stStormEye != null) {
            _os.write(this.stStormEye, 1);
        }
        if (this.stStormEyeExt != null) {
            _os.write(this.stStormEyeExt, 2);
        }
        _os.endWrite();
    }
}

/*
 * Holds a begin and an end version string at tags 0 and 1, both optional, in the tagged binary
 * form.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class VersionRange extends JceStruct {

    public String sBeginVer = "";

    public String sEndVer = "";

    public VersionRange() {
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // No default is passed for string reads, so each read replaces its field outright.
        this.sBeginVer = _is.read(0, false);
        this.sEndVer = _is.read(1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Each null end is left out, so a range with only one end set still encodes, and it
        // decodes because both tags are optional.
        if (null != this.sBeginVer) {
            _os.write(this.sBeginVer, 0);
        }
        if (null != this.sEndVer) {
            _os.write(this.sEndVer, 1);
        }
        _os.finishWrite();
    }

    public VersionRange(final String sBeginVer, final String sEndVer) {
        this.sBeginVer = sBeginVer;
        this.sEndVer = sEndVer;
    }
}

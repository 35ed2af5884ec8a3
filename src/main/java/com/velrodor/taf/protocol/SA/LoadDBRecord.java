/*
 * Record struct with a day string and two long values at tags 0, 1 and 2, so its numbering starts
 * at 0, unlike the request and response structs, which start at 1. writeTo skips the string only
 * when it is null and always writes both longs.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class LoadDBRecord extends JceStruct {
    public String sDay;
    public long lLatestUpdatetime;
    public long lLastId;

    public LoadDBRecord() {
        this.sDay = "";
        this.lLatestUpdatetime = 0L;
        this.lLastId = 0L;
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        if(this.sDay != null) {
            os.write(this.sDay, 0);
        }

        os.write(this.lLatestUpdatetime, 1);
        os.write(this.lLastId, 2);
        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        // The string is read without a fallback value, while the two longs pass their current
        // values, 0 by default, as fallbacks.
        this.sDay = is.read(0, false);
        this.lLatestUpdatetime = is.read(this.lLatestUpdatetime, 1, false);
        this.lLastId = is.read(this.lLastId, 2, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    public LoadDBRecord(String sDay, long lLatestUpdatetime, long lLastId) {
        this.sDay = "";
        this.lLatestUpdatetime = 0L;
        this.lLastId = 0L;
        this.sDay = sDay;
        this.lLatestUpdatetime = lLatestUpdatetime;
        this.lLastId = lLastId;
    }
}

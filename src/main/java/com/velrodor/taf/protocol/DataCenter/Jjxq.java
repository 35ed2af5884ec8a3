/*
 * Holds a trade date, three further strings and an array of JjxqInfo rows, converting them to and
 * from JCE tags 0 to 4. readFrom reads the four strings and then the array, using a one-element
 * static prototype so the decoder knows the row type. writeTo writes the same tags in the same
 * order and skips each field that is null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Jjxq extends JceStruct {
    public String sTradeDate = "";

    public String sJjjs = "";

    public String sJjzs = "";

    public String szzgbb = "";

    public JjxqInfo[] vJjxqInfoList = null;

    public Jjxq() {
    }

    /**
     * The array is stored by reference, so the struct and the caller share it.
     */
    public Jjxq(String sTradeDate, String sJjjs, String sJjzs, String szzgbb, JjxqInfo[] vJjxqInfoList) {
        this.sTradeDate = sTradeDate;
        this.sJjjs = sJjjs;
        this.sJjzs = sJjzs;
        this.szzgbb = szzgbb;
        this.vJjxqInfoList = vJjxqInfoList;
    }

    static JjxqInfo[] cache_vJjxqInfoList = new JjxqInfo[1];

    // Prototype element telling the decoder which type the array holds.
    static {
        cache_vJjxqInfoList[0] = new JjxqInfo();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sTradeDate = _is.readString(0, false);

        this.sJjjs = _is.readString(1, false);

        this.sJjzs = _is.readString(2, false);

        this.szzgbb = _is.readString(3, false);

        // The cast back to JjxqInfo[] throws ClassCastException if the decoder hands back a
        // different type.
        this.vJjxqInfoList = (JjxqInfo[]) _is.read(cache_vJjxqInfoList, 4, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sTradeDate) {
            _os.write(this.sTradeDate, 0);
        }
        if (null != this.sJjjs) {
            _os.write(this.sJjjs, 1);
        }
        if (null != this.sJjzs) {
            _os.write(this.sJjzs, 2);
        }
        if (null != this.szzgbb) {
            _os.write(this.szzgbb, 3);
        }
        if (null != this.vJjxqInfoList) {
            _os.write(this.vJjxqInfoList, 4);
        }
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}

/*
 * Combines a nested HAnalyData under tag 1 with four long date fields and two double prices under
 * tags 2 to 7. writeTo skips the nested structure when it is null but always writes the
 * primitives. readFrom reads the nested value using a static default HAnalyData as the template,
 * then the rest in tag order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class  HCQAnalyData extends JceStruct {

    /**
     * Created once in the static block and used only as the template for reading stLine.
     */
    static HAnalyData cache_stLine;


    static {

        cache_stLine = new HAnalyData();

    }

    public HAnalyData stLine = null;


    public  long lOpenDate = 0;

    public  long lCloseDate = 0;

    public  long lHighDate = 0;

    public  long lLowDate = 0;

    public  double dHigh = 0.0;

    public  double dLow = 0.0;


    public HCQAnalyData() {

    }


    @Override
    public void writeTo(JceBuffer _os) {

        _os.startWrite(_jce_double_precision_);

        // A null stLine omits tag 1, and the six primitives that follow are written regardless.
        if ((null != stLine)) {

            _os.write(stLine, 1);

        }

        _os.write(lOpenDate, 2);

        _os.write(lCloseDate, 3);

        _os.write(lHighDate, 4);

        _os.write(lLowDate, 5);

        _os.write(dHigh, 6);

        _os.write(dLow, 7);

        _os.finishWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    @Override
    public void readFrom(JceInputStream _is) {

        _is.startRead();

        // The result is cast to HAnalyData, which matches the template's type.
        stLine = (HAnalyData) _is.read(cache_stLine, 1, false);

        lOpenDate = _is.read(lOpenDate, 2, false);

        lCloseDate = _is.read(lCloseDate, 3, false);

        lHighDate = _is.read(lHighDate, 4, false);

        lLowDate = _is.read(lLowDate, 5, false);

        dHigh = _is.read(dHigh, 6, false);

        dLow = _is.read(dLow, 7, false);

        _jce_double_precision_ = _is.finishRead();

    }


    /**
     * Keeps stLine by reference and copies the six primitive values.
     */
    public HCQAnalyData(HAnalyData stLine, long lOpenDate, long lCloseDate, long lHighDate, long lLowDate, double dHigh, double dLow) {

        this.stLine = stLine;

        this.lOpenDate = lOpenDate;

        this.lCloseDate = lCloseDate;

        this.lHighDate = lHighDate;

        this.lLowDate = lLowDate;

        this.dHigh = dHigh;

        this.dLow = dLow;

    }

}

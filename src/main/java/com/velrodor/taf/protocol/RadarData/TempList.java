/*
 * A dated list of temperature entries with a market flag, tagged from 0: iDate at 0, iFlag at 1
 * and the Temperature array at 2. readFrom and writeTo use the same numbers in the same order.
 */
package com.velrodor.taf.protocol.RadarData;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class TempList extends JceStruct {

    /**
     * A one-element prototype array holding a default Temperature, set up in the static block and
     * passed to the reader for tag 2.
     */
    static Temperature[] cache_vtTemperature;
    /**
     * 日期
     */
    public int iDate = 0;

    /**
     * 市场标志
     */
    public int iFlag = 0;

    /**
     * 温度返回列表
     */
    public Temperature[] vtTemperature = null;

    public TempList() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        iDate = reader.read(iDate, 0, false);
        iFlag = reader.read(iFlag, 1, false);
        vtTemperature = (Temperature[]) reader.read(cache_vtTemperature, 2, false);
        _jce_double_precision_ = reader.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);
        buffer.write(iDate, 0);
        buffer.write(iFlag, 1);
        // A null array leaves tag 2 out, while the date and flag are written every time.
        if (vtTemperature != null) {
            buffer.write(vtTemperature, 2);
        }
        buffer.finish();
    }

    public TempList(int iDate, int iFlag, Temperature[] vtTemperature) {
        this.iDate = iDate;
        this.iFlag = iFlag;
        this.vtTemperature = vtTemperature;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static {
        cache_vtTemperature = new Temperature[1];
        cache_vtTemperature[0] = new Temperature();
    }
}

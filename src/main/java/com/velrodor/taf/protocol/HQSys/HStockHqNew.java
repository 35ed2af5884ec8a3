/*
 * Carries one stock's quote bundle in the JCE wire format. The bundle holds a simple quote, a
 * derived quote, a total money flow, a daily money-flow set and a map of simple money flows keyed
 * by integer. readFrom fills each field from its tag, and writeTo emits the same tags but leaves
 * out any field that is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HStockHqNew extends JceStruct {
    /**
     * The static cache_ instances are type prototypes handed to the input stream so it knows which
     * struct to build for each tag. All instances share them, and they are not the decoded values.
     */
    static HStockSimHq cache_stSimHq = new HStockSimHq();
    static HStockDeriveHqNew cache_stDeriveHq = new HStockDeriveHqNew();
    static HTolMoneyFlow cache_stMF = new HTolMoneyFlow();
    static HTolMoneyFlowSet cache_stDayMF = new HTolMoneyFlowSet();
    static Map<Integer, HSimpleMoneyFlow> cache_mapSimMf = new HashMap<>();
    public HStockSimHq stSimHq = null;

    public HStockDeriveHqNew stDeriveHq = null;

    public HTolMoneyFlow stMF = null;

    public HTolMoneyFlowSet stDayMF = null;

    public Map<Integer, HSimpleMoneyFlow> mapSimMf = null;

    public HStockHqNew() {
    }

    public HStockHqNew(HStockSimHq stSimHq, HStockDeriveHqNew stDeriveHq, HTolMoneyFlow stMF, HTolMoneyFlowSet stDayMF, Map<Integer, HSimpleMoneyFlow> mapSimMf) {
        this.stSimHq = stSimHq;
        this.stDeriveHq = stDeriveHq;
        this.stMF = stMF;
        this.stDayMF = stDayMF;
        this.mapSimMf = mapSimMf;
    }

    static {
        // One sample entry gives the map prototype an Integer key and an HSimpleMoneyFlow value,
        // so the reader can tell the element types.
        cache_mapSimMf.put(0, new HSimpleMoneyFlow());
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.stSimHq = (HStockSimHq) input.read((JceStruct) cache_stSimHq, 0, false);
        this.stDeriveHq = (HStockDeriveHqNew) input.read((JceStruct) cache_stDeriveHq, 1, false);
        // Tags jump from 1 to 7, 19 and 21. A new field needs an unused tag, and the sending side
        // must use the same number.
        this.stMF = (HTolMoneyFlow) input.read((JceStruct) cache_stMF, 7, false);
        this.stDayMF = (HTolMoneyFlowSet) input.read((JceStruct) cache_stDayMF, 19, false);
        this.mapSimMf = (Map) input.read((Object) cache_mapSimMf, 21, false);
        // The stream's double precision is kept so writeTo can hand the same setting back to the
        // buffer.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stSimHq != null) {
            output.write((JceStruct) this.stSimHq, 0);
        }

        if (this.stDeriveHq != null) {
            output.write((JceStruct) this.stDeriveHq, 1);
        }

        if (this.stMF != null) {
            output.write((JceStruct) this.stMF, 7);
        }

        if (this.stDayMF != null) {
            output.write((JceStruct) this.stDayMF, 19);
        }

        if (this.mapSimMf != null) {
            output.write((Map) this.mapSimMf, 21);
        }

        output.finishWrite();
    }
}

/*
 * Combines one stock's StockInfo with two arrays, FStkCaTs entries at tag 1 and
 * FCaUnuActTypeVecInfo entries at tag 2, plus four doubles at tags 3 to 6. readFrom decodes the
 * struct and both arrays against shared static templates, then reads the doubles in tag order.
 * writeTo skips any of the three object fields that is null but always writes the four doubles, so
 * they appear in the output even when zero.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputBuffer;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStkAllCaUnuAct extends JceStruct {
    public StockInfo stk = null;
    public FStkCaTs[] vecTs = null;
    public FCaUnuActTypeVecInfo[] vecUnuAct = null;
    public double dOpenPrice = 0D;
    public double dOpenChgRatio = 0D;
    public double dOpenAmount = 0D;
    public double dNowChgRatio = 0D;

    public FStkAllCaUnuAct() {
    }

    public FStkAllCaUnuAct(StockInfo stk, FStkCaTs[] vecTs, FCaUnuActTypeVecInfo[] vecUnuAct, double dOpenPrice, double dOpenChgRatio, double dOpenAmount, double dNowChgRatio) {
        this.stk = stk;
        this.vecTs = vecTs;
        this.vecUnuAct = vecUnuAct;
        this.dOpenPrice = dOpenPrice;
        this.dOpenChgRatio = dOpenChgRatio;
        this.dOpenAmount = dOpenAmount;
        this.dNowChgRatio = dNowChgRatio;
    }

    @Override
    public void readFrom(JceInputBuffer _ib) {
        _ib.beginRead();
        this.stk = (StockInfo) _ib.read(cache_stk, 0, false);
        // vecTs here holds FStkCaTs, whose own field of the same name holds FCaTsInfo, so the two
        // vecTs fields have different element types.
        this.vecTs = (FStkCaTs[]) _ib.read(cache_vecTs, 1, false);
        this.vecUnuAct = (FCaUnuActTypeVecInfo[]) _ib.read(cache_vecUnuAct, 2, false);
        this.dOpenPrice = _ib.read(this.dOpenPrice, 3, false);
        this.dOpenChgRatio = _ib.read(this.dOpenChgRatio, 4, false);
        this.dOpenAmount = _ib.read(this.dOpenAmount, 5, false);
        this.dNowChgRatio = _ib.read(this.dNowChgRatio, 6, false);
        this._jce_double_precision_ = _ib.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stk) {
            _os.write(this.stk, 0);
        }
        if (null != this.vecTs) {
            _os.write(this.vecTs, 1);
        }
        if (null != this.vecUnuAct) {
            _os.write(this.vecUnuAct, 2);
        }
        _os.write(this.dOpenPrice, 3);
        _os.write(this.dOpenChgRatio, 4);
        _os.write(this.dOpenAmount, 5);
        _os.write(this.dNowChgRatio, 6);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    /**
     * Templates shared by all instances and created at class load. The two arrays get their
     * default element in the static block below.
     */
    static StockInfo cache_stk = new StockInfo();
    static FStkCaTs[] cache_vecTs = new FStkCaTs[1];
    static FCaUnuActTypeVecInfo[] cache_vecUnuAct = new FCaUnuActTypeVecInfo[1];

    static {
        cache_vecTs[0] = new FStkCaTs();
        cache_vecUnuAct[0] = new FCaUnuActTypeVecInfo();
    }
}

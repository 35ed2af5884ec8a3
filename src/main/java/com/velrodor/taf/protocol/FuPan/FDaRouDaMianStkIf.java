/*
 * Describes one stock entry: a StockInfo, a consecutive count, an FBoardPeriod, three doubles and
 * an array of FBlockSimpleInfo. These are encoded as Jce tags 0 to 5 and 7. Tag 6 appears in
 * neither readFrom nor writeTo, so adding a field there means changing both methods together.
 * Struct and array fields are written only when non-null, while the int and doubles are always
 * written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 打肉大面信息
 */
public final class FDaRouDaMianStkIf extends JceStruct {

    public StockInfo stk = null;
    //连续涨停（跌停）计数
    public int iContinueBoard = 0;
    //相应的板块周期
    public FBoardPeriod stBoard = null;
    //攻击波
    public double dAttackWave = 0.0;
    //换手波
    public double dTurnOverWave = 0.0;
    //开盘涨幅
    public double dOpenChgRatio = 0.0;
    //相关板块
    public FBlockSimpleInfo[] vecBlk = null;

    public FDaRouDaMianStkIf() {

    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // cache_stk only tells read to build a StockInfo; the field receives the returned value.
        this.stk = (StockInfo) jceInputStream.read(cache_stk, 0, false);
        this.iContinueBoard = jceInputStream.read(this.iContinueBoard, 1, false);
        this.stBoard = (FBoardPeriod) jceInputStream.read(cache_stBoard, 2, false);
        this.dAttackWave = jceInputStream.read(this.dAttackWave, 3, false);
        this.dTurnOverWave = jceInputStream.read(this.dTurnOverWave, 4, false);
        this.dOpenChgRatio = jceInputStream.read(this.dOpenChgRatio, 5, false);
        // Uses tag 7, not 6, and must keep the same number as writeTo.
        this.vecBlk = (FBlockSimpleInfo[]) jceInputStream.read(cache_vecBlk, 7, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        if (this.stk != null) {
            jceBuffer.write(this.stk, 0);
        }
        jceBuffer.write(this.iContinueBoard, 1);
        if (this.stBoard != null) {
            jceBuffer.write(this.stBoard, 2);
        }
        // The three doubles go out as tags 3, 4 and 5 even when they are 0.0.
        jceBuffer.write(this.dAttackWave, 3);
        jceBuffer.write(this.dTurnOverWave, 4);
        jceBuffer.write(this.dOpenChgRatio, 5);
        if (this.vecBlk != null) {
            jceBuffer.write(this.vecBlk, 7);
        }
        jceBuffer.endWrite();
    }

    /**
     * Templates for the three object-typed fields; they are initialized when the class loads,
     * before any readFrom call, even though they are declared after the methods.
     */
    static StockInfo cache_stk = new StockInfo();
    static FBoardPeriod cache_stBoard = new FBoardPeriod();
    static FBlockSimpleInfo[] cache_vecBlk = new FBlockSimpleInfo[1];

    static {
        cache_vecBlk[0] = new FBlockSimpleInfo();
    }

    /**
     * Argument order follows tag order 0 to 5, then 7; arrays and structs are stored by reference.
     */
    public FDaRouDaMianStkIf(StockInfo stk, int iContinueBoard, FBoardPeriod stBoard, double dAttackWave, double dTurnOverWave, double dOpenChgRatio, FBlockSimpleInfo[] vecBlk) {
        this.stk = stk;
        this.iContinueBoard = iContinueBoard;
        this.stBoard = stBoard;
        this.dAttackWave = dAttackWave;
        this.dTurnOverWave = dTurnOverWave;
        this.dOpenChgRatio = dOpenChgRatio;
        this.vecBlk = vecBlk;
    }
}

/*
 * Collects a date, an eCaType int and seven arrays of different struct types under tags 0 to 8.
 * readFrom reads every field with the not-required flag, using a static one-element template array
 * for each array field. writeTo always emits the two ints and emits each array only when it is
 * non-null. Both methods follow ascending tag order, and the precision setting captured on read is
 * applied to the output before the first write.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FCaExternData extends JceStruct {
    static int cache_eCaType;
    /**
     * There is one template array per array field. Only this one is allocated at its declaration;
     * the other six are allocated in the static block, and all seven exist before any instance can
     * be read.
     */
    static FMarketZdFenBu[] cache_vecMarketZdNum = new FMarketZdFenBu[1];
    static FBlockChgRatio[] cache_vecBlkRatio;
    static FIndexPrice[] cache_vecIdxPrice;
    static FCaUnuAcTopBlkStk[] cache_vecTopBlkStk;
    static FCaUnuActHotSubect[] cache_vecTopHotSubject;
    static FBlkCaUnuActTypeInfo[] cache_vecBlkChance;
    static FCaUnuActZTGene[] cache_vecZTGeneStk;
    public int iDate = 0;
    /**
     * eCaType is carried as a plain int at tag 1, and nothing here checks its range.
     */
    public int eCaType = 0;
    public FMarketZdFenBu[] vecMarketZdNum = null;
    public FBlockChgRatio[] vecBlkRatio = null;
    public FIndexPrice[] vecIdxPrice = null;
    public FCaUnuAcTopBlkStk[] vecTopBlkStk = null;
    public FCaUnuActHotSubect[] vecTopHotSubject = null;
    public FBlkCaUnuActTypeInfo[] vecBlkChance = null;
    public FCaUnuActZTGene[] vecZTGeneStk = null;

    static {
        // sample elements tell the reader the element types
        cache_vecMarketZdNum[0] = new FMarketZdFenBu();
        cache_vecBlkRatio = new FBlockChgRatio[1];
        cache_vecBlkRatio[0] = new FBlockChgRatio();
        cache_vecIdxPrice = new FIndexPrice[1];
        cache_vecIdxPrice[0] = new FIndexPrice();
        cache_vecTopBlkStk = new FCaUnuAcTopBlkStk[1];
        cache_vecTopBlkStk[0] = new FCaUnuAcTopBlkStk();
        cache_vecTopHotSubject = new FCaUnuActHotSubect[1];
        cache_vecTopHotSubject[0] = new FCaUnuActHotSubect();
        cache_vecBlkChance = new FBlkCaUnuActTypeInfo[1];
        cache_vecBlkChance[0] = new FBlkCaUnuActTypeInfo();
        cache_vecZTGeneStk = new FCaUnuActZTGene[1];
        cache_vecZTGeneStk[0] = new FCaUnuActZTGene();
    }

    public FCaExternData() {
    }

    public FCaExternData(int iDate, int eCaType, FMarketZdFenBu[] vecMarketZdNum, FBlockChgRatio[] vecBlkRatio, FIndexPrice[] vecIdxPrice, FCaUnuAcTopBlkStk[] vecTopBlkStk, FCaUnuActHotSubect[] vecTopHotSubject, FBlkCaUnuActTypeInfo[] vecBlkChance, FCaUnuActZTGene[] vecZTGeneStk) {
        this.iDate = iDate;
        this.eCaType = eCaType;
        this.vecMarketZdNum = vecMarketZdNum;
        this.vecBlkRatio = vecBlkRatio;
        this.vecIdxPrice = vecIdxPrice;
        this.vecTopBlkStk = vecTopBlkStk;
        this.vecTopHotSubject = vecTopHotSubject;
        this.vecBlkChance = vecBlkChance;
        this.vecZTGeneStk = vecZTGeneStk;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // Tags 0 to 8 are read in the same order writeTo writes them. A new field needs a fresh
        // tag used identically in both methods.
        this.iDate = input.read(this.iDate, 0, false);
        this.eCaType = input.read(this.eCaType, 1, false);
        this.vecMarketZdNum = (FMarketZdFenBu[]) input.read(cache_vecMarketZdNum, 2, false);
        this.vecBlkRatio = (FBlockChgRatio[]) input.read(cache_vecBlkRatio, 3, false);
        this.vecIdxPrice = (FIndexPrice[]) input.read(cache_vecIdxPrice, 4, false);
        this.vecTopBlkStk = (FCaUnuAcTopBlkStk[]) input.read(cache_vecTopBlkStk, 5, false);
        this.vecTopHotSubject = (FCaUnuActHotSubect[]) input.read(cache_vecTopHotSubject, 6, false);
        this.vecBlkChance = (FBlkCaUnuActTypeInfo[]) input.read(cache_vecBlkChance, 7, false);
        this.vecZTGeneStk = (FCaUnuActZTGene[]) input.read(cache_vecZTGeneStk, 8, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        // The precision is set before the first write so that it is in effect for every field that
        // follows.
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.iDate, 0);
        output.write(this.eCaType, 1);
        // Each array is guarded on its own, so any subset of the seven can be absent. For example,
        // an instance with only vecIdxPrice set writes tags 0, 1 and 4.
        if (this.vecMarketZdNum != null) {
            output.write(this.vecMarketZdNum, 2);
        }

        if (this.vecBlkRatio != null) {
            output.write(this.vecBlkRatio, 3);
        }

        if (this.vecIdxPrice != null) {
            output.write(this.vecIdxPrice, 4);
        }

        if (this.vecTopBlkStk != null) {
            output.write(this.vecTopBlkStk, 5);
        }

        if (this.vecTopHotSubject != null) {
            output.write(this.vecTopHotSubject, 6);
        }

        if (this.vecBlkChance != null) {
            output.write(this.vecBlkChance, 7);
        }

        if (this.vecZTGeneStk != null) {
            output.write(this.vecZTGeneStk, 8);
        }

        output.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}

/*
 * Bundles an int, nDate, with ten nested structures into one tagged message. readFrom decodes tag
 * 0 as an int and tags 1 to 10 as nested structs, using the static cache_ objects as type
 * templates. writeTo emits the same tags in the same order. Every nested field starts null and is
 * written only when set, so a partly filled object encodes just the parts it holds.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FDataAnalyse extends JceStruct {
    /**
     * Static templates, one per nested field and shared by all instances. readFrom hands each one
     * to the stream so it knows which struct type to build for that tag. The instance fields take
     * whatever read returns, not these objects by assignment.
     */
    static FTermMoodLevelIf cache_stTopMoodStk = new FTermMoodLevelIf();
    static FMarketTerm cache_stMarketTerm = new FMarketTerm();
    static FUltraShortTermStkNum cache_stUltraShorttermStkNum = new FUltraShortTermStkNum();
    static FDaRouMianStkNum cache_stDaRouMianStkNum = new FDaRouMianStkNum();
    static FZTStockAnalyse cache_stZDStkAnalyse = new FZTStockAnalyse();
    static FPositionRateCopy cache_stPosRateCopy = new FPositionRateCopy();
    static FHitBoardCurrent cache_stHitBoardRate = new FHitBoardCurrent();
    static FZTProfitCurrent cache_stZTProfitRate = new FZTProfitCurrent();
    static FOpenBoardCurrent cache_stOpenBoardRate = new FOpenBoardCurrent();
    static FZDFenBuCurrent cache_stZDFenBu = new FZDFenBuCurrent();
    /**
     * Tag 0 is written unconditionally, so a zero value still appears in the output.
     */
    public int nDate = 0;
    /**
     * Tags 1 to 10 follow declaration order, and each field is null until readFrom or a
     * constructor sets it.
     */
    public FTermMoodLevelIf stTopMoodStk = null;
    public FMarketTerm stMarketTerm = null;
    public FUltraShortTermStkNum stUltraShorttermStkNum = null;
    public FDaRouMianStkNum stDaRouMianStkNum = null;
    public FZTStockAnalyse stZDStkAnalyse = null;
    public FPositionRateCopy stPosRateCopy = null;
    public FHitBoardCurrent stHitBoardRate = null;
    public FZTProfitCurrent stZTProfitRate = null;
    public FOpenBoardCurrent stOpenBoardRate = null;
    public FZDFenBuCurrent stZDFenBu = null;

    @Override
    public void readFrom(JceInputStream jceis) {
        jceis.beginRead();
        this.nDate = jceis.read(this.nDate, 0, false);
        // Each cast must match the type of the cache_ template passed beside it, so changing a
        // field's type means changing its template too.
        this.stTopMoodStk = (FTermMoodLevelIf) jceis.read(cache_stTopMoodStk, 1, false);
        this.stMarketTerm = (FMarketTerm) jceis.read(cache_stMarketTerm, 2, false);
        this.stUltraShorttermStkNum = (FUltraShortTermStkNum) jceis.read(cache_stUltraShorttermStkNum, 3, false);
        this.stDaRouMianStkNum = (FDaRouMianStkNum) jceis.read(cache_stDaRouMianStkNum, 4, false);
        this.stZDStkAnalyse = (FZTStockAnalyse) jceis.read(cache_stZDStkAnalyse, 5, false);
        this.stPosRateCopy = (FPositionRateCopy) jceis.read(cache_stPosRateCopy, 6, false);
        this.stHitBoardRate = (FHitBoardCurrent) jceis.read(cache_stHitBoardRate, 7, false);
        this.stZTProfitRate = (FZTProfitCurrent) jceis.read(cache_stZTProfitRate, 8, false);
        this.stOpenBoardRate = (FOpenBoardCurrent) jceis.read(cache_stOpenBoardRate, 9, false);
        this.stZDFenBu = (FZDFenBuCurrent) jceis.read(cache_stZDFenBu, 10, false);
        // Kept from endRead and handed to beginWrite in writeTo.
        this._jce_double_precision_ = jceis.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceos) {
        // The numbering 0 through 10 must match readFrom exactly for a written object to decode
        // back into the same fields.
        jceos.beginWrite(this._jce_double_precision_);
        jceos.write(this.nDate, 0);
        // A null nested struct is skipped, which leaves a gap in the tags. For example, an object
        // with only stMarketTerm set writes tags 0 and 2 and nothing else.
        if (this.stTopMoodStk != null) {
            jceos.write(this.stTopMoodStk, 1);
        }
        if (this.stMarketTerm != null) {
            jceos.write(this.stMarketTerm, 2);
        }
        if (this.stUltraShorttermStkNum != null) {
            jceos.write(this.stUltraShorttermStkNum, 3);
        }
        if (this.stDaRouMianStkNum != null) {
            jceos.write(this.stDaRouMianStkNum, 4);
        }
        if (this.stZDStkAnalyse != null) {
            jceos.write(this.stZDStkAnalyse, 5);
        }
        if (this.stPosRateCopy != null) {
            jceos.write(this.stPosRateCopy, 6);
        }
        if (this.stHitBoardRate != null) {
            jceos.write(this.stHitBoardRate, 7);
        }
        if (this.stZTProfitRate != null) {
            jceos.write(this.stZTProfitRate, 8);
        }
        if (this.stOpenBoardRate != null) {
            jceos.write(this.stOpenBoardRate, 9);
        }
        if (this.stZDFenBu != null) {
            jceos.write(this.stZDFenBu, 10);
        }
        jceos.endWrite();
    }

    public FDataAnalyse() {
    }

    /**
     * Stores each reference as given, without copying, so later changes to a passed struct show up
     * in this message.
     */
    public FDataAnalyse(int nDate, FTermMoodLevelIf stTopMoodStk, FMarketTerm stMarketTerm, FUltraShortTermStkNum stUltraShorttermStkNum, FDaRouMianStkNum stDaRouMianStkNum, FZTStockAnalyse stZDStkAnalyse, FPositionRateCopy stPosRateCopy, FHitBoardCurrent stHitBoardRate, FZTProfitCurrent stZTProfitRate, FOpenBoardCurrent stOpenBoardRate, FZDFenBuCurrent stZDFenBu) {
        this.nDate = nDate;
        this.stTopMoodStk = stTopMoodStk;
        this.stMarketTerm = stMarketTerm;
        this.stUltraShorttermStkNum = stUltraShorttermStkNum;
        this.stDaRouMianStkNum = stDaRouMianStkNum;
        this.stZDStkAnalyse = stZDStkAnalyse;
        this.stPosRateCopy = stPosRateCopy;
        this.stHitBoardRate = stHitBoardRate;
        this.stZTProfitRate = stZTProfitRate;
        this.stOpenBoardRate = stOpenBoardRate;
        this.stZDFenBu = stZDFenBu;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}

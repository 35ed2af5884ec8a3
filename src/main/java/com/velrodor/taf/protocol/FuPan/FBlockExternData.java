/*
 * Groups eight optional sub-structures for one trading day under tags 1 to 8, with the date itself
 * under tag 0. readFrom decodes each sub-structure with readStruct, passing a shared static
 * instance of the same type as the template, and writeTo writes each back under the same tag only
 * when it is non-null. FBlockData carries one of these under its tag 4, and this type in turn
 * nests FBlockDragonHead and FBlockHisZTTrail, so one message can hold several levels of tagged
 * structures.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 板块扩展数据
 */
public final class FBlockExternData extends JceStruct {
    /**
     * Static templates created once when the class loads and shared by all instances; they are
     * only passed to readStruct, and no field is assigned from them directly.
     */
    static FBlockDragonHead cache_stDragonHead = new FBlockDragonHead();
    static FBlockHisZTTrail cache_stHisZTTrail = new FBlockHisZTTrail();
    static FBlockZTStaticData cache_stZTStatic = new FBlockZTStaticData();
    static FBlockZTStkNum cache_stZTNum = new FBlockZTStkNum();
    static FBlockZTStkNumTs cache_stZTNumTs = new FBlockZTStkNumTs();
    static FBlockStormEye cache_stStormEye = new FBlockStormEye();
    static FBlockStormEyeIdx cache_stStormEyeIdx = new FBlockStormEyeIdx();
    static FBlockUnuActNum cache_stUnuActNum = new FBlockUnuActNum();

    /*交易日*/
    public int iDate = 0;
    /*涨停板龙头*/
    public FBlockDragonHead stDragonHead = null;
    /*历史涨停板趋势*/
    public FBlockHisZTTrail stHisZTTrail = null;
    /*板块的涨停静态数据*/
    public FBlockZTStaticData stZTStatic = null;
    /*板块涨停支数*/
    public FBlockZTStkNum stZTNum = null;
    /*板块涨停支数的分时数据*/
    public FBlockZTStkNumTs stZTNumTs = null;
    /*风暴眼板块*/
    public FBlockStormEye stStormEye = null;
    /*板块风暴眼指数*/
    public FBlockStormEyeIdx stStormEyeIdx = null;
    public FBlockUnuActNum stUnuActNum = null;


    public FBlockExternData() {

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Fields are read in ascending tag order 0 to 8, matching the order in which writeTo emits
        // them.
        iDate = _is.readInt(iDate, 0, false);
        stDragonHead = (FBlockDragonHead) _is.readStruct(cache_stDragonHead, 1, false);
        stHisZTTrail = (FBlockHisZTTrail) _is.readStruct(cache_stHisZTTrail, 2, false);
        stZTStatic = (FBlockZTStaticData) _is.readStruct(cache_stZTStatic, 3, false);
        stZTNum = (FBlockZTStkNum) _is.readStruct(cache_stZTNum, 4, false);
        stZTNumTs = (FBlockZTStkNumTs) _is.readStruct(cache_stZTNumTs, 5, false);
        stStormEye = (FBlockStormEye) _is.readStruct(cache_stStormEye, 6, false);
        stStormEyeIdx = (FBlockStormEyeIdx) _is.readStruct(cache_stStormEyeIdx, 7, false);
        stUnuActNum = (FBlockUnuActNum) _is.readStruct(cache_stUnuActNum, 8, false);
        // Copying the stream's double precision here lets writeTo restore it on the buffer before
        // encoding.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // iDate is a primitive and is always written, while every struct below is guarded so that
        // a null field leaves its tag out of the output.
        _os.writeInt(iDate, 0);

        if (stDragonHead != null) {
            _os.writeStruct(stDragonHead, 1);
        }

        if (stHisZTTrail != null) {
            _os.writeStruct(stHisZTTrail, 2);
        }

        if (stZTStatic != null) {
            _os.writeStruct(stZTStatic, 3);
        }

        if (stZTNum != null) {
            _os.writeStruct(stZTNum, 4);
        }

        if (stZTNumTs != null) {
            _os.writeStruct(stZTNumTs, 5);
        }

        if (stStormEye != null) {
            _os.writeStruct(stStormEye, 6);
        }

        if (stStormEyeIdx != null) {
            _os.writeStruct(stStormEyeIdx, 7);
        }

        if (stUnuActNum != null) {
            _os.writeStruct(stUnuActNum, 8);
        }
        _os.finishWrite();
    }

    public FBlockExternData(int iDate, FBlockDragonHead stDragonHead, FBlockHisZTTrail stHisZTTrail, FBlockZTStaticData stZTStatic, FBlockZTStkNum stZTNum, FBlockZTStkNumTs stZTNumTs, FBlockStormEye stStormEye, FBlockStormEyeIdx stStormEyeIdx, FBlockUnuActNum stUnuActNum) {
        this.iDate = iDate;
        this.stDragonHead = stDragonHead;
        this.stHisZTTrail = stHisZTTrail;
        this.stZTStatic = stZTStatic;
        this.stZTNum = stZTNum;
        this.stZTNumTs = stZTNumTs;
        this.stStormEye = stStormEye;
        this.stStormEyeIdx = stStormEyeIdx;
        this.stUnuActNum = stUnuActNum;
    }
}

/*
 * Represents one entry of four strings and three floats and encodes it under tags 0 to 6. It is
 * also the element type of the list in NewStkApplyRsp, whose static sample array holds a default
 * NewStkApply. writeTo drops any string that is null but writes every float. readFrom reads the
 * same tags back in the same order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//新股发行板块接口
public final class NewStkApply extends JceStruct {
    //网上申购开始日期
    public String sOnlAplStartDate = "";
    //发行代码
    public String sOnlAplCode = "";
    //简称
    public String sStkShortName = "";
    //上市板块
    public String sSecMarPar = "";
    //发行价格
    public float fIssPri = 0f;
    /**
     * This float has no comment of its own. It travels under tag 5, between the issue price and
     * the subscription ceiling.
     */
    public float fPrePeCeilAft = 0f;
    //申购上限股数
    public float fOnlAplCeil = 0f;

    public NewStkApply() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.beginRead();
        this.sOnlAplStartDate = jceinputstream.readString(0, false);
        this.sOnlAplCode = jceinputstream.readString(1, false);
        this.sStkShortName = jceinputstream.readString(2, false);
        this.sSecMarPar = jceinputstream.readString(3, false);
        this.fIssPri = jceinputstream.read(this.fIssPri, 4, false);
        this.fPrePeCeilAft = jceinputstream.read(this.fPrePeCeilAft, 5, false);
        this.fOnlAplCeil = jceinputstream.read(this.fOnlAplCeil, 6, false);
        // The stream's double-precision setting is stored so that a later writeTo on this object
        // applies the same setting to its buffer.
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);

        if (null != this.sOnlAplStartDate) {
            buffer.write(this.sOnlAplStartDate, 0);
        }

        if (null != this.sOnlAplCode) {
            buffer.write(this.sOnlAplCode, 1);
        }

        if (null != this.sStkShortName) {
            buffer.write(this.sStkShortName, 2);
        }

        if (null != this.sSecMarPar) {
            buffer.write(this.sSecMarPar, 3);
        }

        // Floats have no null check, so a zero is still written. For example, fIssPri of 0f goes
        // out under tag 4 rather than being left out.
        buffer.write(this.fIssPri, 4);

        buffer.write(this.fPrePeCeilAft, 5);

        buffer.write(this.fOnlAplCeil, 6);

        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public NewStkApply(String sOnlAplStartDate, String sOnlAplCode, String sStkShortName, String sSecMarPar, float fIssPri, float fPrePeCeilAft, float fOnlAplCeil) {
        this.sOnlAplStartDate = sOnlAplStartDate;
        this.sOnlAplCode = sOnlAplCode;
        this.sStkShortName = sStkShortName;
        this.sSecMarPar = sSecMarPar;
        this.fIssPri = fIssPri;
        this.fPrePeCeilAft = fPrePeCeilAft;
        this.fOnlAplCeil = fOnlAplCeil;
    }
}

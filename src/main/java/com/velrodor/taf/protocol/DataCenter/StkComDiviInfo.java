/*
 * Holds one company dividend record and converts it to and from the tagged binary stream of the
 * protocol package. readFrom fills the nine fields from tags 0 to 8 in declaration order and then
 * stores the stream's double precision. writeTo applies that precision to the output stream before
 * writing the same tags, so a decoded record is re-encoded with matching precision. Tag numbers in
 * both methods must stay paired, or fields land in the wrong slots.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 股票所属公司分红信息
 */
public final class StkComDiviInfo extends JceStruct {

    /**
     * 年度
     */
    public String sYear = "";

    /**
     * 方案
     */
    public String sProgramme = "";

    /**
     * 除权除息日
     */
    public String sExDiviDate = "";

    public String sCurChiName = "";

    public String sToAccyDate = "";

    /**
     * 送股每10股
     */
    public double dBonusShr = 0.0;

    /**
     * 转增每10股
     */
    public double dCapShr = 0.0;

    /**
     * 派现每10股
     */
    public double dScashBt = 0.0;

    /**
     * 公告日
     */
    public String sDeclDate = "";

    public StkComDiviInfo() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        sYear = _is.readString(0, false);
        sProgramme = _is.readString(1, false);
        sExDiviDate = _is.readString(2, false);
        sCurChiName = _is.readString(3, false);
        sToAccyDate = _is.readString(4, false);
        // Passing the current value as the default means an absent tag 5 leaves dBonusShr
        // unchanged, which is 0.0 on a freshly built object. Every read passes false, so no tag is
        // mandatory.
        dBonusShr = _is.read(dBonusShr, 5, false);
        dCapShr = _is.read(dCapShr, 6, false);
        dScashBt = _is.read(dScashBt, 7, false);
        sDeclDate = _is.readString(8, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Strings are written only when non-null. For example, a null sYear omits tag 0 and writes
        // tags 1 to 8, and a later readFrom treats tag 0 as missing rather than failing.
        if (null != sYear) {
            _os.write(sYear, 0);
        }
        if (null != sProgramme) {
            _os.write(sProgramme, 1);
        }
        if (null != sExDiviDate) {
            _os.write(sExDiviDate, 2);
        }
        if (null != sCurChiName) {
            _os.write(sCurChiName, 3);
        }
        if (null != sToAccyDate) {
            _os.write(sToAccyDate, 4);
        }
        // The three doubles have no null guard and are always written, even when they are 0.0.
        _os.write(dBonusShr, 5);
        _os.write(dCapShr, 6);
        _os.write(dScashBt, 7);
        if (null != sDeclDate) {
            _os.write(sDeclDate, 8);
        }
        _os.endWrite();
    }

    /**
     * Stores the arguments as given, null strings included. writeTo then leaves those null fields
     * out of the encoding.
     */
    public StkComDiviInfo(String sYear, String sProgramme, String sExDiviDate, String sCurChiName, String sToAccyDate, double dBonusShr, double dCapShr, double dScashBt, String sDeclDate) {
        this.sYear = sYear;
        this.sProgramme = sProgramme;
        this.sExDiviDate = sExDiviDate;
        this.sCurChiName = sCurChiName;
        this.sToAccyDate = sToAccyDate;
        this.dBonusShr = dBonusShr;
        this.dCapShr = dCapShr;
        this.dScashBt = dScashBt;
        this.sDeclDate = sDeclDate;
    }

    /**
     * The body is empty, so this type adds nothing to a display dump.
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
}

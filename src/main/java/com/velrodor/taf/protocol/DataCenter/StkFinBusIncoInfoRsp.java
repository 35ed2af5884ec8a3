/*
 * Response for main-business composition that carries an error code, a period end date, income and
 * growth values, per-period income records, an industry rank, a history of year-on-year figures
 * and a message as tags 0 to 7. readFrom uses two static one-element arrays as templates for the
 * struct array at tag 4 and the float array at tag 6. writeTo always writes the int, double and
 * float values and skips null references.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 主营业务构成应答
 */
public final class StkFinBusIncoInfoRsp extends JceStruct {

    /**
     * 返回错误码
     */
    public int iRet = 0;

    /**
     * 截至报告期
     */
    public String sEndDate = "";

    /**
     * 收入
     */
    public double fIS10000 = 0.0;

    /**
     * 营收增长
     */
    public float fOrYoy = 0.0F;

    /**
     * 按年按季主营
     */
    public QuarOfYearInco vQuarOfYearInco[] = null;

    /**
     * 行业排名
     */
    public String sInduRank = "";

    /**
     * 历史同比
     */
    public float vHisYoy[] = null;

    /**
     * 结果或错误消息
     */
    public String sErrorMsg = "";

    public StkFinBusIncoInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iRet = _is.read(iRet, 0, false);
        sEndDate = _is.readString(1, false);
        // fIS10000 is declared double despite its prefix. It therefore goes through the double
        // read, while fOrYoy at tag 3 is a float.
        fIS10000 = _is.read(fIS10000, 2, false);
        fOrYoy = _is.read(fOrYoy, 3, false);
        // The QuarOfYearInco template array sets the element type, so the cast holds.
        vQuarOfYearInco = (QuarOfYearInco[]) _is.read(cache_vQuarOfYearInco, 4, false);
        sInduRank = _is.readString(5, false);
        // The float[] overload returns the typed array directly, with no cast.
        vHisYoy = _is.read(cache_vHisYoy, 6, false);
        sErrorMsg = _is.readString(7, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        if (null != sEndDate) {
            _os.write(sEndDate, 1);
        }
        // The double and float values are written even when they are zero, so tags 2 and 3 are
        // always present.
        _os.write(fIS10000, 2);
        _os.write(fOrYoy, 3);
        if (null != vQuarOfYearInco) {
            _os.write(vQuarOfYearInco, 4);
        }
        if (null != sInduRank) {
            _os.write(sInduRank, 5);
        }
        // A null vHisYoy omits tag 6, whereas an empty array is still encoded.
        if (null != vHisYoy) {
            _os.write(vHisYoy, 6);
        }
        if (null != sErrorMsg) {
            _os.write(sErrorMsg, 7);
        }
        _os.endWrite();
    }

    public StkFinBusIncoInfoRsp(int iRet, String sEndDate, double fIS10000, float fOrYoy, QuarOfYearInco[] vQuarOfYearInco, String sInduRank, float[] vHisYoy, String sErrorMsg) {
        this.iRet = iRet;
        this.sEndDate = sEndDate;
        this.fIS10000 = fIS10000;
        this.fOrYoy = fOrYoy;
        this.vQuarOfYearInco = vQuarOfYearInco;
        this.sInduRank = sInduRank;
        this.vHisYoy = vHisYoy;
        this.sErrorMsg = sErrorMsg;
    }

    static QuarOfYearInco[] cache_vQuarOfYearInco;

    static {
        cache_vQuarOfYearInco = new QuarOfYearInco[1];
        // Template array whose single element tells the reader how to decode each entry at tag 4.
        cache_vQuarOfYearInco[0] = new QuarOfYearInco();
    }

    static float[] cache_vHisYoy;

    static {
        // A one-element float array built once at class load. It serves only as the type template
        // for tag 6.
        cache_vHisYoy = new float[1];
        float value = 0.0F;
        cache_vHisYoy[0] = (float) value;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }
}

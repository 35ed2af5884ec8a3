/*
 * Carries a set of scalar and array numbers and moves them to and from the tagged Jce wire format.
 * readFrom fills each field from the tag it owns, and writeTo emits the same fields under the same
 * tags in the same ascending order, so a change to one method must be mirrored in the other.
 * Scalars are always written, but the six array fields are written only when non-null. The
 * inherited precision setting is taken from the stream after reading and given back to the buffer
 * before writing, so a decoded object re-encodes with the setting it arrived with.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockExHq extends JceStruct {
    /**
     * Scalar fields start at zero and arrays at null, so writeTo on a fresh instance emits zero
     * for every scalar tag and leaves out tags 7 to 10, 50 and 51.
     */
    public long lNowVol = 0;
    public long lInside = 0;
    public long lOutside = 0;
    /**
     * The four arrays at tags 7 to 10 are read and written independently, so nothing here keeps
     * their lengths equal.
     */
    public double[] vBuyp = null;
    public long[] vBuyv = null;
    public double[] vSellp = null;
    public long[] vSellv = null;
    public double fAveragePrice = 0.0;
    public double fZTPrice = 0.0;
    public double fDTPrice = 0.0;
    public double fTurnoverRate = 0.0;
    public int iTradeMin = 0;
    public int iTradeDate = 0;
    public int iTradeTime = 0;
    public byte bZDMark = 0;
    public byte bTransactionStatus = 0;
    public int[] vBuyNum = null;
    public int[] vSellNum = null;
    public int iBSFlag = 0;
    public double dPeRatio = 0.0;
    public double dPriceRatio = 0.0;
    public double dZSZ = 0.0;
    public double dLTZS = 0.0;
    /**
     * These are the only float fields; changing them to double would route them through the double
     * overloads of read and write at tags 57 and 58.
     */
    public float fJTPe = 0;
    public float fTTMPe = 0;


    /**
     * These are shared by every instance; readFrom passes them instead of the fields for the array
     * tags, and each field then holds whatever array the stream returns.
     */
    static double[] cache_vBuyp = new double[1];
    static long[] cache_vBuyv ;
    static double[] cache_vSellp;
    static long[] cache_vSellv;
    static int[] cache_vBuyNum;
    static int[] cache_vSellNum;
    static {
        // Each cache gets one zero element, set during class initialization before any readFrom
        // can run.
        cache_vBuyp[0] = 0.0;
        cache_vBuyv =new long[] {0};
        cache_vSellp =new double[] {0.0};
        cache_vSellv =new long[] {0};
        cache_vBuyNum =new int[] {0};
        cache_vSellNum =new int[] {0};
    }

    public HStockExHq() {
    }

    /**
     * Scalar reads pass the field's current value, its tag and false for an optional tag, then
     * store the result; tags 0 to 2, 6, 18, 19 and 22 to 49 are never read here.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.lNowVol = _is.read(this.lNowVol, 3, false);
        this.lInside = _is.read(this.lInside, 4, false);
        this.lOutside = _is.read(this.lOutside, 5, false);
        this.vBuyp = _is.read(cache_vBuyp, 7, false);
        this.vBuyv = _is.read(cache_vBuyv, 8, false);
        this.vSellp = _is.read(cache_vSellp, 9, false);
        this.vSellv = _is.read(cache_vSellv, 10, false);
        this.fAveragePrice = _is.read(this.fAveragePrice, 11, false);
        this.fZTPrice = _is.read(this.fZTPrice, 12, false);
        this.fDTPrice = _is.read(this.fDTPrice, 13, false);
        this.fTurnoverRate = _is.read(this.fTurnoverRate, 14, false);
        this.iTradeMin = _is.read(this.iTradeMin, 15, false);
        this.iTradeDate = _is.read(this.iTradeDate, 16, false);
        this.iTradeTime = _is.read(this.iTradeTime, 17, false);
        this.bZDMark = _is.read(this.bZDMark, 20, false);
        this.bTransactionStatus = _is.read(this.bTransactionStatus, 21, false);
        this.vBuyNum = _is.read(cache_vBuyNum, 50, false);
        this.vSellNum = _is.read(cache_vSellNum, 51, false);
        this.iBSFlag = _is.read(this.iBSFlag, 52, false);
        this.dPeRatio = _is.read(this.dPeRatio, 53, false);
        this.dPriceRatio = _is.read(this.dPriceRatio, 54, false);
        this.dZSZ = _is.read(this.dZSZ, 55, false);
        this.dLTZS = _is.read(this.dLTZS, 56, false);
        this.fJTPe = _is.read(this.fJTPe, 57, false);
        this.fTTMPe = _is.read(this.fTTMPe, 58, false);
        // The precision is recorded last so that writeTo can hand the same setting back to the
        // buffer.
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    /**
     * Precision goes to the buffer before the first field. For example, with vBuyp null and vBuyv
     * set, tag 7 is skipped and tag 8 follows tag 5 directly.
     */
    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.lNowVol, 3);
        _os.write(this.lInside, 4);
        _os.write(this.lOutside, 5);
        if (this.vBuyp != null) {
            _os.write(this.vBuyp, 7);
        }

        if (this.vBuyv != null) {
            _os.write(this.vBuyv, 8);
        }

        if (this.vSellp != null) {
            _os.write(this.vSellp, 9);
        }

        if (this.vSellv != null) {
            _os.write(this.vSellv, 10);
        }

        _os.write(this.fAveragePrice, 11);
        _os.write(this.fZTPrice, 12);
        _os.write(this.fDTPrice, 13);
        _os.write(this.fTurnoverRate, 14);
        _os.write(this.iTradeMin, 15);
        _os.write(this.iTradeDate, 16);
        _os.write(this.iTradeTime, 17);
        _os.write(this.bZDMark, 20);
        _os.write(this.bTransactionStatus, 21);
        if (this.vBuyNum != null) {
            _os.write(this.vBuyNum, 50);
        }

        if (this.vSellNum != null) {
            _os.write(this.vSellNum, 51);
        }

        _os.write(this.iBSFlag, 52);
        _os.write(this.dPeRatio, 53);
        _os.write(this.dPriceRatio, 54);
        _os.write(this.dZSZ, 55);
        _os.write(this.dLTZS, 56);
        _os.write(this.fJTPe, 57);
        _os.write(this.fTTMPe, 58);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Keeps the caller's arrays by reference without copying, so later changes to them show up in
     * what writeTo emits.
     */
    public HStockExHq(long lNowVol, long lInside, long lOutside, double[] vBuyp, long[] vBuyv, double[] vSellp, long[] vSellv, double fAveragePrice, double fZTPrice, double fDTPrice, double fTurnoverRate, int iTradeMin, int iTradeDate, int iTradeTime, byte bZDMark, byte bTransactionStatus, int[] vBuyNum, int[] vSellNum, int iBSFlag, double dPeRatio, double dPriceRatio, double dZSZ, double dLTZS, float fJTPe, float fTTMPe) {
        this.lNowVol = lNowVol;
        this.lInside = lInside;
        this.lOutside = lOutside;
        this.vBuyp = vBuyp;
        this.vBuyv = vBuyv;
        this.vSellp = vSellp;
        this.vSellv = vSellv;
        this.fAveragePrice = fAveragePrice;
        this.fZTPrice = fZTPrice;
        this.fDTPrice = fDTPrice;
        this.fTurnoverRate = fTurnoverRate;
        this.iTradeMin = iTradeMin;
        this.iTradeDate = iTradeDate;
        this.iTradeTime = iTradeTime;
        this.bZDMark = bZDMark;
        this.bTransactionStatus = bTransactionStatus;
        this.vBuyNum = vBuyNum;
        this.vSellNum = vSellNum;
        this.iBSFlag = iBSFlag;
        this.dPeRatio = dPeRatio;
        this.dPriceRatio = dPriceRatio;
        this.dZSZ = dZSZ;
        this.dLTZS = dLTZS;
        this.fJTPe = fJTPe;
        this.fTTMPe = fTTMPe;
    }
}

/*
 * Describes one analysed stock as 17 optional fields on tags 0 to 16, with strings, numbers, a
 * nested FBlockSimpleInfo array and an int array of tags. readFrom and writeTo walk the tags in
 * the same ascending order, and the reader's precision flag is reused when writing. Strings and
 * arrays are written only when non-null, while numeric fields are always written, even as 0.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTAnalyzeInfo extends JceStruct {
    
    public String strStockName = "";
    
    public int iContinueBoard = 0;
    
    public int iLastZTTime = 0;
    
    public FBlockSimpleInfo[] vecBlock = null;
    
    public double dLastPrice = 0;
    
    public double dChgRatio = 0;
    
    public double dAmount = 0;
    
    public double dLTValue = 0;
    
    public double dTurnOverRatio = 0;
    
    public long lLastZDTVol = 0;
    
    public double dMainMoneyInflow = 0;
    
    public double dAttackWave = 0;
    
    public int[] vecTag = null;
    
    public String strStockZTReason = "";
    
    public int iTagTime = 0;
    
    public int iMarket = 0;
    
    public String strCode = "";

    /**
     * Leaves strings as "", numbers as 0 and both arrays as null; these are the values readFrom
     * keeps for absent numeric tags.
     */
    public FZTAnalyzeInfo() {
    }

    /**
     * Takes one argument per tag in tag order. vecBlock and vecTag are kept by reference, so the
     * caller's arrays are shared, not copied.
     */
    public FZTAnalyzeInfo(String strStockName, int iContinueBoard, int iLastZTTime, FBlockSimpleInfo[] vecBlock, double dLastPrice, double dChgRatio, double dAmount, double dLTValue, double dTurnOverRatio, long lLastZDTVol, double dMainMoneyInflow, double dAttackWave, int[] vecTag, String strStockZTReason, int iTagTime, int iMarket, String strCode) {
        this.strStockName = strStockName;
        this.iContinueBoard = iContinueBoard;
        this.iLastZTTime = iLastZTTime;
        this.vecBlock = vecBlock;
        this.dLastPrice = dLastPrice;
        this.dChgRatio = dChgRatio;
        this.dAmount = dAmount;
        this.dLTValue = dLTValue;
        this.dTurnOverRatio = dTurnOverRatio;
        this.lLastZDTVol = lLastZDTVol;
        this.dMainMoneyInflow = dMainMoneyInflow;
        this.dAttackWave = dAttackWave;
        this.vecTag = vecTag;
        this.strStockZTReason = strStockZTReason;
        this.iTagTime = iTagTime;
        this.iMarket = iMarket;
        this.strCode = strCode;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        this.strStockName = _is.readString(0, false);
        this.iContinueBoard = _is.read(iContinueBoard, 1, false);
        this.iLastZTTime = _is.read(iLastZTTime, 2, false);
        // The one-element cache_vecBlock template fixes the element type; the cast narrows the
        // returned array.
        this.vecBlock = (FBlockSimpleInfo[]) _is.read(cache_vecBlock, 3, false);
        this.dLastPrice = _is.read(dLastPrice, 4, false);
        this.dChgRatio = _is.read(dChgRatio, 5, false);
        this.dAmount = _is.read(dAmount, 6, false);
        this.dLTValue = _is.read(dLTValue, 7, false);
        this.dTurnOverRatio = _is.read(dTurnOverRatio, 8, false);
        this.lLastZDTVol = _is.read(lLastZDTVol, 9, false);
        this.dMainMoneyInflow = _is.read(dMainMoneyInflow, 10, false);
        this.dAttackWave = _is.read(dAttackWave, 11, false);
        // cache_vecTag's single 0 only tells the stream to decode an int array; no cast is needed.
        this.vecTag = _is.read(cache_vecTag, 12, false);
        this.strStockZTReason = _is.readString(13, false);
        this.iTagTime = _is.read(iTagTime, 14, false);
        this.iMarket = _is.read(iMarket, 15, false);
        this.strCode = _is.readString(16, false);
        // Stores the precision flag from the reader so writeTo can pass it back when re-encoding.
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        if (null != strStockName) {
            _os.write(strStockName, 0);
        }
        _os.write(iContinueBoard, 1);
        _os.write(iLastZTTime, 2);
        if (null != vecBlock) {
            _os.write(vecBlock, 3);
        }
        _os.write(dLastPrice, 4);
        _os.write(dChgRatio, 5);
        _os.write(dAmount, 6);
        _os.write(dLTValue, 7);
        _os.write(dTurnOverRatio, 8);
        _os.write(lLastZDTVol, 9);
        _os.write(dMainMoneyInflow, 10);
        _os.write(dAttackWave, 11);
        if (null != vecTag) {
            _os.write(vecTag, 12);
        }
        if (null != strStockZTReason) {
            _os.write(strStockZTReason, 13);
        }
        _os.write(iTagTime, 14);
        _os.write(iMarket, 15);
        if (null != strCode) {
            _os.write(strCode, 16);
        }
        _os.endStruct();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Shared decoding templates, one element each, used only to carry element types into readFrom.
     */
    static FBlockSimpleInfo[] cache_vecBlock = new FBlockSimpleInfo[]{new FBlockSimpleInfo()};
    static int[] cache_vecTag = new int[]{0};
}

/*
 * Describes one stock's radar change (type, star level, buy and sell strength, change flag, and
 * the current and earlier price), keyed by a stock id and a time, and encodes it as tags 1 through
 * 9. Neither read nor write uses tag 0, so numbering starts at 1 on both sides.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 有变化的股票信息
 */
public final class RadarChg extends JceStruct {

    static int cache_eChgFlag;

    static int cache_eStarsLevel;

    static int cache_eType;

    /**
     * 股票id
     */
    public int iStockID = 0;

    /**
     * 时间戳
     */
    public int iTime = 0;

    /**
     * 雷达类型
     */
    public int eType = 0;

    /**
     * 星级
     */
    public int eStarsLevel = 0;

    /**
     * 买盘强度
     */
    public long lStrengthBuy = 0;

    /**
     * 卖盘强度
     */
    public long lStrengthSell = 0;

    /**
     * 与上次雷达比较的变化标志
     */
    public int eChgFlag = 0;

    /**
     * 最新股价
     */
    public double dNowPrice = 0;

    /**
     * 之前价格
     */
    public double dPrevPrice = 0;

    public RadarChg() {
    }

    public RadarChg(int iStockID, int iTime, int eType, int eStarsLevel, long lStrengthBuy, long lStrengthSell, int eChgFlag, double dNowPrice, double dPrevPrice) {
        this.iStockID = iStockID;
        this.iTime = iTime;
        this.eType = eType;
        this.eStarsLevel = eStarsLevel;
        this.lStrengthBuy = lStrengthBuy;
        this.lStrengthSell = lStrengthSell;
        this.eChgFlag = eChgFlag;
        this.dNowPrice = dNowPrice;
        this.dPrevPrice = dPrevPrice;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Tags begin at 1 here, so anything a peer sends at tag 0 is read into no field.
        this.iStockID = _is.read(this.iStockID, 1, false);
        this.iTime = _is.read(this.iTime, 2, false);
        // eType, eStarsLevel and eChgFlag are plain int codes; their values are not checked on
        // read or on write.
        this.eType = _is.read(this.eType, 3, false);
        this.eStarsLevel = _is.read(this.eStarsLevel, 4, false);
        this.lStrengthBuy = _is.read(this.lStrengthBuy, 5, false);
        this.lStrengthSell = _is.read(this.lStrengthSell, 6, false);
        this.eChgFlag = _is.read(this.eChgFlag, 7, false);
        this.dNowPrice = _is.read(this.dNowPrice, 8, false);
        this.dPrevPrice = _is.read(this.dPrevPrice, 9, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Every field is a primitive, so all nine tags are always written, zeros included, and the
        // output never leaves out a tag.
        _os.write(this.iStockID, 1);
        _os.write(this.iTime, 2);
        _os.write(this.eType, 3);
        _os.write(this.eStarsLevel, 4);
        _os.write(this.lStrengthBuy, 5);
        _os.write(this.lStrengthSell, 6);
        _os.write(this.eChgFlag, 7);
        _os.write(this.dNowPrice, 8);
        _os.write(this.dPrevPrice, 9);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _ps, int _level) {
    }
}

/*
 * Holds one stock's extended quote record (prices, money-flow figures over several windows, ranks
 * and period changes) and converts it to and from the tagged JCE binary form. readFrom and writeTo
 * walk the same 50 tags, 0 through 49, in the same order, with each tag bound to one field, so the
 * two methods must always change together. Nested structures and the per-minute array are decoded
 * against shared static prototypes declared after the methods. The double precision seen while
 * reading is kept on the object and applied again before writing, so a decoded record is encoded
 * again with the same setting.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 股票扩展行情数据
 */
public final class OptStockHqEx extends JceStruct {

    /**
     * 最新价
     */
    public double fNowPrice = 0;

    /**
     * 涨跌幅
     */
    public double fChg = 0;

    /**
     * 涨跌额
     */
    public double fChgValue = 0;

    /**
     * 涨速
     */
    public double dUpSpeed = 0;

    /**
     * 换手率
     */
    public double fTurnoverRate = 0;

    /**
     * 市盈率
     */
    public double fPeRatio = 0;

    /**
     * 股票对应的市场
     */
    public short shtSetcode = 0;

    /**
     * 股票代码
     */
    public String sCode = "";

    /**
     * 股票名称
     */
    public String sName = "";

    /**
     * 全日主力净流入
     */
    public double fDayMainMoneyInflow = 0;

    /**
     * 全日净流入占比
     */
    public double fDayMainMoneyRatio = 0;

    /**
     * 3日主力净流入
     */
    public double f3DayMainMoneyInflow = 0;

    /**
     * 3日净流入占比
     */
    public double f3DayMainMoneyRatio = 0;

    /**
     * 5日主力净流入
     */
    public double f5DayMainMoneyInflow = 0;

    /**
     * 5日净流入占比
     */
    public double f5DayMainMoneyRatio = 0;

    /**
     * 交易状态
     */
    public byte bTransactionStatus = 0;

    /**
     * 精度 折算系数
     */
    public byte precise = 0;

    /**
     * 3分钟净流入
     */
    public double f3MinMainMoneyInflow = 0;

    /**
     * 3分钟净流入占比
     */
    public double f3MinMainMoneyRatio = 0;

    /**
     * 5分钟净流入
     */
    public double f5MinMainMoneyInflow = 0;

    /**
     * 5分钟净流入占比
     */
    public double f5MinMainMoneyRatio = 0;

    /**
     * 涨停信息
     */
    public SZTData ztData = null;

    /**
     * 领涨板块信息
     */
    public BlockBasicInfo leadBlock = null;

    /**
     * 10分钟净流入
     */
    public double f10MinMainMoneyInflow = 0;

    /**
     * 10分钟净流入占比
     */
    public double f10MinMainMoneyRatio = 0;

    /**
     * 30分钟净流入
     */
    public double f30MinMainMoneyInflow = 0;

    /**
     * 30分钟净流入占比
     */
    public double f30MinMainMoneyRatio = 0;

    /**
     * 60分钟净流入
     */
    public double f60MinMainMoneyInflow = 0;

    /**
     * 60分钟净流入占比
     */
    public double f60MinMainMoneyRatio = 0;

    /**
     * 开盘价
     */
    public double dOpen = 0;

    /**
     * 最高价
     */
    public double dHigh = 0;

    /**
     * 最低价
     */
    public double dLow = 0;

    /**
     * 昨收价
     */
    public double dPreClose = 0;

    /**
     * 成交量
     */
    public long lVolume = 0;

    /**
     * 成交笔数
     */
    public long lTradeNum = 0;

    /**
     * 成交额
     */
    public double dAmount = 0;

    /**
     * Tag 36, a nested structure; it stays null unless set or decoded, and while null it is left
     * out of the output.
     */
    public HStockTB stTB = null;

    /**
     * 分时数据
     */
    public HRTMinDataSimp[] vRTMinData = null;

    /**
     * 振幅
     */
    public float fZhenfu = 0;

    /**
     * 量比
     */
    public float fLiangBi = 0;

    /**
     * 委比
     */
    public float fWeibi = 0;

    /**
     * 当日排名
     */
    public long uiLYBCurrDayRank = 0;

    /**
     * 昨日排名
     */
    public long uiLYBPreDayRank = 0;

    /**
     * 5日涨幅
     */
    public float f5DayChg = 0;

    /**
     * 10日涨幅
     */
    public float f10DayChg = 0;

    /**
     * 20日涨幅
     */
    public float f20DayChg = 0;

    /**
     * 月涨幅
     */
    public float fMonthChg = 0;

    /**
     * 季涨幅
     */
    public float fSeasonChg = 0;

    /**
     * 本年涨幅
     */
    public float fThisYearChg = 0;

    /**
     * 年涨幅
     */
    public float fYearChg = 0;

    /**
     * Leaves every field at its declared default: zeros, empty strings for sCode and sName, and
     * null for the nested objects and the array. readFrom hands these current values to the reader
     * with each numeric tag.
     */
    public OptStockHqEx() {
    }

    /**
     * Sets all 50 fields in tag order. The array and the nested structures are stored as the
     * references passed in, not copied, so later changes by the caller show through. A null sCode
     * or sName is accepted and makes writeTo skip tag 7 or 8.
     */
    public OptStockHqEx(double fNowPrice, double fChg, double fChgValue, double dUpSpeed, double fTurnoverRate, double fPeRatio, short shtSetcode, String sCode, String sName, double fDayMainMoneyInflow, double fDayMainMoneyRatio, double f3DayMainMoneyInflow, double f3DayMainMoneyRatio, double f5DayMainMoneyInflow, double f5DayMainMoneyRatio, byte bTransactionStatus, byte precise, double f3MinMainMoneyInflow, double f3MinMainMoneyRatio, double f5MinMainMoneyInflow, double f5MinMainMoneyRatio, SZTData ztData, BlockBasicInfo leadBlock, double f10MinMainMoneyInflow, double f10MinMainMoneyRatio, double f30MinMainMoneyInflow, double f30MinMainMoneyRatio, double f60MinMainMoneyInflow, double f60MinMainMoneyRatio, double dOpen, double dHigh, double dLow, double dPreClose, long lVolume, long lTradeNum, double dAmount, HStockTB stTB, HRTMinDataSimp[] vRTMinData, float fZhenfu, float fLiangBi, float fWeibi, long uiLYBCurrDayRank, long uiLYBPreDayRank, float f5DayChg, float f10DayChg, float f20DayChg, float fMonthChg, float fSeasonChg, float fThisYearChg, float fYearChg) {
        this.fNowPrice = fNowPrice;
        this.fChg = fChg;
        this.fChgValue = fChgValue;
        this.dUpSpeed = dUpSpeed;
        this.fTurnoverRate = fTurnoverRate;
        this.fPeRatio = fPeRatio;
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.fDayMainMoneyInflow = fDayMainMoneyInflow;
        this.fDayMainMoneyRatio = fDayMainMoneyRatio;
        this.f3DayMainMoneyInflow = f3DayMainMoneyInflow;
        this.f3DayMainMoneyRatio = f3DayMainMoneyRatio;
        this.f5DayMainMoneyInflow = f5DayMainMoneyInflow;
        this.f5DayMainMoneyRatio = f5DayMainMoneyRatio;
        this.bTransactionStatus = bTransactionStatus;
        this.precise = precise;
        this.f3MinMainMoneyInflow = f3MinMainMoneyInflow;
        this.f3MinMainMoneyRatio = f3MinMainMoneyRatio;
        this.f5MinMainMoneyInflow = f5MinMainMoneyInflow;
        this.f5MinMainMoneyRatio = f5MinMainMoneyRatio;
        // ztData and leadBlock sit between the 5-minute and 10-minute flows because the parameter
        // list follows tag order (21, 22), not topic.
        this.ztData = ztData;
        this.leadBlock = leadBlock;
        this.f10MinMainMoneyInflow = f10MinMainMoneyInflow;
        this.f10MinMainMoneyRatio = f10MinMainMoneyRatio;
        this.f30MinMainMoneyInflow = f30MinMainMoneyInflow;
        this.f30MinMainMoneyRatio = f30MinMainMoneyRatio;
        this.f60MinMainMoneyInflow = f60MinMainMoneyInflow;
        this.f60MinMainMoneyRatio = f60MinMainMoneyRatio;
        this.dOpen = dOpen;
        this.dHigh = dHigh;
        this.dLow = dLow;
        this.dPreClose = dPreClose;
        this.lVolume = lVolume;
        this.lTradeNum = lTradeNum;
        this.dAmount = dAmount;
        this.stTB = stTB;
        this.vRTMinData = vRTMinData;
        this.fZhenfu = fZhenfu;
        this.fLiangBi = fLiangBi;
        this.fWeibi = fWeibi;
        this.uiLYBCurrDayRank = uiLYBCurrDayRank;
        this.uiLYBPreDayRank = uiLYBPreDayRank;
        this.f5DayChg = f5DayChg;
        this.f10DayChg = f10DayChg;
        this.f20DayChg = f20DayChg;
        this.fMonthChg = fMonthChg;
        this.fSeasonChg = fSeasonChg;
        this.fThisYearChg = fThisYearChg;
        this.fYearChg = fYearChg;
    }

    /**
     * Decodes tags 0 to 49 into the fields. Each numeric read passes the field's current value and
     * false for required, so none of the 50 tags is mandatory. Strings use readString, and object
     * fields are decoded from the shared cache_ prototypes and then cast back.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.fNowPrice = _is.read(this.fNowPrice, 0, false);
        this.fChg = _is.read(this.fChg, 1, false);
        this.fChgValue = _is.read(this.fChgValue, 2, false);
        this.dUpSpeed = _is.read(this.dUpSpeed, 3, false);
        this.fTurnoverRate = _is.read(this.fTurnoverRate, 4, false);
        this.fPeRatio = _is.read(this.fPeRatio, 5, false);
        this.shtSetcode = _is.read(this.shtSetcode, 6, false);
        // Unlike the numeric reads, the string reads pass no current value, so whatever sCode and
        // sName held before the call is not offered to the reader.
        this.sCode = _is.readString(7, false);
        this.sName = _is.readString(8, false);
        this.fDayMainMoneyInflow = _is.read(this.fDayMainMoneyInflow, 9, false);
        this.fDayMainMoneyRatio = _is.read(this.fDayMainMoneyRatio, 10, false);
        this.f3DayMainMoneyInflow = _is.read(this.f3DayMainMoneyInflow, 11, false);
        this.f3DayMainMoneyRatio = _is.read(this.f3DayMainMoneyRatio, 12, false);
        this.f5DayMainMoneyInflow = _is.read(this.f5DayMainMoneyInflow, 13, false);
        this.f5DayMainMoneyRatio = _is.read(this.f5DayMainMoneyRatio, 14, false);
        this.bTransactionStatus = _is.read(this.bTransactionStatus, 15, false);
        this.precise = _is.read(this.precise, 16, false);
        this.f3MinMainMoneyInflow = _is.read(this.f3MinMainMoneyInflow, 17, false);
        this.f3MinMainMoneyRatio = _is.read(this.f3MinMainMoneyRatio, 18, false);
        this.f5MinMainMoneyInflow = _is.read(this.f5MinMainMoneyInflow, 19, false);
        this.f5MinMainMoneyRatio = _is.read(this.f5MinMainMoneyRatio, 20, false);
        // The prototype tells the reader which structure to build; the result comes back as a
        // generic object and is cast. The prototype is one static instance shared by every
        // OptStockHqEx.
        this.ztData = (SZTData) _is.read(OptStockHqEx.cache_ztData, 21, false);
        this.leadBlock = (BlockBasicInfo) _is.read(OptStockHqEx.cache_leadBlock, 22, false);
        this.f10MinMainMoneyInflow = _is.read(this.f10MinMainMoneyInflow, 23, false);
        this.f10MinMainMoneyRatio = _is.read(this.f10MinMainMoneyRatio, 24, false);
        this.f30MinMainMoneyInflow = _is.read(this.f30MinMainMoneyInflow, 25, false);
        this.f30MinMainMoneyRatio = _is.read(this.f30MinMainMoneyRatio, 26, false);
        this.f60MinMainMoneyInflow = _is.read(this.f60MinMainMoneyInflow, 27, false);
        this.f60MinMainMoneyRatio = _is.read(this.f60MinMainMoneyRatio, 28, false);
        this.dOpen = _is.read(this.dOpen, 29, false);
        this.dHigh = _is.read(this.dHigh, 30, false);
        this.dLow = _is.read(this.dLow, 31, false);
        this.dPreClose = _is.read(this.dPreClose, 32, false);
        this.lVolume = _is.read(this.lVolume, 33, false);
        this.lTradeNum = _is.read(this.lTradeNum, 34, false);
        this.dAmount = _is.read(this.dAmount, 35, false);
        this.stTB = (HStockTB) _is.read(OptStockHqEx.cache_stTB, 36, false);
        // The one-element prototype array marks tag 37 as a list whose elements are
        // HRTMinDataSimp.
        this.vRTMinData = (HRTMinDataSimp[]) _is.read(OptStockHqEx.cache_vRTMinData, 37, false);
        // From tag 38 to tag 49 the fields are float, not double, so these values carry float
        // precision on both read and write.
        this.fZhenfu = _is.read(this.fZhenfu, 38, false);
        this.fLiangBi = _is.read(this.fLiangBi, 39, false);
        this.fWeibi = _is.read(this.fWeibi, 40, false);
        this.uiLYBCurrDayRank = _is.read(this.uiLYBCurrDayRank, 41, false);
        this.uiLYBPreDayRank = _is.read(this.uiLYBPreDayRank, 42, false);
        this.f5DayChg = _is.read(this.f5DayChg, 43, false);
        this.f10DayChg = _is.read(this.f10DayChg, 44, false);
        this.f20DayChg = _is.read(this.f20DayChg, 45, false);
        this.fMonthChg = _is.read(this.fMonthChg, 46, false);
        this.fSeasonChg = _is.read(this.fSeasonChg, 47, false);
        this.fThisYearChg = _is.read(this.fThisYearChg, 48, false);
        this.fYearChg = _is.read(this.fYearChg, 49, false);
        // Stored after all tags are read, so that writeTo can set the same double precision on its
        // output stream.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    /**
     * Encodes the fields under the same tags readFrom uses. Primitive fields are always written,
     * zeros included. The reference fields (sCode, sName, ztData, leadBlock, stTB, vRTMinData) are
     * written only when non-null, so a null leaves its tag out of the message.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Set first, before the double at tag 0 is written, so every double in this record uses
        // the precision carried over from readFrom, or the inherited value if nothing was read.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.fNowPrice, 0);
        _os.write(this.fChg, 1);
        _os.write(this.fChgValue, 2);
        _os.write(this.dUpSpeed, 3);
        _os.write(this.fTurnoverRate, 4);
        _os.write(this.fPeRatio, 5);
        _os.write(this.shtSetcode, 6);
        // A null code writes nothing for tag 7, while the default empty string is still written.
        if (this.sCode != null) {
            _os.write(this.sCode, 7);
        }
        if (this.sName != null) {
            _os.write(this.sName, 8);
        }
        _os.write(this.fDayMainMoneyInflow, 9);
        _os.write(this.fDayMainMoneyRatio, 10);
        _os.write(this.f3DayMainMoneyInflow, 11);
        _os.write(this.f3DayMainMoneyRatio, 12);
        _os.write(this.f5DayMainMoneyInflow, 13);
        _os.write(this.f5DayMainMoneyRatio, 14);
        _os.write(this.bTransactionStatus, 15);
        _os.write(this.precise, 16);
        _os.write(this.f3MinMainMoneyInflow, 17);
        _os.write(this.f3MinMainMoneyRatio, 18);
        _os.write(this.f5MinMainMoneyInflow, 19);
        _os.write(this.f5MinMainMoneyRatio, 20);
        // Tags 21 and 22 are skipped while null, so a reader then finds no structure at these
        // tags.
        if (this.ztData != null) {
            _os.write(this.ztData, 21);
        }
        if (this.leadBlock != null) {
            _os.write(this.leadBlock, 22);
        }
        _os.write(this.f10MinMainMoneyInflow, 23);
        _os.write(this.f10MinMainMoneyRatio, 24);
        _os.write(this.f30MinMainMoneyInflow, 25);
        _os.write(this.f30MinMainMoneyRatio, 26);
        _os.write(this.f60MinMainMoneyInflow, 27);
        _os.write(this.f60MinMainMoneyRatio, 28);
        _os.write(this.dOpen, 29);
        _os.write(this.dHigh, 30);
        _os.write(this.dLow, 31);
        _os.write(this.dPreClose, 32);
        _os.write(this.lVolume, 33);
        _os.write(this.lTradeNum, 34);
        _os.write(this.dAmount, 35);
        if (this.stTB != null) {
            _os.write(this.stTB, 36);
        }
        // A null array leaves out tag 37, while an empty array still passes this check and is
        // written.
        if (this.vRTMinData != null) {
            _os.write(this.vRTMinData, 37);
        }
        _os.write(this.fZhenfu, 38);
        _os.write(this.fLiangBi, 39);
        _os.write(this.fWeibi, 40);
        _os.write(this.uiLYBCurrDayRank, 41);
        _os.write(this.uiLYBPreDayRank, 42);
        _os.write(this.f5DayChg, 43);
        _os.write(this.f10DayChg, 44);
        _os.write(this.f20DayChg, 45);
        _os.write(this.fMonthChg, 46);
        _os.write(this.fSeasonChg, 47);
        _os.write(this.fThisYearChg, 48);
        _os.write(this.fYearChg, 49);
        // Closes the structure after tag 49. Any new field has to be written before this call and
        // read at the matching tag in readFrom.
        _os.endWrite();
    }

    /**
     * Static prototype for tag 21. It is built once when the class loads and is shared by every
     * readFrom call on every instance.
     */
    static SZTData cache_ztData = new SZTData();

    static BlockBasicInfo cache_leadBlock = new BlockBasicInfo();

    static HStockTB cache_stTB = new HStockTB();

    /**
     * Filled in the static block below with a single element, which gives the reader the element
     * type for tag 37.
     */
    static HRTMinDataSimp[] cache_vRTMinData;

    static {
        cache_vRTMinData = new HRTMinDataSimp[1];
        cache_vRTMinData[0] = new HRTMinDataSimp();
    }

    @Override
    public void display(StringBuilder _ps, int _level) {
    }
}

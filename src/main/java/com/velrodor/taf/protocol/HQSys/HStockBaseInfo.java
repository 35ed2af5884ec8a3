/*
 * Holds one security's static base record and moves it to and from the tagged binary JCE format.
 * Each public field is bound to a fixed numeric tag. readFrom reads every tag as optional and
 * passes the field's current value as the fallback for scalar tags. writeTo emits the same tags
 * but skips strings, arrays and the nested struct when they are null. The static cache_ objects
 * are shared templates that tell the input stream which type to build for array and struct tags,
 * and the precision mode seen on read is kept so the record re-encodes in that mode.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * The wire layout is set only by the tag numbers used in readFrom and writeTo, so the two methods
 * must stay identical whenever a field is added or moved.
 */
public final class HStockBaseInfo extends JceStruct {

    /**
     * Tag 1. Each later field takes the next tag in declaration order up to sCodeExt at tag 60,
     * and the last eight fields use tags 62 to 69, so no field uses tag 61.
     */
    public short shtSetcode = 0;

    /**
     * Written at tag 2 only when non-null, so setting it to null drops the tag from the output.
     */
    public String sCode = "";

    public String sName = "";

    /**
     * Declared double and sent with the double overload at tag 4 despite the f prefix, while
     * fZDLimit, fMGSYBase and the other float fields use the float overloads, so changing a
     * field's Java type changes its wire encoding.
     */
    public double fPeRatio = 0;

    public byte cCoinType = 0;

    public double fCirculationStocks = 0;

    public double fTotalMarketValue = 0;

    public double fCirculationMarketValue = 0;

    public byte bMarginMark = 0;

    public byte bSecuritiesMark = 0;

    public double fPriceRatio = 0;

    public int iType = 0;

    public double dNetValue = 0;

    public double dZGB = 0;

    public double dDTSY = 0;

    public int eTarget = 0;

    /**
     * Null until it is set or read; while it is null writeTo leaves out tag 17 altogether, so a
     * receiver sees no tag rather than an empty array.
     */
    public TagInfo[] vTags = null;

    public double dPreClose = 0;

    public double dZTPrice = 0;

    public double dDTPrice = 0;

    /**
     * The only boolean here that defaults to true, so a fresh instance decoded from a stream
     * without tag 21 keeps true.
     */
    public boolean bDiffRight = true;

    public boolean bCDR = false;

    public boolean bGDR = false;

    public int iIPODate = 0;

    public double dFXJ = 0;

    public double dPE_Static = 0;

    public double dPE_TTM = 0;

    public double dDivide_TTM = 0;

    public double dDivide_LFY = 0;

    public double dDivideRate_TTM = 0;

    public double dDivideRate_LFY = 0;

    /**
     * Defaults to 100 rather than 0, so a fresh instance decoded without tag 32 keeps 100, while
     * an instance reused for a second read keeps whatever it held before.
     */
    public int iUnit = 100;

    public int iSubType = 0;

    public double dMGSY = 0;

    public double dMGSYTTM = 0;

    public double dFXGB = 0;

    public RelationStock[] vRelationStock = null;

    public String sNameEx = "";

    public BdStock[] vBdStock = null;

    public boolean bDeficit = false;

    public boolean bProControl = false;

    public byte cPrecise = 0;

    /**
     * A float, not a double, so it goes through the float read and write overloads at tag 43.
     */
    public float fZDLimit = 0;

    public boolean bIpoFlag = false;

    public boolean bIpoPrime = false;

    /**
     * Defaults to 1 and, like iUnit, keeps that value through a read in which tag 46 is absent.
     */
    public int iSwitch = 1;

    public double dZCZB = 0;

    public String sHyBlockCode = "";

    public String sHyBlockName = "";

    public byte cFlag = 0;

    /**
     * A long despite the i prefix; the read, the write and the constructor parameter all use long
     * at tag 51.
     */
    public long iEndDate = 0;

    public String sRelationBlockId = "";

    public float fMGSYBase = 0;

    public float fJZCSYL = 0;

    public float fYSZZL3Y = 0;

    public float fJLRZZL3Y = 0;

    /**
     * Nested struct at tag 57; it is null by default, skipped by writeTo while null, and decoded
     * with cache_stHK as its type template.
     */
    public HStaticDataHK stHK = null;

    public double dJZC = 0;

    public boolean bLXBD = false;

    public String sCodeExt = "";

    public boolean bTSZLSR = false;

    public short shtCQCXStatus = 0;

    public short shtMarketMakeCount = 0;

    public boolean bSellBack = false;

    public boolean bTransferShare = false;

    public double fConvStockPrice = 0;

    public int iConvStockEndDate = 0;

    public short shtTradeType = 0;

    /**
     * Leaves every field at its initializer; these are the values readFrom falls back on for
     * scalar tags missing from the stream.
     */
    public HStockBaseInfo() {
    }

    /**
     * Parameters follow tag order from 1 to 69. vTags, vRelationStock, vBdStock and stHK are kept
     * as the caller's own references, so later changes to those objects show up in this record and
     * in what writeTo sends.
     */
    public HStockBaseInfo(short shtSetcode, String sCode, String sName, double fPeRatio, byte cCoinType,
                          double fCirculationStocks,
                          double fTotalMarketValue, double fCirculationMarketValue, byte bMarginMark,
                          byte bSecuritiesMark, double fPriceRatio, int iType, double dNetValue, double dZGB,
                          double dDTSY, int eTarget, TagInfo[] vTags, double dPreClose, double dZTPrice,
                          double dDTPrice,
                          boolean bDiffRight, boolean bCDR, boolean bGDR, int iIPODate, double dFXJ, double dPE_Static,
                          double dPE_TTM, double dDivide_TTM, double dDivide_LFY, double dDivideRate_TTM,
                          double dDivideRate_LFY, int iUnit, int iSubType, double dMGSY, double dMGSYTTM,
                          double dFXGB, RelationStock[] vRelationStock, String sNameEx, BdStock[] vBdStock,
                          boolean bDeficit,
                          boolean bProControl, byte cPrecise, float fZDLimit, boolean bIpoFlag, boolean bIpoPrime,
                          int iSwitch, double dZCZB, String sHyBlockCode, String sHyBlockName, byte cFlag,
                          long iEndDate,
                          String sRelationBlockId, float fMGSYBase, float fJZCSYL, float fYSZZL3Y, float fJLRZZL3Y,
                          HStaticDataHK stHK, double dJZC, boolean bLXBD, String sCodeExt, boolean bTSZLSR,
                          short shtCQCXStatus, short shtMarketMakeCount, boolean bSellBack, boolean bTransferShare,
                          double fConvStockPrice, int iConvStockEndDate, short shtTradeType) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.fPeRatio = fPeRatio;
        this.cCoinType = cCoinType;
        this.fCirculationStocks = fCirculationStocks;
        this.fTotalMarketValue = fTotalMarketValue;
        this.fCirculationMarketValue = fCirculationMarketValue;
        this.bMarginMark = bMarginMark;
        this.bSecuritiesMark = bSecuritiesMark;
        this.fPriceRatio = fPriceRatio;
        this.iType = iType;
        this.dNetValue = dNetValue;
        this.dZGB = dZGB;
        this.dDTSY = dDTSY;
        this.eTarget = eTarget;
        this.vTags = vTags;
        this.dPreClose = dPreClose;
        this.dZTPrice = dZTPrice;
        this.dDTPrice = dDTPrice;
        this.bDiffRight = bDiffRight;
        this.bCDR = bCDR;
        this.bGDR = bGDR;
        this.iIPODate = iIPODate;
        this.dFXJ = dFXJ;
        this.dPE_Static = dPE_Static;
        this.dPE_TTM = dPE_TTM;
        this.dDivide_TTM = dDivide_TTM;
        this.dDivide_LFY = dDivide_LFY;
        this.dDivideRate_TTM = dDivideRate_TTM;
        this.dDivideRate_LFY = dDivideRate_LFY;
        this.iUnit = iUnit;
        this.iSubType = iSubType;
        this.dMGSY = dMGSY;
        this.dMGSYTTM = dMGSYTTM;
        this.dFXGB = dFXGB;
        this.vRelationStock = vRelationStock;
        this.sNameEx = sNameEx;
        this.vBdStock = vBdStock;
        this.bDeficit = bDeficit;
        this.bProControl = bProControl;
        this.cPrecise = cPrecise;
        this.fZDLimit = fZDLimit;
        this.bIpoFlag = bIpoFlag;
        this.bIpoPrime = bIpoPrime;
        this.iSwitch = iSwitch;
        this.dZCZB = dZCZB;
        this.sHyBlockCode = sHyBlockCode;
        this.sHyBlockName = sHyBlockName;
        this.cFlag = cFlag;
        this.iEndDate = iEndDate;
        this.sRelationBlockId = sRelationBlockId;
        this.fMGSYBase = fMGSYBase;
        this.fJZCSYL = fJZCSYL;
        this.fYSZZL3Y = fYSZZL3Y;
        this.fJLRZZL3Y = fJLRZZL3Y;
        this.stHK = stHK;
        this.dJZC = dJZC;
        this.bLXBD = bLXBD;
        this.sCodeExt = sCodeExt;
        this.bTSZLSR = bTSZLSR;
        this.shtCQCXStatus = shtCQCXStatus;
        this.shtMarketMakeCount = shtMarketMakeCount;
        this.bSellBack = bSellBack;
        this.bTransferShare = bTransferShare;
        this.fConvStockPrice = fConvStockPrice;
        this.iConvStockEndDate = iConvStockEndDate;
        this.shtTradeType = shtTradeType;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Decodes in place, with every tag marked not required (false), so a stream lacking any tag
     * still decodes; missing scalar tags leave their field as it was.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        // Scalar pattern: the current value goes in as the fallback and the result is stored back;
        // for example, with no tag 1 in the stream, a fresh instance keeps shtSetcode at 0.
        this.shtSetcode = _is.read(this.shtSetcode, 1, false);
        // readString takes only the tag and the required flag, with no fallback argument, so the
        // "" initializers of the string fields are not passed into these reads.
        this.sCode = _is.readString(2, false);
        this.sName = _is.readString(3, false);
        this.fPeRatio = _is.read(this.fPeRatio, 4, false);
        this.cCoinType = _is.read(this.cCoinType, 5, false);
        this.fCirculationStocks = _is.read(this.fCirculationStocks, 6, false);
        this.fTotalMarketValue = _is.read(this.fTotalMarketValue, 7, false);
        this.fCirculationMarketValue = _is.read(this.fCirculationMarketValue, 8, false);
        this.bMarginMark = _is.read(this.bMarginMark, 9, false);
        this.bSecuritiesMark = _is.read(this.bSecuritiesMark, 10, false);
        this.fPriceRatio = _is.read(this.fPriceRatio, 11, false);
        this.iType = _is.read(this.iType, 12, false);
        this.dNetValue = _is.read(this.dNetValue, 13, false);
        this.dZGB = _is.read(this.dZGB, 14, false);
        this.dDTSY = _is.read(this.dDTSY, 15, false);
        this.eTarget = _is.read(this.eTarget, 16, false);
        // Read against the shared one-element cache_vTags, whose element tells the stream which
        // type to build; the cast restores the array type from the generic read.
        this.vTags = (TagInfo[]) _is.read(cache_vTags, 17, false);
        this.dPreClose = _is.read(this.dPreClose, 18, false);
        this.dZTPrice = _is.read(this.dZTPrice, 19, false);
        this.dDTPrice = _is.read(this.dDTPrice, 20, false);
        this.bDiffRight = _is.read(this.bDiffRight, 21, false);
        this.bCDR = _is.read(this.bCDR, 22, false);
        this.bGDR = _is.read(this.bGDR, 23, false);
        this.iIPODate = _is.read(this.iIPODate, 24, false);
        this.dFXJ = _is.read(this.dFXJ, 25, false);
        this.dPE_Static = _is.read(this.dPE_Static, 26, false);
        this.dPE_TTM = _is.read(this.dPE_TTM, 27, false);
        this.dDivide_TTM = _is.read(this.dDivide_TTM, 28, false);
        this.dDivide_LFY = _is.read(this.dDivide_LFY, 29, false);
        this.dDivideRate_TTM = _is.read(this.dDivideRate_TTM, 30, false);
        this.dDivideRate_LFY = _is.read(this.dDivideRate_LFY, 31, false);
        this.iUnit = _is.read(this.iUnit, 32, false);
        this.iSubType = _is.read(this.iSubType, 33, false);
        this.dMGSY = _is.read(this.dMGSY, 34, false);
        this.dMGSYTTM = _is.read(this.dMGSYTTM, 35, false);
        this.dFXGB = _is.read(this.dFXGB, 36, false);
        // Same template pattern as vTags, using cache_vRelationStock here and cache_vBdStock two
        // lines down.
        this.vRelationStock = (RelationStock[]) _is.read(cache_vRelationStock, 37, false);
        this.sNameEx = _is.readString(38, false);
        this.vBdStock = (BdStock[]) _is.read(cache_vBdStock, 39, false);
        this.bDeficit = _is.read(this.bDeficit, 40, false);
        this.bProControl = _is.read(this.bProControl, 41, false);
        this.cPrecise = _is.read(this.cPrecise, 42, false);
        this.fZDLimit = _is.read(this.fZDLimit, 43, false);
        this.bIpoFlag = _is.read(this.bIpoFlag, 44, false);
        this.bIpoPrime = _is.read(this.bIpoPrime, 45, false);
        this.iSwitch = _is.read(this.iSwitch, 46, false);
        this.dZCZB = _is.read(this.dZCZB, 47, false);
        this.sHyBlockCode = _is.readString(48, false);
        this.sHyBlockName = _is.readString(49, false);
        this.cFlag = _is.read(this.cFlag, 50, false);
        this.iEndDate = _is.read(this.iEndDate, 51, false);
        this.sRelationBlockId = _is.readString(52, false);
        this.fMGSYBase = _is.read(this.fMGSYBase, 53, false);
        this.fJZCSYL = _is.read(this.fJZCSYL, 54, false);
        this.fYSZZL3Y = _is.read(this.fYSZZL3Y, 55, false);
        this.fJLRZZL3Y = _is.read(this.fJLRZZL3Y, 56, false);
        this.stHK = (HStaticDataHK) _is.read(cache_stHK, 57, false);
        this.dJZC = _is.read(this.dJZC, 58, false);
        this.bLXBD = _is.read(this.bLXBD, 59, false);
        this.sCodeExt = _is.readString(60, false);
        // Reads jump from tag 60 to tag 62, matching writeTo.
        this.bTSZLSR = _is.read(this.bTSZLSR, 62, false);
        this.shtCQCXStatus = _is.read(this.shtCQCXStatus, 63, false);
        this.shtMarketMakeCount = _is.read(this.shtMarketMakeCount, 64, false);
        this.bSellBack = _is.read(this.bSellBack, 65, false);
        this.bTransferShare = _is.read(this.bTransferShare, 66, false);
        this.fConvStockPrice = _is.read(this.fConvStockPrice, 67, false);
        this.iConvStockEndDate = _is.read(this.iConvStockEndDate, 68, false);
        this.shtTradeType = _is.read(this.shtTradeType, 69, false);
        // Stored after all tags are consumed so that writeTo can reapply the stream's precision
        // mode when this record is sent on.
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    /**
     * Scalars are written every time, even at their defaults, so a default value still appears on
     * the wire.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Set first so every double below is written in the mode captured by the last readFrom, or
        // in whatever the inherited flag holds for a record built locally.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.shtSetcode, 1);
        // A null string is left out entirely rather than written as empty, so on read that tag is
        // simply absent.
        if (this.sCode != null) {
            _os.write(this.sCode, 2);
        }
        if (this.sName != null) {
            _os.write(this.sName, 3);
        }
        _os.write(this.fPeRatio, 4);
        _os.write(this.cCoinType, 5);
        _os.write(this.fCirculationStocks, 6);
        _os.write(this.fTotalMarketValue, 7);
        _os.write(this.fCirculationMarketValue, 8);
        _os.write(this.bMarginMark, 9);
        _os.write(this.bSecuritiesMark, 10);
        _os.write(this.fPriceRatio, 11);
        _os.write(this.iType, 12);
        _os.write(this.dNetValue, 13);
        _os.write(this.dZGB, 14);
        _os.write(this.dDTSY, 15);
        _os.write(this.eTarget, 16);
        // Only null skips tag 17; an empty, non-null array is still written.
        if (this.vTags != null) {
            _os.write(this.vTags, 17);
        }
        _os.write(this.dPreClose, 18);
        _os.write(this.dZTPrice, 19);
        _os.write(this.dDTPrice, 20);
        _os.write(this.bDiffRight, 21);
        _os.write(this.bCDR, 22);
        _os.write(this.bGDR, 23);
        _os.write(this.iIPODate, 24);
        _os.write(this.dFXJ, 25);
        _os.write(this.dPE_Static, 26);
        _os.write(this.dPE_TTM, 27);
        _os.write(this.dDivide_TTM, 28);
        _os.write(this.dDivide_LFY, 29);
        _os.write(this.dDivideRate_TTM, 30);
        _os.write(this.dDivideRate_LFY, 31);
        _os.write(this.iUnit, 32);
        _os.write(this.iSubType, 33);
        _os.write(this.dMGSY, 34);
        _os.write(this.dMGSYTTM, 35);
        _os.write(this.dFXGB, 36);
        if (this.vRelationStock != null) {
            _os.write(this.vRelationStock, 37);
        }
        if (this.sNameEx != null) {
            _os.write(this.sNameEx, 38);
        }
        if (this.vBdStock != null) {
            _os.write(this.vBdStock, 39);
        }
        _os.write(this.bDeficit, 40);
        _os.write(this.bProControl, 41);
        _os.write(this.cPrecise, 42);
        _os.write(this.fZDLimit, 43);
        _os.write(this.bIpoFlag, 44);
        _os.write(this.bIpoPrime, 45);
        _os.write(this.iSwitch, 46);
        _os.write(this.dZCZB, 47);
        if (this.sHyBlockCode != null) {
            _os.write(this.sHyBlockCode, 48);
        }
        if (this.sHyBlockName != null) {
            _os.write(this.sHyBlockName, 49);
        }
        _os.write(this.cFlag, 50);
        _os.write(this.iEndDate, 51);
        if (this.sRelationBlockId != null) {
            _os.write(this.sRelationBlockId, 52);
        }
        _os.write(this.fMGSYBase, 53);
        _os.write(this.fJZCSYL, 54);
        _os.write(this.fYSZZL3Y, 55);
        _os.write(this.fJLRZZL3Y, 56);
        if (this.stHK != null) {
            _os.write(this.stHK, 57);
        }
        _os.write(this.dJZC, 58);
        _os.write(this.bLXBD, 59);
        if (this.sCodeExt != null) {
            _os.write(this.sCodeExt, 60);
        }
        _os.write(this.bTSZLSR, 62);
        _os.write(this.shtCQCXStatus, 63);
        _os.write(this.shtMarketMakeCount, 64);
        _os.write(this.bSellBack, 65);
        _os.write(this.bTransferShare, 66);
        _os.write(this.fConvStockPrice, 67);
        _os.write(this.iConvStockEndDate, 68);
        _os.write(this.shtTradeType, 69);
        _os.end();
    }

    /**
     * Static and shared by every instance; in this class it is passed to the stream only as a type
     * template, and its single slot is filled by the static block below.
     */
    static TagInfo[] cache_vTags = new TagInfo[1];

    static RelationStock[] cache_vRelationStock = new RelationStock[1];

    static BdStock[] cache_vBdStock = new BdStock[1];

    static HStaticDataHK cache_stHK = new HStaticDataHK();

    static int cache_eTarget = 0;
    static {
        // Fills the one slot so the stream has an element from which to take the array's element
        // type.
        cache_vTags[0] = new TagInfo();
    }
    static {
        cache_vRelationStock[0] = new RelationStock();
    }
    static {
        cache_vBdStock[0] = new BdStock();
    }
}

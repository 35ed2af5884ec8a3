/*
 * Decodes and encodes a record that nests one HEtfBasicInfo at tag 5 and an HEtfComponentInfo
 * array at tag 6 beside four strings and a market value. writeTo drops each reference field that
 * is null, so the only tag it always writes is 0. Nested structs and arrays are read through the
 * static cache_ prototypes, which tell the stream what type to build, and the cast result replaces
 * the field. Tag numbers must stay identical in readFrom and writeTo, or encoded data lands in the
 * wrong field.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * ETF返回数据
 *
 */
public final class HEtfDescInfo extends JceStruct {
    /** 市场值 */
    public short shtMarket = 0;
    /** 证券代码 */
    public String sCode = "";
    /** 证券名称. */
    public String sName = "";
    /** 基金交易代码 */
    public String sFundId1 = "";
    /** 标的代码 */
    public String sUnderlyingCode = "";
    /** 基本信息 */
    public HEtfBasicInfo stBaseInfo = null;
    /** 成分股信息 */
    public HEtfComponentInfo[] vComponents = null;

    public HEtfDescInfo() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        shtMarket = _is.read(shtMarket, 0, false);
        sCode = _is.readString(1, false);
        sName = _is.readString(2, false);
        sFundId1 = _is.readString(3, false);
        sUnderlyingCode = _is.readString(4, false);
        // cache_stBaseInfo is only the type template handed to the stream; the field receives the
        // returned object.
        stBaseInfo = (HEtfBasicInfo) _is.read(cache_stBaseInfo, 5, false);
        vComponents = (HEtfComponentInfo[]) _is.read(cache_vComponents, 6, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        _os.write(shtMarket, 0);
        if (null != sCode) {
            _os.write(sCode, 1);
        }
        if (null != sName) {
            _os.write(sName, 2);
        }
        if (null != sFundId1) {
            _os.write(sFundId1, 3);
        }
        if (null != sUnderlyingCode) {
            _os.write(sUnderlyingCode, 4);
        }
        if (null != stBaseInfo) {
            _os.write(stBaseInfo, 5);
        }
        if (null != vComponents) {
            _os.write(vComponents, 6);
        }
        _os.endStruct();
    }
    public HEtfDescInfo(short shtMarket,  String sCode,  String sName,  String sFundId1,  String sUnderlyingCode,  HEtfBasicInfo stBaseInfo,  HEtfComponentInfo[] vComponents) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.sFundId1 = sFundId1;
        this.sUnderlyingCode = sUnderlyingCode;
        this.stBaseInfo = stBaseInfo;
        this.vComponents = vComponents;
    }
    /**
     * Shared by every instance and not assigned elsewhere in this class, these prototypes only
     * describe the nested types for readFrom; the array holds one default HEtfComponentInfo as its
     * element sample.
     */
    static HEtfBasicInfo cache_stBaseInfo = new HEtfBasicInfo();
    static HEtfComponentInfo[] cache_vComponents = new HEtfComponentInfo[]{
        new HEtfComponentInfo(),
    };
    @Override
    public void display(StringBuilder _out, int _l) {
    }

}

/*
 * Carries a date-range query for index data, with paging, sorting, period, formula list and an
 * optional single security. readFrom reads tags 0 to 14 in order. writeTo writes them in the same
 * order. Only eType and the two dates (tags 1 to 3) are required on read. Each remaining tag falls
 * back to the field's current value or is left out when null. The static cache_ fields are type
 * samples handed to read for list and map tags.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetIndexByDateReq extends JceStruct {

    static ClientInfo cache_stClientInfo = new ClientInfo();

    /** 客户端额外信息 **/
    public ClientInfo stClientInfo = null;

    /**
     * One-element sample that tells read tag 1 holds an int list. eType is an array of query
     * types, not a single type.
     */
    static int[] cache_eType = new int[1];
    static {
        cache_eType[0] = 0;
    }

    /** 查询类型 **/
    public int[] eType = null;

    /** 开始日期 **/
    public long uiStartDate = 0;

    /** 结束日期 **/
    public long uiEndDate = 0;

    static Map<String, String> cache_mQueryCondition;
    static {
        cache_mQueryCondition = new HashMap<String, String>();
        // The one placeholder entry lets read see a String-to-String map type for tag 4.
        cache_mQueryCondition.put("", "");
    }

    /** 查询条件 **/
    public Map<String, String> mQueryCondition = null;

    /** 请求数量 **/
    public int iNum = -1;

    static int cache_ePeriod = 0;

    /** 周期 **/
    public int ePeriod = 0;

    /** 排序关键字 **/
    public String sSortField = "";

    /** 排序方式 **/
    public int iSortType = 0;

    /** 返回数据数目 **/
    public int iQueryNum = -1;

    /**
     * Same role as cache_eType, but for the formula-id list at tag 10.
     */
    static int[] cache_vFormulaId;
    static {
        cache_vFormulaId = new int[1];
        cache_vFormulaId[0] = 0;
    }

    /** 返回的字段 **/
    public int[] vFormulaId = null;

    /** 返回的数据类型 **/
    public int iDataType = 0;

    /** 市场 **/
    public short shtMarket = 0;

    /** 股票、指数代码 **/
    public String sCode = "";

    /** 交易日数目 **/
    public int iTradeDateNum = 0;

    public SGetIndexByDateReq() {

    }

    @Override
    public void display(StringBuilder builder, int level) {

    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.startRead();

        this.stClientInfo = (ClientInfo) _is.read(cache_stClientInfo, 0, false);
        // eType is required, like the two dates after it. Every tag from 4 to 14 is read as
        // optional.
        this.eType = _is.read(cache_eType, 1, true);
        this.uiStartDate = _is.read(uiStartDate, 2, true);
        this.uiEndDate = _is.read(uiEndDate, 3, true);
        this.mQueryCondition = (Map<String, String>) _is.read((Object) cache_mQueryCondition, 4, false);
        // An optional int tag falls back to the value passed in. If tags 5 and 9 are absent, iNum
        // and iQueryNum keep their initial -1.
        this.iNum = _is.read(iNum, 5, false);
        this.ePeriod = _is.read(ePeriod, 6, false);
        this.sSortField = _is.readString(7, false);
        this.iSortType = _is.read(iSortType, 8, false);
        this.iQueryNum = _is.read(iQueryNum, 9, false);
        this.vFormulaId = _is.read(cache_vFormulaId, 10, false);
        this.iDataType = _is.read(iDataType, 11, false);
        this.shtMarket = _is.read(shtMarket, 12, false);
        this.sCode = _is.readString(13, false);
        this.iTradeDateNum = _is.read(iTradeDateNum, 14, false);

        // Keeps the stream's double-precision setting so a later writeTo can apply it again.
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {

        // Applied before any field goes out, so the whole struct is written under the precision
        // captured on read.
        _os.setDoublePrecision(_jce_double_precision_);


        // Reference fields are written only when non-null, and their tag is otherwise omitted.
        // Primitive fields are always written, so a reader receives iNum = -1 as an explicit
        // value, not by omission.
        if (null != this.stClientInfo) {
            _os.write(stClientInfo, 0);
        }

        _os.write(eType, 1);

        _os.write(uiStartDate, 2);

        _os.write(uiEndDate, 3);

        if (null != this.mQueryCondition) {
            _os.write(mQueryCondition, 4);
        }
        _os.write(iNum, 5);

        _os.write(ePeriod, 6);

        if (null != this.sSortField) {
            _os.write(sSortField, 7);
        }
        _os.write(iSortType, 8);

        _os.write(iQueryNum, 9);

        if (null != this.vFormulaId) {
            _os.write(vFormulaId, 10);
        }
        _os.write(iDataType, 11);

        _os.write(shtMarket, 12);

        if (null != this.sCode) {
            _os.write(sCode, 13);
        }
        _os.write(iTradeDateNum, 14);

        _os.endWrite();
    }
    /**
     * Stores each argument by reference. The eType and vFormulaId arrays and the condition map
     * stay shared with the caller.
     */
    public SGetIndexByDateReq(ClientInfo stClientInfo, int[] eType, long uiStartDate, long uiEndDate, Map<String, String> mQueryCondition, int iNum, int ePeriod, String sSortField, int iSortType, int iQueryNum, int[] vFormulaId, int iDataType,
            short shtMarket, String sCode, int iTradeDateNum) {

              this.stClientInfo = stClientInfo;
              this.eType = eType;
              this.uiStartDate = uiStartDate;
              this.uiEndDate = uiEndDate;
              this.mQueryCondition = mQueryCondition;
              this.iNum = iNum;
              this.ePeriod = ePeriod;
              this.sSortField = sSortField;
              this.iSortType = iSortType;
              this.iQueryNum = iQueryNum;
              this.vFormulaId = vFormulaId;
              this.iDataType = iDataType;
              this.shtMarket = shtMarket;
              this.sCode = sCode;
              this.iTradeDateNum = iTradeDateNum;

          }
}

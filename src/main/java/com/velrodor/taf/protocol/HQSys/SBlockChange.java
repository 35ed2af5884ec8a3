/*
 * Describes one sector-movement alert: the sector's market, code and name, when the move was
 * flagged and what kind it was, its rise speeds and rises over several windows, its leading stocks
 * and a display text. readFrom and writeTo map these fifteen fields onto JCE tags 1 through 15 in
 * the same order. writeTo leaves out each string and the leading-stock array when that field is
 * null. The lead-stock array is decoded by passing a static one-element array, whose single
 * instance serves as the element template.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 板块异动信息
 */
public final class SBlockChange extends JceStruct {
	/**
	 * 板块市场
	 */
	public short shtMarket = 0;
	/**
	 * Sector code, written under tag 2 only when it is non-null.
	 */
	public String sCode = "";
	/**
	 * 提示时间
	 */
	public int iTime = 0;
	/**
	 * 提示类型
	 */
	public int eType = 0;
	/**
	 * 1分钟平均涨速
	 */
	public float fRiseSpeed = 0.0F;
	/**
	 * 当时区间涨跌幅
	 */
	public float fRise = 0.0F;
	/**
	 * 5分钟涨幅
	 */
	public float fPre5MinRise = 0.0F;
	/**
	 * 30分钟涨幅
	 */
	public float fPre30MinRise = 0.0F;
	/**
	 * 30分钟平均涨速
	 */
	public float fRiseSpeed30 = 0.0F;
	/**
	 * 板块名称
	 */
	public String sName = "";
	/**
	 * 领涨股
	 */
	public com.velrodor.taf.protocol.IC.SStocksInfo[] vLeadStocks = null;
	/**
	 * 板块类型
	 */
	public int iBlockType = 0;
	/**
	 * 日期
	 */
	public int iDate = 0;
	/**
	 * 时间戳
	 */
	public long lTimestamp = 0;
	/**
	 * 异动文案
	 */
	public String sCopywriting = "";

	public SBlockChange() {
	}

	/**
	 * Stores the array reference as given, so later changes to the caller's array show through
	 * vLeadStocks.
	 */
	public SBlockChange(short shtMarket, String sCode, int iTime, int eType, float fRiseSpeed, float fRise, float fPre5MinRise, float fPre30MinRise, float fRiseSpeed30, String sName, com.velrodor.taf.protocol.IC.SStocksInfo[] vLeadStocks, int iBlockType, int iDate, long lTimestamp, String sCopywriting) {
		this.shtMarket = shtMarket;
		this.sCode = sCode;
		this.iTime = iTime;
		this.eType = eType;
		this.fRiseSpeed = fRiseSpeed;
		this.fRise = fRise;
		this.fPre5MinRise = fPre5MinRise;
		this.fPre30MinRise = fPre30MinRise;
		this.fRiseSpeed30 = fRiseSpeed30;
		this.sName = sName;
		this.vLeadStocks = vLeadStocks;
		this.iBlockType = iBlockType;
		this.iDate = iDate;
		this.lTimestamp = lTimestamp;
		this.sCopywriting = sCopywriting;
	}

	@Override
	public void display(StringBuilder sb, int iLevel) {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.shtMarket = _is.read(this.shtMarket, 1, false);
		this.sCode = _is.readString(2, false);
		this.iTime = _is.read(this.iTime, 3, false);
		this.eType = _is.read(this.eType, 4, false);
		this.fRiseSpeed = _is.read(this.fRiseSpeed, 5, false);
		this.fRise = _is.read(this.fRise, 6, false);
		this.fPre5MinRise = _is.read(this.fPre5MinRise, 7, false);
		this.fPre30MinRise = _is.read(this.fPre30MinRise, 8, false);
		this.fRiseSpeed30 = _is.read(this.fRiseSpeed30, 9, false);
		this.sName = _is.readString(10, false);
		// The returned array replaces the field. cache_vLeadStocks itself is shared by all
		// instances and is used only as the template argument.
		this.vLeadStocks = (com.velrodor.taf.protocol.IC.SStocksInfo[]) _is.read(cache_vLeadStocks, 11, false);
		this.iBlockType = _is.read(this.iBlockType, 12, false);
		this.iDate = _is.read(this.iDate, 13, false);
		this.lTimestamp = _is.read(this.lTimestamp, 14, false);
		this.sCopywriting = _is.readString(15, false);
		this._jce_double_precision_ = _is.isDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);
		_os.write(this.shtMarket, 1);
		if (this.sCode != null) {
			_os.write(this.sCode, 2);
		}
		_os.write(this.iTime, 3);
		_os.write(this.eType, 4);
		_os.write(this.fRiseSpeed, 5);
		_os.write(this.fRise, 6);
		_os.write(this.fPre5MinRise, 7);
		_os.write(this.fPre30MinRise, 8);
		_os.write(this.fRiseSpeed30, 9);
		if (this.sName != null) {
			_os.write(this.sName, 10);
		}
		// A null array writes nothing for tag 11, whereas an empty array is still passed to write.
		if (this.vLeadStocks != null) {
			_os.write(this.vLeadStocks, 11);
		}
		_os.write(this.iBlockType, 12);
		_os.write(this.iDate, 13);
		_os.write(this.lTimestamp, 14);
		if (this.sCopywriting != null) {
			_os.write(this.sCopywriting, 15);
		}
		_os.endWrite();
	}

	static int cache_eType;
	static com.velrodor.taf.protocol.IC.SStocksInfo[] cache_vLeadStocks = new com.velrodor.taf.protocol.IC.SStocksInfo[1];
	static {
		// Runs in the static initializer when the class loads, so the template slot holds a real
		// SStocksInfo before any readFrom call.
		cache_vLeadStocks[0] = new com.velrodor.taf.protocol.IC.SStocksInfo();
	}

}

/*
 * Holds one stock's chip-distribution result for a requested date: the market, code and date, four
 * distribution blocks, and the 90 and 70 cost ranges and concentration ratios. readFrom fills the
 * fields from tags 0 to 12 in order, and writeTo emits the same tags, so both sides must keep the
 * tag numbers paired for peers to decode the struct. Nested blocks are decoded as CYQData or
 * CYQDataSimple, with the static cache instances passed in to name the type. Null strings and
 * blocks are left out of the output, while the market and the six floats are always written.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// K线筹码分布数据
public final class CYQDataByStock extends JceStruct {

	/**
	 * These instances are shared by every CYQDataByStock and serve only as templates that tell the
	 * stream which struct type to build for tags 3 to 6.
	 */
	static CYQData cache_stData = new CYQData();
	static CYQData cache_stMainData = new CYQData();
	static CYQDataSimple cache_stGainData = new CYQDataSimple();
	static CYQDataSimple cache_stLossData = new CYQDataSimple();

	//市场代码
	public short shtMarket = 0;
	//股票代码
	public String sCode = "";
	//请求日期
	public String sDate = "";
	//筹码分布数据
	public CYQData stData = null;
	//主力筹码分布数据
	public CYQData stMainData = null;
	//获利盘分布数据
	public CYQDataSimple stGainData = null;
	//抛压分布数据
	public CYQDataSimple stLossData = null;
	//成本区间
	public float fBeginRegion90 = 0F;
	//成本区间
	public float fEndRegion90 = 0F;
	//成本区间
	public float fBeginRegion70 = 0F;
	//成本区间
	public float fEndRegion70 = 0F;
	//集中度
	public float fConcenRatio90 = 0F;
	//集中度
	public float fConcenRatio70 = 0F;

	public CYQDataByStock () {

	}
	
	@Override
	public void display(StringBuilder sb, int level) {

	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		// Each primitive read passes the field's current value as the fallback, so a fresh object
		// missing an optional tag keeps its default of 0.
		this.shtMarket = _is.read(this.shtMarket, 0, false);
		this.sCode = _is.readString(1, false);
		this.sDate = _is.readString(2, false);
		this.stData = (CYQData) _is.read(cache_stData, 3, false);
		this.stMainData = (CYQData) _is.read(cache_stMainData, 4, false);
		this.stGainData = (CYQDataSimple) _is.read(cache_stGainData, 5, false);
		this.stLossData = (CYQDataSimple) _is.read(cache_stLossData, 6, false);
		this.fBeginRegion90 = _is.read(this.fBeginRegion90, 7, false);
		this.fEndRegion90 = _is.read(this.fEndRegion90, 8, false);
		this.fBeginRegion70 = _is.read(this.fBeginRegion70, 9, false);
		this.fEndRegion70 = _is.read(this.fEndRegion70, 10, false);
		this.fConcenRatio90 = _is.read(this.fConcenRatio90, 11, false);
		this.fConcenRatio70 = _is.read(this.fConcenRatio70, 12, false);
		// The stream's precision setting is kept here so that writeTo can put the same setting
		// back on the buffer when the object is encoded again.
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.shtMarket, 0);
		// A null reference is skipped, so its tag is absent from the output. Primitive fields have
		// no null case and are written unconditionally.
		if (null != this.sCode) {
			_os.write(this.sCode, 1);
		}
		if (null != this.sDate) {
			_os.write(this.sDate, 2);
		}
		if (null != this.stData) {
			_os.write(this.stData, 3);
		}
		if (null != this.stMainData) {
			_os.write(this.stMainData, 4);
		}
		if (null != this.stGainData) {
			_os.write(this.stGainData, 5);
		}
		if (null != this.stLossData) {
			_os.write(this.stLossData, 6);
		}
		_os.write(this.fBeginRegion90, 7);
		_os.write(this.fEndRegion90, 8);
		_os.write(this.fBeginRegion70, 9);
		_os.write(this.fEndRegion70, 10);
		_os.write(this.fConcenRatio90, 11);
		_os.write(this.fConcenRatio70, 12);
		_os.endWrite();
	}
	
	public CYQDataByStock(short shtMarket, String sCode, String sDate, CYQData stData, CYQData stMainData, CYQDataSimple stGainData, CYQDataSimple stLossData, float fBeginRegion90, float fEndRegion90, float fBeginRegion70, float fEndRegion70, float fConcenRatio90, float fConcenRatio70) {
		this.shtMarket = shtMarket;
		this.sCode = sCode;
		this.sDate = sDate;
		this.stData = stData;
		this.stMainData = stMainData;
		this.stGainData = stGainData;
		this.stLossData = stLossData;
		this.fBeginRegion90 = fBeginRegion90;
		this.fEndRegion90 = fEndRegion90;
		this.fBeginRegion70 = fBeginRegion70;
		this.fEndRegion70 = fEndRegion70;
		this.fConcenRatio90 = fConcenRatio90;
		this.fConcenRatio70 = fConcenRatio70;
	}

}

/*
 * Carries a related security's market, code, type, name and labels, plus three optional nested
 * info structs, and converts it to and from the JCE tagged format with tags 0 through 8. readFrom
 * decodes each nested struct by passing a shared static prototype to the stream and casting the
 * value it returns. writeTo leaves out any string or nested field that is null, so that tag is
 * absent from the output. The short fields are always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 股票相关信息
 */
public final class RelationStock extends JceStruct {
	/**
	 * 市场
	 */
	public short shtMarket = 0;
	/**
	 * 代码
	 */
	public String sCode = "";
	/**
	 * 类型
	 */
	public short shtType = 0;
	/**
	 * 承销商信息
	 */
	public HYYInfo sYYInfo = null;
	/**
	 * 分销信息
	 */
	public HFXInfo sFXInfo = null;
	/**
	 * 可转债信息
	 */
	public HKZZInfo sKZZInfo = null;
	/**
	 * 名称
	 */
	public String sName = "";
	/**
	 * 主标签
	 */
	public short shtMainType = 0;
	/**
	 * 子标签
	 */
	public short shtSubType = 0;

	public RelationStock() {
	}

	public RelationStock(short shtMarket, String sCode, short shtType, HYYInfo sYYInfo, HFXInfo sFXInfo, HKZZInfo sKZZInfo, String sName, short shtMainType, short shtSubType) {
		this.shtMarket = shtMarket;
		this.sCode = sCode;
		this.shtType = shtType;
		this.sYYInfo = sYYInfo;
		this.sFXInfo = sFXInfo;
		this.sKZZInfo = sKZZInfo;
		this.sName = sName;
		this.shtMainType = shtMainType;
		this.shtSubType = shtSubType;
	}

	@Override
	public void display(StringBuilder sb, int iLevel) {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.shtMarket = _is.read(this.shtMarket, 0, false);
		this.sCode = _is.readString(1, false);
		this.shtType = _is.read(this.shtType, 2, false);
		// cache_sYYInfo and its two siblings are static, so one template instance per type is
		// shared by every RelationStock object; the field receives the stream's return value, cast
		// to the field's type.
		this.sYYInfo = (HYYInfo) _is.read(cache_sYYInfo, 3, false);
		this.sFXInfo = (HFXInfo) _is.read(cache_sFXInfo, 4, false);
		this.sKZZInfo = (HKZZInfo) _is.read(cache_sKZZInfo, 5, false);
		this.sName = _is.readString(6, false);
		this.shtMainType = _is.read(this.shtMainType, 7, false);
		this.shtSubType = _is.read(this.shtSubType, 8, false);
		this._jce_double_precision_ = _is.isDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);
		_os.write(this.shtMarket, 0);
		// A null string is skipped rather than written, so a reader on the other side finds no tag
		// 1; an empty string is still written.
		if (this.sCode != null) {
			_os.write(this.sCode, 1);
		}
		_os.write(this.shtType, 2);
		if (this.sYYInfo != null) {
			_os.write(this.sYYInfo, 3);
		}
		if (this.sFXInfo != null) {
			_os.write(this.sFXInfo, 4);
		}
		if (this.sKZZInfo != null) {
			_os.write(this.sKZZInfo, 5);
		}
		if (this.sName != null) {
			_os.write(this.sName, 6);
		}
		_os.write(this.shtMainType, 7);
		_os.write(this.shtSubType, 8);
		_os.endWrite();
	}

	static HYYInfo cache_sYYInfo = new HYYInfo();
	static HFXInfo cache_sFXInfo = new HFXInfo();
	static HKZZInfo cache_sKZZInfo = new HKZZInfo();

}

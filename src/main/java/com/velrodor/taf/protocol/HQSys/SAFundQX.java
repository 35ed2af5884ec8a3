/*
 * Fund dividend and split record, holding the ex-rights date, ex-dividend date, cash paid per
 * share and split ratio, encoded as a JCE struct under tags 1 to 4 in both readFrom and writeTo.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** 
 * 基金分红信息
 */
public final class SAFundQX extends JceStruct {
	/** 
	 * 除权日期
	 */
	public int iExDate = 0;
	/** 
	 * 除息日期 
	 */
	public int iOutExDate = 0;
	/** 
	 * 每基金份额收益分配的每股派现金额
	 */
	public double dCashBt = 0.0;
	/** 
	 * 基金拆分比例 ( 1:X )
	 */
	public double dSplitRatio = 0.0;

	public SAFundQX() {
	}

	/**
	 * dSplitRatio is the X in a 1:X split, so 2.0 means each fund share becomes two; 0.0 is the
	 * default that a record with no split value keeps.
	 */
	public SAFundQX(int iExDate, int iOutExDate, double dCashBt, double dSplitRatio) {
		this.iExDate = iExDate;
		this.iOutExDate = iOutExDate;
		this.dCashBt = dCashBt;
		this.dSplitRatio = dSplitRatio;
	}

	@Override
	public void display(StringBuilder sb, int iLevel) {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.iExDate = _is.read(this.iExDate, 1, false);
		this.iOutExDate = _is.read(this.iOutExDate, 2, false);
		this.dCashBt = _is.read(this.dCashBt, 3, false);
		this.dSplitRatio = _is.read(this.dSplitRatio, 4, false);
		this._jce_double_precision_ = _is.isDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);
		_os.write(this.iExDate, 1);
		_os.write(this.iOutExDate, 2);
		_os.write(this.dCashBt, 3);
		_os.write(this.dSplitRatio, 4);
		_os.endWrite();
	}

}

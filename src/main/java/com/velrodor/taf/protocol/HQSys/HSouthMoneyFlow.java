/*
 * Market-wide southbound money flow snapshot: date and time are longs at tags 0 and 1, and the
 * accumulated amount and remaining buyable balance are doubles at tags 2 and 3. No field can be
 * null, so writeTo writes all four. readFrom keeps a field's current value when its tag is absent.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 大盘南向资金动向
 */
public final class HSouthMoneyFlow extends JceStruct {

	/**
	 * 日期
	 */
	public long iDate = 0L;
	
	/**
	 * 时间
	 */
	public long iTime = 0L;

	/**
	 * 累计金额
	 */
	public double dTotalAmt = 0.0;

	/**
	 * 剩余可买入金额
	 */
	public double dBalance = 0.0;

	public HSouthMoneyFlow() {
	}

	public HSouthMoneyFlow(long iDate, long iTime, double dTotalAmt, double dBalance) {
		this.iDate = iDate;
		this.iTime = iTime;
		this.dTotalAmt = dTotalAmt;
		this.dBalance = dBalance;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// beginRead is paired with endRead, whose result writeTo later passes back to beginWrite.
		_is.beginRead();
		this.iDate = _is.read(this.iDate, 0, false);
		this.iTime = _is.read(this.iTime, 1, false);
		this.dTotalAmt = _is.read(this.dTotalAmt, 2, false);
		this.dBalance = _is.read(this.dBalance, 3, false);
		_jce_double_precision_ = _is.endRead();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.beginWrite(_jce_double_precision_);
		_os.write(this.iDate, 0);
		_os.write(this.iTime, 1);
		_os.write(this.dTotalAmt, 2);
		_os.write(this.dBalance, 3);
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}
}

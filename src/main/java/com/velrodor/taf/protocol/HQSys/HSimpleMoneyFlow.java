/*
 * Compact per-stock money-flow push: the main net buy amount is a double at tag 0 and the main
 * flow ratio is a float at tag 1. Both are primitives, so both are always written. Each read falls
 * back to the field's current value when its tag is missing.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 简洁版个股资金动向推送
 */
public final class HSimpleMoneyFlow extends JceStruct {

	/**
	 * 主力净买入金额
	 */
	public double fMainBuy = 0.0;
	
	/**
	 * 主力资金流向
	 */
	public float fMainRatio = 0.0f;

	public HSimpleMoneyFlow() {
	}

	public HSimpleMoneyFlow(double fMainBuy, float fMainRatio) {
		this.fMainBuy = fMainBuy;
		this.fMainRatio = fMainRatio;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.fMainBuy = _is.read(this.fMainBuy, 0, false);
		this.fMainRatio = _is.read(this.fMainRatio, 1, false);
		_jce_double_precision_ = _is.endRead();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.beginWrite(_jce_double_precision_);
		_os.write(this.fMainBuy, 0);
		_os.write(this.fMainRatio, 1);
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}
}

/*
 * Carries one side's order-analysis figures (an order count plus volume and amount as doubles) to
 * and from the JCE stream types. readFrom stores the stream's double precision in the inherited
 * _jce_double_precision_, and writeTo hands that value to the buffer before writing the same three
 * fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 抽象层订单分析数据
 */
public final class DxjlUnit extends JceStruct {

	public int iCount = 0;// 买盘订单个数或卖盘订单个数
	public double dVol = 0.0;// 买盘真买量/卖盘真卖量
	public double dAmt = 0.0;// 买盘净买额/卖盘净买出金额

	public DxjlUnit() {
	}

	@Override
	public void readFrom(JceInputStream _bs) {
		_bs.beginRead();
		// The numbers 1, 2 and 3 pair each field with the same number used in writeTo, so any
		// change must be made on both sides.
		iCount = _bs.read(iCount, 1, false);

		dVol = _bs.read(dVol, 2, false);

		dAmt = _bs.read(dAmt, 3, false);

		_jce_double_precision_ = _bs.readDoublePrecision();

	}

	@Override
	public void writeTo(JceBuffer _bs) {

		_bs.setDoublePrecision(_jce_double_precision_);

		_bs.write(iCount, 1);

		_bs.write(dVol, 2);

		_bs.write(dAmt, 3);

		_bs.endWrite();

	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	public DxjlUnit(int iCount, double dVol, double dAmt) {
		this.iCount = iCount;
		this.dVol = dVol;
		this.dAmt = dAmt;
	}

}

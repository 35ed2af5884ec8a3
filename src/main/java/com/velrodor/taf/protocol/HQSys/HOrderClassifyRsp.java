/*
 * Response struct carrying two optional arrays, HOrderClassify entries under tag 1 and
 * OrderClassifyBasic entries under tag 2, with no tag 0 in use.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderClassifyRsp extends JceStruct {
	static HOrderClassify[] defaultVOrder;

	static OrderClassifyBasic[] defaultVBasic;

	public HOrderClassify[] vOrder = null;

	public OrderClassifyBasic[] vBasic = null;

	public HOrderClassifyRsp() {
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static {
		// One-element default arrays give the stream element templates for tags 1 and 2.
		defaultVOrder = new HOrderClassify[1];
		defaultVOrder[0] = new HOrderClassify();
		defaultVBasic = new OrderClassifyBasic[1];
		defaultVBasic[0] = new OrderClassifyBasic();
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.vOrder = (HOrderClassify[]) _is.read(defaultVOrder, 1, false);
		this.vBasic = (OrderClassifyBasic[]) _is
				.read(defaultVBasic, 2, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		// Each array is written only when non-null, so a response with both arrays null encodes no
		// field tags at all.
		if (this.vOrder != null) {
			_os.write(this.vOrder, 1);
		}
		if (this.vBasic != null) {
			_os.write(this.vBasic, 2);
		}
		_os.endWrite();
	}

	public HOrderClassifyRsp(HOrderClassify[] vOrder,
			OrderClassifyBasic[] vBasic) {
		this.vOrder = vOrder;
		this.vBasic = vBasic;
	}

}

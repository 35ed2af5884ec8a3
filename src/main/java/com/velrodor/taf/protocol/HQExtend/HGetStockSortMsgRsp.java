/*
 * Response listing stocks together with their posts, as an HStockSortMsg array at tag 1. Tag 0 is
 * not used, so peers must agree on tag 1 for this field, and a null array is omitted when writing.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//股票列表热帖回复
public final class HGetStockSortMsgRsp extends JceStruct {

	/**
	 * A one-element template shared by every instance. It gives the stream HStockSortMsg as the
	 * element type for tag 1.
	 */
	static HStockSortMsg[] cache_vMsg = new HStockSortMsg[1];
	static {
		cache_vMsg[0] = new HStockSortMsg();
	}

	//股票及帖子信息
	public HStockSortMsg[] vMsg = null;

	public HGetStockSortMsgRsp () {

	}
	
	@Override
	public void display(StringBuilder sb, int level) {

	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.vMsg = (HStockSortMsg[]) _is.read(cache_vMsg, 1, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (null != this.vMsg) {
			_os.write(this.vMsg, 1);
		}
		_os.endWrite();
	}
	
	public HGetStockSortMsgRsp(HStockSortMsg [] vMsg) {
		this.vMsg = vMsg;
	}

}

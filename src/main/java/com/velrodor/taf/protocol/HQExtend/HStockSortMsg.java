/*
 * Pairs one HStock at tag 1 with its posts, held as an HUserMsg array at tag 2, and serves as the
 * element type of HGetStockSortMsgRsp. Both fields are decoded through shared static templates,
 * and each is skipped on write when null.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//股票及帖子信息
public final class HStockSortMsg extends JceStruct {

	static HStock cache_stStock = new HStock();
	
	/**
	 * One-element array whose element tells the stream to build HUserMsg entries for tag 2.
	 */
	static HUserMsg[] cache_vMsg = new HUserMsg[1];
	static  {
		cache_vMsg[0] = new HUserMsg();
	}

	//股票信息
	public HStock stStock = null;
	//贴子信息
	public HUserMsg[] vMsg = null;

	public HStockSortMsg () {

	}
		
	@Override
	public void display(StringBuilder sb, int level) {

	}
		
	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.stStock = (HStock) _is.read(cache_stStock, 1, false);
		this.vMsg = (HUserMsg[]) _is.read(cache_vMsg, 2, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (null != this.stStock) {
			_os.write(this.stStock, 1);
		}
		if (null != this.vMsg) {
			_os.write(this.vMsg, 2);
		}
		_os.endWrite();
	}
		
	public HStockSortMsg(HStock stStock, HUserMsg[] vMsg) {
		this.stStock = stStock;
		this.vMsg = vMsg;
	}

}

/*
 * Request struct with a user name at tag 0, a nested ProductInfo at tag 2 and an order id at tag
 * 3. Tag 1 is not used, and readFrom reads exactly these three tags, each as required.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class WriteModuleReq extends JceStruct {
	public String sUserName = "";
	public ProductInfo stProductInfo = null;
	public String sOrderID = "";
	/**
	 * Static instance handed to readStruct for tag 2; the result is cast back to ProductInfo.
	 */
	static ProductInfo cache_stProductInfo = new ProductInfo();

	@Override
	public void writeTo(JceBuffer _jce_os) {
		_jce_os.setDoublePrecision(_jce_double_precision_);
		_jce_os.writeString(this.sUserName, 0);
		// Written without a null check, and readFrom treats tag 2 as required.
		_jce_os.writeStruct(this.stProductInfo, 2);
		_jce_os.writeString(this.sOrderID, 3);
		_jce_os.finishWrite();
	}

	@Override
	public void display(StringBuilder __builder, int __l) {
	}

	@Override
	public void readFrom(JceInputStream _jce_is) {
		_jce_is.beginRead();
		this.sUserName = _jce_is.readString(0, true);
		// Required struct read at tag 2; it must come after tag 0 and before tag 3, in the same
		// order writeTo uses.
		this.stProductInfo = (ProductInfo) _jce_is.readStruct(cache_stProductInfo, 2, true);
		this.sOrderID = _jce_is.readString(3, true);
		this._jce_double_precision_ = _jce_is.getDoublePrecision();
	}

	public WriteModuleReq() {
	}

	public WriteModuleReq(String sUserName, ProductInfo stProductInfo, String sOrderID) {
		this.sUserName = sUserName;
		this.stProductInfo = stProductInfo;
		this.sOrderID = sOrderID;
	}
}

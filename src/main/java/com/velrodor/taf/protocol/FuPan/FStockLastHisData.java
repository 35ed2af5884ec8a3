/*
 * Groups an iMarket and sCode pair with an array of FStockLastHis entries, and converts the group
 * to and from JceStruct's tagged form at tags 0, 1 and 2.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockLastHisData extends JceStruct {

	static FStockLastHis[] cache_hisData = new FStockLastHis[1];
	static {
		cache_hisData[0] = new FStockLastHis();
	}

	public int				iMarket	 = 0;
	public String			sCode	 = "";
	public FStockLastHis[]	hisData	 = null;
	public FStockLastHisData() {

	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		inputStream.startRead();
		iMarket = inputStream.read(iMarket, 0, false);
		// Strings go through readString rather than the generic read, and no prior value is passed
		// in.
		sCode = inputStream.readString(1, false);
		hisData = (FStockLastHis[])inputStream.read(cache_hisData, 2, false);
		_jce_double_precision_ = inputStream.isDoublePrecision();
	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

	@Override
	public void writeTo(JceBuffer buffer) {
		buffer.setDoublePrecision(_jce_double_precision_);
		buffer.write(iMarket, 0);
		// sCode starts as an empty string, so tag 1 is written by default and is dropped only when
		// a caller sets it to null. hisData starts null and is omitted until it is assigned.
		if(sCode != null) {
			buffer.write(sCode, 1);
		}
		if(hisData != null) {
			buffer.write(hisData, 2);
		}
		buffer.endWrite();
	}

	public FStockLastHisData(int iMarket, String sCode, FStockLastHis hisData[]) {
		this.iMarket = iMarket;
		this.sCode = sCode;
		this.hisData = hisData;
	}
}

/*
 * Holds one performance record and converts it to and from the JCE tagged format: a nested HStock
 * at tag 1, then a double, an int, a boolean and a string on tags 2 to 5. readFrom reads them in
 * the order writeTo writes them. The nested stock is read with the shared static HStock as its
 * argument.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HNewStockPerform extends JceStruct {
	/**
	 * Created once in the static block and shared by every instance; readFrom only hands it to the
	 * stream and stores the returned object, cast to HStock.
	 */
	static HStock cache_stStock;
	public HStock stStock;
	public double dSignProfit;
	public int iZtNDay;
	public boolean bBreakPlate;
	public String sListDate;

	public HNewStockPerform() {
		this.stStock = null;
		this.dSignProfit = 0.0;
		this.iZtNDay = 0;
		// bBreakPlate starts true, unlike the other fields, so a record built without arguments
		// writes true at tag 4.
		this.bBreakPlate = true;
		this.sListDate = "";
	}

	@Override
	public void readFrom(final JceInputStream jceInputStream) {
		jceInputStream.startRead();
		this.stStock = (HStock) jceInputStream.read(HNewStockPerform.cache_stStock, 1, false);
		this.dSignProfit = jceInputStream.read(this.dSignProfit, 2, false);
		this.iZtNDay = jceInputStream.read(this.iZtNDay, 3, false);
		this.bBreakPlate = jceInputStream.read(this.bBreakPlate, 4, false);
		this.sListDate = jceInputStream.readString(5, false);
		this._jce_double_precision_ = jceInputStream.endRead();
	}

	@Override
	public void writeTo(final JceBuffer jceBuffer) {
		jceBuffer.startWrite(this._jce_double_precision_);
		if (this.stStock != null) {
			jceBuffer.write(this.stStock, 1);
		}
		jceBuffer.write(this.dSignProfit, 2);
		jceBuffer.write(this.iZtNDay, 3);
		jceBuffer.write(this.bBreakPlate, 4);
		if (this.sListDate != null) {
			jceBuffer.write(this.sListDate, 5);
		}
		jceBuffer.endWrite();
	}

	@Override
	public void display(final StringBuilder sb, final int level) {
	}

	static {
		HNewStockPerform.cache_stStock = new HStock();
	}

	public HNewStockPerform(final HStock stStock, final double dSignProfit, final int iZtNDay, final boolean bBreakPlate, final String sListDate) {
		this.stStock = null;
		this.dSignProfit = 0.0;
		this.iZtNDay = 0;
		this.bBreakPlate = true;
		this.sListDate = "";
		this.stStock = stStock;
		this.dSignProfit = dSignProfit;
		this.iZtNDay = iZtNDay;
		this.bBreakPlate = bBreakPlate;
		this.sListDate = sListDate;
	}
}

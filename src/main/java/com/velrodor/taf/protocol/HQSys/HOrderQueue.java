/*
 * Struct holding a long time, a double price, a long volume, the byte bBuySell, a long order count
 * and an array of HOrderItem under tags 0 to 5. Every tag is optional on read, and writeTo writes
 * all fields in the same tag order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderQueue extends JceStruct {
	static HOrderItem[] defaultVOrder;

	public long lTime = 0;

	public double dPrice = (double) 0;

	public long lVolume = 0;

	public byte bBuySell = (byte) (0);

	public long lOrderNum = 0;

	public HOrderItem[] vOrder = null;

	public HOrderQueue() {
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static {
		// The single HOrderItem element is the template the stream uses to decode the tag 5 array.
		defaultVOrder = new HOrderItem[1];
		defaultVOrder[0] = new HOrderItem();
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.lTime = _is.read(this.lTime, 0, false);
		this.dPrice = _is.read(this.dPrice, 1, false);
		this.lVolume = _is.read(this.lVolume, 2, false);
		this.bBuySell = _is.read(this.bBuySell, 3, false);
		this.lOrderNum = _is.read(this.lOrderNum, 4, false);
		this.vOrder = (HOrderItem[]) _is.read(defaultVOrder, 5, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.lTime, 0);
		_os.write(this.dPrice, 1);
		_os.write(this.lVolume, 2);
		_os.write(this.bBuySell, 3);
		_os.write(this.lOrderNum, 4);
		// Only the array can be null; the five primitive fields are always written, so their tags
		// appear in every encoding.
		if (this.vOrder != null) {
			_os.write(this.vOrder, 5);
		}
		_os.endWrite();
	}

	public HOrderQueue(long lTime, double dPrice, long lVolume, byte bBuySell,
			long lOrderNum, HOrderItem[] vOrder) {
		this.lTime = lTime;
		this.dPrice = dPrice;
		this.lVolume = lVolume;
		this.bBuySell = bBuySell;
		this.lOrderNum = lOrderNum;
		this.vOrder = vOrder;
	}

}

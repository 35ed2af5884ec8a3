/*
 * Wraps one array of PriceVolume entries at tag 1. readFrom decodes the array, and writeTo leaves
 * it out of the output when it is null.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CYQDataSimple extends JceStruct {
	static PriceVolume[] cache_vChip;

	public PriceVolume[] vChip = null;

	static {
		// This one-element array is shared by all instances, and its single element tells the
		// stream to decode each tag 1 entry as a PriceVolume.
		CYQDataSimple.cache_vChip = new PriceVolume[1];
		CYQDataSimple.cache_vChip[0] = new PriceVolume();
	}

	public CYQDataSimple() {
	}

	@Override
	public void display(final StringBuilder sb, final int level) {
	}

	@Override
	public void readFrom(final JceInputStream jceinputstream) {
		jceinputstream.beginRead();
		vChip = (PriceVolume[]) jceinputstream.read(CYQDataSimple.cache_vChip, 1, false);
		this._jce_double_precision_ = jceinputstream.getDoublePrecision();
	}

	@Override
	public void writeTo(final JceBuffer jceoutputstream) {
		jceoutputstream.setDoublePrecision(this._jce_double_precision_);
		if (vChip != null) {
			jceoutputstream.write(vChip, 1);
		}
		jceoutputstream.endWrite();
	}

	public CYQDataSimple(final PriceVolume[] vChip) {
		this.vChip = vChip;
	}
}

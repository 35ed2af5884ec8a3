/*
 * Holds twelve float option quote figures and moves them between the fields and the tagged JCE
 * binary form, each field bound to a fixed tag from 0 to 11. readFrom fills the fields from a
 * JceInputStream and writeTo emits them into a JceBuffer in the same tag order, so a decoded
 * instance re-encodes under the same tags. Every tag is optional on read, and a missing tag leaves
 * its field at the value it had before the call.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionHq extends JceStruct {

	/**
	 * Every field starts at 0.0, so a fresh instance that reads a stream lacking a tag reports
	 * zero for that figure.
	 */
	public float fImpliedVolatility = (float) 0.0;

	public float fDelta = (float) 0.0;

	public float fGamma = (float) 0.0;

	public float fVega = (float) 0.0;

	public float fTheta = (float) 0.0;

	public float fRho = (float) 0.0;

	public float fLeverageRatio = (float) 0.0;

	public float fRealLeverageRatio = (float) 0.0;

	public float fInstrinsicValue = (float) 0.0;

	public float fPremiumRatio = (float) 0.0;

	public float fXushiDu = (float) 0.0;

	public float fHisVol = (float) 0.0;

	public HOptionHq() {
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		fImpliedVolatility = _is.read(fImpliedVolatility, 0, false);
		fDelta = _is.read(fDelta, 1, false);
		fGamma = _is.read(fGamma, 2, false);
		fVega = _is.read(fVega, 3, false);
		fTheta = _is.read(fTheta, 4, false);
		fRho = _is.read(fRho, 5, false);
		fLeverageRatio = _is.read(fLeverageRatio, 6, false);
		fRealLeverageRatio = _is.read(fRealLeverageRatio, 7, false);
		fInstrinsicValue = _is.read(fInstrinsicValue, 8, false);
		fPremiumRatio = _is.read(fPremiumRatio, 9, false);
		fXushiDu = _is.read(fXushiDu, 10, false);
		fHisVol = _is.read(fHisVol, 11, false);
		// Records the stream's double-precision setting so that writeTo can apply it again when
		// this instance is re-encoded.
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		// The precision is set before any write so that every float below is encoded under it.
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(fImpliedVolatility, 0);
		_os.write(fDelta, 1);
		_os.write(fGamma, 2);
		_os.write(fVega, 3);
		_os.write(fTheta, 4);
		_os.write(fRho, 5);
		_os.write(fLeverageRatio, 6);
		_os.write(fRealLeverageRatio, 7);
		_os.write(fInstrinsicValue, 8);
		_os.write(fPremiumRatio, 9);
		_os.write(fXushiDu, 10);
		_os.write(fHisVol, 11);
		_os.endWrite();
	}

	/**
	 * Assigns all twelve fields; the argument order matches the tag order used by readFrom and
	 * writeTo, from 0 to 11.
	 */
	public HOptionHq(float fImpliedVolatility, float fDelta, float fGamma,
			float fVega, float fTheta, float fRho, float fLeverageRatio,
			float fRealLeverageRatio, float fInstrinsicValue,
			float fPremiumRatio, float fXushiDu, float fHisVol) {
		this.fImpliedVolatility = fImpliedVolatility;
		this.fDelta = fDelta;
		this.fGamma = fGamma;
		this.fVega = fVega;
		this.fTheta = fTheta;
		this.fRho = fRho;
		this.fLeverageRatio = fLeverageRatio;
		this.fRealLeverageRatio = fRealLeverageRatio;
		this.fInstrinsicValue = fInstrinsicValue;
		this.fPremiumRatio = fPremiumRatio;
		this.fXushiDu = fXushiDu;
		this.fHisVol = fHisVol;
	}

}

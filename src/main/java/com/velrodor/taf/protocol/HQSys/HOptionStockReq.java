/*
 * Request struct that carries a header, an underlying market and code, and several integer
 * options, encoded under tags 0 to 10. readFrom and writeTo must agree on every tag number. Tags 1
 * and 2 are the only ones read as required, so decoding expects them in the stream. writeTo leaves
 * out the header, the contract type and the bitmap when they are null, while every int field is
 * always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionStockReq extends JceStruct {
	static HeaderInfo defaultStHeader = new HeaderInfo();

	static int defaultEColumn = 0;

	static int defaultESort = 0;

	static int defaultEHqData = 0;

	static int defaultEPushFlag = 0;

	static int defaultEEnvData = 0;

	static byte[] defaultVBitmap;

	public HeaderInfo stHeader = null;

	public int usUnderlyingMarket = 0;

	public String sUnderlyingCode = "";

	public String sContractType = "";

	public int eColumn = 0;

	public int eSort = 0;

	public int eHqData = 0;

	/**
	 * Defaults to -1 rather than 0, and writeTo always writes tag 7, so a request built with the
	 * no-arg constructor sends -1 unless the caller changes it.
	 */
	public int iWantNum = -1;

	public int ePushFlag = 0;

	public int eEnvData = 0;

	public byte[] vBitmap = null;

	public HOptionStockReq() {
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static {
		// This one-element array serves only as the type template handed to the stream when tag 10
		// is read.
		defaultVBitmap = new byte[1];
		defaultVBitmap[0] = (byte) (0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		// The static header instance is passed as a template, and the value the stream returns is
		// cast back to HeaderInfo to become this request's header.
		this.stHeader = (HeaderInfo) _is.read(defaultStHeader, 0, false);
		this.usUnderlyingMarket = _is.read(this.usUnderlyingMarket, 1, true);
		this.sUnderlyingCode = _is.readString(2, true);
		this.sContractType = _is.readString(3, false);
		this.eColumn = _is.read(this.eColumn, 4, false);
		this.eSort = _is.read(this.eSort, 5, false);
		this.eHqData = _is.read(this.eHqData, 6, false);
		this.iWantNum = _is.read(this.iWantNum, 7, false);
		this.ePushFlag = _is.read(this.ePushFlag, 8, false);
		this.eEnvData = _is.read(this.eEnvData, 9, false);
		this.vBitmap = _is.read(defaultVBitmap, 10, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (this.stHeader != null) {
			_os.write(this.stHeader, 0);
		}
		_os.write(this.usUnderlyingMarket, 1);
		// Written without a null check because tag 2 is required on read; sUnderlyingCode starts
		// as an empty string, so an instance from the no-arg constructor still has a value to
		// write.
		_os.write(this.sUnderlyingCode, 2);
		if (this.sContractType != null) {
			_os.write(this.sContractType, 3);
		}
		_os.write(this.eColumn, 4);
		_os.write(this.eSort, 5);
		_os.write(this.eHqData, 6);
		_os.write(this.iWantNum, 7);
		_os.write(this.ePushFlag, 8);
		_os.write(this.eEnvData, 9);
		if (this.vBitmap != null) {
			_os.write(this.vBitmap, 10);
		}
		_os.endWrite();
	}

	public HOptionStockReq(HeaderInfo stHeader, int usUnderlyingMarket,
			String sUnderlyingCode, String sContractType, int eColumn,
			int eSort, int eHqData, int iWantNum, int ePushFlag, int eEnvData,
			byte[] vBitmap) {
		this.stHeader = stHeader;
		this.usUnderlyingMarket = usUnderlyingMarket;
		this.sUnderlyingCode = sUnderlyingCode;
		this.sContractType = sContractType;
		this.eColumn = eColumn;
		this.eSort = eSort;
		this.eHqData = eHqData;
		this.iWantNum = iWantNum;
		this.ePushFlag = ePushFlag;
		this.eEnvData = eEnvData;
		this.vBitmap = vBitmap;
	}

}

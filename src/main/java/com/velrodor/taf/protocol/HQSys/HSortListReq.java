/*
 * Sort request made of a header, business type, column, sort order, push flag and wanted count, at
 * tags 0 to 5. Only the header can be null, and it is skipped when it is. The five ints are always
 * written. Tag 1, the business type, is the one field readFrom requires.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 排序请求
 */
public final class HSortListReq extends JceStruct {

	public HeaderInfo stHeader = null;

	public int eBussType = 0;

	public int eColumn = 0;

	public int eSort = 0;

	public int ePushFlag = 0;

	/**
	 * Starts at -1. Because readFrom passes the current value as the default, a fresh object that
	 * receives no tag 5 keeps -1.
	 */
	public int iWantNum = -1;

	public HSortListReq() {
	}

	public HSortListReq(HeaderInfo stHeader, int eBussType, int eColumn, int eSort, int ePushFlag, int iWantNum) {
		this.stHeader = stHeader;
		this.eBussType = eBussType;
		this.eColumn = eColumn;
		this.eSort = eSort;
		this.ePushFlag = ePushFlag;
		this.iWantNum = iWantNum;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
		// This tag is required, so the stream does not accept input that lacks tag 1, even though
		// the header before it is optional.
		this.eBussType = _is.read(this.eBussType, 1, true);
		this.eColumn = _is.read(this.eColumn, 2, false);
		this.eSort = _is.read(this.eSort, 3, false);
		this.ePushFlag = _is.read(this.ePushFlag, 4, false);
		this.iWantNum = _is.read(this.iWantNum, 5, false);
		_jce_double_precision_ = _is.endRead();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.beginWrite(_jce_double_precision_);
		if (null != this.stHeader) {
			_os.write(this.stHeader, 0);
		}
		_os.write(this.eBussType, 1);
		_os.write(this.eColumn, 2);
		_os.write(this.eSort, 3);
		_os.write(this.ePushFlag, 4);
		_os.write(this.iWantNum, 5);
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static HeaderInfo cache_stHeader = new HeaderInfo();

	static int cache_eBussType = 0;

	static int cache_eColumn = 0;

	static int cache_eSort = 0;

	static int cache_ePushFlag = 0;
}

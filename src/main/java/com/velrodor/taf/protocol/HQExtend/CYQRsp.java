/*
 * Response holding every per-date chip-distribution record as an array of CYQDataByDate at tag 0.
 * readFrom fills the array, and writeTo omits the tag when the array is null.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//筹码分布数据结果
public final class CYQRsp extends JceStruct {

	/**
	 * A one-element template shared by every instance. Its element tells the stream to decode tag
	 * 0 entries as CYQDataByDate.
	 */
	static CYQDataByDate[] cache_vData = new CYQDataByDate[1];
	static {
		cache_vData[0] = new CYQDataByDate();
	}

	//所有筹码分布数据
	public CYQDataByDate[] vData = null;

	public CYQRsp () {

	}
	
	@Override
	public void display(StringBuilder sb, int level) {

	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.vData = (CYQDataByDate[]) _is.read(cache_vData, 0, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (null != this.vData) {
			_os.write(this.vData, 0);
		}
		_os.endWrite();
	}
	
	public CYQRsp(CYQDataByDate[] vData) {
		this.vData = vData;
	}

}

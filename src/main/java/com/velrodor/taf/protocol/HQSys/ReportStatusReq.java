/*
 * Request struct for the push service check, carrying a message type under tag 1 and a
 * save-to-cache flag under tag 2; readFrom and writeTo must keep these tags in step.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>推送服务检测函数</p>
 * 此类为jce struct
 */
public final class ReportStatusReq extends JceStruct {
	/**
	 * 请求的信息类型
	 */
	public int intType = 0;
	/** 
	 * 是否将该次请求信息在缓存中保存（默认保存）
	 */
	public boolean blnSave = true;

	public ReportStatusReq() {
	}

	/**
	 * blnSave must be given here; only the no-argument constructor keeps its default of true.
	 */
	public ReportStatusReq(int intType, boolean blnSave) {
		this.intType = intType;
		this.blnSave = blnSave;
	}

	@Override
	public void display(StringBuilder sb, int iLevel) {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.intType = _is.read(this.intType, 1, false);
		this.blnSave = _is.read(this.blnSave, 2, false);
		this._jce_double_precision_ = _is.isDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);
		_os.write(this.intType, 1);
		_os.write(this.blnSave, 2);
		_os.endWrite();
	}

}

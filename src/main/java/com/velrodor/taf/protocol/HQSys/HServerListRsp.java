/*
 * Server list response holding the server configs, their MD5, the component-config MD5, the
 * component server configs and a close-beta flag, at tags 0 to 4. writeTo leaves out any null
 * array or string, so readFrom treats every tag as optional. bCloseBeta is a primitive and is
 * always written. The one-element cache arrays give the stream the element type HServerConfig for
 * both arrays.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 获取服务器列表响应
 */
public final class HServerListRsp extends JceStruct {

	public HServerConfig[] vSvr = null;

	/**
	 * 当前数据的MD5
	 */
	public String sMD5 = "";

	/**
	 * 当前组件配置文件MD5
	 */
	public String sMultiMD5 = "";

	/**
	 * 组件部署机器服务配置
	 */
	public HServerConfig[] vMultiSvr = null;

	/**
	 * 是否关闭灰度模式
	 */
	public boolean bCloseBeta = false;

	public HServerListRsp() {
	}

	public HServerListRsp(HServerConfig[] vSvr, String sMD5, String sMultiMD5, HServerConfig[] vMultiSvr, boolean bCloseBeta) {
		this.vSvr = vSvr;
		this.sMD5 = sMD5;
		this.sMultiMD5 = sMultiMD5;
		this.vMultiSvr = vMultiSvr;
		this.bCloseBeta = bCloseBeta;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.vSvr = (HServerConfig[]) _is.read(cache_vSvr, 0, false);
		this.sMD5 = _is.readString(1, false);
		this.sMultiMD5 = _is.readString(2, false);
		this.vMultiSvr = (HServerConfig[]) _is.read(cache_vMultiSvr, 3, false);
		// bCloseBeta keeps its current value when tag 4 is absent; on a new object that value is
		// false.
		this.bCloseBeta = _is.read(this.bCloseBeta, 4, false);
		_jce_double_precision_ = _is.endRead();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.beginWrite(_jce_double_precision_);
		if (null != this.vSvr) {
			_os.write(this.vSvr, 0);
		}
		if (null != this.sMD5) {
			_os.write(this.sMD5, 1);
		}
		if (null != this.sMultiMD5) {
			_os.write(this.sMultiMD5, 2);
		}
		if (null != this.vMultiSvr) {
			_os.write(this.vMultiSvr, 3);
		}
		_os.write(this.bCloseBeta, 4);
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	/**
	 * Each cache array holds one default HServerConfig so that the stream can learn the element
	 * type.
	 */
	static HServerConfig[] cache_vSvr;
	static {
		cache_vSvr = new HServerConfig[1];
		cache_vSvr[0] = new HServerConfig();
	}

	static HServerConfig[] cache_vMultiSvr;
	static {
		cache_vMultiSvr = new HServerConfig[1];
		cache_vMultiSvr[0] = new HServerConfig();
	}
}

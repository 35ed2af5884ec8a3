/*
 * Base class for every request. A subclass declares public fields and sets subFunUrl, and getCoder
 * finds the coder that turns the object into a request body. The coder also fills the reply
 * fields, serverErrCode and serverMsg. The raw reply must be stored with setReceiveData before
 * decode runs, because the coder reads it back from here.
 */
package com.fennovik.common.protocol;

import com.fennovik.common.protocol.coder.JsonProtocolCoder;

/**
 * 协议基类：req_字段为请求参数，resp_字段为应答；编解码器为同包下“类名+Coder”，
 * 没有专用编解码器的JSON协议按字段名收发JSON
 */
public abstract class AProtocol {

	/** 请求子地址，拼在站点地址后面 */
	public String subFunUrl = "";
	/** 请求体与应答为JSON */
	public boolean isJson = false;
	/** 应答整块缓存 */
	public boolean isBuffer = false;
	/** 服务端返回的错误码（0为成功）与信息 */
	public int serverErrCode = 0;
	public String serverMsg = "";

	public String protocolName;
	/** 构造时的附加标志（与服务端的约定，原样保存） */
	public boolean protocolFlag;
	/** 行情二进制协议的主、子功能号 */
	public short mainCmd;
	public short subCmd;
	public int cmdServerVersion;

	/**
	 * Raw reply bytes. They are null until set, and ResponseDecoder reads null as an empty reply.
	 */
	private byte[] receiveData;

	public AProtocol(String protocolName, boolean protocolFlag) {
		this.protocolName = protocolName;
		this.protocolFlag = protocolFlag;
	}

	/**
	 * 行情二进制协议；子地址为 /hq/主功能号/子功能号
	 */
	public AProtocol(String protocolName, short mainCmd, short subCmd, int port, boolean protocolFlag, boolean isJson) {
		this(protocolName, protocolFlag);
		this.mainCmd = mainCmd;
		this.subCmd = subCmd;
		this.isJson = isJson;
		// The path is built from the signed short values. For example, mainCmd 2 and subCmd 3 give
		// "/hq/2/3".
		subFunUrl = "/hq/" + mainCmd + "/" + subCmd;
	}

	public byte[] getReceiveData() {
		return receiveData;
	}

	public void setReceiveData(byte[] receiveData) {
		this.receiveData = receiveData;
	}

	public int getCmdServerVersion() {
		return cmdServerVersion;
	}

	/**
	 * 同包的“类名+Coder”；没有时JSON协议用通用JSON编解码，其余为null
	 */
	@SuppressWarnings("rawtypes")
	public AProtocolCoder getCoder() {
		try {
			// The coder class is looked up by the runtime class name plus "Coder", so InitProtocol
			// looks for InitProtocolCoder. That class needs an accessible no-arg constructor, and
			// a subclass does not inherit its parent's coder.
			return (AProtocolCoder) Class.forName(getClass().getName() + "Coder").newInstance();
		} catch (ClassNotFoundException e) {
			// A missing coder is not an error here: JSON protocols get the reflective coder, and
			// the rest get null, which callers must handle.
			return isJson ? new JsonProtocolCoder() : null;
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}

/*
 * Wraps one protocol object for the network layer. getSendData encodes it through the protocol's
 * coder, and setReceiveData stores the raw reply on the same object and decodes into it. The
 * outcome is recorded as the message status, which listeners such as ANetReceiveListener dispatch
 * on.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.AProtocolCoder;

/**
 * 带协议的网络消息：请求体由协议的编解码器生成，应答解码回协议
 */
public class NetMsg extends ANetMsg {

	private final AProtocol protocol;
	private final boolean isNeedReceipt;
	private final boolean isAutoRefresh;

	public NetMsg(String msgFlag, EMsgLevel msgLevel, AProtocol protocol, ConnInfo connInfo,
			boolean isNeedReceipt, INetReceiveListener listener) {
		// The shorter constructor leaves auto-refresh off.
		this(msgFlag, msgLevel, protocol, connInfo, isNeedReceipt, false, listener);
	}

	public NetMsg(String msgFlag, EMsgLevel msgLevel, AProtocol protocol, ConnInfo connInfo,
			boolean isNeedReceipt, boolean isAutoRefresh, INetReceiveListener listener) {
		super(msgFlag, msgLevel, connInfo, listener);
		this.protocol = protocol;
		this.isNeedReceipt = isNeedReceipt;
		this.isAutoRefresh = isAutoRefresh;
	}

	@SuppressWarnings("unchecked")
	@Override
	public byte[] getSendData() {
		AProtocolCoder<AProtocol> coder = protocol.getCoder();
		// With no coder the request body is empty rather than an error; only the receive side
		// treats a missing coder as a failure.
		return coder == null ? new byte[0] : coder.encode(protocol);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setReceiveData(byte[] data) {
		// The raw bytes are stored before decoding, so they stay on the protocol even when
		// decoding fails.
		protocol.setReceiveData(data);
		AProtocolCoder<AProtocol> coder = protocol.getCoder();
		try {
			if (coder == null) {
				throw new IllegalStateException("没有编解码器: " + protocol.getClass().getName());
			}
			coder.decode(protocol);
			setMsgStatus(STATUS_OK, null);
		} catch (Exception e) {
			// Any decode exception, including the missing-coder case above, becomes
			// STATUS_PARSE_ERROR with the exception's text.
			setMsgStatus(STATUS_PARSE_ERROR, e.toString());
		}
	}

	@Override
	public String getContentType() {
		// JSON protocols get a UTF-8 JSON content type; all others keep the parent's type.
		return protocol.isJson ? "application/json;charset=UTF-8" : super.getContentType();
	}

	public AProtocol getProtocol() {
		return protocol;
	}

	/** 失败时为失败原因，否则为服务端返回的信息 */
	public String getServerMsg() {
		// A non-null errorMsg takes precedence; otherwise the protocol's serverMsg is returned,
		// which may itself be null.
		return errorMsg != null ? errorMsg : protocol.serverMsg;
	}

	public boolean isAutoRefresh() {
		return isAutoRefresh;
	}
}

package com.fennovik.common.net;

import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;

/**
 * 网络消息：发往哪台服务器、发什么、收到什么、结果状态
 */
public abstract class ANetMsg {

	/** 结果状态：0成功，其余为失败（与LeakNetListener的错误码一致） */
	public static final int STATUS_OK = 0;
	public static final int STATUS_SERVER_ERROR = 1;
	public static final int STATUS_PARSE_ERROR = 2;
	public static final int STATUS_CONN_ERROR = 3;
	public static final int STATUS_NET_ERROR = 4;
	public static final int STATUS_TIMEOUT = 5;

	public boolean sendByGet = false;
	public boolean sendByHttps = false;

	protected String msgFlag;
	protected EMsgLevel msgLevel;
	protected ConnInfo connInfo;
	protected INetReceiveListener listener;
	protected int msgStatus = STATUS_OK;
	protected String errorMsg;
	private volatile boolean disposed = false;

	public ANetMsg(String msgFlag, EMsgLevel msgLevel, ConnInfo connInfo, INetReceiveListener listener) {
		this.msgFlag = msgFlag;
		this.msgLevel = msgLevel;
		this.connInfo = connInfo;
		this.listener = listener;
	}

	/** 请求体 */
	public abstract byte[] getSendData();

	/** 收到应答，解码并设置状态 */
	public abstract void setReceiveData(byte[] data);

	public String getContentType() {
		return "application/octet-stream";
	}

	public void setMsgStatus(int status, String errorMsg) {
		this.msgStatus = status;
		this.errorMsg = errorMsg;
	}

	public int getMsgStatus() {
		return msgStatus;
	}

	public String getMsgFlag() {
		return msgFlag;
	}

	public ConnInfo getConnInfo() {
		return connInfo;
	}

	public INetReceiveListener getListener() {
		return listener;
	}

	public void dispose() {
		disposed = true;
	}

	public boolean isDisposed() {
		return disposed;
	}

	/** 通知监听器（作废的消息不再通知） */
	public void onReceiveListener() {
		if (listener != null && !disposed) {
			listener.onReceive(this);
		}
	}
}

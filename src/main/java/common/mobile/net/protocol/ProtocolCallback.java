/*
 * PushSocket calls this on the main thread with the decoded protocol, only for replies whose
 * serverErrCode is 0.
 */
package common.mobile.net.protocol;

/** 推送应答回调（主线程） */
public interface ProtocolCallback {
	void onResult(BaseProtocol protocol);
}

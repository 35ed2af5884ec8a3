/*
 * Holds its target only through a WeakReference and checks continueExecution before every
 * callback. A target that has been collected gets no calls, nor does an Activity that
 * ActivityState no longer reports alive. Success goes to onNetSuccess, and the five failure
 * callbacks go through postErrorMsg to onError with codes 1 to 5.
 */
package com.fennovik.common.protocol.service;

import android.app.Activity;

import c.p.b.i.ActivityState;

import com.fennovik.common.protocol.AProtocol;

import java.lang.ref.WeakReference;

/**
 * 网络层监听器
 */
public abstract class LeakNetListener<T> extends YTNetReceiveListener implements
		NetListener<T> {
	public WeakReference<T> weakReference = null;

	public LeakNetListener(T t) {
		weakReference = new WeakReference<T>(t);
	}

	/**
	 * 是否继续执行
	 *
	 * 请继承并重写（此方法调用后不用再检测引用是否为空）
	 *
	 * @return 是否继续执行
	 */
	public boolean continueExecution() {// 判断对象是否已被回收
		if (weakReference.get() != null) {
			T o = weakReference.get();
			// A target that is not an Activity counts as live for as long as it is still
			// reachable.
			if (o instanceof Activity) {
				Activity activity = (Activity) o;
				return ActivityState.isAlive(activity);
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {

		if (continueExecution()) {// 不用判断引用是否为空

			// The referent is read again after the check and handed to the subclass as the third
			// argument.
			onNetSuccess(msg, protocol, weakReference.get());
		}
	}

	@Override
	public void onServerError(NetMsg msg) {
		postErrorMsg(1, msg);
	}

	@Override
	public void onParseError(NetMsg msg) {
		postErrorMsg(2, msg);
	}

	@Override
	public void onConnError(NetMsg msg) {
		postErrorMsg(3, msg);
	}

	@Override
	public void onNetError(NetMsg msg) {
		postErrorMsg(4, msg);// 所有回调都走postErrorMsg
	}

	@Override
	public void onSentTimeout(NetMsg msg) {
		postErrorMsg(5, msg);
	}

	/**
	 * Codes are 1 server error, 2 parse error, 3 connection error, 4 network error and 5 send
	 * timeout; onConnError, for example, passes 3.
	 */
	public void postErrorMsg(int error, NetMsg msg) {
		if (continueExecution()) {// 不用判断引用是否为空

			onError(error, msg, weakReference.get());
		}
	}

}

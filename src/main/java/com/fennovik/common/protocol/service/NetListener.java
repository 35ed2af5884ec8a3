/*
 * Callbacks that hand over the target T with either the parsed protocol or an int error code.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.protocol.AProtocol;

/**
 * 网络层监听器接口
 */
public interface NetListener<T>{
	
	public void onNetSuccess(NetMsg msg, AProtocol protocol, T t);

	public void onError(int error, NetMsg msg, T t);
}

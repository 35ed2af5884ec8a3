/*
 * A typed pair of operations. decode expects the protocol's receive data to be set first and may
 * report a failed parse as ProtocolParserException.
 */
package com.fennovik.common.protocol;

/**
 * 协议编解码：encode生成请求体，decode把getReceiveData()解析进协议的resp_字段
 */
public abstract class AProtocolCoder<T extends AProtocol> {

	public abstract byte[] encode(T protocol);

	public abstract void decode(T protocol) throws ProtocolParserException;
}

/*
 * Adds no fields or behaviour to HQPXProtocol; only its type differs.
 */
package com.fennovik.common.protocol.hq;

/** 旧版排序列表应答（外汇、全球指数等）：字段与排序列表协议相同 */
public class HQPXProtocolOld extends HQPXProtocol {

	public HQPXProtocolOld(String name) {
		super(name);
	}
}

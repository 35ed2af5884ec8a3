/*
 * Adds nothing to HQKXProtocol; only its type differs, and cmdVersion passes straight through.
 */
package com.fennovik.common.protocol.hq;

/** 期货K线：字段与K线协议相同，均线由服务端给出 */
public class HQQHKXZHProtocol extends HQKXProtocol {

	public HQQHKXZHProtocol(String name, int cmdVersion) {
		super(name, cmdVersion);
	}
}

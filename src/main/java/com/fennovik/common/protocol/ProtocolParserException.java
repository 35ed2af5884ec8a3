/*
 * A checked exception a coder's decode may throw when the reply cannot be parsed. The two-argument
 * form keeps the underlying error.
 */
package com.fennovik.common.protocol;

/**
 * 应答解析失败
 */
public class ProtocolParserException extends Exception {

	public ProtocolParserException(String message) {
		super(message);
	}

	public ProtocolParserException(String message, Throwable cause) {
		super(message, cause);
	}
}

/*
 * Builds a little-endian body in memory. Call the add methods in wire order, then take the bytes
 * with getData.
 */
package com.fennovik.common.protocol.coder;

import java.io.ByteArrayOutputStream;

/**
 * 请求写入器，格式与ResponseDecoder相同（整数小端，文本UTF-8以0字节结尾）
 */
public class RequestCoder {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public void addByte(byte v) {
		out.write(v);
	}

	public void addShort(short v) {
		// write keeps only the low 8 bits, so 0x1234 writes 34 and then 12.
		out.write(v);
		out.write(v >> 8);
	}

	public void addInt(int v) {
		addShort((short) v);
		addShort((short) (v >> 16));
	}

	public byte[] getData() {
		return out.toByteArray();
	}
}

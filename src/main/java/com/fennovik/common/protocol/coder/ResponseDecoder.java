/*
 * A sequential reader over one reply. Each get consumes bytes at pos and advances it, so the calls
 * must follow the reply's field order exactly. Fixed-length text reads check the remaining length
 * first, while byte, short and int reads let the array index throw.
 */
package com.fennovik.common.protocol.coder;

import java.nio.charset.Charset;

/**
 * 应答读取器：整数小端；getString()读到0字节或结尾（JSON应答即整个应答体），
 * getString(n)为定长n字节，getUnicodeString(n)为定长n个UTF-16LE字符；文本为UTF-8
 */
public class ResponseDecoder {

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final Charset UTF16LE = Charset.forName("UTF-16LE");

	private final byte[] data;
	private int pos = 0;

	public ResponseDecoder(byte[] data) {
		// A null reply reads as empty, so getString returns "" instead of failing.
		this.data = data == null ? new byte[0] : data;
	}

	public byte getByte() {
		return data[pos++];
	}

	public short getShort() {
		// Each byte is masked to 0 to 255 before shifting; bytes 34 12 give 0x1234.
		int v = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8;
		pos += 2;
		return (short) v;
	}

	public int getInt() {
		int v = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff) << 16
				| (data[pos + 3] & 0xff) << 24;
		pos += 4;
		return v;
	}

	public long getLong() {
		// The low word is masked to unsigned so its sign bit does not spill into the high half.
		long lo = getInt() & 0xffffffffL;
		long hi = getInt();
		return hi << 32 | lo;
	}

	public String getString() {
		int start = pos;
		while (pos < data.length && data[pos] != 0) {
			pos++;
		}
		String s = new String(data, start, pos - start, UTF8);
		// The terminating zero is skipped only when one was actually found.
		if (pos < data.length) {
			pos++;
		}
		return s;
	}

	public String getString(int len) {
		String s = new String(data, pos, checkLen(len), UTF8);
		// Advances by the full width even when the text ends early at a zero byte.
		pos += len;
		return cut(s);
	}

	public String getUnicodeString(int len) {
		// len counts characters of two bytes each, so a len of 4 reads 8 bytes.
		String s = new String(data, pos, checkLen(len * 2), UTF16LE);
		pos += len * 2;
		return cut(s);
	}

	private int checkLen(int n) {
		if (pos + n > data.length) {
			throw new ArrayIndexOutOfBoundsException("应答长度不足: " + (pos + n) + " > " + data.length);
		}
		return n;
	}

	private static String cut(String s) {
		// Drops the padding from the first zero character onward.
		int i = s.indexOf('\0');
		return i < 0 ? s : s.substring(0, i);
	}
}

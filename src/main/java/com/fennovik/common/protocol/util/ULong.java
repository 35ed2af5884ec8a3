/*
 * Immutable wrapper around a long bit map. It is created only through valueOf and read back with
 * longValue.
 */
package com.fennovik.common.protocol.util;

/**
 * 64位无符号数（字段位图）
 */
public class ULong {

	private final long value;

	private ULong(long value) {
		this.value = value;
	}

	public static ULong valueOf(long value) {
		return new ULong(value);
	}

	public long longValue() {
		return value;
	}
}

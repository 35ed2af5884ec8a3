/*
 * Adds nothing to FormattedNumber; "3.456" still becomes "3.46".
 */
package com.fennovik.common.protocol.format;

/** 价格文字（见FormattedNumber） */
public class DecimalValue extends FormattedNumber {

	public DecimalValue(String value) {
		super(value);
	}
}

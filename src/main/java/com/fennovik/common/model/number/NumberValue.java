package com.fennovik.common.model.number;

import com.fennovik.common.protocol.util.KFloat;

/** A packed quote number (KFloat) as the quote title prints it: "---" while it is 0 (no data). */
public class NumberValue {
	KFloat value = new KFloat();

	public NumberValue() {
	}

	public NumberValue(int packed) {
		setValue(packed);
	}

	public NumberValue setValue(int packed) {
		value = new KFloat(packed);
		return this;
	}

	/** The number followed by the given unit text (in place of its own unit). */
	public String format(String unit) {
		return value.nValue == 0 ? "---" : value.toString(unit);
	}

	@Override
	public String toString() {
		return value.nValue == 0 ? "---" : value.toString();
	}
}

package com.fennovik.common.model.number;

import com.fennovik.common.protocol.util.KFloat;

public class NumberComparator {

	/** -1, 0 or 1 as a is below, equal to or above b. */
	public static int compare(NumberValue a, NumberValue b) {
		return KFloat.compare(a.value, b.value);
	}
}

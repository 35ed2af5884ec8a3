/*
 * Emptiness is judged by codes alone. All three arrays start empty rather than null.
 */
package com.fennovik.android.phone.view.block;

/** A sector list: codes, names and the market of each. */
public class BlockItem {
	public String[] codes = new String[0];
	public String[] names = new String[0];
	public short[] markets = new short[0];

	public boolean isEmpty() {
		return codes.length == 0;
	}
}

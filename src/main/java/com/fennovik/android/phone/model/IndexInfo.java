/*
 * Holds one index for the bar; IndexData.getIndexes fills it, copying the colors unchanged from
 * the cached quotes.
 */
package com.fennovik.android.phone.model;

/** One index as the bottom index bar shows it. */
public class IndexInfo {
	public String name;
	public String price;
	public int priceColor;
	public String change;
	public int changeColor;
	public String amount;
}

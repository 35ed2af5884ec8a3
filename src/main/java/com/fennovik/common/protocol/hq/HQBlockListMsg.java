/*
 * Adds plain-named request fields to the HQPX protocol, while the reply still lands in the fields
 * it inherits.
 */
package com.fennovik.common.protocol.hq;

/** A sector's entries (the HQPX reply), asked by market, sector id and code, type, sort and page size. */
public class HQBlockListMsg extends HQPXProtocol {
	public int marketType;
	public int blockId;
	public int stockType;
	public int sortType;
	public int sortOrder;
	public int pageSize;
	public String blockCode;

	public HQBlockListMsg(String name) {
		super(name);
	}
}

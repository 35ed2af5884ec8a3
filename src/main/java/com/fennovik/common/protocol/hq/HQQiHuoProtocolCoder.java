/*
 * Fills the HQQHPX request from HQQiHuoProtocol's plain fields, then hands the same object to the
 * parent coder; any other HQQHPXProtocol passed in throws ClassCastException.
 */
package com.fennovik.common.protocol.hq;

/** HQQHPX's coder, the request taken from HQQiHuoProtocol's fields. */
public class HQQiHuoProtocolCoder extends HQQHPXProtocolCoder {

	@Override
	public byte[] encode(HQQHPXProtocol pt) {
		HQQiHuoProtocol p = (HQQiHuoProtocol) pt;
		p.req_wMarketID = p.marketId;
		p.req_wType = p.type;
		p.req_bSort = p.sortType;
		p.req_bDirect = p.sortOrder;
		// Widening from byte keeps the sign, so offset and pageSize can only express -128 to 127
		// even though the wire fields are shorts.
		p.req_wFrom = p.offset;
		p.req_wCount = p.pageSize;
		return super.encode(pt);
	}
}

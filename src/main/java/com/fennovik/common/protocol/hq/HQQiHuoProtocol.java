/*
 * HQQiHuoProtocolCoder.encode copies these fields into the inherited req_ fields, so setting the
 * req_ fields directly has no effect.
 */
package com.fennovik.common.protocol.hq;

/** A page of a futures list (the HQQHPX request and reply), asked by its plain fields. */
public class HQQiHuoProtocol extends HQQHPXProtocol {
	public short marketId;
	public short type;
	public byte sortType;
	public byte sortOrder;
	public byte offset;
	public byte pageSize;

	public HQQiHuoProtocol(String name) {
		super(name);
	}
}

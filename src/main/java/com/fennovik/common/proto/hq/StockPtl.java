/*
 * A plain serializable value with three public fields, held as shorts to match what
 * StockCodeUtil.getKind takes.
 */
package com.fennovik.common.proto.hq;

import java.io.Serializable;

/** The stock a list hands page 111 under "STOCKPTL" (market id, type, code). */
public class StockPtl implements Serializable {
	private static final long serialVersionUID = 1L;
	public short marketId;
	public short type;
	public String code;
}

/*
 * Only passes the tag and 0 to HQZXProtocol, like HQBrowseProtocol does.
 */
package com.fennovik.common.protocol.hq;

/** The quotes of the watchlist's stocks (the HQZX request and reply). */
public class HQListProtocol extends HQZXProtocol {

	public HQListProtocol(String name) {
		super(name, 0);
	}
}

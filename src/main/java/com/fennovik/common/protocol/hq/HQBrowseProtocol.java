/*
 * Only passes the tag and 0 to HQZXProtocol; BrowseRequestFactory fills its request fields.
 */
package com.fennovik.common.protocol.hq;

/** The quotes of the recently browsed stocks (the HQZX request and reply). */
public class HQBrowseProtocol extends HQZXProtocol {

	public HQBrowseProtocol(String name) {
		super(name, 0);
	}
}

/*
 * A static, process-wide setting that starts as an empty string rather than null.
 */
package com.fennovik.common.protocol.global;

/** Settings the servers hand out at start: the broker's website address (host, or a full url). */
public class GlobalConfig {
	public static String websiteUrl = "";
}

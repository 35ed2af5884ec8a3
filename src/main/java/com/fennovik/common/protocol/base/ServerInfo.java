/*
 * A single static slot shared by the whole process with no synchronization; readers see the last
 * write.
 */
package com.fennovik.common.protocol.base;

/** What the servers told this run: the notice to show once on the home page (null for none). */
public class ServerInfo {
	public static String notice;
}

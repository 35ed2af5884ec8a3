/*
 * True only when the shared ServerInfo.notice string is non-null and non-empty; nothing here
 * clears it.
 */
package com.fennovik.android.phone;

import com.fennovik.common.protocol.base.ServerInfo;

/** Whether a server notice waits to be shown. */
public class NoticeManager {

	public static boolean hasNotice() {
		return ServerInfo.notice != null && ServerInfo.notice.length() > 0;
	}
}

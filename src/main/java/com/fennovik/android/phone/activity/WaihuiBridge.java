/*
 * Reuses HQListReply unchanged for replies to the HQWaihuiActivity list page.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

class WaihuiBridge extends HQListReply {
	WaihuiBridge(Activity a, HQWaihuiActivity list) { super(a, list); }
}

/*
 * Reuses HQListReply unchanged to handle replies for the HQShiChangActivity list page.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

// ---- the list pages' replies and timed refreshes ----

class ShiChangRequestListener extends HQListReply {
	ShiChangRequestListener(Activity a, HQShiChangActivity list) { super(a, list); }
}

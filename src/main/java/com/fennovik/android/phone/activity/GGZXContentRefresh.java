/*
 * Runs the HQListRefresh reload for an HQBanKuaiContentActivity list.
 */
package com.fennovik.android.phone.activity;

class GGZXContentRefresh extends HQListRefresh {
	GGZXContentRefresh(HQBanKuaiContentActivity list) { super(list); }
}

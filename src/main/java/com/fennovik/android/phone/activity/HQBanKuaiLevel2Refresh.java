/*
 * Runs the HQListRefresh reload for an HQBanKuaiLevel2Activity list.
 */
package com.fennovik.android.phone.activity;

class HQBanKuaiLevel2Refresh extends HQListRefresh {
	HQBanKuaiLevel2Refresh(HQBanKuaiLevel2Activity list) {
		super(list);
	}
}

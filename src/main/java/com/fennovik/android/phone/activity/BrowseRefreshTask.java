/*
 * HQListRefresh bound to the browse page, adding no behaviour of its own.
 */
package com.fennovik.android.phone.activity;

class BrowseRefreshTask extends HQListRefresh {
	BrowseRefreshTask(HQNewBrowseActivity list) {
		super(list);
	}
}

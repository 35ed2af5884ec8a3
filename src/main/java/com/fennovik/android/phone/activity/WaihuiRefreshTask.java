/*
 * Reuses HQListRefresh unchanged for the HQWaihuiActivity list page's timed refresh.
 */
package com.fennovik.android.phone.activity;

class WaihuiRefreshTask extends HQListRefresh {
	WaihuiRefreshTask(HQWaihuiActivity list) { super(list); }
}

/*
 * Reloads a quote list by calling its loadData each time it runs.
 */
package com.fennovik.android.phone.activity;

/** The timed refresh of a quote list: its page again. */
class HQListRefresh implements Runnable {
	final HQListActivity list;

	HQListRefresh(HQListActivity list) {
		this.list = list;
	}

	public void run() {
		list.loadData();
	}
}

/*
 * Runs the HQListRefresh reload for an HQGangGuActivity list.
 */
package com.fennovik.android.phone.activity;

class GangGuRefreshTask extends HQListRefresh {
	GangGuRefreshTask(HQGangGuActivity list) { super(list); }
}

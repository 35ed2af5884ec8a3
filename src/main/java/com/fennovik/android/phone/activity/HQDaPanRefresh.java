/*
 * Runs the HQListRefresh reload for an HQDaPanActivity list.
 */
package com.fennovik.android.phone.activity;

class HQDaPanRefresh extends HQListRefresh {
	HQDaPanRefresh(HQDaPanActivity list) { super(list); }
}

/*
 * Binds the shared HQListRefresh behaviour to the HQShiChangActivity list page.
 */
package com.fennovik.android.phone.activity;

class ShiChangRefreshRunnable extends HQListRefresh {
	ShiChangRefreshRunnable(HQShiChangActivity list) { super(list); }
}

/*
 * Reuses HQListRefresh as it stands for the UserStockActivity watchlist page.
 */
package com.fennovik.android.phone.activity;

class UserStockRefresh extends HQListRefresh {
	UserStockRefresh(UserStockActivity list) {
		super(list);
	}
}

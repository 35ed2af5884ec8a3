/*
 * Binds TableRowListener to the JYColumns.FUND_FLOW column set for JYZJLSActivity.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.table.JYColumns;

class JYZJLSHeaderListener extends TableRowListener {
	JYZJLSHeaderListener(JYZJLSActivity screen, byte mode) {
		super(screen, JYColumns.FUND_FLOW);
	}
}

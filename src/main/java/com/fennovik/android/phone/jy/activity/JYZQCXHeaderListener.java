/*
 * Binds TableRowListener to the JYColumns.NEW_STOCKS column set for JYZQCXActivity.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.table.JYColumns;

class JYZQCXHeaderListener extends TableRowListener {
	JYZQCXHeaderListener(JYZQCXActivity screen, byte mode) {
		super(screen, JYColumns.NEW_STOCKS);
	}
}

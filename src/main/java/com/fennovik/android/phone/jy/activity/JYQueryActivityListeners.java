/*
 * Builds a detail popup for one table row, one "title: value" line per column.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;

final class JYQueryActivityListeners {

	private JYQueryActivityListeners() {
	}

	/** 对话框里逐列显示一行 */
	static void showRow(Activity screen, String[] titles, String[] row) {
		StringBuilder sb = new StringBuilder();
		// Stops at the shorter of titles and row, so extra entries are dropped. Null cells show as
		// blank, and trim removes the final newline.
		for (int i = 0; i < titles.length && i < row.length; i++) {
			sb.append(titles[i]).append("：").append(row[i] == null ? "" : row[i]).append('\n');
		}
		new AlertDialog.Builder(screen).setMessage(sb.toString().trim()).setPositiveButton("确定", null).create().show();
	}
}

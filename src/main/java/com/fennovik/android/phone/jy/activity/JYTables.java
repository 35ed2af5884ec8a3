/*
 * Turns TradeProtocol.resp_rows into fixed-width String tables and matching colour tables for the
 * UI grids. rows guarantees that every output row has exactly the requested column count. colors
 * colours each whole row from a single direction column.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.TradeProtocol;

/**
 * 交易查询应答的结果表转成界面表格：每行补足列数；买入行红、卖出行蓝，其余黑
 */
public final class JYTables {

	private JYTables() {
	}

	/** 应答的行（从first起最多count行），每行columns列 */
	public static String[][] rows(AProtocol p, int columns, int first, int count) {
		String[][] src = ((TradeProtocol) p).resp_rows;
		// The row count is clamped to the range 0 to count. For example, 25 source rows with first
		// 20 and count 10 gives 5 rows. A start beyond the end, or a null source, gives an empty
		// table.
		int n = src == null ? 0 : Math.max(0, Math.min(count, src.length - first));
		String[][] out = new String[n][columns];
		for (int i = 0; i < n; i++) {
			for (int c = 0; c < columns; c++) {
				String[] row = src[first + i];
				// Missing or null cells become empty strings, so callers never see null.
				out[i][c] = c < row.length && row[c] != null ? row[c] : "";
			}
		}
		return out;
	}

	public static String[][] rows(AProtocol p, int columns) {
		// Integer.MAX_VALUE means all rows, and the min in the four-argument overload bounds it by
		// the source length.
		return rows(p, columns, 0, Integer.MAX_VALUE);
	}

	/** 各格颜色：directionColumn列为买卖方向（没有时为-1） */
	public static int[][] colors(String[][] rows, int columns, int directionColumn) {
		int[][] out = new int[rows.length][columns];
		for (int i = 0; i < rows.length; i++) {
			int color = Color.BLACK;
			if (directionColumn >= 0) {
				String d = rows[i][directionColumn];
				// A cell containing 买 takes priority over 卖. directionColumn has to be below the
				// column count the rows were built with.
				color = d.contains("买") ? Color.RED : d.contains("卖") ? Color.BLUE : Color.BLACK;
			}
			java.util.Arrays.fill(out[i], color);
		}
		return out;
	}
}

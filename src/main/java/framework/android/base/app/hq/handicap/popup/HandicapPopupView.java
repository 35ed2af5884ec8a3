/*
 * Builds one label/value row per label when createView runs, then fills the rows from a
 * HandicapBean by matching each label's text to a bean field. createView must come before
 * setHandicapData, because the value TextViews are created there; until filled, each row shows
 * "--".
 */
package framework.android.base.app.hq.handicap.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import framework.android.base.app.hq.handicap.HandicapBean;
import kds.szkingdom.commons.android.theme.SkinManager;

/** 完整盘口：每行一个栏目（名称、数值），栏目由HandicapPopupViewFactory按主类型给出 */
public class HandicapPopupView {

	private final String[] labels;
	private final TextView[] values;

	public HandicapPopupView(String[] labels) {
		this.labels = labels;
		// Only sized here; the TextViews themselves are created in createView.
		this.values = new TextView[labels.length];
	}

	public View createView(Context context) {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));
		// Rows get 6 dp of padding at top and bottom and 12 dp at the sides.
		int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < labels.length; i++) {
			LinearLayout row = new LinearLayout(context);
			row.setPadding(pad * 2, pad, pad * 2, pad);
			TextView label = new TextView(context);
			label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			label.setText(labels[i]);
			label.setTextColor(SkinManager.getColor("skinHqPColor"));
			values[i] = new TextView(context);
			values[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			values[i].setText("--");
			// The label's weight pushes the value to the right end of the row.
			row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			row.addView(values[i]);
			root.addView(row);
		}
		return root;
	}

	public void initView(View view) {
	}

	public void setHandicapData(HandicapBean bean) {
		for (int i = 0; i < labels.length; i++) {
			values[i].setText(value(bean, labels[i]));
		}
	}

	/**
	 * Keyed by the label text itself, so the factory's strings must match these cases exactly.
	 * 流通市值 and any unmatched label fall to the default and show ltp. The house counts are ints,
	 * printed as plain numbers.
	 */
	private static String value(HandicapBean b, String label) {
		switch (label) {
		case "今开": return b.jrkp;
		case "昨收": return b.zrsp;
		case "最高": return b.zgcj;
		case "最低": return b.zdcj;
		case "成交量": return b.cjss;
		case "成交额": return b.cjje;
		case "振幅": return b.zf;
		case "上涨家数": return String.valueOf(b.zjs);
		case "下跌家数": return String.valueOf(b.djs);
		case "换手率": return b.hsl;
		case "市盈率": return b.syl;
		case "总市值": return b.zsz;
		default: return b.ltp;
		}
	}
}

/*
 * Builds the compact quote header in code and keeps its TextViews, so createView must run before
 * setHandicapData. Each HandicapBean update colours price and change by trend, fills the six-cell
 * grid, and mirrors price, change and colour into an HQTitle when one is set. The host supplies
 * the popup and its mask layer through setPopupWindow and attaches the click with initView. It
 * must call onPopupDismiss when the popup closes so the mask is hidden again.
 */
package framework.android.base.app.hq.handicap;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kds.szkingdom.android.phone.view.HQTitle;
import kds.szkingdom.android.phone.widget.KdsPopupWindow;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 个股详情顶部盘口：最新价、涨跌与涨跌幅，右边今开/最高/成交量、昨收/最低/成交额；
 * 点击在下面弹出完整盘口（弹出时显示背景遮罩），并把价格文字交给HQTitle
 */
public class TopHandicapView {

	/**
	 * Row-major order of the 2×3 grid, with index = row * 3 + col. Row 0 holds 今开, 最高, 成交量 and row
	 * 1 holds 昨收, 最低, 成交额; setHandicapData's value array follows the same order.
	 */
	private static final String[] LABELS = { "今开", "最高", "成交量", "昨收", "最低", "成交额" };

	private TextView zjcj;
	private TextView zdText;
	private final TextView[] values = new TextView[LABELS.length];
	private KdsPopupWindow popupWindow;
	private LinearLayout bgRoot;
	private HQTitle hqTitle;

	public View createView(Context context) {
		LinearLayout root = new LinearLayout(context);
		root.setGravity(Gravity.CENTER_VERTICAL);
		// 8 dp in pixels, e.g. 24 px at density 3.
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		root.setPadding(pad, pad, pad, pad);
		LinearLayout price = new LinearLayout(context);
		price.setOrientation(LinearLayout.VERTICAL);
		zjcj = text(context, 24);
		zdText = text(context, 13);
		price.addView(zjcj);
		price.addView(zdText);
		root.addView(price, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		LinearLayout grid = new LinearLayout(context);
		grid.setOrientation(LinearLayout.VERTICAL);
		for (int row = 0; row < 2; row++) {
			LinearLayout line = new LinearLayout(context);
			for (int col = 0; col < 3; col++) {
				int i = row * 3 + col;
				TextView label = text(context, 11);
				label.setText(LABELS[i]);
				label.setTextColor(SkinManager.getColor("skinHqPColor"));
				values[i] = text(context, 11);
				LinearLayout cell = new LinearLayout(context);
				cell.setOrientation(LinearLayout.VERTICAL);
				cell.addView(label);
				cell.addView(values[i]);
				line.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
			grid.addView(line);
		}
		// Weights 1 and 2 give the price block one third of the row and the grid two thirds.
		root.addView(grid, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
		return root;
	}

	private static TextView text(Context context, int sp) {
		TextView t = new TextView(context);
		t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		t.setText("--");
		return t;
	}

	public void initView(final View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps do nothing until setPopupWindow has supplied a window with content.
				if (popupWindow == null || popupWindow.getContentView() == null) {
					return;
				}
				if (bgRoot != null) {
					// The mask is shown before the popup opens and is hidden only by
					// onPopupDismiss.
					bgRoot.setVisibility(View.VISIBLE);
				}
				popupWindow.showAsDropDown(view);
			}
		});
	}

	public void setPopupWindow(KdsPopupWindow popupWindow, LinearLayout bgRoot) {
		this.popupWindow = popupWindow;
		this.bgRoot = bgRoot;
	}

	public void setHqTitle(HQTitle hqTitle) {
		this.hqTitle = hqTitle;
	}

	public void setHandicapData(HandicapBean bean) {
		// One colour for price, change and the title, so all three agree on the trend.
		int color = trendColor(bean.trend);
		zjcj.setText(bean.zjcj);
		zjcj.setTextColor(color);
		zdText.setText(bean.zd + "  " + bean.zdf);
		zdText.setTextColor(color);
		String[] v = { bean.jrkp, bean.zgcj, bean.cjss, bean.zrsp, bean.zdcj, bean.cjje };
		for (int i = 0; i < v.length; i++) {
			values[i].setText(v[i]);
		}
		// Optional: without an HQTitle only this view is updated.
		if (hqTitle != null) {
			hqTitle.setZjcj(bean.zjcj);
			hqTitle.setZd(bean.zd);
			hqTitle.setZdf(bean.zdf);
			hqTitle.setStateColor(color);
		}
	}

	public void onPopupDismiss() {
		if (bgRoot != null) {
			bgRoot.setVisibility(View.GONE);
		}
	}

	/** 涨红、跌绿、平灰 */
	public static int trendColor(int trend) {
		return SkinManager.getColor(trend > 0 ? "skinHqZColor" : trend < 0 ? "skinHqDColor" : "skinHqPColor");
	}
}

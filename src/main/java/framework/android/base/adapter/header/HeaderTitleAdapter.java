/*
 * Builds the quote list header in code. The first title sits in a fixed cell, and the rest go into
 * a horizontally scrolling row registered with the CHScrollManager. Each title's click goes to
 * onClickTitle, which updates sortField and sortMode, redraws the arrows through showTitles and
 * notifies the listener. init must run before skin, width or arrow updates have any effect. Paired
 * setters and getters do the same work, and dataType and hangQingType are only stored.
 */
package framework.android.base.adapter.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ui.widget.scroll.CHScrollManager;
import com.evsanor.uimain.widget.hscroll.CHScrollView;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 可横向滚动的行情列表表头：首列固定，其余列放在与数据行同步滚动的 CHScrollView 里。
 * 点击有排序字段的列标题切换排序（新列先降序，再点同列在降序/升序间切换）。
 */
public class HeaderTitleAdapter {

	public interface SortChangeListener {
		/** sortField 为该列的排序字段，sortMode 1 降序、0 升序 */
		void onSortChanged(int sortField, int sortMode);
	}

	public Context context;
	public LinearLayout headerView;
	public TextView[] titleViews;
	public String[] titles;
	public int[] sortFields;
	/**
	 * -1 in both means no column is sorted yet, so showTitles draws no arrow until a tap or
	 * setSortState.
	 */
	public int sortField = -1;
	public int sortMode = -1;
	public int dataType;
	public int hangQingType;
	/** 首列宽度占屏宽的百分比，0 时为四分之一 */
	public int percent;
	public SortChangeListener sortChangeListener;

	public HeaderTitleAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Titles without sort fields: every onClickTitle returns early, so no column can be sorted by
	 * tapping.
	 */
	public void setScrollManagerAndTitles(CHScrollManager manager, String[] titles) {
		init(manager, titles, null);
	}

	public void setupTitles(CHScrollManager manager, String[] titles, int[] sortFields) {
		init(manager, titles, sortFields);
	}

	public void init(CHScrollManager manager, String[] titles, int[] sortFields) {
		this.titles = titles;
		this.sortFields = sortFields;
		// Every column, including the first, starts at a quarter of the screen width, e.g. 270 px
		// on a 1080 px screen, so titles beyond what fits scroll horizontally.
		int screen = context.getResources().getDisplayMetrics().widthPixels;
		int cell = screen / 4;
		headerView = new LinearLayout(context);
		headerView.setOrientation(LinearLayout.HORIZONTAL);
		titleViews = new TextView[titles.length];
		CHScrollView scroll = new CHScrollView(context);
		scroll.setHorizontalScrollBarEnabled(false);
		LinearLayout row = new LinearLayout(context);
		scroll.addView(row);
		for (int i = 0; i < titles.length; i++) {
			final int col = i;
			TextView tv = new TextView(context);
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(0, 12, 0, 12);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickTitle(col);
				}
			});
			titleViews[i] = tv;
			// Only column 0 goes straight into headerView. It is added before the scroll view, so
			// it stays at the left edge while the rest scroll.
			if (i == 0) {
				headerView.addView(tv, new LinearLayout.LayoutParams(cell, ViewGroup.LayoutParams.WRAP_CONTENT));
			} else {
				row.addView(tv, new LinearLayout.LayoutParams(cell, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
		// Width 0 with weight 1 gives the scroll view whatever width the fixed first column
		// leaves.
		headerView.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		// A null manager leaves the header scrolling on its own. Otherwise the link is made both
		// ways: the view knows its manager and the manager lists the view.
		if (manager != null) {
			scroll.setManager(manager);
			manager.addScrollView(scroll);
		}
		// The views exist only from here on, so skin colours and any sort state stored earlier by
		// setSortState are applied now.
		applySkin();
		showTitles();
	}

	public void onClickTitle(int col) {
		// Columns with no entry in sortFields, or a negative one, ignore taps. Example with
		// sortFields {-1, 10, 11}: column 0 does nothing, and column 1 sets field 10 at mode 1.
		// Column 1 again flips the mode to 0, and column 2 then sets field 11 back at mode 1.
		if (sortFields == null || col >= sortFields.length || sortFields[col] < 0) {
			return;
		}
		if (sortFields[col] == sortField) {
			sortMode = sortMode == 1 ? 0 : 1;
		} else {
			sortField = sortFields[col];
			sortMode = 1;
		}
		showTitles();
		if (sortChangeListener != null) {
			sortChangeListener.onSortChanged(sortField, sortMode);
		}
	}

	/** 标出当前排序列：↓ 降序，↑ 升序 */
	public void showTitles() {
		for (int i = 0; i < titleViews.length; i++) {
			String t = titles[i];
			// The arrow goes on every column whose field matches, and never while sortMode is
			// still -1.
			if (sortFields != null && i < sortFields.length && sortFields[i] == sortField && sortMode >= 0) {
				t += sortMode == 1 ? "↓" : "↑";
			}
			titleViews[i].setText(t);
		}
	}

	/**
	 * Can be called before init: the values are kept and shown once the title views exist.
	 */
	public void setSortState(int dataType, int sortField, int sortMode) {
		this.dataType = dataType;
		this.sortField = sortField;
		this.sortMode = sortMode;
		if (titleViews != null) {
			showTitles();
		}
	}

	public void updateSortState(int dataType, int sortField, int sortMode) {
		setSortState(dataType, sortField, sortMode);
	}

	public void applySkin() {
		if (headerView == null) {
			return;
		}
		headerView.setBackgroundColor(SkinManager.getColor("skinhqTitleBgColor", 0xFFF5F5F5));
		for (TextView tv : titleViews) {
			tv.setTextColor(SkinManager.getColor("skinhqTitleTextColor", 0xFF666666));
		}
	}

	public void refreshSkin() {
		applySkin();
	}

	public void setPercent(int percent) {
		this.percent = percent;
		// Resizes only the fixed first column, and only after init; e.g. percent 30 on a 1080 px
		// screen gives 324 px. A value of 0 or less is stored but changes nothing.
		if (titleViews != null && percent > 0) {
			int w = context.getResources().getDisplayMetrics().widthPixels * percent / 100;
			titleViews[0].getLayoutParams().width = w;
			titleViews[0].requestLayout();
		}
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setMainType(int dataType) {
		this.dataType = dataType;
	}

	public void setIsHangQingType(int type) {
		hangQingType = type;
	}

	public void setHangQingType(int type) {
		hangQingType = type;
	}

	public void setHeaderMode(int type) {
		hangQingType = type;
	}

	public void setTitleMode(int type) {
		hangQingType = type;
	}

	public View getView() {
		return headerView;
	}

	public View getTitleView() {
		return headerView;
	}

	public View getHeaderView() {
		return headerView;
	}

	public void setOnSortChangeListener(SortChangeListener l) {
		sortChangeListener = l;
	}

	public void setSortChangeListener(SortChangeListener l) {
		sortChangeListener = l;
	}
}

// Stands in for the customised ActionBarSherlock fork's action bar content (the served 4.4.0 has
// none): left icon and text, a title area a layout can replace, a menu area, right text,
// search / refresh buttons with a progress mark. ActionBar installs it as its custom view.
package com.actionbarsherlock.app;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.trevorpage.tpsvg.SVGParserRenderer;
import com.trevorpage.tpsvg.SVGView;

public class ActionBarView extends LinearLayout {

	public interface OnCompleteMenuLayoutListener {
		void onCompleted(View menuView);
	}

	public interface OnLoadMenuActionListener {
		void onLoadMenuAction(View menuView);
	}

	final SVGView leftIcon;
	final TextView leftText;
	final FrameLayout titleArea;
	final TextView subTitleLeft;
	final FrameLayout menuArea;
	final TextView rightText;
	final SVGView searchButton;
	final SVGView refreshButton;
	final SVGView skinButton;
	final ImageView deleteButton;
	final ProgressBar progress;
	OnLoadMenuActionListener loadMenuActionListener;

	public ActionBarView(Context context) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);

		leftIcon = new SVGView(context);
		leftText = new TextView(context);
		titleArea = new FrameLayout(context);
		subTitleLeft = new TextView(context);
		menuArea = new FrameLayout(context);
		rightText = new TextView(context);
		searchButton = new SVGView(context);
		refreshButton = new SVGView(context);
		skinButton = new SVGView(context);
		deleteButton = new ImageView(context);
		progress = new ProgressBar(context);
		int size = (int) (32 * getResources().getDisplayMetrics().density);
		View[] views = { leftIcon, leftText, subTitleLeft, titleArea, menuArea, rightText, searchButton,
				refreshButton, progress, skinButton, deleteButton };
		for (View v : views) {
			boolean button = v instanceof SVGView || v == progress || v == deleteButton;
			addView(v, new LayoutParams(button ? size : LayoutParams.WRAP_CONTENT,
					button ? size : LayoutParams.WRAP_CONTENT, v == titleArea ? 1 : 0));
			v.setVisibility(v == titleArea || v == menuArea ? VISIBLE : GONE);
		}
		searchButton.a(new SVGParserRenderer(context, "search", datong.fennovik.android.phone.R.raw.abs__nav_right_search), null);
		refreshButton.a(new SVGParserRenderer(context, "refresh", datong.fennovik.android.phone.R.raw.abs__nav_right_refresh), null);
		skinButton.a(new SVGParserRenderer(context, "skin", datong.fennovik.android.phone.R.raw.abs__nav_right_skin), null);
		searchButton.setId(datong.fennovik.android.phone.R.id.search); // the menu items' ids the pages take them by
		skinButton.setId(datong.fennovik.android.phone.R.id.skin_switch);
	}

	/** v takes the title's place; null gives it back. */
	public void setTitleView(View v) {
		titleArea.removeAllViews();
		if (v != null) {
			titleArea.addView(v);
		}
	}

	/** Taps on the search, refresh and skin buttons go to l. */
	public void setOnMenuButtonClickListener(OnClickListener l) {
		searchButton.setOnClickListener(l);
		refreshButton.setOnClickListener(l);
		skinButton.setOnClickListener(l);
	}

	public boolean isRefreshButton(View v) {
		return v == refreshButton;
	}

	/** The left icon and text act as one back button. */
	public void setOnLeftClickListener(OnClickListener l) {
		leftIcon.setOnClickListener(l);
		leftText.setOnClickListener(l);
	}

	/** Puts layoutId in the menu area (nothing when it is -1 or 0); its views report clicks. */
	public View setMenuLayout(int layoutId) {
		menuArea.removeAllViews();
		if (layoutId <= 0) {
			return null;
		}
		View menu = LayoutInflater.from(getContext()).inflate(layoutId, menuArea, false);
		menuArea.addView(menu);
		forwardClicks(menu);
		return menu;
	}

	public void setMenuDefaultLayout(int layoutId) {
		setMenuLayout(layoutId);
	}

	private void forwardClicks(View v) {
		if (v.getId() != View.NO_ID && !v.hasOnClickListeners()) {
			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View clicked) {
					if (loadMenuActionListener != null) {
						loadMenuActionListener.onLoadMenuAction(clicked);
					}
				}
			});
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				forwardClicks(g.getChildAt(i));
			}
		}
	}
}

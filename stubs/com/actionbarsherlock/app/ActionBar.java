// Stands in for ActionBarSherlock 4.4.0's ActionBar as the code's customised fork has it: the
// served class's API (the members the app and the library call through this type), plus the
// fork's additions, which work on an ActionBarView installed as the bar's custom view. The nested
// Tab / listener / LayoutParams types and the methods taking them stay those of the served aar.
package com.actionbarsherlock.app;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.trevorpage.tpsvg.SVGParserRenderer;

public abstract class ActionBar {
	public static final int NAVIGATION_MODE_STANDARD = 0;
	public static final int NAVIGATION_MODE_LIST = 1;
	public static final int NAVIGATION_MODE_TABS = 2;
	public static final int DISPLAY_USE_LOGO = 1;
	public static final int DISPLAY_SHOW_HOME = 2;
	public static final int DISPLAY_HOME_AS_UP = 4;
	public static final int DISPLAY_SHOW_TITLE = 8;
	public static final int DISPLAY_SHOW_CUSTOM = 16;

	public abstract void setCustomView(View view);
	public abstract void setCustomView(int resId);
	public abstract void setIcon(int resId);
	public abstract void setIcon(Drawable icon);
	public abstract void setLogo(int resId);
	public abstract void setLogo(Drawable logo);
	public abstract void setSelectedNavigationItem(int position);
	public abstract int getSelectedNavigationIndex();
	public abstract int getNavigationItemCount();
	public abstract void setTitle(CharSequence title);
	public abstract void setTitle(int resId);
	public abstract void setSubtitle(CharSequence subtitle);
	public abstract void setSubtitle(int resId);
	public abstract void setDisplayOptions(int options);
	public abstract void setDisplayOptions(int options, int mask);
	public abstract void setDisplayUseLogoEnabled(boolean useLogo);
	public abstract void setDisplayShowHomeEnabled(boolean showHome);
	public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);
	public abstract void setDisplayShowTitleEnabled(boolean showTitle);
	public abstract void setDisplayShowCustomEnabled(boolean showCustom);
	public abstract void setBackgroundDrawable(Drawable d);
	public void setStackedBackgroundDrawable(Drawable d) {
	}
	public void setSplitBackgroundDrawable(Drawable d) {
	}
	public abstract View getCustomView();
	public abstract CharSequence getTitle();
	public abstract CharSequence getSubtitle();
	public abstract int getNavigationMode();
	public abstract void setNavigationMode(int mode);
	public abstract int getDisplayOptions();
	public abstract void removeTabAt(int position);
	public abstract void removeAllTabs();
	public abstract int getTabCount();
	public abstract int getHeight();
	public abstract void show();
	public abstract void hide();
	public abstract boolean isShowing();
	public void setHomeButtonEnabled(boolean enabled) {
	}
	public Context getThemedContext() {
		return null;
	}

	// ---- the fork's additions ----

	private ActionBarView barView;
	private LinearLayout rootContent;
	private View bottomBar;
	private int titleColor;
	private int subtitleColor;
	private int titleSize;
	private int subtitleSize;
	private String subTitleMark;
	private CharSequence subTitleText = "";
	private EditText keyboardEdit;
	/** The refresh button was shown when the progress mark took its place. */
	private boolean refreshUnderProgress;
	private boolean keyboardShown;

	/** The bar's content view, installed on first use. */
	public ActionBarView getActionBarView() {
		if (barView == null) {
			barView = new ActionBarView(getThemedContext());
			setCustomView(barView);
			setDisplayShowCustomEnabled(true);
		}
		return barView;
	}

	public View findViewById(int id) {
		return getActionBarView().findViewById(id);
	}

	public void setBackgroundColor(int color) {
		setBackgroundDrawable(new ColorDrawable(color));
	}

	public void setActionBarParentBackground(int color) {
		getActionBarView().setBackgroundColor(color);
	}

	/** The screen's content root and the bottom bar area under it, which show/hideBottomBar toggle. */
	public void setRootContent(LinearLayout root, View bottomBar) {
		rootContent = root;
		this.bottomBar = bottomBar;
	}

	public LinearLayout get_abs__root_content() {
		return rootContent;
	}

	public void setBottomBarBackgroundColor(int color) {
		if (bottomBar != null) {
			bottomBar.setBackgroundColor(color);
		}
	}

	public void showBottomBar() {
		if (bottomBar != null) {
			bottomBar.setVisibility(View.VISIBLE);
		}
	}

	public void hideBottomBar() {
		if (bottomBar != null) {
			bottomBar.setVisibility(View.GONE);
		}
	}

	public void showIcon() {
		setDisplayShowHomeEnabled(true);
	}

	public void hideIcon() {
		setDisplayShowHomeEnabled(false);
		getActionBarView().leftIcon.setVisibility(View.GONE);
	}

	public void setLeftSvgIcon(SVGParserRenderer icon) {
		getActionBarView().leftIcon.a(icon, null);
		getActionBarView().leftIcon.setVisibility(View.VISIBLE);
	}

	public void setLeftText(String text) {
		getActionBarView().leftText.setText(text);
		getActionBarView().leftText.setVisibility(View.VISIBLE);
	}

	public void setLeftTextColor(int color) {
		getActionBarView().leftText.setTextColor(color);
	}

	public void setLeftTextSize(float sp) {
		getActionBarView().leftText.setTextSize(sp);
	}

	public void setRightText(String text) {
		getActionBarView().rightText.setText(text);
		showRightText();
	}

	public void setRightTextColor(int color) {
		getActionBarView().rightText.setTextColor(color);
	}

	public void showRightText() {
		getActionBarView().rightText.setVisibility(View.VISIBLE);
	}

	public void hideRightText() {
		getActionBarView().rightText.setVisibility(View.GONE);
	}

	public void showSearchButton() {
		getActionBarView().searchButton.setVisibility(View.VISIBLE);
	}

	public void hideSearchButton() {
		getActionBarView().searchButton.setVisibility(View.GONE);
	}

	public void showRefreshButton() {
		getActionBarView().refreshButton.setVisibility(View.VISIBLE);
	}

	public void hideRefreshButton() {
		getActionBarView().refreshButton.setVisibility(View.GONE);
	}

	public void showSkinSwitchButton() {
		getActionBarView().skinButton.setVisibility(View.VISIBLE);
	}

	public void hideSkinSwitchButton() {
		getActionBarView().skinButton.setVisibility(View.GONE);
	}

	public void showDeleteButton(int drawableId) {
		getActionBarView().deleteButton.setImageResource(drawableId);
		getActionBarView().deleteButton.setVisibility(View.VISIBLE);
	}

	/** The progress mark stands in the refresh button's place while a request runs. */
	/** The progress mark takes the refresh button's place while a request runs. */
	public void showNetReqProgress() {
		getActionBarView().progress.setVisibility(View.VISIBLE);
		refreshUnderProgress |= getActionBarView().refreshButton.getVisibility() == View.VISIBLE;
		hideRefreshButton();
	}

	public void hideNetReqProgress() {
		getActionBarView().progress.setVisibility(View.GONE);
		if (refreshUnderProgress) {
			refreshUnderProgress = false;
			showRefreshButton();
		}
	}

	/** A mark and a text left of the title, shown as "mark text". */
	public void setSubTitleLeftMark(String mark) {
		subTitleMark = mark;
		showSubTitleLeft();
	}

	public void setSubTitleLeft(CharSequence text) {
		subTitleText = text;
		showSubTitleLeft();
	}

	private void showSubTitleLeft() {
		ActionBarView v = getActionBarView();
		v.subTitleLeft.setText(subTitleMark == null ? subTitleText : TextUtils.concat(subTitleMark, " ", subTitleText));
		v.subTitleLeft.setVisibility(View.VISIBLE);
	}

	public void setTitleColor(int color) {
		titleColor = color;
		setTitle(styled(getTitle(), titleColor, titleSize));
	}

	public void setTitleTextSize(float sp) {
		titleSize = (int) sp;
		setTitle(styled(getTitle(), titleColor, titleSize));
	}

	public void setSubtitleColor(int color) {
		subtitleColor = color;
		setSubtitle(styled(getSubtitle(), subtitleColor, subtitleSize));
	}

	public void setSubTitleTextSize(float sp) {
		subtitleSize = (int) sp;
		setSubtitle(styled(getSubtitle(), subtitleColor, subtitleSize));
	}

	private static CharSequence styled(CharSequence text, int color, int sp) {
		if (text == null) {
			return null;
		}
		SpannableString s = new SpannableString(text.toString());
		if (color != 0) {
			s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
		if (sp > 0) {
			s.setSpan(new AbsoluteSizeSpan(sp, true), 0, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
		return s;
	}

	/** The layout takes the title's place until resetTitleToDefault. */
	public void resetTitle(int layoutId) {
		ActionBarView v = getActionBarView();
		v.setTitleView(LayoutInflater.from(v.getContext()).inflate(layoutId, v.titleArea, false));
		setDisplayShowTitleEnabled(false);
	}

	public void resetTitleToDefault() {
		getActionBarView().setTitleView(null);
		setDisplayShowTitleEnabled(true);
	}

	/** Puts layoutId in the menu area (-1 empties it) and hands the menu view to l. */
	public void setMenuLayout(int layoutId, ActionBarView.OnCompleteMenuLayoutListener l) {
		View menu = getActionBarView().setMenuLayout(layoutId);
		if (menu != null && l != null) {
			l.onCompleted(menu);
		}
	}

	public void setOnLoadMenuActionListener(ActionBarView.OnLoadMenuActionListener l) {
		getActionBarView().loadMenuActionListener = l;
	}

	/** The edit box takes input from the soft keyboard; a click on it also goes to entryListener. */
	public void bundingKdsKeyboard(EditText edit, int keyboardXmlId, View.OnClickListener entryListener) {
		keyboardEdit = edit;
		if (entryListener != null) {
			edit.setOnClickListener(entryListener);
		}
		edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				keyboardShown = hasFocus;
			}
		});
	}

	/** As bundingKdsKeyboard, and the keyboard comes up at once. */
	public void bundingKdsKeyboardAndLoad(EditText edit, int keyboardXmlId, View.OnClickListener entryListener) {
		bundingKdsKeyboard(edit, keyboardXmlId, entryListener);
		edit.requestFocus();
		InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit, 0);
		keyboardShown = true;
	}

	public void hideKeyboard() {
		if (keyboardEdit != null) {
			InputMethodManager imm = (InputMethodManager) keyboardEdit.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(keyboardEdit.getWindowToken(), 0);
		}
		keyboardShown = false;
	}

	public int getKeyboardVisibility() {
		return keyboardShown ? View.VISIBLE : View.GONE;
	}
}

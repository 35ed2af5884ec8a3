/*
 * Base screen for the app's pages, building a shared frame around each page's own layout: a title
 * area, a bottom bar with market index quotes and two toggle tabs, and a five-button bottom
 * navigation bar. Subclasses set the enable flags (bottom bar, nav bar, tabs, menu) before the
 * frame's init methods read them, and may fill the empty hooks onLayoutReady, onDialogPrepared and
 * onLayoutClick. The index display runs on two Runnables posted to the bottom bar's message queue;
 * onResume restarts them and onPause removes them. One static loading dialog is shared by every
 * instance, and adding to the watchlist goes through UserStockManager while deleting goes through
 * a confirm dialog.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.PageRegistry;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.PopupMenuDialog;
import com.fennovik.android.phone.observer.ObserverRegistry;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.model.IndexData;
import com.fennovik.android.phone.model.IndexInfo;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.widget.ConfirmDialog;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stock.UserStockManager;
import com.fennovik.common.log.EventTracker;
import com.fennovik.common.android.phone.ABaseActivity;
import com.fennovik.common.android.phone.ActivityCallback;

import custom.android.toast.MessageToast;
import custom.android.widget.LoadingDialog;

/**
 * Registered as its own ActivityCallback in the constructor, so the base class routes switching
 * callbacks such as onSwitched back to this page.
 */
public class KdsBaseActivity extends ABaseActivity implements ActivityCallback {

	protected Button headerButton;
	protected LinearLayout titleContainer;
	public View titleView;
	public Button rightButton;
	protected LinearLayout bottomBar;
	protected TextView primaryTab;
	protected TextView secondaryTab;
	protected TextView thirdTab;
	protected TextView indexNameView;
	protected TextView indexValueView;
	protected TextView indexChangeView;
	protected TextView indexAmountView;
	protected LinearLayout bottomNavBar;
	protected Button marketNavButton;
	private ImageView marketNavIcon;
	ImageView newsNavIcon;
	ImageView portfolioNavIcon;
	ImageView tradeNavIcon;
	ImageView moreNavIcon;
	Button newsNavButton;
	Button portfolioNavButton;
	Button tradeNavButton;
	Button moreNavButton;
	protected boolean finishedLoading;
	protected boolean titleBarEnabled;
	/**
	 * Position in IndexData.getIndexes() that the next rotation shows; rotateIndexDisplay keeps it
	 * at 0 or 1.
	 */
	int titleRotationIndex = 0;
	/**
	 * Both tasks are posted to bottomBar, so removeCallbacks on that same view is what stops them.
	 */
	private Runnable indexRotateTask = new IndexRotateTask(this);
	private Runnable indexRefreshTask = new IndexRefreshTask(this);
	/**
	 * Registered with ObserverRegistry in initBottomBar and unregistered in onDestroy.
	 */
	QuoteListener quoteListener = new QuoteListener(this, this);
	/**
	 * Static, so one dialog is shared across all pages; it keeps the Context it was first created
	 * with until dismissLoading clears it.
	 */
	protected static LoadingDialog loadingDialog;
	/**
	 * These four flags are read only when the frame is built (initBottomBar, initNavBar) or the
	 * menu key is pressed, so a subclass must set them before those run.
	 */
	protected boolean bottomBarEnabled = true;
	protected boolean navBarEnabled = true;
	protected boolean tabsEnabled = true;
	protected boolean showMenu = true;
	/** The "GO" page a login (or a restore) leads on to. */
	protected int navTarget;

	public KdsBaseActivity() {
		// Makes this page receive its own switching callbacks.
		setOnActivitySwitchingListener(this);
	}

	public static void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			// Clearing the reference makes the next showLoadingDialog build a fresh dialog with
			// the caller's Context.
			loadingDialog = null;
		}

	}

	public static void showLoading(Context context) {
		showLoadingDialog(context);
	}

	// Shows the next market index in the bottom bar, alternating between the first two entries
	static void rotateIndexDisplay(KdsBaseActivity activity) {
		IndexInfo[] indexes = IndexData.getIndexes();
		if (indexes != null && indexes.length > 0) {
			// Guards a stale value above 2; after the increment and modulo below the index is only
			// ever 0 or 1, so the sequence runs 0, 1, 0, 1.
			if (activity.titleRotationIndex > 2) {
				activity.titleRotationIndex = 0;
			}
			try {
				IndexInfo index = indexes[activity.titleRotationIndex];
				if (index.name.equals("上证指数")) {
					activity.indexNameView.setText("上证");
				} else if (index.name.equals("深证成指")) {
					activity.indexNameView.setText("深证");
				}
				activity.indexValueView.setText(index.price);
				activity.indexValueView.setTextColor(index.priceColor);
				activity.indexChangeView.setText(index.change);
				activity.indexChangeView.setTextColor(index.changeColor);
				activity.indexAmountView.setText(index.amount);
				activity.titleRotationIndex++;
				activity.titleRotationIndex %= 2;
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
	}

	public static void showProgress(Context context) {
		showLoadingDialog(context);
	}

	public static void showLoadingDialog(Context context) {
		// Reuses the existing dialog when present and only shows it again if hidden, so repeated
		// calls never stack dialogs.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.newInstance(context);
			loadingDialog.show();
		} else if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	/**
	 * Marks only the news entry selected and shows its icon; the market icon's visibility is not
	 * touched here.
	 */
	static void selectNewsNav(KdsBaseActivity activity) {
		activity.newsNavIcon.setVisibility(View.VISIBLE);
		activity.tradeNavIcon.setVisibility(View.GONE);
		activity.portfolioNavIcon.setVisibility(View.GONE);
		activity.moreNavIcon.setVisibility(View.GONE);
		activity.newsNavButton.setSelected(true);
		activity.marketNavButton.setSelected(false);
		activity.portfolioNavButton.setSelected(false);
		activity.tradeNavButton.setSelected(false);
		activity.moreNavButton.setSelected(false);
	}

	public static boolean addToWatchlist(String stockCode) {
		// Only records the code as UserStockManager's current stock and returns true whatever
		// happens.
		UserStockManager.getInstance().setCurrentStockCode(stockCode);
		return true;
	}

	protected final void updateNavState() {
		// The hook runs first, so a subclass may adjust state such as pageId before the selection
		// below is worked out.
		onLayoutReady();
		// Every icon and button is cleared first so at most one entry ends selected.
		marketNavIcon.setVisibility(View.GONE);
		newsNavIcon.setVisibility(View.GONE);
		tradeNavIcon.setVisibility(View.GONE);
		portfolioNavIcon.setVisibility(View.GONE);
		moreNavIcon.setVisibility(View.GONE);
		marketNavButton.setSelected(false);
		newsNavButton.setSelected(false);
		portfolioNavButton.setSelected(false);
		tradeNavButton.setSelected(false);
		moreNavButton.setSelected(false);
		// Checked in this order, so a page matching both the more and trade tests shows as more;
		// market and news are never selected by this method.
		if (KActivityMgr.isMorePage(pageId, true)) {
			moreNavIcon.setVisibility(View.VISIBLE);
			moreNavButton.setSelected(true);
		} else if (KActivityMgr.isTradePage(pageId)) {
			tradeNavIcon.setVisibility(View.VISIBLE);
			tradeNavButton.setSelected(true);
		} else if (KActivityMgr.isPortfolioPage(pageId)) {
			portfolioNavIcon.setVisibility(View.VISIBLE);
			portfolioNavButton.setSelected(true);
		}
	}

	public final void startTradeLogin() {
		// The listener is set after show(); a choice in the popup is handled by
		// TradeLoginCallback.
		PopupMenuDialog popup = new PopupMenuDialog(this);
		popup.show();
		popup.setListener(new TradeLoginCallback(this));
	}

	/** Frame flags back to their defaults: bottom bar, nav bar, tabs and menu all shown. */
	protected final void initActivityFlags() {
		bottomBarEnabled = true;
		navBarEnabled = true;
		tabsEnabled = true;
		showMenu = true;
	}

	protected final void disableBottomBar() {
		bottomBarEnabled = false;
	}

	protected final void disableTabs() {
		tabsEnabled = false;
	}

	protected final void registerPage() {
		PageRegistry.getInstance().register(currentHost);
	}

	/**
	 * Adds the "FROM" page id only when there is a positive fromPageId and a non-null bundle; a
	 * null bundle is passed on as is.
	 */
	public void navigateTo(int pageId, Bundle bundle, boolean isAnimation) {
		if ((fromPageId > 0) && (bundle != null)) {
			bundle.putInt("FROM", fromPageId);
		}
		// The new page is started through the current host, not through this activity directly,
		// with -1 as the fourth argument.
		KActivityMgr.getInstance().startPage(currentHost, pageId, bundle, -1, isAnimation);
	}

	protected void onBackClick(View view) {
		goBack();
	}

	protected void onDialogPrepared(SelectionDialog dialog) {
	}

	protected void setBottomBarVisible(boolean visible) {
		if (visible) {
			bottomBar.setVisibility(View.VISIBLE);
		} else {
			bottomBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void switchTab(boolean selected, boolean reset) {
		// Does nothing until initBottomBar has found both tabs; otherwise exactly one of the two
		// ends visible, primary when selected is true.
		if ((primaryTab != null) && (secondaryTab != null)) {
			if (reset) {
				primaryTab.setVisibility(View.GONE);
				secondaryTab.setVisibility(View.GONE);
			}
			if (selected) {
				primaryTab.setVisibility(View.VISIBLE);
				secondaryTab.setVisibility(View.GONE);
			} else {
				secondaryTab.setVisibility(View.VISIBLE);
				primaryTab.setVisibility(View.GONE);
			}
		}
	}

	public final void updateTabState(boolean shouldShowPrimary, boolean shouldShowSecondary) {
		updateTabState(shouldShowPrimary, shouldShowSecondary, false);
	}

	/**
	 * Truth table: (true,false) shows primary, (false,true) shows secondary, (false,false) hides
	 * both, and (true,true) hides both only with forceReset, otherwise leaving them as they were.
	 * No null checks, so both tabs must exist.
	 */
	public final void updateTabState(boolean shouldShowPrimary,boolean shouldShowSecondary, boolean forceReset) {
		if ((shouldShowPrimary) && !shouldShowSecondary) {
			this.primaryTab.setVisibility(View.VISIBLE);
			this.secondaryTab.setVisibility(View.GONE);
		} else if ((!shouldShowPrimary) && shouldShowSecondary) {
			this.secondaryTab.setVisibility(View.VISIBLE);
			this.primaryTab.setVisibility(View.GONE);
		} else if (!shouldShowPrimary && !shouldShowSecondary) {
			this.primaryTab.setVisibility(View.GONE);
			this.secondaryTab.setVisibility(View.GONE);
		} else if (forceReset) {
			this.primaryTab.setVisibility(View.GONE);
			this.secondaryTab.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initTitleView() {
		// Looks the container up only once; a subclass may have set it earlier.
		if (titleContainer == null) {
			titleContainer = (LinearLayout) findViewById(R.id.title_container);
		}
	}

	protected void onLayoutClick(View view) {
	}

	protected final void setTitleBarEnabled(boolean enabled) {
		titleBarEnabled = enabled;
	}

	@Override
	protected void initViews() {
		// updateNavState reads the nav views, so initNavBar must have found them or this throws a
		// NullPointerException.
		registerPage();
		updateNavState();
	}

	protected final void setNavBarVisible(boolean visible) {
		if (visible) {
			// No null check here, unlike applyHomeFlag; the layout must contain bnbar_container.
			bottomNavBar.setVisibility(View.VISIBLE);
		} else {
			bottomNavBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void goBack() {
		KActivityMgr.back(this);
	}

	/** Leaves this page as its tab host's back key does: the page's own back. */
	public void exitActivity() {
		goBack();
	}

	protected final void setTitleBarVisible(boolean visible) {
		if (visible) {
			titleContainer.setVisibility(View.VISIBLE);
		} else {
			titleContainer.setVisibility(View.GONE);
		}
	}

	protected void onLayoutReady() {
	}

	protected final void setNavBarEnabled(boolean enabled) {
		navBarEnabled = enabled;
	}

	protected void showWatchlistDialog() {
		SelectionDialog dialog = new SelectionDialog(this,
				WatchlistConfig.getInstance().getTitles(), WatchlistConfig.getInstance().getItems());
		dialog.show();
		// The hook runs after show(), so a subclass can change the dialog once it is on screen and
		// before the select listener is attached.
		onDialogPrepared(dialog);
		dialog.setOnSelectListener(new QuoteDialogCallback(this));
	}

	@Override
	public void onSwitched() {
	}

	@Override
	public boolean addStock() {
		// Logs under the "Hq.Zixuan" tag with the stock code formatted into the message.
		EventTracker tracker = EventTracker.getInstance();
		Object[] formatArgs = new Object[1];
		formatArgs[0] = this.stockCode;
		tracker.record("Hq.Zixuan", String.format(",添加自选股：%s",formatArgs));
		boolean success = UserStockManager.getInstance().addUserStock(this.stockCode);
		if (success) {
			MessageToast.showMessage(this,
					ResourceHelper.getString(R.string.text_add_watch_list_success));
		} else {
			MessageToast.showMessage(this,
					ResourceHelper.getString(R.string.text_add_watch_list_fail));
		}
		// 0 is View.VISIBLE: when the bottom bar is showing, a successful or failed add flips the
		// tabs so the secondary one is visible.
		if ((this.bottomBar != null)
				&& (this.bottomBar.getVisibility() == 0)) {
			if (this.primaryTab != null) {
				this.primaryTab.setVisibility(View.GONE);
			}
			if (this.secondaryTab != null) {
				this.secondaryTab.setVisibility(View.VISIBLE);
			}
		}
		return success;
	}

	@Override
	public boolean deleteStock() {
		// The dialog is only shown here; ConfirmDialogListener acts on the answer later.
		ConfirmDialog.showDialog(this,
				ResourceHelper.getString(R.string.delete),
				ResourceHelper.getString(R.string.delete_watch_list_confirm),
				ResourceHelper.getString(R.string.text_ok),
				ResourceHelper.getString(R.string.text_cancel),
				new ConfirmDialogListener(this), null);
		// Returns true before the user answers, so the result says nothing about whether a stock
		// was removed.
		return true;
	}

	@Override
	protected void inflateContent() {
		// getMainLayoutId returns kds_frame here, so this always runs unless a subclass returns 0;
		// the page's own pageLayoutId is inflated into the frame's content_container.
		if (getMainLayoutId() != 0) {
			contentRoot = (ViewGroup) findViewById(R.id.content_container);
			LayoutInflater inflater = getLayoutInflater();
			inflater.inflate(pageLayoutId, contentRoot);
		}
	}

	@Override
	protected void onPause() {
		// The loading dialog is static and would outlive the page on screen, so it is closed on
		// every pause.
		dismissLoading();
		if (this.bottomBar != null) {
			this.bottomBar.removeCallbacks(indexRotateTask);
			this.bottomBar.removeCallbacks(indexRefreshTask);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Subclass refresh runs before the nav hook and before the index tasks restart.
		onResumeRefresh();
		onLayoutReady();
		// onPause stopped the index bar's tasks: they start again here, one chain of each.
		if (bottomBarEnabled && this.bottomBar != null) {
			this.bottomBar.removeCallbacks(indexRotateTask);
			this.bottomBar.post(indexRotateTask);
			if (AppConfig.isIndexRefreshEnabled()) {
				this.bottomBar.removeCallbacks(indexRefreshTask);
				this.bottomBar.post(indexRefreshTask);
			}
		}
	}

	@Override
	protected void onDestroy() {
		ObserverRegistry.unregister(quoteListener);
		super.onDestroy();
	}

	@Override
	protected void initBottomBar() {
		// Reads bottomBarEnabled, so a subclass must set it before the frame is built.
		bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
		if (!bottomBarEnabled) {
			if (bottomBar != null) {
				bottomBar.setVisibility(View.GONE);
			}
		} else {
			// The tab views are looked up under the ids indexContainer and watchListEdit; with
			// tabsEnabled false they are hidden and get no click listeners.
			this.primaryTab = (TextView) findViewById(R.id.indexContainer);
			if (primaryTab != null) {
				if (!tabsEnabled) {
					primaryTab.setVisibility(View.GONE);
				} else {
					primaryTab
							.setOnClickListener(new PrimaryTabClickListener(
									this));
				}
			}
			this.secondaryTab = (TextView) findViewById(R.id.watchListEdit);
			if (secondaryTab != null) {
				if (!this.tabsEnabled) {
					secondaryTab.setVisibility(View.GONE);
				} else {
					secondaryTab.setOnClickListener(new SecondaryTabClickListener(this));
				}
			}

			this.thirdTab = (TextView) findViewById(R.id.newsMsgCount);
			if (thirdTab != null) {
				// The third view gets its listener whether or not tabs are enabled.
				thirdTab.setOnClickListener(new ThirdTabClickListener(this));
			}
			this.indexNameView = (TextView) findViewById(R.id.indexNameView);
			this.indexChangeView = (TextView) findViewById(R.id.indexChangeView);
			this.indexAmountView = (TextView) findViewById(R.id.indexAmountView);
			this.indexValueView = (TextView) findViewById(R.id.indexValueView);

			ObserverRegistry.register(quoteListener);
			// Needs bottom_bar in the layout: with the bar enabled but missing, these posts throw
			// a NullPointerException.
			if (AppConfig.isIndexRefreshEnabled()) {
				this.bottomBar.post(indexRefreshTask);
			} else {
				this.bottomBar.removeCallbacks(indexRefreshTask);
			}
			this.bottomBar.post(indexRotateTask);
			
		}
	}

	@Override
	protected void initNavBar() {
		marketNavIcon = (ImageView) findViewById(R.id.nav_icon_market);
		newsNavIcon = (ImageView) findViewById(R.id.nav_icon_news);
		portfolioNavIcon = (ImageView) findViewById(R.id.nav_icon_portfolio);
		tradeNavIcon = (ImageView) findViewById(R.id.nav_icon_trade);
		moreNavIcon = (ImageView) findViewById(R.id.nav_icon_more);
		marketNavButton = (Button) findViewById(R.id.nav_btn_market);
		newsNavButton = (Button) findViewById(R.id.nav_btn_news);
		portfolioNavButton = (Button) findViewById(R.id.nav_btn_portfolio);
		tradeNavButton = (Button) findViewById(R.id.nav_btn_trade);
		moreNavButton = (Button) findViewById(R.id.nav_btn_more);
		bottomNavBar = (LinearLayout) findViewById(R.id.bnbar_container);
		// When enabled, all five nav buttons must exist in the layout because their listeners are
		// set without null checks.
		if (!navBarEnabled) {
			if (bottomNavBar != null) {
				bottomNavBar.setVisibility(View.GONE);
			}
		} else {
			marketNavButton.setOnClickListener(new MarketNavClickListener(this));
			newsNavButton.setOnClickListener(new NewsNavClickListener(this));
			portfolioNavButton
					.setOnClickListener(new PortfolioNavClickListener(this));
			tradeNavButton.setOnClickListener(new TradeNavClickListener(this));
			moreNavButton.setOnClickListener(new MoreNavClickListener(this));
		}
	}

	@Override
	protected int getMainLayoutId() {
		// The shared frame holding the title, content, bottom bar and nav bar containers that the
		// init methods look up.
		return R.layout.kds_frame;
	}

	public void setTitleView(View view) {
		// Replaces any existing title content; does nothing if the frame has no title_container.
		if (titleContainer != null) {
			titleContainer.removeAllViews();
			titleContainer.addView(view);
		}
	}

	public final Activity getCurrentActivity() {
		// Returns the host's activity, which need not be this one.
		return currentHost.getActivity();
	}

	/** Shows or hides the bottom nav bar as navBarEnabled now says. */
	protected void applyHomeFlag() {
		// Guarded so it is a no-op on layouts without a nav bar; setNavBarVisible itself has no
		// null check.
		if (bottomNavBar != null) {
			setNavBarVisible(navBarEnabled);
		}
	}

	protected final void setShowMenu(boolean show) {
		showMenu = show;
	}

	public boolean isMenuEnabled() {
		return showMenu;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key opens the app menu where the page allows it.
		if (keyCode == KeyEvent.KEYCODE_MENU && isMenuEnabled()) {
			// Consumes the key, so the base class never sees a menu press while the menu is
			// enabled.
			startTradeLogin();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public final void showAlertDialog(String title, String message, String okCaption, String cancelCaption,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		// Delegates to the base class's showMessageDialog with the same arguments.
		showMessageDialog(title, message, okCaption, cancelCaption, okListener, cancelListener);
	}

	public final void markLoaded() {
		// Only sets the flag; it is never cleared in this class.
		finishedLoading = true;
	}
	
}

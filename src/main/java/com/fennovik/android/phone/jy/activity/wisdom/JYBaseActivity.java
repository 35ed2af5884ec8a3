/*
 * Base activity for the trade screens. The constructor turns off the bottom bar and the nav bar.
 * `initTitleView` inflates a sub title bar once and wires its header button, right button and
 * toggle. `showTitleMenu` opens a popup anchored to that bar, and the two query methods send
 * account requests through `TradeHttp` to one shared `TradeCallback`. The back key, `onBackClick`
 * and `goBack` each finish through `KActivityMgr` and call `SettingsManager.apply()`. On each
 * resume it runs `initData`, `initTitleView` and `updateSortState` in that order, and on pause it
 * cancels toasts, writes -1 under "GO" and dismisses the loading view.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ToggleButton;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.PageRegistry;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.MenuConfig;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.AlertUtil;
import com.fennovik.android.phone.popup.TitlePopupMenu;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.TradeHttp;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.common.trade.session.AccountInfo;

import custom.android.toast.MessageToast;

public class JYBaseActivity extends KdsBaseActivity
{
    /**
     * Replaced with a new popup on every `showTitleMenu` call.
     */
    TitlePopupMenu           titleMenu;
    protected ToggleButton   toggleButton;
    /**
     * One listener instance serves both the header button and the right button.
     */
    private View.OnClickListener  clickListener = new BaseClickListener(this);
    protected String         menuTitle;
	/**
	 * Shared by `requestQuery` and `requestSimpleQuery`, so both responses reach the same callback
	 * object.
	 */
	TradeCallback  callback = new TradeCallback(this, this);
	/** 买卖页最近收到的行情（按股票代码） */
	protected final java.util.Map<String, Object> quoteCache = new java.util.HashMap<String, Object>();

    /**
     * Runs before any lifecycle method, so the bottom bar and nav bar settings are already in
     * place when the screen is built.
     */
    public JYBaseActivity()
    {
        disableBottomBar();
        setNavBarEnabled(false);
    }

    // Builds the title drop-down menu and attaches its listeners
    void showTitleMenu()
    {
    	titleMenu = null;
    	// The popup is anchored to `titleView`, so `initTitleView` must have run first; the items
    	// are read again from `WatchlistConfig` on every open.
    	titleMenu = new TitlePopupMenu(titleView, this, WatchlistConfig.getInstance().getMenuItems());
    	titleMenu.show();
    	TitlePopupMenu menu = titleMenu;
    	// The select listener also gets the popup itself, so it can act on the menu that fired the
    	// event.
    	menu.setOnSelectListener(new TitleMenuSelectListener(this, menu));
    	titleMenu.setOnCloseListener(new TitleMenuCloseListener(this));
    }

    void requestQuery()
    {
    	// The loading view is shown before the request goes out; `onPause` dismisses it if the
    	// screen leaves first.
    	showLoading(this);
    	TradeHttp.requestQuery(AccountInfo.getAccountId(), AccountInfo.getAccountType(),
    			AccountInfo.getPassword(), callback, "jy_yhcx");
    }

    void requestSimpleQuery()
    {
    	showLoading(this);
    	TradeHttp.requestSimpleQuery(AccountInfo.getAccountId(), AccountInfo.getAccountType(), callback,
    			"jy_dzhyhcx");
    }
    
	/**
	 * Static teardown: cancels any toast, clears the account session and resets and then clears
	 * the page registry.
	 */
	protected static void releaseResources()
	{
		MessageToast.cancel();
		AccountInfo.clear();
		PageRegistry.reset();
		PageRegistry.clear();
	}
    
	@Override
	protected void onBackClick(View v) {
		SettingsManager.apply();
		KActivityMgr.finishActivity(this);
		SettingsManager.apply();
	}

    @Override
    protected void initTitleView()
    {
    	super.initTitleView();
		// `onResume` calls this on every resume, so the null check keeps the bar from being
		// inflated again and its listeners from being attached twice; `setTitleView` still runs
		// every time.
		if (titleView == null) {
    		// Inflated with the decor view as parent but attachToRoot false, so layout params
    		// resolve without adding the view to the window.
    		titleView = getLayoutInflater().inflate(R.layout.titlebar_sub, (ViewGroup)getWindow().getDecorView(), false);
			toggleButton   = (ToggleButton)titleView.findViewById(R.id.sub_title_togglebutton);
	    	headerButton   = (Button)titleView.findViewById(R.id.sub_title_header_button);
	    	rightButton    = (Button)titleView.findViewById(R.id.sub_title_right_button);
	    	headerButton.setOnClickListener(clickListener);
	    	rightButton.setOnClickListener(clickListener);
	    	toggleButton.setOnCheckedChangeListener(new ToggleCheckListener(this));
		}

		setTitleView(titleView);
    }

	@Override
	protected void onLayoutClick(View v) {
		// Shows an exit confirmation dialog; what happens on confirm is left to `ExitListener`.
		AlertUtil.showConfirmDialog(this, false, "退出交易", "您确定要退出证券交易吗？", "确定", "取消", new ExitListener(this));
	}

    @Override
    public final void goBack() {
    	KActivityMgr.finishActivity(this);
    	SettingsManager.apply();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only the ACTION_DOWN of the back key is consumed; it finishes the activity and returns
        // true so super never sees it. Every other key event and action goes to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch (event.getKeyCode())
            {
                case KeyEvent.KEYCODE_BACK:
                {
                	KActivityMgr.finishActivity(this);
                	SettingsManager.apply();
                    return true;
                }
            }
        }
        
        return super.dispatchKeyEvent(event);
    }

	/**
	 * Declared final, so no subclass can turn swipe back on.
	 */
	public final boolean isSwipeEnabled() {
		return false;
	}

	public final boolean isCacheEnabled() {
		return false;
	}

	/**
	 * Resets only this page's slot in the menu order array to its default, then pushes the whole
	 * array to `WatchlistConfig`. For example, `JYMoreActivity` with pageId 5402 resets
	 * `orders[MenuConfig.getIndex(5402)]`.
	 */
	protected void updateSortState() {
		int[] orders = MenuConfig.getOrders();
		int[] defaultOrders = MenuConfig.getDefaultOrders();

		int index = MenuConfig.getIndex(pageId);
		orders[index] = defaultOrders[index];
		
		WatchlistConfig.getInstance().update(null, orders);
	}

	@Override
	protected void onPause() {
		MessageToast.cancel();
		// Clears the pending "GO" target; `onResume` reads this key back only when `KActivityMgr`
		// reports a go state.
		PreferenceHelper.putInt("GO", -1);
		dismissLoading();
		super.onPause();
	}
	
	@Override
	protected void onResume()
	{
		// navTarget is read back only when the activity manager reports a pending go state.
		if (KActivityMgr.hasGoState()) {
			navTarget = PreferenceHelper.getInt("GO");
		}

		// Super runs first, then `initData`, `initTitleView` and `updateSortState`; subclass
		// overrides of the latter two are the ones that run.
		super.onResume();
		initData();
		initTitleView();
		updateSortState();
	}
}

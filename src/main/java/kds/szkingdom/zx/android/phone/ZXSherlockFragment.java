/*
 * Builds a tabbed news screen whose tabs come from the page configuration. loadTabConfig turns the
 * "KDS_News_FunctionList" entries into parallel arrays: codes, titles, URLs, load flags and one
 * pull-to-refresh web view per tab. onViewCreated hands the titles to the tab bar and the views to
 * a ViewPager through GuangGaoAdapter. A tab click moves the pager, and a page change moves the
 * tab bar, so the two stay in step. Every load goes through reqData, which reads mCurrentShowItem,
 * and each web view's client marks its tab loaded and starts the page script.
 */
package kds.szkingdom.zx.android.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.view.MenuItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.framework.app.KingDomFragmentActivity;
import com.fennovik.framework.view.TopTabBar;
import com.fennovik.modeZX.android.phone.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import common.mobile.base.util.StringUtil;
import c.m.b.b.ToastUtils;
import kds.fennovik.zx.android.phone.BaseZXSherlockFragment;
import kds.fennovik.commons.android.config.ConfigsUtil;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.webkit.KdsPullToRefreshWebView;
import kds.szkingdom.commons.android.webkit.KdsWebView;
import kds.szkingdom.commons.android.webkit.KdsWebViewClient;
import kds.fennovik.zx.android.util.JavascriptObject;

/**
 * 资讯 TabHost 界面
 */
public class ZXSherlockFragment extends BaseZXSherlockFragment implements TopTabBar.OnClickItemSwitchListener {
	/**
	 * Pages shown by the pager, one per tab; with a "more" page, index 4 holds a MoreViewLoader
	 * instead of a web view.
	 */
	public View[] mChildStockView; //viewPager
	public String[] urls; //tab 页面所需要的 url 地址
	/**
	 * Function codes per tab; they choose the built-in URLs and the analytics event name, and they
	 * decide what is passed to the page script.
	 */
	public String[] funkey;
	public String[] titleStrArray;    //Tab 页面的标题

	public TopTabBar mTopTabBar;
	public ViewPager mTopTabBarPager;
	/**
	 * Index of the web tab that reqData loads; it is kept below 4 in "more" mode because only four
	 * load flags exist then.
	 */
	public int mCurrentShowItem = 0;
	public String newsIpAndPort;
    /**
     * Set true only in onPageFinished, so a tab that has finished loading is not reloaded by a
     * non-forced reqData call.
     */
    public boolean[] tab_isLoadFinish; // tab的是否加载完成
    public boolean isShowMore = false;//用于标识是否需要出现“更多”按钮

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * In "more" mode, tapping tab 4 moves the pager to the more page but leaves mCurrentShowItem
	 * on the last web tab. This keeps the indices used by reqData valid.
	 */
	@Override
	public void onClickItemSwitch(int index) {
		// 有“更多”页时，只记录前 4 个 tab 的位置
		if (isShowMore) {
			if (index < 4) {
				mCurrentShowItem = index;
			}
		} else {
			mCurrentShowItem = index;
		}
		// The pager is null when the configuration gave no tabs, because onViewCreated returns
		// before creating it.
		if (mTopTabBarPager != null) {
			mTopTabBarPager.setCurrentItem(index);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.zx_abs__top_switch_bar_widget, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		mActionBar.hideSearchButton();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onMenuItemAction(View v) {
		super.onMenuItemAction(v);
	}

	@Override
	public void onResume() {
		super.onResume();
		KingDomFragmentActivity mf = (KingDomFragmentActivity)getSherlockActivity();
		if(!(mf.getCurrentFragmentClassName() instanceof ZXSherlockFragment)) {
			return;
		}
	}

	/**
	 * Runs only while the host activity reports this fragment as its current one, and then resets
	 * the action bar to the news title.
	 */
	@Override
	public void onResumeInit() {
		super.onResumeInit();
		KingDomFragmentActivity mf = (KingDomFragmentActivity)getSherlockActivity();
		if(!(mf.getCurrentFragmentClassName() instanceof ZXSherlockFragment))	{
			return;
		}
		mActionBar.resetTitleToDefault();
		mActionBar.setTitle(Res.getString(R.string.kds_zx_title));
		mActionBar.setLeftText(" ");
		mActionBar.hideIcon();
		// Passes the position of the "KDS_News" entry in the bottom-bar configuration.
		onUpdateActivityUi(ConfigsUtil.getMainBottomConfigIndex("KDS_News"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mTopTabBar = (TopTabBar)view.findViewById(R.id.topTabBar);
		// Must run after mTopTabBar is found, since it styles the tab bar; without usable
		// configuration it leaves the arrays null.
		loadTabConfig();
		if (titleStrArray == null) {
			return;
		}

		mTopTabBar.setTextColor(Res.getColor(R.color.black));
		mTopTabBar.initTabs(this,
				titleStrArray.length, titleStrArray, mCurrentShowItem);
		mTopTabBar.setVisibility(View.VISIBLE);
		mTopTabBarPager = (ViewPager)view.findViewById(R.id.wcv_pager);
		mTopTabBarPager.setAdapter(new GuangGaoAdapter());
		// Keeps the tab bar in step with swipes, and loads the newly selected web tab unless it is
		// already loaded; swiping to the more page loads nothing.
		mTopTabBarPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mTopTabBar.setCurrentTab(position);
				// Events are only sent for tabs whose function code is not empty.
				if(!StringUtil.isEmpty(funkey[position])){
					KdsAgentMgr.onEvent(mActivity, "mode_zixun_"+funkey[position]);
				}
				if(isShowMore){
					if (position<4) {
						mCurrentShowItem = position;
						reqData(false);
					}
				}else{
					mCurrentShowItem = position;
					reqData(false);
				}
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// The first tab is then loaded with a forced request.
		mTopTabBarPager.setCurrentItem(0);
        reqData(true);
	}

	@Override
	public void refresh() {
		super.refresh();
		reqData(true);
	}

    /**
     * 加载对应的 URL
     *
     * @param isRefresh 是否需要强制刷新网页
     */
    public final void reqData(boolean isRefresh) {
        // Shows a toast instead of loading when no URL is configured for the current tab. A forced
        // request always reloads the page. A non-forced one loads only if the tab has not finished
        // before. For example, after tab 2 has loaded once, swiping away and back gives
        // reqData(false), finds tab_isLoadFinish[2] true and leaves the page as it is.
        if (urls == null || urls[mCurrentShowItem] == null || urls[mCurrentShowItem].equals("")) {
            ToastUtils.showToast(mActivity, "错误：中台没有配置 Url地址！");
            return;
        }

        String url = urls[mCurrentShowItem];
        if (!isRefresh) {
            if (!tab_isLoadFinish[mCurrentShowItem]) {
                ((KdsPullToRefreshWebView)mChildStockView[mCurrentShowItem])
                        .getRefreshableView().loadUrl(url);
            }
        } else {
            ((KdsPullToRefreshWebView)mChildStockView[mCurrentShowItem])
                    .getRefreshableView().loadUrl(url);
        }
    }

    /**
     * Colours the tab bar from the skin, then fills the tab arrays from the configuration, but
     * only when the configuration string is present and non-empty.
     */
    @SuppressLint("NewApi")
	public final void loadTabConfig() {
		mTopTabBar.setLineColor(SkinManager.getColor("hpMode_divider_color"));
		mTopTabBar.setIndicatorColor(SkinManager.getColor("topTabIndicatorColor"));
		mTopTabBar.setTabTextSelectedColor(SkinManager.getColor("topTabTextSelectedColor"));

		if(OtherPageConfigsManager.getInstance().getConfig() != null && !(OtherPageConfigsManager.getInstance().getConfig().equals(""))) {
			List<Map<String, String>> pageTopBtn = JsonConfigsParser.getJsonConfigInfo(OtherPageConfigsManager.getInstance().getConfig(),
					"KDS_News_FunctionList", new String[]{"functionCode", "simpleName", "traditionalName", "webUrl"});

			// Up to five entries each get their own web tab; more than five entries get four web
			// tabs plus a fifth "more" page.
			if(pageTopBtn.size() <= 5) {
				funkey = new String[pageTopBtn.size()];
				titleStrArray = new String[pageTopBtn.size()];
				mChildStockView = new View[pageTopBtn.size()];
				urls = new String[pageTopBtn.size()];
				tab_isLoadFinish = new boolean[pageTopBtn.size()];

                for(int i = 0; i < pageTopBtn.size(); i++) {
                    Map<String, String> funInfo = pageTopBtn.get(i);
                    funkey[i] = funInfo.get("functionCode");
                    // The traditional-Chinese name is used only when the current language is
                    // Locale.TRADITIONAL_CHINESE; otherwise the simplified name is used.
                    titleStrArray[i] = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? funInfo.get("traditionalName") :
                            funInfo.get("simpleName");

                    // Three known function codes use URLs from string resources; any other code
                    // uses the webUrl from the configuration.
                    if(funInfo.get("functionCode").equals("KDS_News_ZiXuan"))
                        urls[i] = Res.getString(R.string.kconfigs_notice_url); //自选
                    else if(funInfo.get("functionCode").equals("KDS_News_YaoWen"))
                        urls[i] = Res.getString(R.string.kconfigs_main_news_url); //要闻
                    else if(funInfo.get("functionCode").equals("KDS_News_YanBao"))
                        urls[i] = Res.getString(R.string.kconfigs_hangye_url); //研报
                    else
                        urls[i] = funInfo.get("webUrl"); //其他页面：（中台的 url）
                    tab_isLoadFinish[i] = false;

                    // The refresh listener reloads mCurrentShowItem, which is the visible tab
                    // whenever the user can pull it.
                    KdsPullToRefreshWebView kds_ptr_webView = (KdsPullToRefreshWebView) LayoutInflater.from(mActivity).inflate(R.layout.zx_ptr_webview, null);
                    kds_ptr_webView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
                        @Override
                        public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                            reqData(true);
                        }
                    });
                    mChildStockView[i] = kds_ptr_webView;
                    // mChildStockView[i] is set before this call because the client's
                    // onPageFinished casts that slot to end the pull-to-refresh.
                    initWebView(kds_ptr_webView.getRefreshableView(), (i));
                }
            } else {
                // For example, seven entries give web tabs 0 to 3 and a more page with three rows
                // taken from entries 4 to 6.
                isShowMore = true;
                funkey = new String[pageTopBtn.size()];
                titleStrArray = new String[5];
                mChildStockView = new View[5];
                // funkey and urls are sized to the full entry count, but only indices 0 to 3 are
                // filled.
                urls = new String[pageTopBtn.size()];
                tab_isLoadFinish = new boolean[4];

                for (int i = 0; i < 4; i++) {
                    Map<String, String> funInfo = pageTopBtn.get(i);
                    funkey[i] = funInfo.get("functionCode");
                    titleStrArray[i] = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? funInfo.get("traditionalName") :
                            funInfo.get("simpleName");

                    if(funInfo.get("functionCode").equals("KDS_News_ZiXuan"))
                        urls[i] = Res.getString(R.string.kconfigs_notice_url); //自选
                    else if(funInfo.get("functionCode").equals("KDS_News_YaoWen"))
                        urls[i] = Res.getString(R.string.kconfigs_main_news_url); //要闻
                    else if(funInfo.get("functionCode").equals("KDS_News_YanBao"))
                        urls[i] = Res.getString(R.string.kconfigs_hangye_url); //研报
                    else
                        urls[i] = funInfo.get("webUrl"); //其他页面：（中台的 url）
                    tab_isLoadFinish[i] = false;

                    KdsPullToRefreshWebView kds_ptr_webView = (KdsPullToRefreshWebView) LayoutInflater.from(mActivity).inflate(R.layout.zx_ptr_webview, null);
                    kds_ptr_webView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
                        @Override
                        public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                            reqData(true);
                        }
                    });
                    mChildStockView[i] = kds_ptr_webView;
                    initWebView(kds_ptr_webView.getRefreshableView(), (i));
                }

                titleStrArray[4] = "更多";
                // Each row holds the display name, the function code and the webUrl, in that
                // order.
                String[][] moreParams = new String[pageTopBtn.size() - 4][3];
                for (int i = 4; i < pageTopBtn.size(); i++) {
                    Map<String, String> funInfo = pageTopBtn.get(i);
                    System.out.println(LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? funInfo.get("traditionalName") :
                            funInfo.get("simpleName"));
                    moreParams[i-4][0] = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? funInfo.get("traditionalName") :
                            funInfo.get("simpleName");
                    moreParams[i-4][1] = funInfo.get("functionCode");
                    moreParams[i-4][2] = funInfo.get("webUrl");
                }

                MoreViewLoader moreViewLoader = new MoreViewLoader(mActivity);
                moreViewLoader.bindData(this, moreParams);
                mChildStockView[4] = moreViewLoader;
            }
        }
    }

    /**
     * Sets up one tab's web view; index is captured so the client updates the flags and view of
     * its own tab.
     */
    @SuppressLint("NewApi")
    public void initWebView(WebView webView, final int index) {
		// 要在API11(Android 3.0)及以上版本才有的 API
		if (Build.VERSION.SDK_INT>=11){
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// This is read again for each tab into a shared field; the clients read it when a page
		// finishes.
		newsIpAndPort = KdsSysConfig.getParamsValue("newsIpAndPort");
		((KdsWebView) webView).setKdsWebViewClient(new KdsWebViewClient() {
			// Order on finish: mark the tab loaded, pass the news API address to the page if one
			// is set, call Run, then end any pull-to-refresh in progress.
			@Override
			public void onPageFinished(WebView view, String url) {// 页面加载完成
				super.onPageFinished(view, url);
				hideNetReqProgress();
                tab_isLoadFinish[index] = true;
                if (!StringUtil.isEmpty(newsIpAndPort)) {
					view.loadUrl("javascript:setApiUrl('" + newsIpAndPort + "')");
				}

                // The watch-list tab gets the user's stock codes as the argument to Run; other
                // tabs call Run with no argument.
                if (funkey[index].contains("KDS_News_ZiXuan")) {
					view.loadUrl("javascript:Run('" + UserStockSQLMgr.getStockCodes(mActivity) + "')");
				} else {
					view.loadUrl("javascript:Run()");
				}
				((KdsPullToRefreshWebView)mChildStockView[index]).onRefreshComplete();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				showNetReqProgress();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		{
			WebSettings seting = webView.getSettings();
			seting.setJavaScriptEnabled(true);
			seting.setJavaScriptCanOpenWindowsAutomatically(true);
			seting.setSupportZoom(true);
			webView.setVerticalScrollBarEnabled(false);

			//让webView具有获得焦点的功能
			webView.setOnTouchListener(new View.OnTouchListener() {
				// Returning false lets the web view still handle the touch after it has asked for
				// focus.
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();
					if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP){
						if(!v.hasFocus()){
							v.requestFocus();
						}
					}
					return false;
				}
			});
			seting.setDomStorageEnabled(true);

			// Pages can call back into the fragment through this object, registered under the name
			// the object reports.
			JavascriptObject jsObject = new JavascriptObject(this);
			jsObject.setTitle("");
			webView.addJavascriptInterface(jsObject,  jsObject.getInterfaceName());
			//解决漏洞的方式
			if (Build.VERSION.SDK_INT < 17)	{
				webView.removeJavascriptInterface("accessibility");
				webView.removeJavascriptInterface("accessibilityTraversal");
				webView.removeJavascriptInterface("searchBoxJavaBridge_");
			}
		}
	}

	/**
	 * Serves the prebuilt views in mChildStockView, so the page count is the tab count, or 5 with
	 * a more page.
	 */
	public class GuangGaoAdapter extends PagerAdapter {

        /**
         * The view is only detached; it stays in the array with its loaded content and is added
         * again later.
         */
        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView(mChildStockView[position]);
        }

        @Override
        public int getCount() {
            return mChildStockView.length;
        }

        /**
         * The view itself is the page key, which is why isViewFromObject compares identity.
         */
        @Override
        public Object instantiateItem(View view, int position) {
            ((ViewPager) view).addView(mChildStockView[position], 0);//添加页卡
            return mChildStockView[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return (view == obj);
        }

    }
}

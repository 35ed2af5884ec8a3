/*
 * Hosts a stock's chart and quote view in an upper container and, depending on the stock's market
 * type and several boolean resource flags, one kind of news, F10 or constituent-stock panel in a
 * lower container. Callers set the stock with setStockCacheInfo, which also derives mainType, and
 * the host activity with setCurrActivity, then call installMainView and installOtherMainView. Both
 * install methods create their child views lazily and afterwards only push the current stock into
 * them. Most other public methods forward to whichever child views exist and do nothing for views
 * still null. Pull-to-refresh and scroll callbacks from the inflated scroll view drive chart
 * refreshes and the action bar subtitle.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import common.mobile.base.log.LogUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.utils.StockMarkUtil;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.ProtocolUtils;
import com.fennovik.hq.geguzixun2_0.KdsGeGuNewsF10LayoutNew;

import custom.szkingdom2014.android.phone.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kds.szkingdom.android.phone.view.KdsConstituentStockLayout;
import kds.szkingdom.android.phone.view.KdsFKlineF10Layout;
import kds.szkingdom.android.phone.view.KdsFKlineF10LayoutNew;
import kds.szkingdom.android.phone.view.KdsFKlineZixunLayout;
import kds.szkingdom.android.phone.view.KdsFKlineZixunLayoutNew;
import kds.szkingdom.android.phone.view.KdsFKlineZixunLayoutNewNew;
import kds.szkingdom.android.phone.widget.KdsStockDataInfoView;
import kds.szkingdom.android.phone.widget.PullToRefreshScrollViewNew;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * Implements the scroll view's listener interface so that onScroll receives the vertical scroll
 * offset once the constructor registers this object.
 */
@SuppressLint("ValidFragment")
public class HQStockDataInfoLayout extends FrameLayout implements
		PullToRefreshScrollView.e_2 {

	/**
	 * Created by reflection in installMainView and null until then, which is why nearly every
	 * forwarding method checks it first.
	 */
	public KdsStockDataInfoView mKdsStockDataInfoView; // 分时K线

	/**
	 * This and the next five panel fields are created lazily in installOtherMainView, added to
	 * mHqWebViewParent, and set back to null by clearWebParent.
	 */
	public KdsFKlineZixunLayout mKdsFKlineZixunLayout; // 资讯f10行情web统一

	public KdsFKlineZixunLayoutNew mKdsFKlineZixunLayoutNew; // 资讯

	public KdsFKlineZixunLayoutNewNew mKdsFKlineZixunLayoutNewNew; // 资讯

	public KdsFKlineF10Layout mKdsFKlineF10Layout; // F10行情web统一

	public KdsFKlineF10LayoutNew mKdsFKlineF10LayoutNew; // F10

	public KdsConstituentStockLayout mKdsConstituentStockLayout; // 成分股

	/**
	 * Must be set through setStockCacheInfo before installOtherMainView, which reads its
	 * stockCode, marketId and stockType without a null check.
	 */
	public StockCacheInfo mStockData;

	/**
	 * Passed to several panels' setStockInfo or setStockContext calls, so setCurrActivity should
	 * run before installOtherMainView.
	 */
	public BaseSherlockFragmentActivity mBaseSherlockFragmentActivity;

	public PullToRefreshScrollViewNew mPullToRefreshScrollView;

	public Context mContext;

	public KdsGeGuNewsF10LayoutNew geGuNewsF10LayoutNew;

	public LinearLayout mHqFenshiKlineParent;

	public LinearLayout mHqWebViewParent;

	/**
	 * Derived in setStockCacheInfo from the stock's marketId and stockType; it picks the
	 * installOtherMainView branch and is passed to the reflectively built chart view.
	 */
	public int mainType;

	public HQStockDataInfoLayout(Context context) {
		this(context, null);
	}

	public HQStockDataInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Inflating with attachToRoot set to true puts the layout's children under this
		// FrameLayout, so the findViewById calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.kds_hq_fenshi_kline_root,
				this, true);
		mHqFenshiKlineParent = (LinearLayout) findViewById(R.id.hq_fenshiKline_parent);
		mHqWebViewParent = (LinearLayout) findViewById(R.id.hq_web_parent);
		setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));

		View viewHeaderBg = findViewById(R.id.view_header_bg);
		viewHeaderBg.setBackgroundColor(SkinManager.getColor("skinHqBlue"));

		View viewCenterDivider = findViewById(R.id.view_center_divider);
		viewCenterDivider.setBackgroundColor(SkinManager
				.getColor("skincontentBackgroundColor"));

		mPullToRefreshScrollView = (PullToRefreshScrollViewNew) findViewById(R.id.scv_scrollView);
		if (mPullToRefreshScrollView != null) {
			mPullToRefreshScrollView.setHeaderLayoutBg(SkinManager
					.getColor("skinHqBlue"));
			mPullToRefreshScrollView.setHeaderTextColor(SkinManager
					.getColor("skinHeaderTextColor"));
		}
		// On a pull, the chart view receives this scroll view and is refreshed, then the news
		// panel is refreshed too; nothing happens while the chart view is still null.
		mPullToRefreshScrollView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						if (mKdsStockDataInfoView != null) {
							mKdsStockDataInfoView
									.setPullToRefreshScrollView(mPullToRefreshScrollView);
							mKdsStockDataInfoView.refresh();
							clickOrPullRefresh();
						}
					}
				});
		// Registers this object so that scrolling the content calls onScroll below.
		mPullToRefreshScrollView.setOnScrollListener(this);
	}

	/**
	 * Has no null guard, so it must only be called after installMainView has created the chart
	 * view.
	 */
	public boolean addDeleteUserStock(String stockCode, String stockName) {
		return mKdsStockDataInfoView.addDeleteUserStock(stockCode, stockName);
	}

	// 自动刷新
	public void autoRefresh() {
		// Only the chart view, the constituent list and the news panel are refreshed here; the
		// other panels keep their current content.
		if (mKdsStockDataInfoView != null) {
			mKdsStockDataInfoView.autoRefresh();
		}

		if (mKdsConstituentStockLayout != null) {
			mKdsConstituentStockLayout.refresh();
		}
		if (geGuNewsF10LayoutNew != null) {
			geGuNewsF10LayoutNew.onTabShown();
		}

	}

	// 点击行情图或者下拉刷新的时候，当前页刷新(资讯)
	public void clickOrPullRefresh() {
		if (geGuNewsF10LayoutNew != null) {
			geGuNewsF10LayoutNew.onRefresh();
		}
	}

	// 销毁Web控件
	public void destroyWebView() {
		if (mKdsFKlineF10Layout != null) {
			mKdsFKlineF10Layout.releaseWebView();
		}
	}

	// 获取当前显示的资讯f10页面index
	public short[] getCurrIndex() {
		// Slot 0 holds the native news panel's displayed child type and slot 1 the native F10
		// panel's, each 0 when that panel was never created.
		short[] count = new short[2];
		// 资讯index
		count[0] = 0;
		if (mKdsFKlineZixunLayoutNew != null) {
			count[0] = (short) mKdsFKlineZixunLayoutNew.getDisplayedChildType();
		}
		// F10 index
		count[1] = 0;
		if (mKdsFKlineF10LayoutNew != null) {
			count[1] = (short) mKdsFKlineF10LayoutNew.getDisplayedChildType();
		}
		return count;
	}

	// 终端用户下拉刷新获取当前的k线类型
	public short getCurrentRefreshKlineType() {
		if (mKdsStockDataInfoView != null) {
			return mKdsStockDataInfoView.getCurrentRefreshKlineType();
		}
		return 0;
	}

	// 获取通用行情对象
	public StockCacheInfo getCurrentStockInfo() {
		return mStockData;
	}

	public boolean getIsAddStockFlag() {
		return mKdsStockDataInfoView == null ? false : mKdsStockDataInfoView
				.getIsAddStockFlag();
	}

	/**
	 * 分时K线顶部页面停留在哪个item
	 */
	public int getOldItem() {
		if (mKdsStockDataInfoView != null) {
			return mKdsStockDataInfoView.getOldItem();
		}
		return 0;
	}

	/**
	 * Repeated calls reuse the existing chart view and only push mStockData into it again.
	 */
	public void installMainView() {
		LogUtil.debug("tag", "mActivitymActivitymActivity:" + mContext);
		if (mKdsStockDataInfoView == null && mContext != null) {
			try {
				// The class name comes from a string resource and must have a public constructor
				// taking (Context, Integer). mainType is passed to it, so setStockCacheInfo must
				// have run first. Any failure is only logged and leaves the field null.
				mKdsStockDataInfoView = (KdsStockDataInfoView) Class
						.forName(Res
								.getString(R.string.hq_Stock_data_info_view))
						.getConstructor(Context.class, Integer.class)
						.newInstance(mContext, Integer.valueOf(mainType));
				mHqFenshiKlineParent.addView(mKdsStockDataInfoView);
			} catch (Exception e) {
				LogUtil.debug("TAG", "个股详情实例化异常...........");
				LogUtil.debug("TAG_HRB", e.getLocalizedMessage());
				if (LogUtil.isDebug())
					e.printStackTrace();
			}
		}
		if (mKdsStockDataInfoView != null) {
			mKdsStockDataInfoView.setStockInfo(mStockData);
		}
	}

	/**
	 * Nothing is built when the lower container was not inflated.
	 */
	public void installOtherMainView() {
		if (mHqWebViewParent == null)
			return;

		// Example: with mainType 1, the constituent flag on and stockCode "399006", the
		// constituent list is built or reused and refreshed. With the same mainType but a code
		// outside the listed set and a marketId other than 4, the lower container is cleared.
		if (mainType == 1) {
			// 指数
			// 判断是否支持成分股
			if (Res.getBoolean(R.bool.hq_stockinfo_is_support_constituent_stock)
					&& (mStockData.stockCode.equals("000001")
							|| mStockData.stockCode.equals("999999")
							|| mStockData.stockCode.equals("399006")
							|| mStockData.stockCode.equals("399001") || mStockData.marketId == 4)) {
				// 支持
				if (mKdsConstituentStockLayout == null && mContext != null) {
					// newObjectInstance returns null on reflective failure, so the view is only
					// added when construction succeeded.
					mKdsConstituentStockLayout = (KdsConstituentStockLayout) newObjectInstance(
							Res.getString(R.string.constituen_stock_layout),
							mContext);
					if (mKdsConstituentStockLayout != null) {
						mHqWebViewParent.addView(mKdsConstituentStockLayout);
					}
				}
				if (mKdsConstituentStockLayout != null) {
					LogUtil.debug("installOtherMainView", "----stockCode:"
							+ mStockData.stockCode);
					mKdsConstituentStockLayout.setStockInfo(
							mBaseSherlockFragmentActivity, mStockData);
					mKdsConstituentStockLayout.refresh();
				}
			} else {
				// 不支持
				clearWebParent();
			}
		} else if (mainType == 3 || mainType == 13 || mainType == 8
				|| mainType == 2 || mainType == 15 || mainType == 14
				|| mStockData.stockType == 37) {
			// 隐藏资讯F10界面
			clearWebParent();
		} else {
			// 如果支持Web资讯F10，采用Web统一框架，否则，采用原生控件
			if (Res.getBoolean(R.bool.is_support_web_information)) {
				// The four flags are checked in order, web info, zixun2, zixun2_new, then the
				// native views, so only the first true flag decides which panels are built.
				if (mKdsFKlineZixunLayout == null) {
					if (mContext != null) {
						mKdsFKlineZixunLayout = new KdsFKlineZixunLayout(
								mContext);
						mKdsFKlineZixunLayout.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.FILL_PARENT,
								ViewGroup.LayoutParams.FILL_PARENT));
						mHqWebViewParent.addView(mKdsFKlineZixunLayout);
						mKdsFKlineZixunLayout
								.setBackgroundColor(SkinManager
										.getColor("contentBackgroundColor"));
					}
				}
				if (mKdsFKlineZixunLayout != null) {
					mKdsFKlineZixunLayout.setStockInfo(
							mBaseSherlockFragmentActivity, mStockData);
				}
				// In the web branch both the news and the F10 web layouts are added to the same
				// container, one after the other.
				if (mKdsFKlineF10Layout == null) {
					if (mContext != null) {
						mKdsFKlineF10Layout = new KdsFKlineF10Layout(mContext);
						mKdsFKlineF10Layout.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.FILL_PARENT,
								ViewGroup.LayoutParams.FILL_PARENT));
						mHqWebViewParent.addView(mKdsFKlineF10Layout);
					}
				}
				if (mKdsFKlineF10Layout != null) {
					mKdsFKlineF10Layout.setStockInfo(mStockData);
				}
			} else if (Res
					.getBoolean(R.bool.hq_stockinfo_is_show_zixun2)) {
				// This panel is the one that autoRefresh, clickOrPullRefresh, onPause and onResume
				// notify.
				if (geGuNewsF10LayoutNew == null) {
					if (mContext != null) {
						geGuNewsF10LayoutNew = new KdsGeGuNewsF10LayoutNew(
								mContext);
						mHqWebViewParent.addView(geGuNewsF10LayoutNew);
					}
				}
				if (geGuNewsF10LayoutNew != null) {
					geGuNewsF10LayoutNew.setStockInfo(mStockData);
				}
			} else if (Res.getBoolean(R.bool.hq_stockinfo_is_show_zixun2_new)) {
				if (mKdsFKlineZixunLayoutNewNew == null) {
					if (mContext != null) {
						mKdsFKlineZixunLayoutNewNew = new KdsFKlineZixunLayoutNewNew(
								mContext, mainType);
						mKdsFKlineZixunLayoutNewNew
								.setLayoutParams(new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT,
										LinearLayout.LayoutParams.FILL_PARENT));
						mHqWebViewParent.addView(mKdsFKlineZixunLayoutNewNew);
					}
				}
				if (mKdsFKlineZixunLayoutNewNew != null) {
					mKdsFKlineZixunLayoutNewNew.setStockContext(
							mBaseSherlockFragmentActivity, mStockData);
				}
			} else {
				// 采用Android 原生控件
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);

				// 资讯
				if (mKdsFKlineZixunLayoutNew == null && mContext != null) {
					// Built by reflection from a class name resource through the single-Context
					// constructor of newObjectInstance.
					mKdsFKlineZixunLayoutNew = (KdsFKlineZixunLayoutNew) newObjectInstance(
							Res.getString(R.string.f_k_line_zi_xun_layout),
							mContext);
					mKdsFKlineZixunLayoutNew.setLayoutParams(layoutParams);
					mHqWebViewParent.addView(mKdsFKlineZixunLayoutNew);
					mKdsFKlineZixunLayoutNew
							.setBackgroundColor(SkinManager
									.getColor("contentBackgroundColor"));
				}
				if (mKdsFKlineZixunLayoutNew != null) {
					mKdsFKlineZixunLayoutNew.setStockInfo(
							mBaseSherlockFragmentActivity, mStockData);
				}
				// F10
				if (mKdsFKlineF10LayoutNew == null && mContext != null) {
					mKdsFKlineF10LayoutNew = (KdsFKlineF10LayoutNew) newObjectInstance(
							Res.getString(R.string.f_k_line_f10_layout),
							mContext);
					mKdsFKlineF10LayoutNew.setLayoutParams(layoutParams);
					mHqWebViewParent.addView(mKdsFKlineF10LayoutNew);
				}
				if (mKdsFKlineF10LayoutNew != null) {
					mKdsFKlineF10LayoutNew.setStockInfo(
							mBaseSherlockFragmentActivity, mStockData);
				}
			}
		}
	}

	/**
	 * 当前页面是否存在分时k线页面
	 */
	public boolean isExistFsKlineView() {
		// Delegates to the chart view and reports false while it has not been created.
		if (mKdsStockDataInfoView != null) {
			return mKdsStockDataInfoView.isExistFsKlineView();
		}
		return false;
	}

	public boolean isGZStock() {
		return mainType == 7;
	}

	// 是否个股期权
	public boolean isGeGuqiquan() {
		return mainType == 8;
	}

	public boolean isHKStock() {
		return mainType == 13
				|| mainType == 14;
	}

	public boolean isRZRQ() {
		return mKdsStockDataInfoView != null
				&& mKdsStockDataInfoView.isShowRZRQ;
	}

	public boolean isSGTorHGT() {
		return mainType == 15;// 港股通港股
	}

	public boolean isStockIndex() {
		return mainType == 1
				|| mainType == 3
				|| mainType == 13;
	}

	// 加载交易方法
	public void loadJiaoyiFun(String funName) {
		if (mKdsStockDataInfoView != null) {
			mKdsStockDataInfoView.loadJiaoyiFun(funName);
		}
	}

	public void onPause() {
		if (mKdsStockDataInfoView != null) {
			mKdsStockDataInfoView.onPause();
		}
		if (geGuNewsF10LayoutNew != null) {
			geGuNewsF10LayoutNew.onTabHidden();
		}
	}

	public void onResume() {
		LogUtil.info("--", "----------------------------onResume");
		if (geGuNewsF10LayoutNew != null) {
			geGuNewsF10LayoutNew.refreshNewsRead();
		}

	}

	/**
	 * Re-enables invalidation of the chart view; onScroll posts it with a delay after disabling
	 * invalidation.
	 */
	public Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			mKdsStockDataInfoView.setIsCanInvalidate(true);
		}

	};

	// 实现滚动监听接口，需要拦截滚动处理
	// 下拉刷新计算分屏的背景问题
	@Override
	public void onScroll(int scrollYValue) {
		if (mKdsStockDataInfoView == null) {
			return;
		}
		// Each scroll event disables invalidation, cancels any pending runnable and posts a new
		// one. Invalidation therefore resumes only 300 ms after the last event: events at 0, 100
		// and 200 ms let it run at 500 ms.
		mKdsStockDataInfoView.setIsCanInvalidate(false);
		mKdsStockDataInfoView.removeCallbacks(refreshRunnable);
		mKdsStockDataInfoView.postDelayed(refreshRunnable, 300);

		// 高度分屏
		int topY = mKdsStockDataInfoView.height();
		// Once scrolled to or past the chart's height, the subtitle shows the up/down state name,
		// the left marks are cleared and setIsTop(false) is set. An empty state name leaves the
		// action bar unchanged.
		if (scrollYValue >= topY) {
			// 取得涨跌
			String isupDownStateName = mKdsStockDataInfoView.getNewStateName();
			int textG = SkinManager
					.getColor("skinactionbar_defaultText_bottom_fontColor");
			if (!isupDownStateName.equals("")) {
				mKdsStockDataInfoView.getActionBar().setSubTitleLeft("");
				mKdsStockDataInfoView.getActionBar().setSubTitleLeftMark("");
				mKdsStockDataInfoView.getActionBar().setSubtitle(
						isupDownStateName);
				mKdsStockDataInfoView.getActionBar().setSubtitleColor(textG);
				mKdsStockDataInfoView.setIsTop(false);
			}
		} else if (scrollYValue <= topY) {
			String stockStateName = mKdsStockDataInfoView.getStateName();
			int textG = SkinManager
					.getColor("skinactionbar_defaultText_bottom_fontColor");
			String rzrqbd = mKdsStockDataInfoView.getRzrqBD();
			String cxMark = mKdsStockDataInfoView.getCxMark();
			String newMark = mKdsStockDataInfoView.getNewStockMark();
			if (!stockStateName.equals("")) {

				// The left mark is combined from the margin-trading, cxMark and new-stock marks; a
				// null result clears the left title.
				CharSequence titleMark = StockMarkUtil.getTitleMarkChar(rzrqbd,
						cxMark, newMark);
				if (titleMark != null) {
					mKdsStockDataInfoView.getActionBar()
							.setSubTitleLeft(titleMark);
				} else {
					mKdsStockDataInfoView.getActionBar().setSubTitleLeft("");
				}
				mKdsStockDataInfoView.getActionBar().setSubTitleLeftMark("");
				mKdsStockDataInfoView.getActionBar().setSubtitle(stockStateName);
				mKdsStockDataInfoView.getActionBar().setSubtitleColor(textG);
				mKdsStockDataInfoView.setIsTop(true);
			}
		}
	}

	/**
	 * Refreshes the chart view, the native news and F10 panels, the constituent list and the
	 * zixun2_new panel when present. The web layouts and the news panel from the zixun2 branch are
	 * not refreshed here.
	 */
	public void refresh() {
		if (mKdsStockDataInfoView != null) {
			mKdsStockDataInfoView.refresh();
		}
		if (mKdsFKlineZixunLayoutNew != null) {
			mKdsFKlineZixunLayoutNew.refresh();
		}
		if (mKdsFKlineF10LayoutNew != null) {
			mKdsFKlineF10LayoutNew.refresh();
		}
		if (mKdsConstituentStockLayout != null) {
			mKdsConstituentStockLayout.refresh();
		}
		if (mKdsFKlineZixunLayoutNewNew != null) {
			mKdsFKlineZixunLayoutNewNew.refresh();
		}

	}

	public void refreshKdsStockDataInfoView() {
		if (mKdsStockDataInfoView != null) {
			mKdsStockDataInfoView.refresh();
		}
	}

	// 设置当前屏幕引用
	public void setCurrActivity(
			BaseSherlockFragmentActivity BaseSherlockFragmentActivity) {
		this.mBaseSherlockFragmentActivity = BaseSherlockFragmentActivity;
	}

	// 设置当前显示的资讯f10页面index，只有F10 index生效
	public void setCurrIndex(int zixunIndex, int f10Index) {
		// F10 index
		if (mKdsFKlineF10LayoutNew != null) {
			mKdsFKlineF10LayoutNew.setCurrIndex(f10Index);
		}
	}

	// 设置复权类型(并且刷新报价)
	public void setFQType() {
		if (mKdsStockDataInfoView != null) {
			mKdsStockDataInfoView.setFQType();
		}
	}

	/**
	 * Pushes mStockData into the chart view again, which is how the add-stock flag is updated.
	 */
	public void setIsAddStockFlag() {
		if (mKdsStockDataInfoView != null) {
			mKdsStockDataInfoView.setStockInfo(mStockData);
		}
	}

	public void setItemSelected(int position) {
		if (mKdsStockDataInfoView != null) {
			mKdsStockDataInfoView.setItemSelected(position);
		}
	}

	public void setKdsStockDataInfoViewKlineType(short klineType) {
		if (mKdsStockDataInfoView != null) {
			mKdsStockDataInfoView.updateUiData(klineType);
		}
	}

	public void setStockCacheInfo(StockCacheInfo data) {
		mStockData = data;
		// data must not be null. Changing the stock here does not rebuild any views; callers then
		// re-run the install methods.
		mainType = ProtocolUtils.getTypeAsMarketIdWType(mStockData.marketId,
				mStockData.stockType);
	}

	public void setStockType(String dynaStockType) {
	}

	// 移除资讯F10及成分股控件，并清空引用以便重新创建
	private void clearWebParent() {
		// The F10 web view is released while this field still refers to it; the views are then
		// removed. Nulling every panel field makes the next installOtherMainView create fresh
		// panels for the new branch.
		destroyWebView();
		mHqWebViewParent.removeAllViews();
		mKdsConstituentStockLayout = null;
		mKdsFKlineZixunLayout = null;
		mKdsFKlineF10Layout = null;
		geGuNewsF10LayoutNew = null;
		mKdsFKlineZixunLayoutNewNew = null;
		mKdsFKlineZixunLayoutNew = null;
		mKdsFKlineF10LayoutNew = null;
	}

	/**
	 * Finds the public constructor taking one Context and calls it with obj as its arguments, so
	 * callers pass exactly one Context. Each listed reflective failure prints its stack trace and
	 * returns null.
	 */
	private Object newObjectInstance(String funName, Object... obj) {
		try {
			Class<?> objectClass = Class.forName(funName);
			Constructor<?> constructor = objectClass
					.getConstructor(new Class[] { Context.class });
			return constructor.newInstance(obj);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}

}

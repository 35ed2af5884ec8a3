/*
 * Stock detail page for one stock whose code, market and type are read from preferences on each
 * resume. It hosts a flipper of tabs: minute chart, K-line, a trade detail or volume list, and,
 * for marketKind 0, optional F10 and news WebViews. It requests data for whichever tab is showing.
 * marketKind, from MarketKindResolver, chooses the tabs, the menu items and which quote requests
 * are sent. Network replies arrive in separate listener objects that hold this activity, and the
 * static helpers at the end let them act on package fields. News browsing keeps earlier NewsList
 * pages in historyStack for back navigation, and onPause clears caches, shared preference entries
 * and the landscape layout.
 */
package com.fennovik.android.phone.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.Globals;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.stack.ActivityStack;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.config.SettingsManager;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.model.NewsList;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.request.HQRequestSender;
import com.fennovik.android.phone.request.NewsRequestSender;
import com.fennovik.android.phone.utils.ActivityPauseHelper;
import com.fennovik.android.phone.utils.DataCache;
import com.fennovik.android.phone.utils.ShareHelper;
import com.fennovik.android.phone.view.ChartStyles;
import com.fennovik.android.phone.view.HQTitle;
import com.fennovik.android.phone.view.KLine;
import com.fennovik.android.phone.view.KLineLandscape;
import com.fennovik.android.phone.view.MingXiView;
import com.fennovik.android.phone.view.MinuteLandscapeView;
import com.fennovik.android.phone.view.MinuteView;
import com.fennovik.android.phone.view.QHJiaLiangAdapter;
import com.fennovik.android.phone.widget.FlingViewFlipper;
import com.fennovik.android.phone.widget.PageChangeListener;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stock.UserStockManager;
import com.garraren.utils.Logger;
import com.fennovik.common.net.channel.ChannelInfo;
import com.fennovik.common.net.channel.ChannelManager;
import com.fennovik.common.proto.MarketKindResolver;
import com.fennovik.common.proto.hq.StockPtl;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.StringUtils;

import custom.android.toast.MessageToast;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

public class HQStockDataInfoActivity extends KdsBaseActivity
{
	public HQStockDataInfoActivity()
	{
		super();
		// 111 is the page id that the market list navigates to when a row is tapped.
		pageId = 111;
		marketIndex = 0;
	}

	/**
	 * Row in KActivityMgr.marketTable for this stock; requestQuoteData reads column 3 of that row
	 * as the market code when asked to refresh.
	 */
	int marketIndex;
	/** the detail page in front */
	static HQStockDataInfoActivity gCurrentActivity;
	String stockName;
	/** HQ_FROM: the kind of list that opened the page */
	int fromType;

	// controls
	protected FlingViewFlipper contentFlipper;
	protected MinuteView minuteView;
	protected KLine klineView;

	private SelectionDialog menuLoader;

	private FrameLayout contentContainer;
	private LinearLayout defaultPanel;
	TextView titleText;
	Button buttonLeft, buttonRight;
	HQTitle titleBar;
	private PageChangeListener pageChangeListener;
	protected MingXiView detailView;

	MinuteLandscapeView landscapeMinuteView;
	KLineLandscape landscapeKLineView;

	View loadingView;

	NewsList newsList;

	WebView f10WebView;

	protected WebView webView;
	private ListView listView;
	QHJiaLiangAdapter volumeAdapter;

	LinearLayout infoPanel;
	private TextView infoTitleView;
	private TextView infoTimeView;

	/**
	 * stockTypeCode and marketCode come from HQ_STOCKTYPE and HQ_MARKETID on resume, and together
	 * they resolve marketKind.
	 */
	int stockTypeCode;
	int marketCode;
	/**
	 * Taken from the K-line view's period in initViews and passed with every quote detail request.
	 */
	short priceScale;
	int pageOffset;
	int titleBarIndex = 0;

	// 资讯列表的浏览历史
	protected LinkedList historyStack = new LinkedList<>();
	private View.OnClickListener clickListener = new StockTitleClickListener(this);
	int refreshCounter = 0;
	int retryCounter = 0;
	private WebViewClient f10WebClient = new F10WebViewClient(this);
	StockQuoteListener requestCallback = new StockQuoteListener(this, this);
	Runnable refreshTask = new StockRefreshRunnable(this);

	@Override
	protected final int getLayoutId()
	{
		return R.layout.hq_activity_stock_data_info;
	}

	/**
	 * Renders newsList as a local HTML page styled by main.css. Entries of type 0 become title
	 * links and all others become list items. Each link's href is the entry index, so entry 3
	 * links to "3". An empty or missing list shows a toast and loads null content, which blanks
	 * the view.
	 */
	protected final void showInfoList(WebView view)
	{
		String content = null;
		if (newsList != null && newsList.count != 0)
		{
			if (infoPanel != null)
				infoPanel.setVisibility(View.GONE);
			StringBuffer sb = new StringBuffer();
			sb.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" " + "\"http://www.w3.org/TR/html4/loose.dtd\">" + "<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>");

			sb.append("<head>").append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");

			sb.append("<body>");

			// The wrapper class depends only on the first entry's type.
			if (newsList.types[0] == 0)
				sb.append("<div class=\"information\"><div class=\"infor_content\">");
			else
				sb.append("<div class=\"information-list\"><div class=\"content\">");

			boolean isUlCreated = false;
			for (int index = 0; index < newsList.count; index++)
			{
				if (newsList.types[index] == 0)
				{
					sb.append(String.format("<a href=\"%s\">", index));

					sb.append(String.format("<div class=\"title\"><div class=\"divH2\">%s</div>", htmlText(newsList.titles[index])));
					sb.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
					sb.append("</div></a>");
				}

				// The ul opens once, on the first pass, after that entry's title link if it is
				// type 0. The fixed tail then closes it. For example, types {0,1,1} give a title
				// link, then one ul holding two items.
				if (!isUlCreated)
				{
					sb.append("<ul>");
					isUlCreated = true;
				}

				if (newsList.types[index] != 0)
				{

					sb.append(String.format("<li><a href=\"%s\">", index));
					sb.append(String.format("<div class=\"ctitle\">%s</div>", htmlText(newsList.titles[index])));
					sb.append(String.format("<div class=\"ctime\">%s</div>", StringUtils.isEmpty(newsList.times[index]) ? "" : htmlText(newsList.times[index])));
					sb.append("</a></li>");
				}
			}

			sb.append("</ul></div></div></body></html>");
			content = sb.toString();
		}
		else
		{
			MessageToast.show(this, "暂无数据");
		}
		view.loadDataWithBaseURL("", content, "text/html", "utf-8", null);
	}

	/**
	 * htmlEncode escapes markup characters in titles and times, and a null text stays null.
	 */
	private static String htmlText(String text)
	{
		return text == null ? null : TextUtils.htmlEncode(text);
	}

	/**
	 * -1 means the list or a URL page is showing. Otherwise it is the index in newsList whose
	 * detail was requested, which showInfoDetail uses for the title and onRefresh uses to reload
	 * the same item.
	 */
	private int selectedInfoIndex = -1;

	/**
	 * Precondition: selectedInfoIndex must be a valid index into newsList.titles, as set by
	 * loadInfoItem before the detail request. The body text is escaped first and its line breaks
	 * are then turned into br tags, so only those tags stay as markup.
	 */
	protected final void showInfoDetail(WebView view, String content, String PublishData, String PublishTime)
	{
		if (infoTitleView != null)
			infoTitleView.setText(newsList.titles[selectedInfoIndex]);
		if (infoTimeView != null)
		{
			infoTimeView.setText(String.format("%s %s", PublishData, PublishTime));
		}

		if (StringUtils.isEmpty(content))
		{
			MessageToast.show(this, "暂无数据");
			content = null;
		}
		else
		{
			if (infoPanel != null)
			{
				infoPanel.setVisibility(View.VISIBLE);
				if (infoTitleView != null)
					infoTitleView.setText(newsList.titles[selectedInfoIndex]);
				if (infoTimeView != null)
				{
					infoTimeView.setText(String.format("%s %s", PublishData, PublishTime));
				}
			}

			StringBuffer sb = new StringBuffer();
			sb.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" " + //
					"\"http://www.w3.org/TR/html4/loose.dtd\">" + //
					"<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>");

			sb.append("<head>").append(//
					"<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");

			sb.append("<body>")//
					.append("<div class=\"information-detail\">")
					.append("<div class=\"info-con\"><p>").append(//
							htmlText(content).replace("\r\n", "<br />").replace("\n", "<br />"))
					.append("</p></div>")//
					.append("</div>")//
					.append("</body></html>");

			content = sb.toString();

		}
		view.loadDataWithBaseURL("", content, "text/html", "utf-8", null);

	}

	/**
	 * 加载资讯列表或指定的资讯条目
	 * 
	 * @param index 条目序号，-1 表示加载列表
	 */
	void loadInfoItem(int index)
	{
		if (newsList != null && !StringUtils.isEmpty(newsList.url))
		{
			if (index == -1)
				loadUrlPage(newsList.url);
			else
			{
				if (newsList.flags[index] == 1)
				{
					selectedInfoIndex = -1;
					loadUrlPage(newsList.urls[index]);
				}
				else
				{
					selectedInfoIndex = index;

					NewsRequestSender.requestNews(newsList.urls[index], AppConfig.cpId, 0, new NewsRequestListener(this, this), 1);
				}
			}
		}
		else
		{
			loadUrlPage(String.format("F10?Menu_ID=0&StockCode=%s", stockCode));
		}
	}

	private void loadUrlPage(String url)
	{
		NewsRequestSender.requestNews(url, AppConfig.cpId, 1000, 0, new NewsRequestListener(this, this), 3);
	}

	private StockPtl stockPtl;
	String stockType;

	protected int marketKind;// 市场类型

	String[][] marketTable;

	/**
	 * With isRefresh set, the market code is read again from the market table, where
	 * Integer.valueOf throws on a non-numeric cell. marketKind is resolved again before choosing
	 * requests. Tabs 0 and 2 fetch the quote, and tab 1 also fetches the quote detail. Every other
	 * index loads the F10 title pages instead.
	 */
	final void requestQuoteData(boolean isRefresh)
	{
		marketTable = KActivityMgr.marketTable;
		if (isRefresh)
		{
			marketCode = Integer.valueOf(marketTable[marketIndex][3]);
		}
		marketKind = MarketKindResolver.resolve(marketCode, stockTypeCode);
		// 根据当前标签页指定请求
		int tabIndex = contentFlipper.getDisplayedChild();

		switch (tabIndex)
		{
		case 0:// 分时
		case 2:
			hideInfoPanel();
			HQRequestSender.requestQuote(requestCallback, stockCode, marketKind);
			break;
		case 1:

			hideInfoPanel();
			HQRequestSender.requestQuote(requestCallback, stockCode, marketKind);
			HQRequestSender.requestQuoteDetail(new QuoteDetailListener(this, this), (short) marketCode, stockCode, marketKind, priceScale);

			break;
		default: // 资讯信息
			loadF10Titles(stockCode);
			loadF10TitleList2(stockCode);
			break;
		}
	}

	boolean needReload = false;

	/**
	 * In news mode the WebView's own history is used. Otherwise the previous NewsList is restored
	 * and rendered again, and the page is left only once both histories are exhausted.
	 */
	private void handleBack()
	{
		if (AppConfig.isNewsMode())
		{
			if (webView.canGoBack())
			{
				webView.goBack();
			}
			else
				super.onNavigateBack();
		}
		else
		{
			if (historyStack.isEmpty())
			{
				super.onNavigateBack();
			}
			else
			{
				newsList = (NewsList) historyStack.poll();
				showInfoList(webView);
			}
		}
	}

	protected final void loadF10TitleList2(String ishare)
	{
		// 取通道 512 的服务地址
		ChannelInfo channelInfo = ChannelManager.getInstance().getChannel(512);
		// Loads only when F10 is enabled, the stock is marketKind 0 and channel 512 is configured,
		// and it asks for the first page of 20 titles.
		if (AppConfig.f10Enabled && marketKind == 0 && channelInfo != null)
		{
			String url = String.format("%s/title_list2?stock_code=%s&cp_id=%s&page_index=1&page_size=20", channelInfo.getUrl(), ishare, AppConfig.cpId);
			f10WebView.loadUrl(url);
			f10WebView.setWebViewClient(f10WebClient);
		}
	}

	/**
	 * Requests today's trend, from the current date with "0930" appended up to the current
	 * date-time, and only while the minute chart tab is showing. It does nothing when
	 * SettingsManager is disabled.
	 */
	final void requestTodayTrend()
	{
		// 当前页面为分时图时请求今日走势
		if (!SettingsManager.getInstance().isEnabled())
		{
			return;
		}

		Calendar c = Calendar.getInstance();
		Date now = c.getTime();
		String beginTime = DateUtils.formatDate(now) + "0930";
		String endTime = DateUtils.formatDateTime(now);
		int tabIndex = contentFlipper.getDisplayedChild();
		String pageSize = "0";
		String currentIndex = "0";
		switch (tabIndex)
		{
		case 0:
			NewsRequestSender.requestTrend(stockCode, beginTime, endTime, pageSize, currentIndex, requestCallback);
			break;
		}

	}

	/**
	 * Only the two chart tabs have landscape views, so rotation is enabled for those tabs alone.
	 */
	void updateOrientation()
	{
		int current = contentFlipper.getDisplayedChild();
		if (current == 0 || current == 1)
		{
			// 分时和K线允许随传感器切屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		else
		{
			// 不随传感器切屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		}
	}

	final void attachLandscapeView()
	{
		// The container is emptied first so that at most one landscape chart is attached. Tabs
		// other than the charts leave it empty.
		contentContainer.removeAllViews();
		int current = contentFlipper.getDisplayedChild();
		if (current == 0)
		{
			contentContainer.addView(landscapeMinuteView);
		}
		else if (current == 1)
		{
			contentContainer.addView(landscapeKLineView);
		}
	}

	private void hideInfoPanel()
	{

		if (infoPanel != null)
			infoPanel.setVisibility(View.GONE);
	}

	private WebView createWebView()
	{
		WebView view = new WebView(this);
		view.getSettings().setJavaScriptEnabled(true);
		view.getSettings().setSupportZoom(true);
		view.getSettings().setBuiltInZoomControls(true);
		view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		return view;
	}

	/**
	 * Returns the news state to its start: no history, no selection, no list, hidden info panel,
	 * and both WebViews blanked.
	 */
	protected final void resetInfoState()
	{
		if (historyStack != null)
		{
			if (!historyStack.isEmpty())
				historyStack.clear();
		}
		selectedInfoIndex = -1;
		newsList = null;

		if (infoPanel != null)
			infoPanel.setVisibility(View.GONE);
		if (webView != null)
		{
			webView.clearView();
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		}
		if (f10WebView != null)
		{
			f10WebView.clearView();
			f10WebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		}
	}

	@Override
	protected final void initTitleView()
	{
		super.initTitleView();

		// The title bar is inflated once and cached in titleView, and later calls only set it
		// again. All four buttons share clickListener.
		if (titleView == null)
		{
			LayoutInflater inflater = getLayoutInflater();
			ViewGroup decor = (ViewGroup) getWindow().getDecorView();
			View contentView = inflater.inflate(R.layout.title_view, decor, false);

			titleText = (TextView) contentView.findViewById(R.id.titleText);
			titleText.setSelected(true);
			// Previous and next stock buttons make sense only when a market table exists to step
			// through.
			boolean isShowMarqueeToast = (KActivityMgr.getMarketTable() == null ? false : true);
			buttonLeft = (Button) contentView.findViewById(R.id.HQStockDataTitleLeftPreviousButton2);
			buttonRight = (Button) contentView.findViewById(R.id.HQStockDataTitleRightNextButton);
			if (!isShowMarqueeToast)
			{
				buttonLeft.setVisibility(View.GONE);
				buttonRight.setVisibility(View.GONE);
			}

			buttonLeft.setOnClickListener(clickListener);
			buttonRight.setOnClickListener(clickListener);
			contentView.findViewById(R.id.HQStockDataTitleLeftPreviousButton).setOnClickListener(clickListener);
			contentView.findViewById(R.id.HQStockDataTitleRightMoreButton).setOnClickListener(clickListener);

			titleView = contentView;

		}

		setTitleView(titleView);
	}

	@Override
	protected final void initViews()
	{
		super.initViews();

		contentContainer = (FrameLayout) findViewById(R.id.HQZiXunFlipperContainer);
		defaultPanel = (LinearLayout) findViewById(R.id.HQZiXunFlipperContainerDefault);

		// Only the two chart tabs are added here. The list, detail and web views are created now
		// and placed by rebuildTabs once marketKind is known.
		pageChangeListener = new StockPageChangeListener(this, this);
		titleBar = (HQTitle) findViewById(R.id.HQZixunTitleBar);

		contentFlipper = (FlingViewFlipper) findViewById(R.id.HQZiXunFlipper);
		contentFlipper.setFlingListener(pageChangeListener);
		minuteView = new MinuteView(this);
		ChartStyles.apply(this);
		contentFlipper.addView(minuteView, 0);

		klineView = new KLine(this);
		contentFlipper.addView(klineView, 1);

		loadingView = findViewById(R.id.HQStockDataLoadingView);
		listView = new ListView(this);
		volumeAdapter = new QHJiaLiangAdapter(getApplicationContext());
		listView.setAdapter(volumeAdapter);

		detailView = new MingXiView(this);

		if (ResourceHelper.getString(R.string.f10_faxing_mianqin).equals("1"))
		{
			// The F10 WebView exists only when the resource flag f10_faxing_mianqin is "1", and
			// every later use checks the flag or null.
			f10WebView = createWebView();
		}
		webView = createWebView();

		landscapeMinuteView = new MinuteLandscapeView(this);
		landscapeMinuteView.setListener(new MinuteLandscapeListener(this));
		landscapeKLineView = new KLineLandscape(this);
		priceScale = klineView.getPeriod();
		landscapeKLineView.setListener(new KLineLandscapeListener(this));
		klineView.setKTypeListener(new KTypeChangeListener(this));

		landscapeKLineView.setSelectListener(new KLineSelectListener(this));

		// On a first start stockCode may still be unset, because onResume fills it from
		// preferences later.
		if (stockCode != null)
		{
			requestQuoteData(needReload);
		}

		// The info panel is looked up after the request, and hideInfoPanel checks for null, so the
		// earlier request does not depend on it.
		infoPanel = (LinearLayout) findViewById(R.id.loadinfo);
		infoTitleView = (TextView) findViewById(R.id.loadinfotitle);
		infoTimeView = (TextView) findViewById(R.id.loadinfotime);
	}

	/**
	 * Tab indices depend on this order. For marketKind 0 with F10, the F10 view is appended at 2.
	 * The detail view is then inserted at 2, pushing F10 to 3, and the news WebView lands at 4.
	 * That is why back and refresh treat 3 and 4 as the info tabs. Without F10 the news view is
	 * tab 3, and for marketKind 4 the volume list follows the charts at 2.
	 */
	protected final void rebuildTabs()
	{
		// 显示特定的标签项
		contentFlipper.removeAllViews();
		contentFlipper.addView(minuteView, 0);
		contentFlipper.addView(klineView, 1);
		if (marketKind == 0 && f10WebView != null)
		{
			contentFlipper.addView(f10WebView);
		}
		if (marketKind == 4)
			contentFlipper.addView(listView);
		else
			contentFlipper.addView(detailView, 2);
		if (marketKind == 0 && webView != null)
		{
			contentFlipper.addView(webView);
		}

	}

	@Override
	protected final void onLayoutReady()
	{
		// 确定管理项
		String[] watchItems = null;
		int[] watchIcons = null;
		// The menu is chosen by marketKind: eight items for kind 0 and four for kinds 1 to 4. Any
		// other kind passes null arrays.
		marketKind = MarketKindResolver.resolve(marketCode, stockTypeCode);
		if (marketKind == 0)
		{
			watchItems = new String[] { "分时", "盘口明细", "F10", "买入", "K线", "个股资讯", "股票预警", "卖出" };
			watchIcons = new int[] { R.drawable.qh_naviz_textbutton1, R.drawable.qh_naviz_textbutton2, //
					R.drawable.qh_naviz_textbutton3, R.drawable.qh_naviz_textbutton4,//
					R.drawable.qh_naviz_textbutton5, R.drawable.qh_naviz_textbutton6,//
					R.drawable.qh_naviz_textbutton7, R.drawable.qh_naviz_textbutton9//
			};
		}
		else if (marketKind == 1 || marketKind == 3 || marketKind == 2 || marketKind == 4)
		{
			watchItems = new String[] { "分时", "K线", "盘口明细", "综合排名" };
			watchIcons = new int[] { R.drawable.qh_naviz_textbutton1, R.drawable.qh_naviz_textbutton5, //
					R.drawable.qh_naviz_textbutton2, R.drawable.qh_naviz_textbutton11 };
		}
		WatchlistConfig.getInstance().setItems(watchItems, watchIcons);
	}

	@Override
	protected final void showWatchlistDialog()
	{
		if (menuLoader != null)
		{
			menuLoader = null;
		}
		// A new dialog is built on every call from the current watchlist titles and icons.
		// onDialogPrepared installs a MoreMenuSelectListener, and the call after it sets a
		// WatchlistSelectListener on the same dialog.
		menuLoader = new SelectionDialog(this, WatchlistConfig.getInstance().getTitles(), WatchlistConfig.getInstance().getIcons());
		menuLoader.show();
		onDialogPrepared(menuLoader);

		menuLoader.setOnSelectListener(new WatchlistSelectListener(this));

	}

	@Override
	public final void onNavigateBack()
	{
		// Tab 3 is F10 when that WebView exists, otherwise news, and tab 4 is news (see
		// rebuildTabs). Chart and detail tabs leave the page directly.
		int current = contentFlipper.getDisplayedChild();
		if (current == 3)
		{
			if (ResourceHelper.getString(R.string.f10_faxing_mianqin).equals("1"))
			{
				if (f10WebView.canGoBack())
					f10WebView.goBack();
				else
					super.onNavigateBack();
			}
			else
				handleBack();
		}
		else if (current == 4)
		{
			handleBack();
		}
		else
		{
			super.onNavigateBack();
		}
	}

	@Override
	public final void onRefresh()
	{
		int current = contentFlipper.getDisplayedChild();
		// Quote tabs repeat the quote request, while info tabs reload the selected article or
		// list, or the F10 titles.
		if (current != 3 && current != 4)
		{
			Logger.getInstance().debug("Zixun", "refresh(),非个股资讯或F10界面时");
			requestQuoteData(needReload);
		}
		else
		{
			if (!AppConfig.isNewsMode() && newsList != null)
			{
				loadInfoItem(selectedInfoIndex);
			}
			else
				loadF10Titles(stockCode);
			if (AppConfig.f10Enabled)
				loadF10TitleList2(stockCode);
		}
	}

	// 收藏
	@Override
	public final boolean addStock()
	{

		boolean result;
		// The toast reports the result of addStock, and the same result is returned to the caller.
		result = UserStockManager.getInstance().addStock(stockCode);
		if (result)
		{
			MessageToast.show(this, ResourceHelper.getString(R.string.HS_Add_Collection_Success));
		}
		else
			MessageToast.show(this, ResourceHelper.getString(R.string.HS_Add_Collection_Fail));
		return result;
	}

	public final boolean onShareAction()
	{
		ShareHelper.share(this, stockCode, ResourceHelper.getString(R.string.share_subject1), ResourceHelper.getString(R.string.share_content_part2), ResourceHelper.getString(R.string.share_template), ResourceHelper.getString(R.string.cid), marketKind);
		return true;
	}

	public final void onRegisterSelf()
	{
		gCurrentActivity = this;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		//根据界面获取当前界面方向。  
		Configuration cf = this.getResources().getConfiguration();
		// Landscape swaps the portrait panel for the current chart's landscape view and hides all
		// bars. Portrait puts defaultPanel back, shows the bars and refreshes the activity stack.
		int ori = cf.orientation;
		if (ori == cf.ORIENTATION_LANDSCAPE)
		{
			attachLandscapeView();
			setBottomBarVisible(false);
			setNavBarVisible(false);
			setTitleBarVisible(false);
			if (menuLoader != null)
				menuLoader.refresh(); // 菜单可能尚未创建
		}
		else if (ori == cf.ORIENTATION_PORTRAIT)
		{
			contentContainer.removeAllViews();
			contentContainer.addView(defaultPanel);
			setBottomBarVisible(true);
			setNavBarVisible(true);
			setTitleBarVisible(true);
			ActivityStack.getInstance().refresh();
		}
	}

	@Override
	protected void onPause()
	{
		MessageToast.cancel();
		super.onPause();

		// Rotation is locked and the portrait panel restored so that the page resumes in its
		// default layout.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		contentContainer.removeAllViews();
		contentContainer.addView(defaultPanel);

		// Shared quote state is cleared here, so the next resume reads everything from preferences
		// again.
		marketTable = null;
		Globals.preferenceHelper.putSerializable("HQ_STOCKDATA", null);
		Globals.preferenceHelper.putString("STOCKTYPE", null);
		KActivityMgr.reset();
		loadingView.setVisibility(View.GONE);
		needReload = false;
		minuteView.clear();
		if (minuteView != null)
			minuteView.recycle();
		DataCache.clear();
		if (landscapeMinuteView != null)
		{
			// 重置横屏的原始数据
			landscapeMinuteView.clear();
		}
		if (landscapeKLineView != null)
		{
			landscapeKLineView.recycleBitmaps();
		}

		ActivityPauseHelper.notifyPaused(this);

		dismissLoading();
		// Removes the refresh task that onResume posted to the flipper, so it does not keep
		// running while paused.
		contentFlipper.removeCallbacks(refreshTask);
	}

	@Override
	public String toString()
	{
		return String.format("HQStockDataInfoActivity,StockCode=%s", stockCode);
	}

	@Override
	protected void onResume()
	{
		MessageToast.cancel();
		// Preferences are read before super.onResume, and stockCode and stockName keep their
		// previous values when the stored ones are empty.
		initTitleView();

		stockTypeCode = Globals.preferenceHelper.getShort("HQ_STOCKTYPE");
		marketCode = Globals.preferenceHelper.getShort("HQ_MARKETID");

		if (!StringUtils.isEmpty(Globals.preferenceHelper.getString("HQ_STOCKCODE")))
			stockCode = Globals.preferenceHelper.getString("HQ_STOCKCODE");
		stockType = Globals.preferenceHelper.getString("STOCKTYPE");
		stockPtl = (StockPtl) Globals.preferenceHelper.getSerializable("STOCKPTL");

		UserStockManager.getInstance().setCurrentStockCode(stockCode);

		marketTable = KActivityMgr.getMarketTable();
		marketIndex = KActivityMgr.marketIndex;
		Globals.preferenceHelper.getSerializable("STOCKINDEX");

		String tmpstockName = Globals.preferenceHelper.getString("HQ_STOCKNAME");
		if (!StringUtils.isEmpty(tmpstockName))
		{
			stockName = tmpstockName;
		}

		titleText.setText(String.format("%s %s", stockName, stockCode));

		marketKind = MarketKindResolver.resolve(marketCode, stockTypeCode);

		super.onResume();

		boolean isCollected = UserStockManager.getInstance().contains(stockCode);
		gCurrentActivity = this;

		// The tab state follows the collected status for marketKind 0, and all other kinds use the
		// non-stock state.
		if (marketKind == 0 && isCollected)
		{
			updateTabState(false, false);
		}
		else if (marketKind == 0 && !isCollected)
		{
			updateTabState(true, false);
		}
		else
		{
			updateTabState(false, true);
		}

		fromType = Globals.preferenceHelper.getInt("HQ_FROM");
		// HQ_FROM 0 or 63 hides previous and next, and the market list sends 1, which keeps them.
		if (fromType == 0 || fromType == 63)
		{
			buttonLeft.setVisibility(View.GONE);
			buttonRight.setVisibility(View.GONE);

		}
		else
		{
			// 上证指数、深证成指单独处理
			if (stockCode.equals("999999") || stockCode.equals("399001"))
			{
				if (isCollected)
					updateTabState(false, false);
				else
				{
					updateTabState(true, false);
				}
			}
			else if (marketKind == 1 || marketKind == 3 || marketKind == 2 || marketKind == 4)
				updateTabState(false, false, true);
			else
			{
				buttonLeft.setVisibility(View.VISIBLE);
				buttonRight.setVisibility(View.VISIBLE);
			}
		}
		// Tabs are rebuilt before a tab is chosen and before orientation is set, because both
		// depend on the tab indices.
		rebuildTabs();
		if (Globals.preferenceHelper.getBoolean("HQ_ISNEW"))
		{
			contentFlipper.setDisplayedChild(0);
		}
		updateOrientation();

		int current = contentFlipper.getDisplayedChild();
		if (current == 3 || current == 4)
		{
			if (!AppConfig.isNewsMode() && newsList != null)
			{
				loadInfoItem(selectedInfoIndex);
			}
			else
				loadF10Titles(stockCode);
			if (AppConfig.f10Enabled)
				loadF10TitleList2(stockCode);
			loadF10TitleList2(stockCode);
		}

		// refreshTask is posted once here, and onPause removes it again.
		if (AppConfig.isAutoRefresh())
			contentFlipper.post(refreshTask);
		else
			contentFlipper.removeCallbacks(refreshTask);
		requestQuoteData(needReload);

		requestTodayTrend();
	}

	@Override
	protected final void onDialogPrepared(SelectionDialog menuDialog)
	{
		menuDialog.setOnSelectListener(new MoreMenuSelectListener(this, menuDialog));
	}

	/**
	 * Loads the F10 title list into the news WebView and sets the client before loading, so the
	 * first page's links already go through f10WebClient.
	 */
	protected final void loadF10Titles(String stockCode)
	{
		ChannelInfo channelInfo = ChannelManager.getInstance().getChannel(512);
		if (channelInfo != null)
		{
			String url = String.format("%s/f10_title_list?stock_code=%s", channelInfo.getUrl(), stockCode);
			webView.setWebViewClient(f10WebClient);
			webView.loadUrl(url);
		}
	}

	// 按收藏状态和股票类型更新标签状态
	static void refreshCollectState(HQStockDataInfoActivity activity)
	{
		boolean isCollected = UserStockManager.getInstance().contains(activity.stockCode);
		activity.gCurrentActivity = activity;
		if (activity.marketKind == 0 && isCollected)
		{
			activity.updateTabState(false, false);
		}
		else if (activity.marketKind == 0 && !isCollected)
		{
			activity.updateTabState(true, false);
		}
		else if (!activity.stockCode.equals("999999") && !activity.stockCode.equals("399001") || isCollected)
		{
			if (!activity.stockCode.equals("999999") && !activity.stockCode.equals("399001") || !isCollected)
			{
				if (activity.marketKind == 1 || activity.marketKind == 3)
				{
					activity.updateTabState(false, false, true);
				}
			}
			else
			{
				activity.updateTabState(false, true, false);
			}
		}
		else
		{
			activity.updateTabState(true, false, false);
		}
	}

	/**
	 * Requests quote data for the shown tab again and empties the minute chart until the reply
	 * arrives.
	 */
	static void refreshAndClearMinute(HQStockDataInfoActivity activity)
	{
		activity.requestQuoteData(activity.needReload);
		activity.minuteView.clear();
	}

	static void sendQuoteRequest(HQStockDataInfoActivity activity)
	{
		HQRequestSender.requestQuote(activity.requestCallback, activity.stockCode, activity.marketKind);
	}

}

/*
 * Shows news in a WebView. In web mode it loads a server URL directly; otherwise it requests data
 * and renders HTML built here. initViews reads the saved resource key and type from preferences,
 * sets up the WebView, then chooses a URL load, fetchArticle or fetchFeed. The fetch callbacks,
 * WebViewClientImpl and the click listeners receive this activity. currentColumn and currentIndex
 * mark the item being browsed, history keeps earlier columns newest first for goBack, and onClick
 * moves currentIndex. onPause clears the resource key and all cookies; onResume reads the key
 * again.
 */
package com.fennovik.android.phone.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.model.NewsList;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.NewsRequestSender;
import com.fennovik.android.phone.utils.ActivityPauseHelper;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.log.EventTracker;
import com.fennovik.common.net.channel.ChannelInfo;
import com.fennovik.common.net.channel.ChannelManager;
import com.fennovik.common.util.StringUtils;

import custom.android.toast.MessageToast;

import java.util.LinkedList;

/**
 * 资讯详细内容页面
 * 
 */

public class ZixunWebViewActivity extends KdsBaseActivity implements View.OnClickListener {
	/**
	 * Copy of the "XX_RESOURCE_KEY" preference. It is read in initViews and onResume and cleared
	 * in onPause and goBack.
	 */
	String resourceKey;

	private Button prevButton;
	private Button nextButton;
	/**
	 * True when the "XX_RESCOURCE_TYPE" preference is 1; a missing preference also counts as 1.
	 */
	boolean isNativeResource = false;
	WebView webView;
	private LinearLayout contentPanel;
	private TextView titleText;

	/**
	 * Does nothing unless both buttons exist. When hidden is true, both buttons are hidden.
	 * Otherwise Prev is enabled only if currentIndex > 0 and Next only if currentIndex < count -
	 * 1. For example, with count 3, index 0 disables Prev, index 2 disables Next, and index 1
	 * enables both.
	 */
	final void updateNavButtons(boolean hidden) {
		if (nextButton == null || prevButton == null)
			return;
		if (hidden) {
			nextButton.setVisibility(View.GONE);
			prevButton.setVisibility(View.GONE);
		} else {
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			if (currentIndex <= 0) {
				prevButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.left_invalid));
				prevButton.setEnabled(false);
			} else {
				prevButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.left_valid));
				prevButton.setEnabled(true);
			}

			if (currentIndex >= currentColumn.count - 1) {
				nextButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.right_invalid));
				nextButton.setEnabled(false);
			} else {
				nextButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.right_valid));
				nextButton.setEnabled(true);
			}
		}
		
	}

	private TextView dateText;
	/**
	 * A field of this class, set to 4000 in the constructor.
	 */
	int refreshInterval;

	public ZixunWebViewActivity() {
		super();
		refreshInterval = 4000;
		disableBottomBar();
	}

	/**
	 * The column whose titles, types and urls arrays drive the list page and the prev/next
	 * buttons; currentIndex is the position in those arrays.
	 */
	NewsList currentColumn;
	int currentIndex;
	LinkedList<NewsList> history = new LinkedList<NewsList>();

	// 将当前栏目压入浏览历史，与栈顶栏目相同时不重复压入
	void pushHistory() {
		// A null column is skipped. If the front entry already has the same columnId, nothing is
		// pushed, so pushing one column several times leaves one entry.
		if (currentColumn != null) {
			if (history == null) {
				history = new LinkedList<NewsList>();
			} else if (!history.isEmpty()) {
				NewsList first = history.getFirst();
				if (first != null && first.columnId.equals(currentColumn.columnId)) {
					return;
				}
			}
			history.addFirst(currentColumn);
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.zixun_layout_web;
	}

	protected final void loadListHtml(WebView webView) {
		String htmlStr = null;
		// For a null or empty column, a toast is shown and htmlStr stays null; that null is still
		// passed to loadDataWithBaseURL below.
		if (currentColumn == null || currentColumn.count == 0) {
			MessageToast.show(this, "暂无数据");
		} else {
			if (contentPanel != null) {
				contentPanel.setVisibility(View.GONE);
			}
			StringBuffer sBuffer = new StringBuffer();
			sBuffer.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
			sBuffer.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
			sBuffer.append("<body>");

			Log.i("", "----currentZixuns------" + currentColumn.types[0]);
			// The outer container depends only on the first item's type: 0 gives "information",
			// any other value gives "information-list".
			if (currentColumn.types[0] == 0) {
				sBuffer.append("<div class=\"information\"><div class=\"infor_content\">");
			} else {
				sBuffer.append("<div class=\"information-list\"><div class=\"content\">");
			}

			boolean listStart = false;
			// A type-0 item becomes a standalone link block with an arrow image; any other type
			// becomes an li. The ul opens on the first pass whatever that item's type is. Each
			// href is the item's index, so item 2 links to "2".
			for (int i = 0; i < currentColumn.count; i++) {
				if (currentColumn.types[i] == 0) {
					// 如果是单个资讯
					String title = String.format("<a href=\"%s\">", i);
					sBuffer.append(title);
				
					title = String.format("<div class=\"title\"><div class=\"divH2\">%s</div>", htmlText(currentColumn.titles[i]));
					sBuffer.append(title);
					sBuffer.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
					sBuffer.append("</div></a>");
				}

				if (!listStart) {
					listStart = true;
					sBuffer.append("<ul>");
				}
				if (currentColumn.types[i] != 0) {

					String s = String.format("<li><a href=\"%s\">", i);
					sBuffer.append(s);
					s = String.format("<div class=\"ctitle\">%s</div>", htmlText(currentColumn.titles[i]));
					sBuffer.append(s);

					sBuffer.append("</a></li>");
				}

			}
			// With count above zero the loop always opens the ul, so it is always closed here.
			if (listStart) {
				sBuffer.append("</ul>");
			}

			sBuffer.append("</div></div></body></html>");

			htmlStr = sBuffer.toString();
			System.out.println(htmlStr);
		}
		webView.loadDataWithBaseURL("", htmlStr, "text/html", "utf-8", null);

	}

	/**
	 * Sets the header title from titles[currentIndex] and the date line to the date and source
	 * joined by one space, then shows the nav buttons. If the content is empty, a toast is shown
	 * and a null page is loaded.
	 */
	protected final void loadDetailHtml(WebView webView, String content, String date,
			String source) {

		if (titleText != null) {
			titleText.setText(currentColumn.titles[currentIndex]);
		}
		if (dateText != null) {
			dateText.setText(String.format("%s %s", date, source));
		}
		updateNavButtons(false);

		String htmlStr = null;
		if (StringUtils.isEmpty(content)) {
			MessageToast.show(this, "暂无数据");
		} else {
			if (contentPanel != null) {
				contentPanel.setVisibility(View.VISIBLE);
				if (titleText != null) {
					titleText.setText(currentColumn.titles[currentIndex]);
				}
				if (dateText != null) {
					dateText
							.setText(String.format("%s %s", date,
									source));
				}
			}

			StringBuffer sBuffer = new StringBuffer();
			sBuffer.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
			sBuffer.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
			sBuffer.append("<body>");
			sBuffer.append("<div class=\"information-detail\">");

			sBuffer.append("<div class=\"info-con\"><p>");
			// The text is HTML-escaped first, then line breaks become br tags. CRLF is replaced
			// before LF, so each CRLF gives one tag; "a\r\nb" becomes "a<br />b".
			content = TextUtils.htmlEncode(content).replace("\r\n", "<br />").replace("\n", "<br />");
			sBuffer.append(content);
			sBuffer.append("</p></div>");

			sBuffer.append("</div></body></html>");

			htmlStr = sBuffer.toString();
			System.out.println(htmlStr);
		}
		webView.loadDataWithBaseURL("", htmlStr, "text/html", "utf-8", null);

	}

	/**
	 * Null passes through unchanged; String.format then writes it as the text "null".
	 */
	private static String htmlText(String text) {
		return text == null ? null : TextUtils.htmlEncode(text);
	}

	@Override
	protected final void onDialogPrepared(SelectionDialog dlg) {
		dlg.setCallback(new WebPageCallback(this, dlg));
	}

	protected final void fetchArticle(String articleId) {
		showLoading(this);

		// Articles use the requestNews overload with 1000, the final argument 0 and
		// WebFetchCallback. fetchFeed uses the final argument 1 and WebFeedCallback.
		NewsRequestSender.requestNews(articleId, AppConfig.serverType, 0, 1000,
				new WebFetchCallback(this, this), 0);
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// 添加标题
		if (titleView == null) {
			LayoutInflater lif = getLayoutInflater();
			titleView = lif.inflate(R.layout.kds_base_header_layout,
					(ViewGroup) getWindow().getDecorView(), false);
			titleView.findViewById(R.id.kds_btn_back).setOnClickListener(
					new WebBackClickListener(this));
			titleView.findViewById(R.id.kds_iv_home).setOnClickListener(
					new WebSettingsClickListener(this));

			contentPanel = (LinearLayout) titleView
					.findViewById(R.id.zixun_webview_nav_in_page);
			titleText = (TextView) titleView
					.findViewById(R.id.zixun_webview_title);
			dateText = (TextView) titleView
					.findViewById(R.id.zixun_webview_date);

		}
		setTitleView(titleView);
	}

	protected final void fetchFeed(String pageId) {
		showLoading(this);
		NewsRequestSender.requestNews(pageId, AppConfig.serverType, 0,
				new WebFeedCallback(this, this), 1);
	}

	@Override
	protected final void initViews() {
		// The preferences are read before super.initViews runs.
		resourceKey = PreferenceHelper.getString("XX_RESOURCE_KEY");
		isNativeResource = PreferenceHelper.getInt("XX_RESCOURCE_TYPE", 1) == 1;
		super.initViews();
		webView = (WebView) this.findViewById(R.id.zixun_webview);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);// 支持使用JS脚本处理网页
		// 支持缩放控制
		settings.setSupportZoom(true);
		// 支持缩放控制条
		settings.setBuiltInZoomControls(true);
		// 配置网页缓存模式
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		//取消滚动条占位
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		// 设置WebView类
		webView.setWebViewClient(new WebViewClientImpl(this));

		// The URL is the channel's URL, a slash and a string resource. Without a channel it stays
		// empty.
		ChannelInfo sinfo = ChannelManager.getInstance().getChannel(512);
		String url = "";
		if (sinfo != null) {
			Log.d("Zixun", String.format("sinfo.getUrl()=%s", sinfo.getUrl()));
			url = String.format("%s/%s", sinfo.getUrl(),
					ResourceHelper.getString(R.string.zhngchg_err_url));
		}
		// Only web mode needs the URL, so an empty URL blocks the page only there and shows a
		// dialog whose single button calls ReturnDialogListener.
		boolean isInvalidHomeZixun = AppConfig.isWebMode()
				&& StringUtils.isEmpty(url);
		if (isInvalidHomeZixun) {
			String title = "温馨提示";
			String message = "服务器暂不支持此功能";
			String yesStr = "返回";
			String noStr = null;
			showAlertDialog(title, message, yesStr, noStr, new ReturnDialogListener(this), null);
		} else {
			EventTracker.getInstance().record("Zixun",
					String.format("股市资讯，url:%s", url));
			showLoading(this);
			if (AppConfig.isWebMode()) {
				webView.loadUrl(url);
			} else {
				// With no key, "News?" is fetched as an article. A key of type 1 is fetched as an
				// article, and any other type is fetched as a feed.
				if (StringUtils.isEmpty(resourceKey)) {
					fetchArticle("News?");
				} else if (isNativeResource) {
					fetchArticle(resourceKey);
				} else {
					fetchFeed(resourceKey);
				}
			}
		}
	}

	@Override
	public final void goBack() {
		// Web mode goes back through the WebView's own history. Otherwise the column history is
		// used; when it is empty, the key preference is removed before leaving the page.
		if (AppConfig.isWebMode()) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				super.goBack();
			}
		} else {
			if (history.isEmpty()) {
				PreferenceHelper.remove("XX_RESOURCE_KEY");
				this.resourceKey = null;
				super.goBack();
				
			} else {
				// Restores the front saved column, renders it as a list and hides the nav buttons.
				currentColumn = history.poll();
				loadListHtml(webView);
				updateNavButtons(true);

			}
		}
	}

	@Override
	protected final void onLayoutReady() {
		String[] wPTextArray = { "最近浏览", "涨跌排行", "综合排名", "设置" };
		int[] wPImageArray = { R.drawable.zhangdie, R.drawable.zuixin,
				R.drawable.zonghe, R.drawable.shezhi };
		WatchlistConfig.getInstance().setMenuItems(wPTextArray, wPImageArray);
	}

	@Override
	public void onClick(View v) {
		// Ignores clicks when no column or no items are loaded.
		if (currentColumn == null || currentColumn.count == 0)
			return;
		if (prevButton != null && v.getId() == prevButton.getId()) {

			currentIndex--;

			// Type 1 items are fetched as articles; any other type is fetched as a feed.
			if (currentColumn.types[currentIndex] == 1) {
				fetchArticle(currentColumn.urls[currentIndex]);
				updateNavButtons(true);
			} else {
				fetchFeed(currentColumn.urls[currentIndex]);
			}
			updateNavButtons(false);
		} else if (nextButton != null && v.getId() == nextButton.getId()) {
			currentIndex++;
			if (currentColumn.types[currentIndex] == 1) {
				fetchArticle(currentColumn.urls[currentIndex]);
				updateNavButtons(true);
			} else {
				fetchFeed(currentColumn.urls[currentIndex]);
				updateNavButtons(false);

			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The key is cleared after super.onPause. Session cookies and all other cookies are then
		// removed, and any loading indicator is dismissed.
		this.resourceKey = null;
		CookieManager cm = CookieManager.getInstance();
		cm.removeSessionCookie();
		cm.removeAllCookie();
		ActivityPauseHelper.handlePause(this);
		this.dismissLoading();

	}

	@Override
	protected void onResume() {
		// The key and type are read again before super.onResume, then the title view is rebuilt.
		resourceKey = PreferenceHelper.getString("XX_RESOURCE_KEY");
		isNativeResource = PreferenceHelper.getInt("XX_RESCOURCE_TYPE", 1) == 1;
		super.onResume();
		this.initTitleView();
	}

	@Override
	public String toString() {
		// Returns a fixed name instead of the default class-and-hash string.
		return "ZixunWebViewActivity";
	}

}

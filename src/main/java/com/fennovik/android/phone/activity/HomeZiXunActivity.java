/*
 * Drives the home news tab in one of two modes chosen by AppConfig.isWebNews(). In web mode,
 * onResume loads a channel URL straight into the WebView, and goBack walks the WebView's own
 * history. Otherwise, onResume sends a news request through NewsRequestSender. renderNewsList then
 * builds an HTML list page from the package field newsList, and showNewsDetail builds a detail
 * page for the entry at selectedIndex. In list mode goBack restores earlier lists from pendingNews
 * before it exits. Cookies are wiped and the loading dialog dismissed on every pause.
 */
package com.fennovik.android.phone.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.ActivityExitHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.stack.ActivityStack;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.model.NewsList;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.NewsRequestSender;
import com.fennovik.android.phone.utils.ActivityPauseHelper;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stock.UserStockManager;
import com.fennovik.common.log.EventTracker;
import com.fennovik.common.net.channel.ChannelInfo;
import com.fennovik.common.net.channel.ChannelManager;
import com.fennovik.common.util.StringUtils;

import custom.android.toast.MessageToast;

import java.util.LinkedList;

public class HomeZiXunActivity extends HomeBaseActivity {

	/**
	 * Position in newsList.titles of the entry whose detail is shown; showNewsDetail indexes with
	 * it, so it must stay below newsList.count.
	 */
	int selectedIndex;
	NewsList newsList;
	private TextView titleView3;
	private TextView subtitleView;
	WebView webView;
	/**
	 * Raw list of earlier NewsList values; goBack takes them from the head with poll, so each
	 * needs a cast back to NewsList.
	 */
	LinkedList pendingNews = new LinkedList<NewsList>();
	private LinearLayout contentLayout;

	/**
	 * The activity is added to ActivityStack when it is constructed, not when it is created or
	 * resumed.
	 */
	public HomeZiXunActivity() {
		this.pageId = 13;
		ActivityStack.getInstance().add(this);
	}

	/**
	 * Escapes HTML special characters and passes null through, so "a<b" comes back as "a&lt;b".
	 */
	private static String htmlText(Object value) {
		return value == null ? null : TextUtils.htmlEncode(value.toString());
	}

	/**
	 * Sends the given relative request with the cpId and the fixed arguments 1000, 0 and 3, and
	 * hands the reply to a NewsListCallback bound to this activity.
	 */
	void logLifecycle(String url) {
		NewsRequestSender.send(url, AppConfig.cpId, 1000, 0,
				new NewsListCallback(this, this), 3);
	}

	@Override
	protected final void initViews() {
		this.contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		this.titleView3 = (TextView) findViewById(R.id.title3);
		this.subtitleView = (TextView) findViewById(R.id.subtitle);
		this.webView = (WebView) findViewById(R.id.webview);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setSupportZoom(true);
		this.webView.getSettings().setBuiltInZoomControls(true);
		// The second setCacheMode call replaces the first, so the mode in force is 2,
		// WebSettings.LOAD_NO_CACHE; scroll bar style 0 is SCROLLBARS_INSIDE_OVERLAY.
		this.webView.getSettings().setCacheMode(1);
		this.webView.getSettings().setCacheMode(2);
		this.webView.setScrollBarStyle(0);
	}

	@Override
	public final void goBack() {
		// Web mode steps back through pages loaded in the WebView and exits only when there is no
		// history left. List mode re-renders a saved list and exits only when pendingNews is
		// empty.
		if (AppConfig.isWebNews()) {
			if (this.webView.canGoBack()) {
				this.webView.goBack();
			} else {
				ActivityExitHelper.exit(this);
			}
		} else if (this.pendingNews.isEmpty()) {
			ActivityExitHelper.exit(this);
		} else {
			this.newsList = ((NewsList) this.pendingNews.poll());
			renderNewsList(this.webView);
		}
	}

	@Override
	protected void onPause() {
		// Removing the session cookies and then all cookies means the next page load on resume
		// starts with no cookies at all.
		MessageToast.cancelAll();
		super.onPause();
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeSessionCookie();
		cookieManager.removeAllCookie();
		ActivityPauseHelper.handlePause(this);
		dismissLoading();
	}

	@Override
	protected void onResume() {
		MessageToast.cancelAll();
		super.onResume();
		// A fresh NewsWebViewClient is set on every resume, and the loading dialog is shown before
		// either kind of request starts.
		this.webView.setWebViewClient(new NewsWebViewClient(this));
		showLoading(this);
		if (AppConfig.isWebNews()) {
			ChannelInfo channelInfo = ChannelManager.getInstance().getChannel(512);
			// With no channel 512 known, only a toast is shown and nothing is loaded.
			if (channelInfo == null) {
				MessageToast.showMessage(this,
						ResourceHelper.getString(R.string.no_news_channel));
			} else {
				String url;
				// With base U, stock S and cpId C the stock form is
				// U/title_list2?stock_code=S&cp_id=C&page_index=1&page_size=10. With base string B
				// and channel path P the other form is B/P/.
				if (AppConfig.stockNewsEnabled) {
					url = String
							.format("%s/title_list2?stock_code=%s&cp_id=%s&page_index=1&page_size=10",
									channelInfo.getUrl(),
									UserStockManager.getInstance().getCurrentStockCode(), AppConfig.cpId);
				} else {
					url = String.format("%s/%s/",
							ResourceHelper.getString(R.string.news_base_url),
							channelInfo.getUrl());
				}
				EventTracker.getInstance().record("Zixun",
						String.format("首页资讯，url:%s", url));
				this.webView.loadUrl(url);
			}
		} else if (AppConfig.stockNewsEnabled) {
			logLifecycle(String.format("GGGLZX?MENU_ID=0&StockCode=%s",
					UserStockManager.getInstance().getCurrentStockCode()));
		} else {
			logLifecycle("News?");
		}
		initTitleView();
		PreferenceHelper.putString("HOME_VIEW_NOW", "TAB_HOME_ZIXUN");
	}

	@Override
	protected final int getLayoutId() {
		// requestWindowFeature only works before the content view is set, so this relies on
		// getLayoutId being called before that happens.
		requestWindowFeature(5);
		return com.fennovik.android.phone.R.layout.home_zixun;
	}

	/**
	 * A null or empty list shows a toast and loads a null page, which blanks the WebView.
	 * Otherwise contentLayout is hidden and a full HTML page is built in memory.
	 */
	protected final void renderNewsList(WebView webView) {
		String page;
		if ((this.newsList == null) || (this.newsList.count == 0)) {
			MessageToast.showMessage(this, "暂无数据");
			page = null;
		} else {
			if (this.contentLayout != null) {
				this.contentLayout.setVisibility(View.GONE);
			}
			StringBuffer sb = new StringBuffer();
			sb.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
			sb.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\">");
			sb.append("</head>");
			sb.append("<body>");
			// count is above zero on this branch, so types[0] exists; it picks the outer wrapper
			// class for the whole page.
			if (this.newsList.types[0] == 0) {
				sb.append("<div class=\"information\">");
				sb.append("<div class=\"infor_content\">");
			} else {
				sb.append("<div class=\"information-list\"><div class=\"content\">");
			}
			// Type-0 entries become title rows. The first other entry opens a single <ul>, and it
			// is closed once after the loop; types {0,1,1} give one title row, then <ul> with two
			// <li>.
			boolean newsListOpen = false;
			for (int i = 0; i < this.newsList.count; ++i) {
				if (this.newsList.types[i] == 0) {
					// Each link's href is the entry's position in newsList, not a URL.
					sb.append(String.format("<a href=\"%s\">", i));
					sb.append(String.format("<div class=\"title\"><div class=\"divH2\">%s</div>",
									htmlText(this.newsList.titles[i])));
					sb.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
					sb.append("</div></a>");
				}
				if (this.newsList.types[i] != 0) {
					if (!newsListOpen) {
						sb.append("<ul>");
						newsListOpen = true;
					}
					sb.append(String.format("<li><a href=\"%s\">", i));
					sb.append(String.format("<div class=\"ctitle\">%s</div>",
									htmlText(this.newsList.titles[i])));
					sb.append("</a></li>");
				}
			}
			if (newsListOpen) {
				sb.append("</ul>");
			}
			sb.append("</div></div>");
			sb.append("</body></html>");
			page = sb.toString();
		}

		webView.loadDataWithBaseURL("", page, "text/html", "utf-8", null);
	}

	/**
	 * titleView3 is set from newsList.titles[selectedIndex], so newsList must not be null here.
	 * The subtitle joins title and source with one space, so "T" and "S" give "T S".
	 */
	protected final void showNewsDetail(WebView webView, String content,
			String title, String source) {
		if (this.titleView3 != null) {
			this.titleView3.setText(this.newsList.titles[this.selectedIndex]);
		}
		if (this.subtitleView != null) {
			this.subtitleView.setText(String.format("%s %s", new Object[] {
					title, source }));
		}
		String detailHtml;
		if (StringUtils.isEmpty(content)) {
			MessageToast.showMessage(this, "暂无数据");
			detailHtml = null;
		} else {
			// contentLayout, hidden by renderNewsList, is shown again for the detail page.
			if (this.contentLayout != null) {
				this.contentLayout.setVisibility(View.VISIBLE);
				if (this.titleView3 != null) {
					this.titleView3
							.setText(this.newsList.titles[this.selectedIndex]);
				}
				if (this.subtitleView != null) {
					this.subtitleView.setText(String.format("%s %s", new Object[] {
							title, source }));
				}
			}

			StringBuffer detailPage = new StringBuffer();
			detailPage
					.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>")
					.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\">")
					.append("</head>")
					.append("<body><div class=\"information-detail\">")
					.append("<div class=\"info-con\"><p>")
					.append(htmlText(content).replace("\r\n", "<br />").replace("\n", "<br />"))
					.append("</p></div></div></body></html>");
			detailHtml = detailPage.toString();
		}
		webView.loadDataWithBaseURL("", detailHtml, "text/html",
				"utf-8", null);
	}

	@Override
	public String toString() {
		return "ZixunWebViewActivity";
	}
}

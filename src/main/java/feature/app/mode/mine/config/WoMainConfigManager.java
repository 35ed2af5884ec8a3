/*
 * Fills the "Mine" page list from the KDS_Me_FunctionList page config and opens the matching
 * screen when a row is tapped. fillContainer() builds one row per config entry, and every row
 * calls open() with its own map. The row for KDS_Me_MyNews also gets a red count label kept in
 * tv_unread_info_counts. setUnreadInfoCounts() writes into that label, so it only has an effect
 * after fillContainer() has created it. getUnreadCount() supplies the number to show.
 */
package feature.app.mode.mine.config;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.framework.view.PreferenceItemBottomView;
import com.fennovik.modeWO.android.phone.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.common.news.db.NewsDbHelper;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.tougu.TouguShowH5Activity;
import kds.szkingdom.wo.android.phone.MyNewsActivity;
import kds.szkingdom.wo.android.phone.WoModeActivity;
import kds.szkingdom.wo.android.phone.theme.DisclaimerActivity;

/**
 * “我的”页面的功能列表：按页面配置 KDS_Me_FunctionList 填充，每项点击打开对应页面；
 * 我的消息一项带未读条数。
 */
public class WoMainConfigManager {

	/** 我的消息所读的库（MyNewsSherlockFragment列出的同一个） */
	public static final String NEWS_DB = "news2_0_favorite_13900000000";

	public Context mContext;
	public WebView mWebView;
	/** 我的消息一项上的未读条数 */
	public TextView tv_unread_info_counts;

	public WoMainConfigManager(Context context) {
		mContext = context;
	}

	/** 个人中心网页（在线客服）所用的WebView */
	public void bindWebView(WebView webView) {
		mWebView = webView;
	}

	public void fillContainer(LinearLayout parent) {
		// Cleared first so that, when the config has no news entry, the label from an earlier fill
		// is not kept and setUnreadInfoCounts stays a no-op.
		tv_unread_info_counts = null;
		List<Map<String, String>> items = JsonConfigsParser.getJsonConfigInfo(OtherPageConfigsManager.getInstance().getConfig(),
				"KDS_Me_FunctionList", new String[] { "functionCode", "simpleName", "traditionalName", "webUrl", "webViewLoginFlag" });
		for (int i = 0; i < items.size(); i++) {
			final Map<String, String> item = items.get(i);
			PreferenceItemBottomView row = new PreferenceItemBottomView(mContext);
			// The traditional name is used only when the current language is
			// Locale.TRADITIONAL_CHINESE; in every other case the simplified name is used.
			row.setTitleText(LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? item.get("traditionalName") : item.get("simpleName"));
			row.setVisibilityLeftIcon(View.GONE);
			// Only the last row hides its bottom divider; an empty list adds no rows.
			if (i == items.size() - 1) {
				row.setVisibilityDividerBottom(View.GONE);
			}
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					open(item);
				}
			});
			parent.addView(row);
			if ("KDS_Me_MyNews".equals(item.get("functionCode"))) {
				tv_unread_info_counts = new TextView(mContext);
				tv_unread_info_counts.setTextColor(0xFFE03C3C);
				((LinearLayout) row.getChildAt(0)).addView(tv_unread_info_counts, 2);
			}
		}
	}

	/**
	 * A non-empty webUrl wins over the function code and opens the H5 page, passing the simplified
	 * name and the login flag. After that, the known codes open their own screens. A code that is
	 * not known and has no URL does nothing.
	 */
	public final void open(Map<String, String> item) {
		String code = item.get("functionCode");
		String url = item.get("webUrl");
		if (url != null && url.length() > 0) {
			KActivityMgr.webClickSwitch(mContext, TouguShowH5Activity.class, item.get("simpleName"), item.get("webViewLoginFlag"), url);
		} else if ("KDS_Me_SystemSet".equals(code)) {
			Bundle bundle = new Bundle();
			bundle.putString("KEY", "kds.szkingdom.wo.android.phone.SystemSettingSherlockFragment");
			KActivityMgr.switchWindow(mContext, WoModeActivity.class, bundle, false);
		} else if ("KDS_Me_UserFeedBack".equals(code)) {
			KActivityMgr.switchWindow(mContext, Res.getString(R.string.woModeUserFeedBackActivity), null, false);
		} else if ("KDS_Me_MyNews".equals(code)) {
			KActivityMgr.switchWindow(mContext, MyNewsActivity.class, false);
		} else if ("KDS_Me_Disclaimer".equals(code)) {
			KActivityMgr.switchWindow(mContext, DisclaimerActivity.class, false);
		}
	}

	/** 显示未读条数，0时不显示 */
	public void setUnreadInfoCounts(int count) {
		if (tv_unread_info_counts != null) {
			// A count of 0 or below clears the text, so no "0" is shown.
			tv_unread_info_counts.setText(count > 0 ? String.valueOf(count) : "");
		}
	}

	/** 我的消息中未读的条数 */
	public int getUnreadCount() {
		// Counts a row as unread when its column 2 is anything other than the exact string "true",
		// including null. A null result gives 0. Only the rows that query(0, 500) returns are
		// seen.
		String[][] rows = new NewsDbHelper(mContext, NEWS_DB).query(0, 500);
		int n = 0;
		for (int i = 0; rows != null && i < rows.length; i++) {
			if (!"true".equals(rows[i][2])) {
				n++;
			}
		}
		return n;
	}
}

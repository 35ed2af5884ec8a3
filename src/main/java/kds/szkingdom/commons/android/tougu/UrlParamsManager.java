/*
 * Appends appid and userID query parameters to a local page address, reading the user id from the
 * persistent cookie store on each call.
 */
package kds.szkingdom.commons.android.tougu;

import android.content.Context;
import android.net.Uri;

import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.commons.db.PersistentCookieStore;

/**
 * 本地H5页面的公共参数：地址后加上 appid 与当前用户id（游客为 -1，同组合列表请求）
 */
public class UrlParamsManager {

	private static UrlParamsManager instance;
	private final Context context;

	private UrlParamsManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized UrlParamsManager getInstance(Context context) {
		if (instance == null) {
			instance = new UrlParamsManager(context);
		}
		return instance;
	}

	public String toNewUrl(String url) {
		// A null or empty address is returned as is, with no parameters.
		if (url == null || url.length() == 0) {
			return url;
		}
		String userId = new PersistentCookieStore(context).getValue("user_id");
		// Guests, and a stored id that is empty or "0", all become "-1".
		if (KdsUserAccount.isGuest() || userId.length() == 0 || "0".equals(userId)) {
			userId = "-1";
		}
		// Uri.Builder encodes the values and keeps existing parameters, so an address that already
		// has appid gets a second one.
		return Uri.parse(url).buildUpon().appendQueryParameter("appid", SysConfigs.APPID)
				.appendQueryParameter("userID", userId).build().toString();
	}
}

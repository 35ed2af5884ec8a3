/*
 * Collects the title, link, description and optional thumbnail through setters, then builds a
 * bottom popup of four text rows when it is shown. Each row carries a scene code: a non-negative
 * WeChat scene sends a webpage message, -1 copies the link and -2 only closes the menu. The click
 * reads the fields at tap time, so the setters take effect up to that moment.
 */
package com.fennovik.android.phone.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 底部弹出的分享菜单：分享网页给微信好友、朋友圈，或复制链接
 */
public class KdsSharePopMenu {

	private final Activity activity;
	/**
	 * These start empty rather than null, so an unset title or link is shared or copied as an
	 * empty string.
	 */
	private String title = "";
	private String url = "";
	private String description = "";
	private Bitmap thumbImage;

	public KdsSharePopMenu(Activity activity) {
		this.activity = activity;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setThumbImage(Bitmap thumbImage) {
		this.thumbImage = thumbImage;
	}

	public void showAtLocation(View parent) {
		LinearLayout menu = new LinearLayout(activity);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundColor(Color.WHITE);
		// Focusable, so the popup takes key input such as back while it is open; it spans the full
		// width and is as tall as its rows.
		final PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		addItem(menu, popup, "微信好友", SendMessageToWX.Req.WXSceneSession);
		addItem(menu, popup, "微信朋友圈", SendMessageToWX.Req.WXSceneTimeline);
		// -1 and -2 stay clear of the WeChat scene values, which the click tells apart by scene >=
		// 0.
		addItem(menu, popup, "复制链接", -1);
		addItem(menu, popup, "取消", -2);
		popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	private void addItem(LinearLayout menu, final PopupWindow popup, String text, final int scene) {
		TextView item = new TextView(activity);
		item.setText(text);
		item.setGravity(Gravity.CENTER);
		item.setPadding(0, 30, 0, 30);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every row closes the menu first; for -2 that is all the click does.
				popup.dismiss();
				if (scene == -1) {
					ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
					// The title becomes the clip label and the link becomes the clip text.
					clipboard.setPrimaryClip(ClipData.newPlainText(title, url));
					Toast.makeText(activity, "链接已复制", Toast.LENGTH_SHORT).show();
				} else if (scene >= 0) {
					shareToWeixin(scene);
				}
			}
		});
		menu.addView(item);
	}

	private void shareToWeixin(int scene) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
		// Without WeChat installed, the user gets a toast and nothing is sent.
		if (!api.isWXAppInstalled()) {
			Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
			return;
		}
		WXWebpageObject page = new WXWebpageObject();
		page.webpageUrl = url;
		WXMediaMessage message = new WXMediaMessage(page);
		message.title = title;
		message.description = description;
		if (thumbImage != null) {
			message.setThumbImage(thumbImage);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The timestamp makes each request's transaction string distinct: "webpage" followed by
		// the current milliseconds.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		req.scene = scene;
		api.sendReq(req);
	}
}

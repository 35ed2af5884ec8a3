/*
 * Shares through one of three routes chosen by each method's type argument: a WeChat webpage
 * request, the KdsWeiBoUtils helper, or an ACTION_SEND intent aimed at the QQ package. The
 * constructor's type only decides whether the Weibo helper is created.
 */
package com.garraren.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import c.n.e.b_2;
import c.n.e.d_2;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 一种分享渠道（"weixin"、"weibo"、"qq"）：微信经微信 SDK，微博经 KdsWeiBoUtils；本构建没有 QQ SDK，
 * QQ 分享经系统分享交给已安装的 QQ
 */
public class InitWeixinQQWeiboShare {

	private static final String QQ_PACKAGE = "com.tencent.mobileqq";

	public final Activity activity;
	public final String type;
	public KdsWeiBoUtils mKdsWeiBoUtils;

	public InitWeixinQQWeiboShare(Activity activity, String type) {
		this.activity = activity;
		this.type = type;
		if ("weibo".equals(type)) {
			mKdsWeiBoUtils = new KdsWeiBoUtils(activity);
		}
	}

	/** 分享网页：微信 scene 0 为好友、1 为朋友圈 */
	public void shareImageAndUrl(String type, int scene, String title, String desc, String imageUrl, Bitmap thumb,
			String appName, String url, b_2 listener) {
		if ("weixin".equals(type)) {
			IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
			WXWebpageObject page = new WXWebpageObject();
			page.webpageUrl = url;
			WXMediaMessage message = new WXMediaMessage(page);
			message.title = title;
			message.description = desc;
			if (thumb != null) {
				message.setThumbImage(thumb);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// Appending the current time gives each request a different transaction string.
			req.transaction = "webpage" + System.currentTimeMillis();
			req.message = message;
			// A scene of 1 maps to the timeline; 0 or any other value goes to a chat session.
			req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			api.sendReq(req);
		} else if ("weibo".equals(type)) {
			mKdsWeiBoUtils.shareImageAndUrl(title, desc, url, thumb);
		} else {
			// Any type other than "weixin" or "weibo" reaches QQ as one text block: title,
			// description and url on three lines.
			shareToQQ(title + "\n" + desc + "\n" + url, null, listener);
		}
	}

	/**
	 * Type and scene are not used here; the image always goes the QQ route.
	 */
	public void shareImage(String type, int scene, String title, String imagePath, b_2 listener) {
		shareToQQ(title, imagePath, listener);
	}

	/**
	 * Type, scene and imageUrl are not used here; the text always goes the QQ route.
	 */
	public void shareText(String type, int scene, String text, String imageUrl, b_2 listener) {
		shareToQQ(text, null, listener);
	}

	/** QQ 已安装时把分享（文字，或图片文件）交给 QQ，并告诉 listener 已完成；未安装时告诉 listener 出错 */
	private void shareToQQ(String text, String imagePath, b_2 listener) {
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if (imagePath != null) {
			intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		}
		try {
			// This throws NameNotFoundException when QQ is missing, so the error path runs before
			// any attempt to start an activity.
			activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
			activity.startActivity(intent);
			// onComplete fires as soon as the share screen is started, not when the user finishes
			// sharing.
			listener.onComplete(null);
		} catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
			d_2 error = new d_2();
			error.errorMessage = "请先安装QQ";
			listener.onError(error);
		}
	}
}

/*
 * Builds Weibo login and share requests for a single Activity. login hands an AuthListener to
 * mSsoHandler, whose onComplete saves the token through AccessTokenKeeper and passes d() to the
 * LoginListener stored by login. Each share method runs judgeWeiboIsUsed first, then fills a
 * message, wraps it in a request with a timestamp transaction and sends it through mWeiboShareAPI.
 */
package com.garraren.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import c.l.a.a.c.c.g_2;
import c.l.a.a.c.c.h_2;
import c.l.a.a.c.c.m;
import c.l.a.a.d.a_2;
import c.l.a.a.d.b_2;
import c.l.a.a.d.c_2;
import c.l.a.a.j.j_2;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.fennovik.libs.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Wraps Weibo login and sharing for one Activity. The constructor reads the app key from resources
 * and then sets up login and the share API, so APP_KEY is filled before they use it.
 */
public class KdsWeiBoUtils {

	public static final String TAG = "KdsWeiBoUtils";

	/**
	 * Shared instance set only by getInstance; calling the constructor directly leaves it
	 * untouched.
	 */
	public static KdsWeiBoUtils mKdsWeiBoUtils;
	public c.n.d.g.a_2 mWeibo;
	public a_2 mAuthInfo;
	public c.l.a.a.d.d.a_2 mSsoHandler;
	public b_2 mAccessToken;
	// App 从第三方应用请求到微博客户端是分享功能(或 第三方调用微博)
	public g_2 mWeiboShareAPI;

	public LoginListener mListener;
	public Activity    mActivity;

	//回调地址URL 可以自己设定 但是APPKEY 通过官方申请 获取
	public static String APP_KEY      = "";

	// 您接入应用的appKey ___ 对应的URL地址
	public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

	// SCOPE 是应用程序向新浪微博请求的权限
	public static final String SCOPE = "";

	/**
	 *
	 * @param activity
	 */
	public KdsWeiBoUtils(Activity activity ){
		this.mActivity = activity;
		// APP_KEY is static, so every new instance overwrites the key that all instances see; it
		// must be set before the lines below and initShare read it.
		APP_KEY = activity.getResources().getString(R.string.sinaweiboShare);
		mAuthInfo = new a_2(activity, APP_KEY, REDIRECT_URL, SCOPE);
		mSsoHandler = new c.l.a.a.d.d.a_2(activity, mAuthInfo);
		// Runs last so mWeiboShareAPI is built with the key read above.
		initShare();
	}

	/**
	 *AndroidMainfest 配置的
	 */
	private  String getAppMetaData(Context ctx){
		try {
			return ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("WEIBO_APPKEY");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// The key falls back to an empty string when the package lookup fails.
			return "";
		}
	}

	public KdsWeiBoUtils getInstance(Activity activity){
		if(mKdsWeiBoUtils == null){
			synchronized (KdsWeiBoUtils.class) {
				// Second check inside the lock, so two threads that both pass the first test still
				// create just one instance.
				if(mKdsWeiBoUtils == null){
					mKdsWeiBoUtils = new KdsWeiBoUtils(activity);
				}
			}
		}
		return mKdsWeiBoUtils;
	}

	/**
	 *
	 * @param listener  登录结果回调
	 */
	public void login(LoginListener listener) {
		// Stored before the SSO call so onComplete can report to it; a later login replaces it.
		this.mListener = listener;
		mSsoHandler.a(new AuthListener());
	}
	/**
	 *
	 *  微博授权监听器
	 */
	public class AuthListener implements c_2 {

		@Override
		public void onCancel() { }

		@Override
		public void onWeiboException(c.l.a.a.g.b_2 exception) {

		}

		@Override
		public void onComplete(Bundle values) {
			mAccessToken = b_2.a(values);
			// When e() is false the token is neither saved nor reported and the listener gets no
			// call; only the bundle's "code" value, or an empty string, is logged.
			if(mAccessToken.e()){
				//保存AccessToken数据
				AccessTokenKeeper.writeAccessToken(mActivity, mAccessToken);
				if(null != mListener){
					mListener.onLoginSuccess(mAccessToken.d());
				}
			}else{
				Log.d(TAG,"授权失败，错误返回码："+values.getString("code", ""));
			}
		}


	}

	/**
	 * @param bo  将bitmap 压缩到32KB
	 * @return
	 */
	private Bitmap compressImage(Bitmap bo) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bo.compress(Bitmap.CompressFormat.JPEG, 100, output);
		int options = 100;
		// Integer division truncates, so up to 33791 bytes still counts as 32 and passes; a 40 KB
		// result at quality 100 is re-encoded at 90, then 80, until it fits.
		while (output.toByteArray().length / 1024 > 32) {
			output.reset();//清空output
			options -= 10;
			bo.compress(Bitmap.CompressFormat.JPEG, options, output);
		}
		// Decodes the final JPEG bytes into a new Bitmap, so the result carries the compression
		// loss.
		ByteArrayInputStream input = new ByteArrayInputStream(output.toByteArray());
		return BitmapFactory.decodeStream(input, null, null);
	}


	/**
	 * 初始化分享接口
	 */
	public void initShare(){
		mWeiboShareAPI = m.a(mActivity, APP_KEY);
		mWeiboShareAPI.b();
	}

	/**
	 * 判斷微博是否安裝，
	 */
	public void judgeWeiboIsUsed(){
		boolean isWBInstalled = mWeiboShareAPI.c();
		// a() runs whether or not the client was found.
		mWeiboShareAPI.a();
		if(!isWBInstalled){
			// Duration 1 is Toast.LENGTH_LONG; callers still build and send their request after
			// this warning.
			Toast.makeText(mActivity, "请先安装微博", 1).show();
		}
	}

	/**
	 * 组装文本分享消息
	 */
	public void shareText(String text,String path){
		//检查微博是否已经安装
		judgeWeiboIsUsed();

		c.l.a.a.c.a_2 weiboMessage = new c.l.a.a.c.a_2();
		// 初始化有图片资源的对象
		TextObject textObject = new TextObject();
		ImageObject imageObject = new ImageObject();

		// Only the file path is attached here, no bitmap, unlike shareImage.
		imageObject.imagePath = path;
		textObject.text = text;
		weiboMessage.textObject = textObject;
		weiboMessage.imageObject = imageObject;

		h_2 request = new h_2();
		// Millisecond timestamp as the transaction id; two shares in the same millisecond get the
		// same value.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;
		mWeiboShareAPI.a(mActivity,request);
	}

	/**
	 * 组装图片分享消息
	 */
	public void shareImage(Bitmap bitmap){
		//检查微博是否已经安装
		judgeWeiboIsUsed();

		c.l.a.a.c.a_2 weiboMessage = new c.l.a.a.c.a_2();
		// 初始化有图片资源的对象
		ImageObject imageObject = new ImageObject();
		imageObject.b(bitmap);
		// The image goes in mediaObject here, whereas shareText fills imageObject.
		weiboMessage.mediaObject = imageObject;

		h_2 request = new h_2();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;
		mWeiboShareAPI.a(mActivity,request);
	}

	/**
	 * 组装图文分享消息
	 */
	public void shareImageAndUrl(String title,String desc,String url,Bitmap bitmap){
		//检查微博是否已经安装
		judgeWeiboIsUsed();

		c.l.a.a.c.a_2 weiboMessage = new c.l.a.a.c.a_2();
		// 初始化网页对象
		BaseMediaObject mediaObject = new WebpageObject();
		mediaObject.identify = j_2.a();
		mediaObject.title = title;
		mediaObject.description = desc;
		mediaObject.actionUrl = url;
		mediaObject.a(bitmap);
		weiboMessage.mediaObject = mediaObject;
		h_2 request = new h_2();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;
		mWeiboShareAPI.a(mActivity,request);
	}
}

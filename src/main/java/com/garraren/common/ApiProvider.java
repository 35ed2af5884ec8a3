/*
 * Base for providers. Each provider owns one Settings instance holding the WebView, Bundle and
 * Handler, and its two JavaScript-facing methods report outward through EventBus or that Handler.
 */
package com.garraren.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;

/**
 * 资讯网页可调用的原生接口（挂在网页上名为 KDS_Native），以及资讯模块向应用要的数据
 */
public abstract class ApiProvider {

	public interface Callback {
		void callback(Object tag);
	}

	/** 网页与原生之间共享的设置：所在网页、要带给原生的数据、通知原生的 Handler */
	public static class Settings {
		public WebView webView;
		public Bundle bundle;
		public Handler handler;

		public void setEnableWebView(WebView webView) {
			this.webView = webView;
		}

		public void setBundle(Bundle bundle) {
			this.bundle = bundle;
		}

		public void setHandler(Handler handler) {
			this.handler = handler;
		}
	}

	private final Settings settings = new Settings();

	public Settings getSettings() {
		return settings;
	}

	/** 自选股（"市场:代码"逗号分隔）交给 callback；没有自选股时为空串 */
	public abstract void getUserStockList(Callback callback);

	/** 网页里点了视频（属性见 CommonEvent.VideoPlayEvent） */
	@android.webkit.JavascriptInterface
	public void playVideo(String attribute) {
		// Methods marked JavascriptInterface are called on a WebView background thread, not the UI
		// thread, which is why both report through EventBus or a Handler.
		CommonEvent.VideoPlayEvent event = new CommonEvent.VideoPlayEvent();
		event.attribute = attribute;
		// The event is sticky, so a subscriber that registers after the tap still receives the
		// latest one.
		EventBus.getDefault().postSticky(event);
	}

	/** 网页请求打开资讯附带的 PDF：通知原生（arg1 为 1，数据为 setBundle 给的内容） */
	@android.webkit.JavascriptInterface
	public void openPDF() {
		// Without a Handler the call does nothing; with one, the Message is handled on the thread
		// that owns the Handler's Looper.
		if (settings.handler != null) {
			Message msg = settings.handler.obtainMessage();
			msg.arg1 = 1;
			msg.setData(settings.bundle);
			settings.handler.sendMessage(msg);
		}
	}
}

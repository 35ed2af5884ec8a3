/*
 * Fragment that builds, in onCreateView, a KdsWebView with a bottom-aligned keyboard area laid
 * over it. Settings made before the view exists (url, the JavaScript flag, isResumeLoad) wait in
 * fields and are applied in onCreateView and onResume; methods that touch the view check it for
 * null first. The page title comes in through the chrome client to setWebTitle, and keyboard input
 * goes out through setInputContent as a JavaScript call. onShowMode, onShowKeyBorad and
 * onSwitchWebView are empty hooks for subclasses.
 */
package kds.szkingdom.commons.android.webkit;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;
import com.fennovik.stocksearch.keyboard.KDS_KeyboardManager;
import com.fennovik.stocksearch.keyboard.Kds_KeyBoardView;
import com.selmelin.ddwtl.WebViewActivity;

import org.json.JSONObject;

/**
 * 网页页面：一个KdsWebView，地址、标题与是否开JavaScript在显示前设置；设了setIsResumeLoad时每次回到页面重新加载
 */
public class WebkitSherlockFragment extends BaseSherlockFragment {

	public KdsWebView mKdsWebView;
	private String url;
	private String webTitle;
	/**
	 * Read once in onCreateView; setToJavascriptEnable also pushes a later change to an existing
	 * view.
	 */
	private boolean javascriptEnable = true;
	/**
	 * When false, onResume loads url only while the view has no page yet.
	 */
	private boolean isResumeLoad;
	public RelativeLayout rootView;
	public FrameLayout keyboardParent;
	public KDS_KeyboardManager mKeyboardManager;
	/**
	 * Keyboard view added by loadKdsKeyboard; null while none is attached.
	 */
	private KeyboardView systemStyleKeyboard;
	private int hasRefresh;
	private String kdsTag;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mKdsWebView = new KdsWebView(getActivity());
		// Replaces the true that KdsWebView's constructor set with this fragment's own flag.
		mKdsWebView.getSettings().setJavaScriptEnabled(javascriptEnable);
		// 网页的标题（<title>）交给 setWebTitle
		mKdsWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				setWebTitle(title);
			}
		});
		// 网页之下放交易键盘（网页 showKeyBoard 时弹出）
		rootView = new RelativeLayout(getActivity());
		rootView.addView(mKdsWebView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		keyboardParent = new FrameLayout(getActivity());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Pins the keyboard container to the bottom. It is added after the web view, so it draws
		// over the page's lower part.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rootView.addView(keyboardParent, lp);
		Kds_KeyBoardView kdsKeyBoardView = new Kds_KeyBoardView(getActivity());
		// Starts hidden; showing it is left to mKeyboardManager.
		kdsKeyBoardView.setVisibility(View.GONE);
		keyboardParent.addView(kdsKeyBoardView);
		mKeyboardManager = new KDS_KeyboardManager(getActivity(), rootView, kdsKeyBoardView);
		return rootView;
	}

	/** 把 JS 接口挂到网页上（名字取接口的 getInterfaceName），并交给它本页的交易键盘 */
	public void addJavascriptInterface(JavascriptInterface jsInterface) {
		// Needs onCreateView to have run first; before that, both the keyboard manager and the web
		// view are null.
		jsInterface.setKeyboardManager(mKeyboardManager);
		mKdsWebView.addJavascriptInterface(jsInterface, jsInterface.getInterfaceName());
	}

	public void setHasRefresh(int hasRefresh) {
		this.hasRefresh = hasRefresh;
	}

	public void setKdsTag(String kdsTag) {
		this.kdsTag = kdsTag;
	}

	public boolean getToJavascriptEnable() {
		return javascriptEnable;
	}

	/** 是否是交易模块的页面；交易首页返回 true */
	public boolean onShowMode() {
		return false;
	}

	/** 键盘输入交给网页当前输入框（"del" 为删除一位） */
	public void setInputContent(String content) {
		if (mKdsWebView != null) {
			// JSONObject.quote turns the text into a quoted, escaped JavaScript string, so a value
			// such as a"b arrives as one argument instead of breaking the generated call.
			mKdsWebView.loadUrl("javascript:setInputContent(" + JSONObject.quote(content) + ")");
		}
	}

	/** 网页请求自助开户 */
	public void onSelfserviceAccount() {
		startActivity(new Intent(mActivity, WebViewActivity.class)
				.putExtra("url", Res.getString(R.string.kconfigs_self_service_account_url)));
	}

	/** 旧版键盘（系统键盘样式）：xmlId 不大于0时用系统输入法 */
	public void loadKdsKeyboard(int xmlId, int editY, KeyboardView.OnKeyboardActionListener listener, View.OnClickListener hideListener) {
		// Always removes the keyboard shown before, so no more than one legacy keyboard is
		// attached at a time.
		onHideKeyBoard();
		// A non-positive id means no keyboard layout: focus goes back to the web view and input
		// stays with the page.
		if (xmlId <= 0) {
			mKdsWebView.requestFocus();
			return;
		}
		systemStyleKeyboard = new KeyboardView(mActivity, null);
		systemStyleKeyboard.setKeyboard(new Keyboard(mActivity, xmlId));
		systemStyleKeyboard.setOnKeyboardActionListener(listener);
		keyboardParent.addView(systemStyleKeyboard);
	}

	/** 键盘弹出后（类型同 showKeyBoard）；需要时由子类处理 */
	public void onShowKeyBorad(String type) {
	}

	public void onHideKeyBoard() {
		// Each branch checks first, so calling this with no keyboard showing does nothing.
		if (systemStyleKeyboard != null) {
			keyboardParent.removeView(systemStyleKeyboard);
			systemStyleKeyboard = null;
		}
		if (mKeyboardManager != null) {
			mKeyboardManager.hideKeyboard();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads only when a url is set. With isResumeLoad it loads on every resume; without it,
		// only while the view has no page yet.
		if (url != null && (isResumeLoad || mKdsWebView.getUrl() == null)) {
			mKdsWebView.loadUrl(url);
		}
	}

	public KdsWebView getKdsWebView() {
		return mKdsWebView;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getWebTitle() {
		return webTitle;
	}

	public void setWebTitle(String webTitle) {
		this.webTitle = webTitle;
	}

	public void setToJavascriptEnable(boolean enable) {
		javascriptEnable = enable;
		if (mKdsWebView != null) {
			mKdsWebView.getSettings().setJavaScriptEnabled(enable);
		}
	}

	public void setIsResumeLoad(boolean isResumeLoad) {
		this.isResumeLoad = isResumeLoad;
	}

	/** 重新加载给定地址 */
	public void resetLoadUrl(String url) {
		if (mKdsWebView != null) {
			mKdsWebView.loadUrl(url);
		}
	}

	/** 重新加载给定地址；clearHistory 时不再能后退到之前的页面 */
	public void resetLoadUrl(String url, boolean clearHistory) {
		// Runs the load first, then clears the back list when asked.
		resetLoadUrl(url);
		if (clearHistory && mKdsWebView != null) {
			mKdsWebView.clearHistory();
		}
	}

	/** 网页上方换成自己的标题栏 */
	public void setTitleLayout(View titleLayout) {
		// A generated id lets the web view's BELOW rule point at the title view.
		titleLayout.setId(View.generateViewId());
		// Index 0 places the title ahead of the web view and the keyboard area among the children.
		rootView.addView(titleLayout, 0);
		((RelativeLayout.LayoutParams) mKdsWebView.getLayoutParams()).addRule(RelativeLayout.BELOW, titleLayout.getId());
	}

	/** 网页从本页打开了新页面（地址为页面给的相对地址）；需要时由子类处理 */
	public void onSwitchWebView(String url, int hasRefresh) {
	}

	/** 网页内的返回：能后退就后退，否则关掉页面 */
	public void finishWebView() {
		// Steps back through the page history first; only when there is none does it close the
		// activity.
		if (mKdsWebView != null && mKdsWebView.canGoBack()) {
			mKdsWebView.goBack();
		} else {
			finishActivity();
		}
	}
}

/*
 * Shows one investment group in a WebView that loads a local HTML page and receives the group's
 * data through JavaScript calls. The activity hands a bridge object to the page, then sends group
 * data once the page finishes loading. It then requests the group's holdings, and after those
 * arrive it requests quotes for the same stocks. From the quotes it computes market values,
 * holding ratios, a cash share and per-sector shares, and sends them back to the page. The isLoad
 * flag orders these steps: nothing is pushed to the page before onPageFinished sets it, and later
 * resumes re-request data only after it is set. The title bar color and follow icon come from the
 * sign of the income rate, and owners get adjust, edit and guide controls instead of the follow
 * toggle.
 */
package kds.szkingdom.commons.android.tougu;

import kds.fennovik.commons.android.tougu.TouguGZSQLMgr;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.mobile.base.json.JsonArrayWrapper;
import common.mobile.base.json.JsonObjectWrapper;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import core.graphics.svg.RawResourceLoader;
import core.svg.drawable.SvgIconDrawable;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.share.KdsSharePopMenu;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.TouGuServices;
import com.fennovik.common.protocol.tougu.AddAttentionProtocol;
import com.fennovik.common.protocol.tougu.GroupStoreProtocol;
import com.fennovik.common.protocol.tougu.entity.GroupInfoEntity;
import com.fennovik.common.protocol.tougu.entity.StockGroupEntity;
import com.fennovik.common.protocol.tougu.entity.StockInfoEntity3;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.ULongUtils;
import com.fennovik.commons.db.PersistentCookieStore;
import com.trevorpage.tpsvg.SVGView;

import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.tougu.data.TouguStockInfoBuffer3;
import kds.szkingdom.commons.android.webkit.JavascriptInterface;

import org.json.JSONException;

/**
 * Also implements ISubTabView so it can be passed to KActivityMgr.switchWindow, including from the
 * bridge through the stored activity reference; most of those interface methods are empty stubs.
 */
public class TouguDetailAvtivity extends Activity implements
		View.OnClickListener, ISubTabView {

	public WebView mWebView; // h5
	public String mUrl;
	/**
	 * Read from the intent extra "GroupID"; wherever a holdings request is made, an empty value is
	 * replaced by "1".
	 */
	public String GroupID = "";
	public String Title = "";
	/**
	 * Copied from the intent and passed unchanged to the page as "rank" in setGroupData.
	 */
	public String rank = "";

	/**
	 * Never null after onCreate. It becomes "1" or "0" from the holdings' sfcj column, is cleared
	 * to "" for viewers who do not own the group, and is replaced by the result of the adjust
	 * screen.
	 */
	public String isMarketClose = "";

	public SVGView svg_guanzhu_icon;
	public LinearLayout ll_guanzhu_icon;
	public TextView txt_title;
	public View mView_Title;
	public RelativeLayout rl_title_layout, rl_tougu_tiaocang,
			rl_tougu_bianji, rl_tougu_share;
	public View mView1, mView2;

	// 引导页控件
	public RelativeLayout rl_tougu_guide_layout1, rl_tougu_guide_layout2;
	public ImageView mImageView;

	public TextView txt_tiaocang, txt_bianji, txt_share;
	public SVGView tiaocang_svg, txt_bianji_svg, txt_share_svg;

	/**
	 * Compared against "0" by setTitleBg. onResume fills it with the entity's rate times 100,
	 * while the JavaScript bridge stores whatever string the page sends.
	 */
	public String zsyl = "";

	/**
	 * Created in onCreate but registered with the WebView only when initializeWebView runs.
	 */
	public TouguDetailJavascripInterface mJsInterface;
	/**
	 * Starts true, and is set in onPageFinished from KdsUserAccount.isGuest(). onResume uses it to
	 * rebuild the page only when it was loaded as a guest and the user is no longer a guest.
	 */
	public boolean isNoGuest = true;
	/**
	 * Used only when no GroupInfoEntity was passed, to decide whether the owner guide may be
	 * shown.
	 */
	public Boolean isMyCreate = false;
	public String GroupName = "";

	public List<StockGroupEntity> list = new ArrayList<StockGroupEntity>();

	/**
	 * mStockData holds one row of nine holding columns per stock from the group store response.
	 * mStockDatas has one more row than the quote count: row 0 is cash, and each following row is
	 * a sector name and ratio.
	 */
	public String[][] mStockData, mStockDatas;
	public List<Object> mStockEntity;

	public int CurPrice[];
	/**
	 * Only columns 5, 6 and 7 are filled: the suspended flag, the limit-up flag and the limit-down
	 * flag, each stored as a "0"/"1" string.
	 */
	public String datas[][];
	public double MarketValue[]; // 每支股票的市值
	public double AllMarketValue; // 所有股票的总市值
	public double HoldScale[]; // 每支股票的持仓比例
	/**
	 * Computed as AllMarketValue plus the cash value read from the first holding row only.
	 */
	public double Total_assets = 0.0; // 总资产
	/**
	 * A comma-separated list of "code-marketId" pairs, rebuilt on every quote response and passed
	 * to the page's setGroupConfig.
	 */
	public String StockCodes = "";

	public StockInfoEntity3 mStockInfoEntity;
	public GroupInfoEntity mGroupInfoEntity;

	/**
	 * False until the first onPageFinished. Every JavaScript call after setGroupData, and the
	 * re-requests in onResume, are gated on it.
	 */
	public boolean isLoad = false;

	/**
	 * The JavaScript bridge is called off the UI thread, so title styling is posted through this
	 * Handler; it is created with the activity on the main thread, so handleMessage runs there.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			setTitleBg(zsyl);
		}
	};

	/**
	 * Defaults to GONE, but onCreate overwrites it from the intent extra, which defaults to
	 * VISIBLE. It is applied in onResume and when the guide is dismissed.
	 */
	public int visibility = View.GONE;
	/**
	 * Selects the back behavior in both onClick and onKeyDown. 1 is the default when the extra is
	 * absent.
	 */
	public int backType = 1;
	/**
	 * Set while a follow request is outstanding so repeated taps on the follow control return
	 * early; AddAttentionListener clears it on both success and failure.
	 */
	public boolean isClick = false;

	/**
	 * Only stores the value; the views pick it up in onResume.
	 */
	public void setTitleVisibility(int visibility) {
		this.visibility = visibility;
	}

	public static final String TAG = "TouguDetailAvtivity";

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kds_tougu_webview_title_layout);
		int titleVisibility = this.getIntent().getIntExtra("key_titleVisibility", View.VISIBLE);
		GroupID = this.getIntent().getStringExtra("GroupID");
		Title = this.getIntent().getStringExtra("Title");
		backType = getIntent().getIntExtra("backType", 1);
		isMyCreate = getIntent().getBooleanExtra("isMyCreate", false);
		isMarketClose = getIntent().getStringExtra("isMarketClose");
		// A missing extra becomes "" so refreshWeb sends an empty string rather than null.
		if (isMarketClose == null) {
			isMarketClose = "";
		}
		// Optional. When it is absent, onResume uses a neutral title color, hides the follow
		// control, and falls back on isMyCreate for ownership.
		mGroupInfoEntity = (GroupInfoEntity) getIntent().getSerializableExtra(
				"GroupInfoEntity");

		if (mGroupInfoEntity != null) {
			LogUtil.debug("mGroupInfoEntity", "mGroupInfoEntity:  "
					+ mGroupInfoEntity.toString());
		}

		rank = this.getIntent().getStringExtra("rank");

		setTitleVisibility(titleVisibility);

		rl_tougu_tiaocang = (RelativeLayout) findViewById(R.id.rl_tougu_tiaocang);
		rl_tougu_bianji = (RelativeLayout) findViewById(R.id.rl_tougu_bianji);
		rl_tougu_share = (RelativeLayout) findViewById(R.id.rl_tougu_share);

		rl_tougu_tiaocang.setOnClickListener(this);
		rl_tougu_bianji.setOnClickListener(this);
		rl_tougu_share.setOnClickListener(this);

		txt_tiaocang = (TextView) findViewById(R.id.kds_tougu_tiaocang);
		txt_bianji = (TextView) findViewById(R.id.kds_tougu_bianji);
		txt_share = (TextView) findViewById(R.id.kds_tougu_share);

		tiaocang_svg = (SVGView) findViewById(R.id.kds_tougu_tiaocang_svg);
		txt_bianji_svg = (SVGView) findViewById(R.id.kds_tougu_bianji_svg);
		txt_share_svg = (SVGView) findViewById(R.id.kds_tougu_share_svg);

		mView1 = (View) findViewById(R.id.view1);
		mView2 = (View) findViewById(R.id.view2);

		txt_tiaocang.setText("调仓");
		txt_bianji.setText("编辑");
		txt_share.setText("分享");
		txt_tiaocang.setTextColor(SkinManager.getColor("TouguDetailTextColor",
				-7761512));
		txt_bianji.setTextColor(SkinManager.getColor("TouguDetailTextColor",
				-7761512));
		txt_share.setTextColor(SkinManager.getColor("TouguDetailTextColor",
				-7761512));

		String userID = new PersistentCookieStore(this).getValue("user_id");

		// Owners see the adjust and edit buttons with both dividers. For others, INVISIBLE hides
		// the buttons and one divider but keeps their layout space; mView2 is not changed in that
		// branch.
		if (mGroupInfoEntity != null) {
			if (userID.equals(mGroupInfoEntity.getUserID())) {
				rl_tougu_tiaocang.setVisibility(View.VISIBLE);
				rl_tougu_bianji.setVisibility(View.VISIBLE);
				mView1.setVisibility(View.VISIBLE);
				mView2.setVisibility(View.VISIBLE);
			} else {
				rl_tougu_tiaocang.setVisibility(View.INVISIBLE);
				rl_tougu_bianji.setVisibility(View.INVISIBLE);
				mView1.setVisibility(View.INVISIBLE);
			}
		}

		tiaocang_svg.a(
				RawResourceLoader.load(this, R.raw.tougu_detail_tiaocang), null);
		txt_bianji_svg.a(
				RawResourceLoader.load(this, R.raw.tougu_detail_bianji), null);
		txt_share_svg.a(RawResourceLoader.load(this, R.raw.tougu_detail_share), null);

		// 获得mWebView组件
		mWebView = (WebView) findViewById(R.id.webView);
		// setLayerType exists only from API 11, hence the guard.
		if (Build.VERSION.SDK_INT >= 11) {
			mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 软件绘制
		}
		// 初始化TouguDetailJavascripInterface
		mJsInterface = new TouguDetailJavascripInterface(TouguDetailAvtivity.this,
				mWebView);
	}

	/**
	 * On the first resume isLoad is false, so only the views are set up and the page is loaded
	 * later from onWindowFocusChanged. On later resumes the holdings are re-requested and
	 * refreshWeb runs at the end.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (isLoad) {
			// An empty GroupID falls back to "1", the same rule onPageFinished uses.
			if (StringUtil.isEmpty(GroupID))
				TouGuServices.reqGroupStore("1", SysConfigs.APPID,
						new GroupStoreListener(this), "获取持仓详情");
			else
				TouGuServices.reqGroupStore(GroupID, SysConfigs.APPID,
						new GroupStoreListener(this), "获取持仓详情");
			// Rebuilds the page when it was loaded as a guest (isNoGuest false) and the user has
			// since logged in.
			if (!isNoGuest && !KdsUserAccount.isGuest()) {
				// 初始化webview
				initializeWebView();
			}
		}

		rl_title_layout = (RelativeLayout) findViewById(R.id.rl_title_layout);

		rl_tougu_guide_layout1 = (RelativeLayout) findViewById(R.id.rl_tougu_guide_layout1);
		rl_tougu_guide_layout2 = (RelativeLayout) findViewById(R.id.rl_tougu_guide_layout2);
		// Both guide overlays are hidden on every resume; startDelayedThread may show them again.
		rl_tougu_guide_layout1.setVisibility(View.GONE);
		rl_tougu_guide_layout2.setVisibility(View.GONE);

		mImageView = (ImageView) findViewById(R.id.kds_homepage_guide_knows);

		mImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismissing the guide stores false under KEY_TG_INDIC2 so the guide does not show
				// again. It also restores the title view and re-enables the three action buttons
				// that startDelayedThread disabled.
				SharedPreferenceUtils.setPreference(
						"PNAME_MY_GUIDE",
						"KEY_TG_INDIC2", false);
				rl_tougu_guide_layout1.setVisibility(View.GONE);
				rl_tougu_guide_layout2.setVisibility(View.GONE);

				if (mView_Title != null) {
					mView_Title.setVisibility(visibility);
				}

				rl_tougu_tiaocang.setEnabled(true);
				rl_tougu_bianji.setEnabled(true);
				rl_tougu_share.setEnabled(true);
			}
		});

		rl_title_layout.setVisibility(visibility);
		mView_Title = findViewById(R.id.view_title);
		mView_Title.setVisibility(visibility);

		String userID = new PersistentCookieStore(this).getValue("user_id");

		// The guide is scheduled only for the owner: either the entity's user id matches the
		// cookie user id, or, with no entity, the caller passed isMyCreate.
		if (mGroupInfoEntity != null) {
			if (userID.equals(mGroupInfoEntity.getUserID())) {
				 startDelayedThread(rl_title_layout, 0);
			}
		} else {
			if (isMyCreate)
				 startDelayedThread(rl_title_layout, 0);
		}

		// The back icon, follow icon and title text are set up only when the title bar is shown,
		// so txt_title stays null otherwise.
		if (visibility == View.VISIBLE) {

			SVGView view = (SVGView) findViewById(R.id.svg_back);
			svg_guanzhu_icon = (SVGView) findViewById(R.id.svg_guanzhu_icon);
			ll_guanzhu_icon = (LinearLayout) findViewById(R.id.ll_guanzhu_icon);
			view.a(new SvgIconDrawable(this,
							R.raw.abs__navigation_back), "");
			if (mGroupInfoEntity != null) {
				zsyl = mGroupInfoEntity.getTotalIncomeRate();
				// The rate is scaled by 100 before setTitleBg uses it. For example, "0.5" becomes
				// "50.0" and "-0.5" becomes "-50.0"; only the result of comparing it with "0"
				// matters there.
				zsyl = (Double.parseDouble(zsyl) * 100) + "";
				// Posting to the handler defers setTitleBg until after the current message
				// completes, on the main thread.
				handler.sendEmptyMessage(0);

			} else {
				// Without an entity there is no rate, so a fixed neutral background pair is used.
				rl_title_layout.setBackgroundColor(0xffa0a0a0);
				mView_Title.setBackgroundColor(0xffb3b3b3);
			}

			if (mGroupInfoEntity != null) {
				// The follow toggle is hidden for the owner's own group. For other groups only the
				// icon is made visible, and the container's visibility is left as it is.
				if (mGroupInfoEntity.getUserID().equals(userID)) {
					svg_guanzhu_icon.setVisibility(View.GONE);
					ll_guanzhu_icon.setVisibility(View.GONE);
				} else {
					svg_guanzhu_icon.setVisibility(View.VISIBLE);
				}
			} else {
				svg_guanzhu_icon.setVisibility(View.GONE);
				ll_guanzhu_icon.setVisibility(View.GONE);

			}
			ll_guanzhu_icon.setOnClickListener(this);

			view.setOnClickListener(this);
			txt_title = (TextView) findViewById(R.id.txt_title);
			// The intent title is used unless the edit screen has already returned a GroupName
			// through onActivityResult.
			if (StringUtil.isEmpty(GroupName)) {
				setTitle(Title);
			}
		}

		// Runs after onActivityResult on the way back, so an isMarketClose value returned by the
		// adjust screen reaches the page here.
		if (isLoad) {
			refreshWeb();
		}
	}

	/**
	 * Posts a Runnable to the view's message queue rather than starting a thread. With a delay of
	 * 0 it runs after the pending UI work. The preference default comes from a boolean resource.
	 * When the guide is shown, it hides the title view and disables the three action buttons until
	 * the guide is dismissed.
	 */
	private void startDelayedThread(final View view, long delayMills) {
		view.postDelayed(new Runnable() {
			@Override
			public void run() {

				// 判断引导页是否显示
				if (SharedPreferenceUtils
						.getPreference(
								"PNAME_MY_GUIDE",
								"KEY_TG_INDIC2",
								Res.getBoolean(R.bool.homepage_isShowTouGu))) {

					rl_tougu_guide_layout1.setVisibility(View.VISIBLE);
					rl_tougu_guide_layout2.setVisibility(View.VISIBLE);

					if (mView_Title != null) {
						mView_Title.setVisibility(View.GONE);
					}

					rl_tougu_tiaocang.setEnabled(false);
					rl_tougu_bianji.setEnabled(false);
					rl_tougu_share.setEnabled(false);
				}

			}

		}, delayMills);
	}

	/**
	 * The sign of StringUtil.compare(profit, "0") picks one of three background pairs. Within each
	 * branch, sfgz "0" picks a branch-specific follow icon, "1" picks the shared followed icon,
	 * and any other value hides the icon. Any exception is printed, and the rest of the styling is
	 * skipped.
	 */
	private void setTitleBg(String profit) {

		try {
			int i = StringUtil.compare(profit, "0");
			if (i > 0) {
				rl_title_layout.setBackgroundColor(0xfffc3f1d);
				mView_Title.setBackgroundColor(0xffff6433);
				if (mGroupInfoEntity.getSfgz().equals("0")) {
					svg_guanzhu_icon
							.a(RawResourceLoader.load(this, R.raw.tougu_detail_attention_red),
									null);
				} else if (mGroupInfoEntity.getSfgz().equals("1")) {
					svg_guanzhu_icon
							.a(RawResourceLoader.load(this, R.raw.tougu_detail_attentioned),
									null);
				} else {
					svg_guanzhu_icon.setVisibility(View.GONE);
				}
			} else if (i < 0) {
				rl_title_layout.setBackgroundColor(0xff0db14b);
				mView_Title.setBackgroundColor(0xff3dc16f);
				if (mGroupInfoEntity.getSfgz().equals("0")) {
					svg_guanzhu_icon
							.a(RawResourceLoader.load(this, R.raw.tougu_detail_attention_green),
									null);
				} else if (mGroupInfoEntity.getSfgz().equals("1")) {
					svg_guanzhu_icon
							.a(RawResourceLoader.load(this, R.raw.tougu_detail_attentioned),
									null);
				} else {
					svg_guanzhu_icon.setVisibility(View.GONE);
				}
			} else {
				rl_title_layout.setBackgroundColor(0xffa0a0a0);
				mView_Title.setBackgroundColor(0xffb3b3b3);

				if (mGroupInfoEntity.getSfgz().equals("0")) {
					svg_guanzhu_icon
							.a(RawResourceLoader.load(this, R.raw.tougu_detail_attention_gray),
									null);
				} else if (mGroupInfoEntity.getSfgz().equals("1")) {
					svg_guanzhu_icon
							.a(RawResourceLoader.load(this, R.raw.tougu_detail_attentioned),
									null);
				} else {
					svg_guanzhu_icon.setVisibility(View.GONE);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 转义反斜杠和单引号，使数据可以安全地放入单引号包裹的js字符串
	 */
	private static String escapeJsString(Object value) {
		// Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
		// are not doubled again: a'b\ becomes a\'b\\. String.valueOf turns a null value into the
		// text "null".
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * Builds {"isMarketClose": ...} and re-parses it from its own string. If parsing fails, the
	 * argument becomes the text "null". The result is passed to the page's refresh function.
	 */
	private void refreshWeb() {
		JsonObjectWrapper json1 = new JsonObjectWrapper();
		json1.put("isMarketClose", isMarketClose);
		LogUtil.debug(TAG, ">>> json1.toString() = " + json1.toString());
		JsonObjectWrapper jsonObjectParsed1 = null;
		try {
			jsonObjectParsed1 = new JsonObjectWrapper(json1.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mWebView.loadUrl("javascript:refresh('" + escapeJsString(jsonObjectParsed1) + "')");
	}

	/**
	 * Called from onWindowFocusChanged until the page has loaded, and from onResume after a guest
	 * logs in. It registers the bridge, configures the settings, loads the asset page, and uses
	 * onPageFinished to push data and trigger the holdings request. Any exception is printed.
	 */
	@SuppressWarnings("unchecked")
	// mWebView.addJavascriptInterface暴露本地java对象，对安全要求较高
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	private void initializeWebView() {

		// Registered before loadUrl so the page's scripts can reach the bridge once they run.
		addJavascriptInterface(mJsInterface);
		try {
			mWebView.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onReceivedTitle(WebView webView, String title) {
					super.onReceivedTitle(webView, title);
				}
			});

			// A bundled asset page, which is why file access and file-URL access are enabled
			// below.
			mUrl = "file:///android_asset/TouGu/view/detail/zhDetail.html";

			WebSettings webSettings = mWebView.getSettings();
			// 完成和前端交互，必须开启JavaScript支持。
			webSettings.setJavaScriptEnabled(true);
			webSettings.setAllowFileAccess(true);
			webSettings.setAllowFileAccessFromFileURLs(true);
			webSettings.setAppCacheEnabled(true);
			// LOAD_NO_CACHE makes the page load its resources without using the cache.
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

			mWebView.setWebViewClient(new WebViewClient() {
				@SuppressLint("NewApi")
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);

					// The default server info for id 206 supplies the base address sent to the
					// page as both netAddress and infoNetAddress.
					ServerInfo si = ServerInfoMgr.getInstance()
							.getDefaultServerInfo(206);

					String userID = new PersistentCookieStore(
							TouguDetailAvtivity.this).getValue("user_id");
					// A guest is sent as user "0", which the currentUserId line below maps to
					// "-1"; the same mapping is used for follow requests.
					if (KdsUserAccount.isGuest()) {
						isNoGuest = false;
						userID = "0";
					} else {
						isNoGuest = true;
					}

					JsonObjectWrapper json = new JsonObjectWrapper();
					json.put("id", GroupID);

					// Formatted with MarketIdUtil.formatRatio when an entity exists; otherwise the
					// literal "0.0000" is sent.
					if (TouguDetailAvtivity.this.mGroupInfoEntity != null) {
						json.put("totalIncomeRate", MarketIdUtil
								.formatRatio(Double
										.parseDouble(TouguDetailAvtivity.this.mGroupInfoEntity
												.getTotalIncomeRate())));
					} else {
						json.put("totalIncomeRate", "0.0000");
					}

					json.put("netAddress", si.getAddress() + "/");
					json.put("infoNetAddress", si.getAddress() + "/");
					json.put("rank", TouguDetailAvtivity.this.rank);
					json.put("currentUserId", userID.equals("0") ? "-1" : userID);
					json.put("isMarketClose", TouguDetailAvtivity.this.isMarketClose);

					LogUtil.debug(TAG, ">>> json.toString() = " + json.toString());

					JsonObjectWrapper jsonObjectParsed = null;
					try {
						jsonObjectParsed = new JsonObjectWrapper(json.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					mWebView.loadUrl("javascript:setGroupData('"
							+ escapeJsString(jsonObjectParsed) + "')");
					// From this point GroupStoreListener and UserStockHQListener push data to the
					// page, and onResume re-requests on later resumes.
					isLoad = true;

					String groupId = "";
					if (StringUtil.isEmpty(GroupID)) {
						groupId = "1";
					} else {
						groupId = GroupID;
					}

					TouGuServices.reqGroupStore(groupId, SysConfigs.APPID,
							new GroupStoreListener(TouguDetailAvtivity.this), "获取持仓详情");
				}
			});
			mWebView.loadUrl(mUrl);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 获取持仓详情
	 * 
	 */
	public class GroupStoreListener extends UINetReceiveListener {

		public GroupStoreListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int status, NetMsg netMsg) {
			super.onShowStatus(status, netMsg);
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			super.onSuccess(netMsg, aProtocol);
			GroupStoreProtocol groupStoreProtocol = (GroupStoreProtocol) aProtocol;
			list = groupStoreProtocol.getList();

			if (list != null) {
				// Nine columns per stock, in the order of the getters below. Column 5 (quantity),
				// column 6 (cash) and column 8 (sfcj) are read later by UserStockHQListener.
				mStockData = new String[list.size()][9];
				for (int i = 0; i < list.size(); i++) {
					mStockData[i][0] = list.get(i).getStockCode(); // 股票代码
					mStockData[i][1] = list.get(i).getStockName(); // 股票名称
					mStockData[i][2] = list.get(i).getMarketID(); // 市场id
					mStockData[i][3] = list.get(i).getBkCode(); // 板块代码
					mStockData[i][4] = list.get(i).getBkName(); // 板块名称
					mStockData[i][5] = list.get(i).getNumber(); // 持仓数量（股）
					mStockData[i][6] = list.get(i).getCash(); // 现金余额
					mStockData[i][7] = list.get(i).getTradeNumber(); // 交易次数
					mStockData[i][8] = list.get(i).getSfcj(); // 是否已触及建议价，1是0否

					LogUtil.debug(TAG, "股票： " + mStockData[i][1] +
							"   剩余现金 =   " + mStockData[i][6]);
					LogUtil.debug(TAG, "股票： " + mStockData[i][1] +
							"   每支股票的持仓数量 =   " + mStockData[i][5]);
				}

				TouguStockInfoBuffer3 infoBuffer3 = TouguStockInfoBuffer3
						.getInstance();
				// The singleton buffer is cleared before refilling so it mirrors only this
				// response. reqHqStockData and the quote listener read it afterwards.
				infoBuffer3.clearStockEntityList();
				for (int i = 0; i < mStockData.length; i++) {
					infoBuffer3.addStocInfoEntity(
							mStockData[i][0], mStockData[i][1],
							mStockData[i][2], mStockData[i][5]);

				}

			}

			reqHqStockData();
		}
	}

	/**
	 * Takes the codes string and its companion value from the buffer's stockListData, indexes 0
	 * and 1. When the buffer returns null, empty strings are sent so a quote response still
	 * arrives.
	 */
	private void reqHqStockData() {
		TouguStockInfoBuffer3 infoBuffer3 = TouguStockInfoBuffer3.getInstance();
		stockListData = infoBuffer3.getStockListData();

		if (stockListData != null) {
			LogUtil.debug(TAG, " ---------------stockCodes:--------------- "
					+ stockListData[0]);

			UserStockReq
					.req(stockListData[0],
							100, (byte) 0,
							-1, 0, stockListData[1],
							ULongUtils
									.getWholeBitMap(Res
											.getIngegerArray(R.array.hq_stocklist_protocol_bitmap)),
							new UserStockHQListener(this));
		} else {
			UserStockReq
					.req("",
							100, (byte) 0,
							-1, 0, "",
							ULongUtils
									.getWholeBitMap(Res
											.getIngegerArray(R.array.hq_stocklist_protocol_bitmap)),
							new UserStockHQListener(this));
		}
	}

	/**
	 * Holds req_wCount from the last quote response.
	 */
	public int count;

	/**
	 * Requires the default server info for id 206 and shows a toast without sharing when it is
	 * missing. The link carries GroupID plus the entity owner's user id, or the current user's id
	 * when there is no entity. The share title is read from txt_title.
	 */
	public void share(View view) {

		ServerInfo si = ServerInfoMgr.getInstance().getDefaultServerInfo(
				206);
		if (si == null) {
			KdsToast.showMessage(TouguDetailAvtivity.this, "获取链接失败，请稍后再试！");
			return;
		}

		String url = "";
		String userId;
		if (mGroupInfoEntity != null) {
			userId = mGroupInfoEntity.getUserID();
			url = si.getAddress() + "/api/tg-service/view/detail/detailshare.html?groupid="
					+ GroupID + "&userid=" + userId;
		} else {
			userId = new PersistentCookieStore(this).getValue("user_id");
			url = si.getAddress() + "/api/tg-service/view/detail/detailshare.html?groupid="
					+ GroupID + "&userid=" + userId;
		}

		LogUtil.debug(TAG, ">>>>share to url>>>>" + url + " title:" + txt_title.getText().toString());
		KdsSharePopMenu pop = new KdsSharePopMenu(TouguDetailAvtivity.this);
		pop.setTitle(txt_title.getText().toString());
		pop.setDescription("这个组合不错值得关注，快来看看～～");
		pop.setUrl(url);
		pop.showAtLocation(view);
	}

	/**
	 * On errCode "0", flips sfgz between "0" and "1" and moves gzrs by one in the same direction:
	 * "0" with gzrs "12" becomes "1" with "13". It then updates the icon, refreshes the page and
	 * saves the new pair in the local table through TouguGZSQLMgr.
	 */
	public class AddAttentionListener extends UINetReceiveListener {

		public AddAttentionListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int status, NetMsg netMsg) {
			super.onShowStatus(status, netMsg);
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			super.onSuccess(netMsg, aProtocol);
			AddAttentionProtocol protocol = (AddAttentionProtocol) aProtocol;

			if ("0".equals(protocol.resp_errCode)) { // 关注请求成功

				if ("0".equals(mGroupInfoEntity.getSfgz())) { // 未关注
					mGroupInfoEntity.setSfgz("1");
					mGroupInfoEntity.setGzrs(""
							+ (Integer.parseInt(mGroupInfoEntity.getGzrs()) + 1));
					svg_guanzhu_icon
							.a(RawResourceLoader.load(TouguDetailAvtivity.this, R.raw.tougu_detail_attentioned),
									null);
				} else if ("1".equals(mGroupInfoEntity.getSfgz())) { // 已关注
					mGroupInfoEntity.setSfgz("0");
					mGroupInfoEntity.setGzrs(""
							+ (Integer.parseInt(mGroupInfoEntity.getGzrs()) - 1));
					svg_guanzhu_icon
							.a(RawResourceLoader.load(TouguDetailAvtivity.this,R.raw.tougu_detail_attention),
									null);
				}

				// Cleared here and in the failure branch, so the follow control accepts taps again
				// once a response arrives.
				isClick = false;
				refreshWeb();
				if (mGroupInfoEntity != null) {
					// Inserts a row when the query returns null or an empty array for the group
					// id; otherwise updates the existing row with the new sfgz and gzrs.
					if (TouguGZSQLMgr.queryAllByGroupId(
							TouguDetailAvtivity.this, mGroupInfoEntity.getId()) == null
							|| TouguGZSQLMgr
									.queryAllByGroupId(
											TouguDetailAvtivity.this,
											mGroupInfoEntity.getId()).length == 0
							|| TouguGZSQLMgr
									.queryAllByGroupId(
											TouguDetailAvtivity.this,
											mGroupInfoEntity.getId()).length == 0) {
						TouguGZSQLMgr.insertData(TouguDetailAvtivity.this, mGroupInfoEntity.getId(),
								mGroupInfoEntity.getSfgz(),
								mGroupInfoEntity.getGzrs());
					} else {
						TouguGZSQLMgr.updateTouguDbByGroupId(
								TouguDetailAvtivity.this, mGroupInfoEntity.getId(),
								mGroupInfoEntity.getSfgz(),
								mGroupInfoEntity.getGzrs());
					}

				}

			} else { // 关注请求失败
				isClick = false;

				// Shows the server message only when it is non-empty and not the literal text
				// "null".
				if (!StringUtil.isEmpty(protocol.resp_errMsg)
						&& !protocol.resp_errMsg.equals("null")) {
					KdsToast.showMessage(TouguDetailAvtivity.this, protocol.resp_errMsg);
				}
			}

		}
	}

	/**
	 * 暴露本地对象，提供给js调用
	 */
	public class TouguDetailJavascripInterface extends JavascriptInterface implements TouguInterface {

		public Activity webkitActivity;
		public WebView webView;

		public TouguDetailJavascripInterface(Activity activity, WebView webView) {
			super(null);
			this.webkitActivity = activity;
			this.webView = webView;
		}

		/**
		 * 打开资讯详情页面
		 * 
		 * @param msg
		 */
		@Override
		public void gotoInfoDetail(String msg) {
			LogUtil.debug("infoID", "infoID:  " + msg);
			// An empty info id is ignored, so no navigation happens.
			if (!StringUtil.isEmpty(msg)) {
				Bundle bundle = new Bundle();
				bundle.putString("KDS_ZX_TITLE_ID", msg);
				KActivityMgr
						.switchWindow(
								(ISubTabView) webkitActivity,
								"kds.szkingdom.zx.android.phone.ZXDetailSherlockFragmentActivity",
								bundle, false);
			}
		}

		/**
		 * 打开股票调仓记录页面
		 * 
		 * @param GroupID
		 */
		@Override
		public void gotoTransferRecord(String GroupID) {
			Bundle bundle = new Bundle();
			bundle.putString("GroupID", GroupID);
			KActivityMgr.switchWindow((ISubTabView) webkitActivity, TouguAdjustStoreHistoryActivity.class,
					bundle, false);
		}

		/**
		 * 打开持仓配置页面
		 * 
		 * @param GroupID
		 */
		@Override
		public void gotoGroupConfig(String GroupID) {
			// Reads mStockInfoEntity and mStockDatas[0][1], both filled by UserStockHQListener, so
			// a quote response must have arrived first. The "CurPrice" extra carries the cash
			// share as a percent string: a stored ratio of 0.25 gives 25.0, then formatPercent,
			// plus "%".
			Bundle bundle = new Bundle();
			bundle.putString("GroupID", GroupID);
			bundle.putSerializable("mStockInfoEntity", mStockInfoEntity);
			LogUtil.debug("CurPrice", "CurPrice =   " + mStockDatas[0][1]);
			double curPrice = Double.parseDouble(mStockDatas[0][1]) * 100;
			bundle.putString("CurPrice", MarketIdUtil.formatPercent(curPrice) + "%");

			KActivityMgr
					.switchWindow(
							(ISubTabView) webkitActivity,
							Res.getString(R.string.Package_TouguDeployPortfolioActivity),
							bundle, false);
		}

		/**
		 * 设置总收益率并刷新标题背景
		 * 
		 * @param msg
		 *            总收益率
		 */
		@Override
		public void setTGTotalIncomeRate(String msg) {
			LogUtil.debug(TAG, "zsyl =   " + msg);
			// zsyl is stored here and styled through the handler, because this call arrives off
			// the UI thread.
			zsyl = msg;
			handler.sendEmptyMessage(0);
		}

		@Override
		public void gotoTradeLoginViewTG(String msg) {
		}

		/**
		 * 跳转登录页面
		 */
		@Override
		public void gotoLoginPage() {
			LogUtil.debug(TAG, "gotoLoginPage1");
			KActivityMgr
					.switchWindow(
							(ISubTabView) webkitActivity,
							"kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity",
							null, false);
			LogUtil.debug(TAG, "gotoLoginPage1");
		}

		@Override
		public void closeCurrentWindow() {

		}

		@Override
		public void useridLevelUp(String msg1, String msg2, String msg3) {
		}

		@Override
		public void ShowRegisterView(String msg) {
		}

		@Override
		public void showShareTG(String msg, String msg2, String msg3,
				String msg4) {
		}

		@Override
		public void getLoginStateTG(String msg) {
		}

		@Override
		public void getUserInforTG(String msg,String msg2) {
		}

		@Override
		public void gotoStockDetailTG(String msg, String msg2, String msg3) {
		}

		@Override
		public void showKeyBoardTG(String msg, String msg2) {
		}

		@Override
		public void selfserviceAccount(String msg) {
		}

		@Override
		public void openAccountVideoAuth(String msg) {
		}

		@Override
		public void youwenTalkingTimeOut(String msg) {
		}

		@Override
		public void openNewWindow(String msg) {
		}

		@Override
		public void gotoTradePlaceAnOrderTG(String param1, String param2,
				String param3) {
		}

		@Override
		public void gotoMoreInfos(String msg) {
			LogUtil.debug("codes", "codes:  " + msg);
			// An empty code string is ignored, so no window is opened.
			if (!StringUtil.isEmpty(msg)) {
				Bundle bundle = new Bundle();
				bundle.putString("StockCode", msg);
				KActivityMgr
						.switchWindow(
								(ISubTabView) webkitActivity,
								"kds.szkingdom.commons.android.tougu.TouguInformationActivity",
								bundle, false);
			}
		}

		@Override
		public void gotoTradePositionViewTG(String msg) {
		}

		@Override
		public void pickImage(String data) {
		}

		@Override
		public void showToast(String msg, String msg2) {
		}

	}

	/**
	 * Turns one quote response into flags, market values, holding ratios, per-stock buffer
	 * entries, a cash share and sector shares. Once the page has loaded, it sends these to the
	 * page with setGroupConfig.
	 */
	public class UserStockHQListener extends UINetReceiveListener {

		public UserStockHQListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int status, NetMsg netMsg) {
			super.onShowStatus(status, netMsg);
			// Any non-zero status is shown to the user as a toast with the raw status number.
			if (status != 0) {
				KdsToast.showMessage(TouguDetailAvtivity.this, "status   " + status);
			}
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol aProtocol) {
			super.onSuccess(msg, aProtocol);
			HQZXProtocol hqzxProtocol = (HQZXProtocol) aProtocol;
			datas = new String[hqzxProtocol.resp_wCount][8]; // 行情数据
			MarketValue = new double[hqzxProtocol.resp_wCount];
			HoldScale = new double[hqzxProtocol.resp_wCount];

			// Sized one row larger than the quote count, because row 0 is reserved for cash.
			mStockDatas = new String[hqzxProtocol.resp_wCount + 1][2];

			KFloat fclose = new KFloat();
			count = hqzxProtocol.req_wCount;
			for (int ii = 0; ii < hqzxProtocol.resp_wCount; ii++) {

				datas[ii][5] = "" + (int) hqzxProtocol.resp_bSuspended_s[ii]; // 停牌
				float upPrice = new KFloat(hqzxProtocol.resp_nLimUp_s[ii])
						.toFloat();
				float downPrice = new KFloat(hqzxProtocol.resp_nLimDown_s[ii])
						.toFloat();
				float curPrice = new KFloat(hqzxProtocol.resp_nZjcj_s[ii])
						.toFloat();

				// The float prices are compared with a 0.00001 tolerance rather than exact
				// equality to flag limit-up and limit-down.
				if (Math.abs(curPrice - upPrice) < 0.00001) { // 1 涨停
					datas[ii][6] = "1";
					LogUtil.debug(TAG, "--------" + datas[ii][0] + "---涨停");
				} else { // 0 没涨停
					datas[ii][6] = "0";
				}

				if (Math.abs(curPrice - downPrice) < 0.00001) { // 1 跌停
					LogUtil.debug(TAG, "--------" + datas[ii][0] + "---跌停");
					datas[ii][7] = "1";
				} else { // 0 没跌停
					datas[ii][7] = "0";
				}

				// Pairs quote row ii with holding row ii, so both responses must list stocks in
				// the same order. Value is quantity times price, using resp_nZrsp_s when suspended
				// and resp_nZjcj_s otherwise: 200 shares at 10.5 gives 2100.0.
				if (mStockData != null) {
					if ("1".equals((int) hqzxProtocol.resp_bSuspended_s[ii] + "")) {
						MarketValue[ii] = Double.parseDouble(mStockData[ii][5]) *
								Double.parseDouble(fclose.init(hqzxProtocol.resp_nZrsp_s[ii]).toString());
					} else {
						MarketValue[ii] = Double.parseDouble(mStockData[ii][5]) *
								Double.parseDouble(fclose.init(hqzxProtocol.resp_nZjcj_s[ii]).toString());
					}
					LogUtil.debug(TAG, "每支股票的市值 =   " + MarketValue[ii]);
				}
			}

			AllMarketValue = 0;
			for (int ii = 0; ii < hqzxProtocol.resp_wCount; ii++) {
				// 计算所有股票的总市值
				AllMarketValue = AllMarketValue + MarketValue[ii];
				LogUtil.debug(TAG, "每支股票的总市值 =   " + AllMarketValue);
			}

			if (mStockData != null && mStockData.length > 0) {
				// 总资产 = 剩余现金 + 所有股票的总市值
				Total_assets = AllMarketValue + Double.parseDouble(mStockData[0][6]);

				LogUtil.debug(TAG, "总资产 =   " + Total_assets);
			}

			for (int ii = 0; ii < hqzxProtocol.resp_wCount; ii++) {
				if (mStockData != null) {
						// 每只股票的持仓比例
						HoldScale[ii] = MarketValue[ii] / Total_assets;
						LogUtil.debug(TAG, "持仓比例 =   " + HoldScale[ii]);
				}
			}

			StockInfoEntity3 tmpStockEntity = null;
			TouguStockInfoBuffer3 infoBuffer3 = TouguStockInfoBuffer3.getInstance();
			for (int ii = 0; ii < hqzxProtocol.resp_wCount; ii++) {
				// A negative change keeps its minus sign and gets a "%" suffix; anything else,
				// including zero, gets a "+" prefix: "-1.23" becomes "-1.23%", and "1.23" becomes
				// "+1.23%".
				String priceZdf = fclose.init(hqzxProtocol.resp_nZdf_s[ii]).toString();
				if(priceZdf.contains("-")){
					priceZdf = priceZdf + "%";
				}else{
					priceZdf = "+" + priceZdf + "%";
				}

				// Looks up the buffer entry added by GroupStoreListener by code and market id,
				// then overwrites its name, type, sector, ratio, price and flags with quote
				// values.
				tmpStockEntity = infoBuffer3.getStockInfoEntity(hqzxProtocol.resp_pszCode_s[ii],
						hqzxProtocol.resp_wMarketID_s[ii] + "");
				tmpStockEntity.stockName = hqzxProtocol.resp_pszName_s[ii];
				tmpStockEntity.stockType = (int) hqzxProtocol.resp_wType_s[ii] + "";
				tmpStockEntity.bkName = hqzxProtocol.resp_pszBKName_s[ii];
				tmpStockEntity.bkCode = hqzxProtocol.resp_pszBKCode_s[ii] + "";
				tmpStockEntity.cangWei = MarketIdUtil
						.formatPercent(HoldScale[ii] * 100);

				if ("1".equals((int) hqzxProtocol.resp_bSuspended_s[ii] + "")) {
					tmpStockEntity.latestPrice = fclose.init(hqzxProtocol.resp_nZrsp_s[ii]).toString();
				} else {
					tmpStockEntity.latestPrice = fclose.init(hqzxProtocol.resp_nZjcj_s[ii]).toString();
				}

				tmpStockEntity.priceZdf = priceZdf;

				tmpStockEntity.Suspension = datas[ii][5];
				tmpStockEntity.SuspensionUp = datas[ii][6];
				tmpStockEntity.SuspensionDown = datas[ii][7];

				LogUtil.debug(TAG, "tmpStockEntity =   " + tmpStockEntity.toString());
			}

			// tmpStockEntity is the last stock processed, so mStockInfoEntity describes only that
			// stock. gotoGroupConfig forwards it.
			if (tmpStockEntity != null) {
				// 构造动态传递的股票参数
				setmStockInfoEntity(new StockInfoEntity3(tmpStockEntity.stockCode,
						tmpStockEntity.stockName, tmpStockEntity.marketID,
						tmpStockEntity.stockType, tmpStockEntity.bkCode,
						tmpStockEntity.bkName, tmpStockEntity.cangWei,
						tmpStockEntity.latestPrice, tmpStockEntity.priceZdf));
			}

			mStockDatas[0][0] = "现金";
			double cash = 0;
			// Cash is 100 minus the sum of each stock's formatted percentage, so cash plus the
			// displayed percentages adds up to 100. Stocks at 21 and 30 give (100 - 51) / 100 =
			// 0.49.
			for (int k = 0; k < HoldScale.length; k++) {
				double s = HoldScale[k] * 100;
				String tmp = MarketIdUtil.formatPercent(s);
				double value = Double.parseDouble(tmp);
				cash = cash + value;
			}
			double cash1 = (100 - cash) / 100;
			mStockDatas[0][1] = MarketIdUtil.formatRatio(cash1);

			// 统计相同板块的所有股票的占比
			StockCodes = "";
			for (int i = 0; i < hqzxProtocol.resp_wCount; i++) {

				// Stock i owns row i+1. For later stocks, the inner loop checks rows i+1 down to
				// 0, skipping any j greater than i+1. A sector name already present adds this
				// ratio to that row and leaves row i+1 empty. With sectors A, B, A at 0.21, 0.30
				// and 0.10, row 1 becomes formatRatio(0.10 + 0.21), and row 3 stays empty.
				if (i == 0) {
					mStockDatas[i + 1][0] = hqzxProtocol.resp_pszBKName_s[i];
					mStockDatas[i + 1][1] = MarketIdUtil
							.formatRatio(HoldScale[i]);
				} else if (i > 0) {
					boolean isContain = false;
					for (int j = 0; j < mStockDatas.length; j++) {
						if ((i + 1) < j) {
							LogUtil.debug(TAG, "i =   " + i + "  j =  " + j);
						} else {
							if (hqzxProtocol.resp_pszBKName_s[i].equals(mStockDatas[i + 1
									- j][0])) {
								mStockDatas[i + 1 - j][1] = MarketIdUtil
										.formatRatio(HoldScale[i]
												+ Double.parseDouble(mStockDatas[i
														+ 1 - j][1]));
								isContain = true;
								break;
							} else {
								isContain = false;
							}
						}
					}

					if (!isContain) {
						mStockDatas[i + 1][0] = hqzxProtocol.resp_pszBKName_s[i];
						mStockDatas[i + 1][1] = MarketIdUtil
								.formatRatio(HoldScale[i]);
					}
				}

				// The first code starts the list and later codes are appended with commas:
				// codeA-1, then codeA-1,codeB-2.
				if(StringUtil.isEmpty(StockCodes)){
					StockCodes = hqzxProtocol.resp_pszCode_s[i] + "-" +
							 hqzxProtocol.resp_wMarketID_s[i] + "";
				}else{
					StockCodes = StockCodes + "," + hqzxProtocol.resp_pszCode_s[i] + "-" +
							hqzxProtocol.resp_wMarketID_s[i] + "";
				}
			}

			for (int k = 0; k < mStockDatas.length; k++) {
				LogUtil.debug(TAG, "mStockDatas =   " + mStockDatas[k][0]);
				LogUtil.debug(TAG, "mStockDatas =   " + mStockDatas[k][1]);
			}
			LogUtil.debug(TAG, "StockCodes =   " + StockCodes);
			mStockEntity = infoBuffer3.getStockEntityListContainBkName();

			// Nothing is sent before the page has finished loading; the computed fields still
			// remain for the bridge to use.
			if (isLoad) {
				LogUtil.debug(TAG, "mStockDatas =   " + mStockDatas);
				LogUtil.debug(TAG, "StockCodes =   " + StockCodes);

				JsonArrayWrapper array = null;
				array = new JsonArrayWrapper();
				for (int i = 0; i < mStockDatas.length; i++) {
					JsonObjectWrapper json = new JsonObjectWrapper();
					LogUtil.debug(TAG, "mStockDatas =   " + mStockDatas[i][0]);
					LogUtil.debug(TAG, "mStockDatas =   " + mStockDatas[i][1]);

					// Rows left empty by sector merging are skipped, so the array holds the cash
					// row and one row per distinct sector.
					if(!StringUtil.isEmpty(mStockDatas[i][0])){
						json.put("blockName", mStockDatas[i][0]);
						json.put("rate", mStockDatas[i][1]);
						array.put(json);
					}
				}

				JsonArrayWrapper jsonArrayParsed = null;
				try {
					jsonArrayParsed = new JsonArrayWrapper(array.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// "1" if any holding's sfcj column is "1", otherwise "0". An empty holdings array
				// leaves the previous value.
				if(mStockData != null){
					for(int i = 0; i < mStockData.length; i++){
						if(mStockData[i][8].equals("1")){
							isMarketClose = "1";
							break;
						}else{
							isMarketClose = "0";
						}
					}
				}

				String userID = new PersistentCookieStore(TouguDetailAvtivity.this).getValue("user_id");
				if(mGroupInfoEntity != null){
					// Viewers who do not own the group always send an empty isMarketClose.
					if (!userID.equals(mGroupInfoEntity.getUserID())) {
						isMarketClose = "";
					}
				}

				LogUtil.debug(TAG, "array =   " + array.toString());
				JsonObjectWrapper json2 = new JsonObjectWrapper();
				json2.put("isMarketClose", isMarketClose);
				LogUtil.debug(TAG, ">>> json2.toString() = " + json2.toString());
				JsonObjectWrapper jsonObjectParsed2 = null;
				try {
					jsonObjectParsed2 = new JsonObjectWrapper(json2.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Each argument is escaped before being placed inside single quotes in the
				// JavaScript call.
				mWebView.loadUrl("javascript:setGroupConfig('"
						+ escapeJsString(jsonArrayParsed) + "' , '" + escapeJsString(StockCodes) + "', '"
						+ escapeJsString(jsonObjectParsed2) + "')");
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.svg_back) {

			// With type 2, the WebView goes back if it can, otherwise the task moves to the
			// background. Type 3 opens TouguActivity with TopIndex 0. Type 1 finishes. Any other
			// value goes back in the WebView or finishes.
			switch (backType) {
				case 2:
					if (mWebView != null && mWebView.canGoBack()) {
						mWebView.goBack();
					} else {
						moveTaskToBack(true);
					}
					break;

				case 3:
					Intent intent = new Intent("YT_MY_ZUHE");

					Bundle bundle = new Bundle();
					bundle.putInt("TopIndex", 0);
					KActivityMgr.switchWindow(this, TouguActivity.class, bundle, true);
					break;
				case 1:
					finish();
					break;

				default:
					if (mWebView != null && mWebView.canGoBack()) {
						mWebView.goBack();
					} else {
						finish();
					}
					break;
			}

		} else if (v.getId() == R.id.txt_finish) {

			if (backType == 2) {
				moveTaskToBack(true);
			} else {
				finish();
			}

		} else if (v.getId() == R.id.rl_tougu_tiaocang) {

			// Opens the adjust screen with request code 2; its result can replace isMarketClose in
			// onActivityResult.
			Bundle mbundle = new Bundle();
			mbundle.putBoolean("isCreatePortfolio", false);
			mbundle.putString("GroupID", GroupID);
			mbundle.putString("Title", Title);

			KActivityMgr
			.switchWindowForResult(
					TouguDetailAvtivity.this,
					Res.getString(R.string.Package_TouguCreatePortfolioActivity),
					mbundle, 2, false);

		} else if (v.getId() == R.id.rl_tougu_bianji) {
			Bundle bundle = new Bundle();
			bundle.putString("GroupID", GroupID);
			bundle.putString("Title", Title);

			// Request code 1; the edit screen's result can rename the title through
			// onActivityResult.
			KActivityMgr.switchWindow(this, TouguEditGroupActivity.class, bundle, 1, false);

		} else if (v.getId() == R.id.rl_tougu_share) {

			share(rl_tougu_share);

		} else if (v.getId() == R.id.ll_guanzhu_icon) {

			// Guests are sent to login. Otherwise sfgz "0" sends a follow request ("1") at once,
			// guarded by isClick. sfgz "1" asks for confirmation before sending "0", and isClick
			// is cleared on that path rather than set. The control is hidden when there is no
			// entity.
			if (!KdsUserAccount.isGuest()) {

				if (isClick) {
					return;
				}

				if ("0".equals(mGroupInfoEntity.getSfgz())) { // 未关注

					isClick = true;
					//获取用户id(user_id)
					String user_id = new PersistentCookieStore(this).getValue("user_id");
					// A user id of "0" is sent as "-1", matching the mapping used for
					// currentUserId in onPageFinished.
					TouGuServices.reqAddAttention(
							user_id.equals("0") ? "-1" : user_id,
							mGroupInfoEntity.getId(), "1",
							SysConfigs.APPID,
							new AddAttentionListener(this), "组合关注");

				} else if ("1".equals(mGroupInfoEntity.getSfgz())) { // 已关注

					isClick = false;
					KdsDialog kdsDialog = DialogFactory.getKdsDialog(this, "",
							"您确定不再关注" + txt_title.getText().toString() + "?", null,
							null);
					kdsDialog.show();
					kdsDialog.setOnClickLeftButtonListener("取消", new KdsDialog.OnClickButtonListener() {
						@Override
						public void onClickButton(View buttonView) {
						}
					});

					kdsDialog.setOnClickRightButtonListener("确定", new KdsDialog.OnClickButtonListener() {
						@Override
						public void onClickButton(View buttonView) {
							String user_id = new PersistentCookieStore(TouguDetailAvtivity.this).getValue("user_id");
							TouGuServices.reqAddAttention(
									user_id.equals("0") ? "-1" : user_id,
									mGroupInfoEntity.getId(), "0",
									SysConfigs.APPID, new AddAttentionListener(
											TouguDetailAvtivity.this), "组合取消关注");
						}
					});

				}

			} else {// 游客
				KActivityMgr
						.switchWindow(
								this,
								"kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity",
								null, false);
			}

		}
	}

	/**
	 * The ISubTabView members below do nothing or return neutral values; getCurrentAct returns
	 * null.
	 */
	@Override
	public void fastTrade() {
	}

	@Override
	public boolean isEnableFastTrade() {
		return false;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void goBack() {
	}

	@Override
	public void setCurrentSubView() {
	}

	@Override
	public Activity getCurrentAct() {
		return null;
	}

	@Override
	public int getFromID() {
		return 0;
	}

	@Override
	public int getModeID() {
		return 0;
	}

	@Override
	public boolean AddZixuan() {
		return false;
	}

	@Override
	public void showOrHideAddStock(boolean isShow, boolean hasTrade) {
	}

	@Override
	public boolean delZiXuan() {
		return false;
	}

	public void setmStockInfoEntity(StockInfoEntity3 mStockInfoEntity) {
		this.mStockInfoEntity = mStockInfoEntity;
	}

	/**
	 * Filled by reqHqStockData from the buffer: index 0 is the code list and index 1 is the value
	 * passed with it.
	 */
	public String[] stockListData;

	/**
	 * Runs before onResume on return. Code 1 stores GroupName, which also stops onResume from
	 * restoring the intent title. Code 2 takes isMarketClose from the adjust screen, and the
	 * refreshWeb call in onResume then sends it.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
									 Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.debug(TAG, "requestCode =  " + requestCode
				+ "  resultCode =  " + resultCode);

		switch (requestCode) {
			case 1: {
				if (data != null) { // 更改组合名称
					Bundle bundle = data.getExtras();
					GroupName = bundle.getString("GroupName");
				}
				if (!StringUtil.isEmpty(GroupName)) {
					setTitle(GroupName);
				}
				break;
			}
			case 2: {
				if (data != null) {
					Bundle bundle = data.getExtras();
					isMarketClose = bundle.getString("isMarketClose");
				}
				LogUtil.debug(TAG, "isMarketClose =  " + isMarketClose);
				break;
			}
		}
	}

	/**
	 * An overload taking String, separate from Activity.setTitle(CharSequence). It does nothing
	 * while txt_title is null, which is the case when the title bar is hidden.
	 */
	public void setTitle(String title) {
		if (null != txt_title) {
			txt_title.setText(title);
		}
	}

	/**
	 * 给予WebView一个interface，让js调用java实现的功能
	 * @param javascriptInterface
	 */
	public void addJavascriptInterface(JavascriptInterface javascriptInterface) {
		// Registers the bridge under its own getInterfaceName(). When either the bridge or the
		// WebView is null, it only logs and registers nothing.
		if(javascriptInterface != null && mWebView != null){
			LogUtil.info("WebkitSherlockFragment", "addJavascriptInterface true:" + "interfaceName:" + javascriptInterface.getInterfaceName());
			mWebView.addJavascriptInterface(javascriptInterface, javascriptInterface.getInterfaceName());
			if (Build.VERSION.SDK_INT < 17) {
				// API 17以下移除系统默认注入的对象
				mWebView.removeJavascriptInterface("accessibility");
				mWebView.removeJavascriptInterface("accessibilityTraversal");
				mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
			}
		}else{
			LogUtil.info("WebkitActivity", "addJavascriptInterface false javascriptInterface:" + javascriptInterface + ",KdsWebView:" + mWebView);
		}
	}

	/**
	 * Each focus gain before the page finishes loading calls initializeWebView again; once
	 * onPageFinished sets isLoad, focus changes stop triggering it.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			if(!isLoad){
				// 初始化webView
				initializeWebView();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:

				// Type 2 falls through to the default key handling.
				if (backType == 2) {
					break;
				}

				// Type 3 opens TouguActivity with TopIndex 0 and returns false without calling
				// super, so the default back handling is skipped.
				if (backType == 3) {
					Intent intent = new Intent("YT_MY_ZUHE");

					Bundle bundle = new Bundle();
					bundle.putInt("TopIndex", 0);
					KActivityMgr.switchWindow(this, TouguActivity.class, bundle, true);
					return false;
				}

				break;
		}

		return super.onKeyDown(keyCode, event);
	}
}

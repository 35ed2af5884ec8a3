/*
 * Hosts an H5 trading home page in a WebView fragment, exposes a JavaScript bridge that the page
 * calls back into, and listens for broadcasts that redirect the page or react to network changes.
 * onCreateView sets the header start URL. onViewCreated then attaches the bridge, loads that URL,
 * installs a page-finished hook and registers the receiver. onResume publishes this instance into
 * static fields of JYStatusUtil and RZRQ_JYTimer, and it does the full resume work only when the
 * host activity reports this fragment as current. onResumeInit pushes server and user data into
 * the page through javascript: URLs, styles the action bar and re-registers the receiver. funKey
 * and stockCode are written by setInputContentKey and read once by the page-finished hook.
 */
package kds.szkingdom.jiaoyi.android.phone.activity.jy;

import android.support.annotation.Nullable;
import com.fennovik.android.phone.prefs.PreferenceHelper;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import com.actionbarsherlock.view.Menu;
import com.fennovik.android.phone.ActionBarEventMgr;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.timer.RZRQ_JYTimer;
import com.fennovik.android.phone.utils.JYStatusUtil;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.framework.app.KingDomFragmentActivity;
import com.fennovik.framework.view.KdsSwitchTowView;
import com.fennovik.modejy.android.phone.R;
import com.velrodor.app.info.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.commons.android.FloatWindow.FloatWindowManager;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.webkit.JavascriptInterface;
import kds.szkingdom.commons.android.webkit.KdsWebViewClient;
import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;

/**
 * 融资融券
 */
public class RzrqSherlockFragment extends WebkitSherlockFragment {
	/**
	 * Obtained from the application context when the fragment is constructed; the redirect branch
	 * of the receiver clears its floating windows.
	 */
	public FloatWindowManager  floatWindowManager = FloatWindowManager.getInstance(OriginalContext.getContext());
	/**
	 * Handles two kinds of broadcast: page redirects, under either the package-scoped action or
	 * the shortcut action, and connectivity changes.
	 */
	public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {  
		@Override  
	    public void onReceive(Context context, Intent intent) {  
				if (intent.getAction().equals("action." + mActivity.getPackageName() + ".rzrq.homepage.resetLoadUrl")||
						intent.getAction().equals("action.shortcutTo.jiaoyi.rzrq.homepage.resetLoadUrl")) {
			String resultUrl = intent.getStringExtra("resultUrl");
			// Accepts only URLs under the trade view directory that contain no "..". For example,
			// prefix + "rzrq/home/a.html" passes, but prefix + "../a.html" and a missing extra are
			// dropped.
			if (resultUrl == null || resultUrl.contains("..")
					|| !resultUrl.startsWith(Configs.getJiaoYiUrl(mActivity, "/kds519/view/"))) {
				return;
			}
			// With the flag false, only the stored URL changes and the WebView keeps its current
			// page until something loads getUrl().
			boolean resetLoadFlag = intent.getBooleanExtra("resetLoadFlag", false);
			setUrl(resultUrl);
			if (resetLoadFlag){
				resetLoadUrl(getUrl());
			}
			if (floatWindowManager  != null) {
				floatWindowManager.removeAll();
			}
		} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())&& Res
						.getBoolean(R.bool.kds_trade_is_connectChage_logout)) {
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = cm.getActiveNetworkInfo();

				// Asks the page to show its lock dialog via TimeoutHandler('rzrq') once the
				// network is connected again, but not while the header start page is showing.
				if (networkInfo != null && networkInfo.isConnected() && !getUrl().contains("rzrq_header.html")) {
					LogUtil.debug("RzrqSherlockFragment", "网络状态发生变化，弹出交易锁屏框");
					getKdsWebView().loadUrl("javascript:TimeoutHandler('rzrq')");
				}
			}
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		ActionBarEventMgr.getInitialize().setOptionsMenu(getSherlockActivity(),Res.getInteger(R.integer.kds_common_right_action_bar));
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Runs on every view creation, so a recreated view starts again from the header page,
		// whatever URL a broadcast stored earlier.
		setUrl(Configs.getJiaoYiUrl(mActivity,"/kds519/view/rzrq/home/rzrq_header.html"));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// The receiver may already be unregistered or never have been registered, so the
			// exception is ignored.
			mActivity.unregisterReceiver(mBroadcastReceiver);  
		} catch (Exception e) {}
	}

	@Override
    public void onDetach() {
        super.onDetach();
    }
    
    @Override
	public void onPause() {
		super.onPause();
		
		KdsAgentMgr.onPageEnd("融资融券交易页面");
		
	}

	@Override
	public void onResume() {

		// These static references are assigned before the current-fragment check, so they point at
		// this instance even when another fragment is shown.
		JYStatusUtil.currentRzrqFragment					   = this;
		RZRQ_JYTimer.currentRzrqFragment					   = this;
	// When the host does not report this fragment as current, the resume-load flag is set to false
	// before super.onResume(), and page tracking and the trading-mode flag are skipped.
	if(!(((KingDomFragmentActivity)getSherlockActivity()).getCurrentFragmentClassName() instanceof kds.szkingdom.jiaoyi.android.phone.activity.jy.RzrqSherlockFragment)){
		setIsResumeLoad(false);
		super.onResume();
		return;
	}
		setIsResumeLoad(true);
		super.onResume();
		
		KdsAgentMgr.onPageStart("融资融券交易页面");  
		KActivityMgr.isActionJiaoYiMode = true;
		
		LogUtil.debug("tag","融资融券首页 onResume isActionJiaoYiMode = ?"+KActivityMgr.isActionJiaoYiMode);
	}
	
	/**
	 * Makes JYStatusUtil.clearLoginInfo() run only once per fragment instance, on the first page
	 * finish.
	 */
	public boolean isClearLoginInfo = false;
	
	@SuppressLint("NewApi")
	@Override
    public void onResumeInit(){
		super.onResumeInit();
		// Same current-fragment check as in onResume; none of the page or action-bar setup below
		// runs otherwise.
		if(!(((KingDomFragmentActivity)getSherlockActivity()).getCurrentFragmentClassName() instanceof kds.szkingdom.jiaoyi.android.phone.activity.jy.RzrqSherlockFragment)){
			return;
		}
		// Consumes the static flag, so the server list is pushed to the page once per change.
		if(JYStatusUtil.isChangeRZRQUrl){
			setTradeUrl();
			JYStatusUtil.isChangeRZRQUrl = false;
		}
		LogUtil.info("RzrqSherlockFragment","[初始化交易模块]设置手机号码:["+KdsUserAccount.getUsername()+"]");
		String username = KdsUserAccount.getUsername();
		getKdsWebView().loadUrl("javascript:setIsRegister('" + username + "')");
		
		SysConfigs.setNickedInfo2H5(getKdsWebView());
		
		mActionBar.hideIcon();
		// With the tab option on, the title becomes a two-item switch. Item 0 opens
		// jiaoYiModeFragment and any other item opens rzrqModeFragment. Item 1 is marked selected
		// and its index is saved as currentJYFragmentIndex.
		if(Res.getBoolean(R.bool.has_KDS_JiaoYi_Tab)){
			mActionBar.resetTitle(R.layout.abs__title_switch_widget);
			KdsSwitchTowView switchTowView = (KdsSwitchTowView)getActivity().findViewById(R.id.SwitchTowView);
			switchTowView.setup(new KdsSwitchTowView.TabSwitchListener() {
				@Override
				public void onClickItem(int id) {
					String fragmentName = null;
					if (id == 0) {
						fragmentName = Res.getString(R.string.jiaoYiModeFragment);
					} else {
						fragmentName = Res.getString(R.string.rzrqModeFragment);
					}
					switchFragmentForStack(fragmentName);
				}
				
			}, 
			Res.getStringArray(R.array.jiaoYi_Tab_Items), 
			new int[]{SkinManager.getColor("skinJYActionbar_switchTab_selected_bgColor"), SkinManager.getColor("skinJYActionbar_switchTab_unselected_bgColor")},
			new int[]{SkinManager.getColor("skinJYActionbar_switchTab_selected_fontColor"), SkinManager.getColor("skinJYActionbar_switchTab_unselected_fontColor")},
			SkinManager.getColor("skinJYActionbar_switchTab_borderColor"));
			switchTowView.selectItem(1, false);
			PreferenceHelper.saveInt(Res.getString(R.string.Package_Class_UserMainActivity), "currentJYFragmentIndex", 1);
		}else{
			mActionBar.show();
			mActionBar.resetTitleToDefault();
			mActionBar.setTitle("融资融券");
		}
		mActionBar.setLeftText(" ");
		mActionBar.hideIcon();
		mActionBar.setBackgroundColor(SkinManager.getColor("skinActionbarRedColor"));
        mActionBar.setActionBarParentBackground(SkinManager.getColor("skinActionbarRedColor"));
        
		LogUtil.debug("RzrqSherlockFragment", "onResumeInit");
		// A non-empty InputContentKey extra is stored with its stock code (a null code becomes
		// ""). The bridge is then re-added and the page reloaded, so onPageFinished can issue
		// jumpToView.
		if (this.getIntent() != null) {
			Bundle extras = this.getIntent().getExtras();
			if (extras != null) {
				String stockCode = extras.getString("stockCode");
				if(stockCode == null){
					stockCode = "";
				}else{
					stockCode = extras.getString("stockCode");
				}
				String InputContentKey = extras.getString("InputContentKey");
				LogUtil.debug("RzrqSherlockFragment", "onResumeInit InputContentKey:"+InputContentKey+",stockCode:"+stockCode);
				if(InputContentKey != null && !InputContentKey.equals("")){
					this.setInputContentKey(InputContentKey,stockCode);
				}
				this.addJavascriptInterface(new RZRQHomeJavascriptInterface(this));
				getKdsWebView().loadUrl(getUrl());
			}
		}
		 
		// With sync login configured, asks the page for its login state; according to the log
		// message, the answer comes back through onCallbackLoginState.
		if(Res.getBoolean(R.bool.kconfigs_isSupportJiaoySyncLogin)){
			LogUtil.debug("普通交易-融资融券同时登录","onCallbackLoginState融资融券 javascript:getLoginState('rzrq') ");
			getKdsWebView().loadUrl("javascript:getLoginState('" + "rzrq" + "')");
		}
		// Unregistering first means that, from here on, the same receiver is not left registered
		// twice by onViewCreated and this method.
		try {
			mActivity.unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {}
		IntentFilter myIntentFilter = new IntentFilter();  
		myIntentFilter.addAction("action." + mActivity.getPackageName() + ".rzrq.homepage.resetLoadUrl");  
		myIntentFilter.addAction("action.shortcutTo.jiaoyi.rzrq.homepage.resetLoadUrl");
		myIntentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		ActivityUtils.registerNotExportedReceiver(mActivity, mBroadcastReceiver, myIntentFilter);
	}

	@Override
	public boolean onShowMode() {
		// Always reports true.
		return true;
	}
	
	/**
	 * Pending jump key for the page; null means no jump is pending. onPageFinished uses it once
	 * and resets it to null.
	 */
	public String funKey = null;
	public String stockCode = "";

	public class RZRQHomeJavascriptInterface extends JavascriptInterface {
		public WebkitSherlockFragment baseFragment;
		public RZRQHomeJavascriptInterface(WebkitSherlockFragment baseFragment) {
			super(baseFragment);
			this.baseFragment = baseFragment;
		}
		/**
		 * 注册手机账户
		 */
		@android.webkit.JavascriptInterface
		public void ShowRegisterView() {
			Bundle bundle = new Bundle();
			bundle.putString("from", "jymode_rzrq");
			// Opens the login activity by class name, tagging the request with from =
			// "jymode_rzrq".
			KActivityMgr.switchWindow(
					(ISubTabView)baseFragment.getActivity(),
					"kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity", bundle, false);
		}
		/**
		 * 处理登录状态
		 * normal 不做处理
		 * login 跳到登录页
		 * exit 跳到交易首页
		 * @param flag
		 */
		@android.webkit.JavascriptInterface
		public void onCallbackLoginState(String flag){
			// Empty flags, "undefined" and "normal" are ignored. "login" opens RzrqModeActivity on
			// the configured login URL with hasRefresh 1. "exit" resets the page to the configured
			// home page and reloads it. Any other value does nothing.
			if(!Res.getBoolean(R.bool.kconfigs_isSupportJiaoySyncLogin)){
				return;
			}
			LogUtil.debug("普通交易-融资融券同时登录","onCallbackLoginState 融资融券 flag = "+flag);
			if(StringUtil.isEmpty(flag)||flag.equals("undefined")||flag.equals("normal")){
				return;
			}else if(flag.equals("login")){
				Bundle bundle = new Bundle();
				bundle.putString("url", Res.getString(R.string.mode_rzrq_ptjy_login));
				bundle.putInt("hasRefresh", 1);
				KActivityMgr.switchWindow((ISubTabView)baseFragment.mActivity,RzrqModeActivity.class, bundle,0,false);
			}else if(flag.equals("exit")){
				baseFragment.setUrl(Configs.getJiaoYiUrl(baseFragment.mActivity,"/kds519/view/" + Res.getString(R.string.mode_rzrq_homepage)));
				RzrqSherlockFragment.this.getKdsWebView().loadUrl(baseFragment.getUrl());
			}
		}
		
		@android.webkit.JavascriptInterface
		public void setTradeUrl(String wsdlUrl){
			LogUtil.debug("RZRQHomeJavascriptInterface", "setTradeUrl = "+wsdlUrl);
			// Returns early whenever isTradeSite rejects the address.
			if (!isTradeSite(wsdlUrl)) { // 只换成交给网页的交易站点
				return;
			}
			// Uses wsdlUrl as the flag, name and URL of a type-201 entry. It copies the HTTPS port
			// from the current default 201 entry, which must therefore already exist, and then
			// makes the new entry the default.
			ServerInfo serverInfo = new ServerInfo(wsdlUrl,201, wsdlUrl, wsdlUrl, false, ServerInfoMgr.getInstance().getDefaultServerInfo(201).getHttpsPort());
			ServerInfoMgr.getInstance().setDefaultServerInfo(serverInfo);
		}

		@Override
		@android.webkit.JavascriptInterface
		public void switchWebView(String url, int refresh, int direction) {
			String baseUrl = "/kds519/view/";
			String jiaoYiUrl = Configs.getJiaoYiUrl(baseFragment.mActivity,baseUrl + url);
			
			LogUtil.info("RZRQHomeJavascriptInterface","switchWebView url = "+url+",hasRefresh="+refresh+",direction="+direction);
			// -100 re-broadcasts the absolute URL under the package-scoped action with
			// resetLoadFlag true, so the receiver checks it and reloads. -1 does nothing. Any
			// other value hides the keyboard and opens RzrqModeActivity with the relative url and
			// refresh value.
			if (direction == -100) {// 从快捷功能连接过来，需要处理快捷键和代码的跳转
				Intent intent = new Intent("action." + RzrqSherlockFragment.this.mActivity.getPackageName() + ".rzrq.homepage.resetLoadUrl");
				intent.putExtra("resultUrl", jiaoYiUrl);
				intent.putExtra("resetLoadFlag", true);
				baseFragment.mActivity.sendBroadcast(intent);
			} else if (direction == -1) {// 返回
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("url", url);
				bundle.putInt("hasRefresh", refresh);
				baseFragment.hideKdsKeyboard();
				KActivityMgr.switchWindow((ISubTabView)baseFragment.mActivity,RzrqModeActivity.class, bundle,0,false);
			}
		}
	}
	
	/**
	 * Sends the page a JSON string {index, urllist, testurl} through setApiUrl. index is the
	 * position of the last entry whose URL matches the default 201 server, or 0 if none matches.
	 * With servers A and B where B is the default, index is "1" and urllist holds both entries
	 * after changeUrl. At least one server is expected, because the trailing comma is cut with
	 * substring.
	 */
	private void setTradeUrl(){
	    List<String> list = new ArrayList<String>();
	    
		List<ServerInfo> infoList = ServerInfoMgr.getInstance().getServerInfos(201);
		ServerInfo defaultServerInfo = ServerInfoMgr.getInstance().getDefaultServerInfo(201);

		int index = 0;
		String urllist = "";
		for(int i = 0 ; i < infoList.size();i++){
			ServerInfo info = infoList.get(i);
			String url = info.getUrl();
			if(url.equals(defaultServerInfo.getUrl())){
				index = i;
			}
			urllist += "\""+changeUrl(info).getUrl()+"\",";
		}
		
		urllist = urllist.substring(0,urllist.length()-1);
		
		String testurl="";
		String url = Configs.getTradeTestUrl();
		if(!StringUtil.isEmpty(url) && !url.contains("/api/trade/")){
			testurl = url+"/api/trade/";
		}else{
			testurl = url;
		}
		
		// The index is written as a quoted string, and the whole JSON text is placed inside a
		// single-quoted JavaScript string argument.
		String json = "{"
					+ "\"index\""+":"+"\""+index+"\""+","
					+ "\"urllist\""+":["+urllist+"],"
					+ "\"testurl\""+":"+"\""+testurl+"\""
					+ "}";
		LogUtil.info("JiaoYiSherlockFragment","[初始化交易模块]设置交易服务器地址:["+json+"]");
		getKdsWebView().loadUrl("javascript:setApiUrl('"+json+"')");
	}
	
	private ServerInfo changeUrl(ServerInfo info){
		if(info!=null){
			ServerInfo serverInfo = new ServerInfo(info.getServerFlag(), 201, info.getServerName(), info.getUrl(), true, info.getHttpsPort());
			String url = serverInfo.getUrl();
			if (!url.contains("https")) {
				String httpUrl = url.replace("http", "https");
				int index = httpUrl.lastIndexOf(":");
				if (index > 5) {
					httpUrl = httpUrl.substring(0,index) + ":" + info.getHttpsPort();
				}
				serverInfo.setUrl(httpUrl);
			}
			serverInfo.setSubFunUrl("/api/trade/");
			return serverInfo;
		}else{
			return null;
		}
	}

	/**
	 * Stores the jump key and stock code that onPageFinished passes to jumpToView.
	 */
	public void setInputContentKey(String InputContentKey,String stockCode){
		this.funKey = InputContentKey;
		this.stockCode  = stockCode;
	}
    
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LogUtil.debug("RzrqSherlockFragment", "onViewCreated");
		// The bridge is attached before the first load, so the page can call it from its first
		// script onward.
		this.addJavascriptInterface(new RZRQHomeJavascriptInterface(this));
		getKdsWebView().loadUrl(getUrl());
		getKdsWebView().setWebViewClient(new KdsWebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogUtil.debug("RzrqSherlockFragment", "switchWebView onPageFinished url:"+url);
				// Calls jumpToView only when JavaScript calls are enabled. funKey is then cleared,
				// so later page loads do not repeat the jump.
				if (getToJavascriptEnable() && funKey != null) {
					view.loadUrl("javascript:jumpToView('" + funKey + "','" + stockCode + "')");
					funKey = null;
				}
				// Only the first page finish clears the stored login info; every page finish
				// resends the nickname info.
				if(!isClearLoginInfo){
					JYStatusUtil.clearLoginInfo();
					isClearLoginInfo = true;
				}
				SysConfigs.setNickedInfo2H5(getKdsWebView());
			}
		});
		// Registers for both redirect actions and connectivity changes. onResumeInit unregisters
		// and registers again with the same filter.
		IntentFilter myIntentFilter = new IntentFilter();  
		myIntentFilter.addAction("action." + mActivity.getPackageName() + ".rzrq.homepage.resetLoadUrl");  
		myIntentFilter.addAction("action.shortcutTo.jiaoyi.rzrq.homepage.resetLoadUrl"); 
		myIntentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		ActivityUtils.registerNotExportedReceiver(mActivity, mBroadcastReceiver, myIntentFilter); 
	}
	
	@Override
	public void onSwitchWebView(String url, int index) {
		super.onSwitchWebView(url, index);
	}
	
	/**
	 * Returns the pending jump key, or null once onPageFinished has used it.
	 */
	public String getInputContentKey() {
		return funKey;
	}
	
	
}

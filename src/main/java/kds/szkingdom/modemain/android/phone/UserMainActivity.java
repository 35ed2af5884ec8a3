/*
 * Main phone screen that hosts the bottom tab bar and swaps fragments for the home, quotes, trade,
 * news and profile functions, and also runs a set of startup tasks. onCreate registers listeners
 * and receivers, requests the stock code list, schedules the config check and notice chain, and
 * builds the tab list and quotes tabs; onResume then fills the bottom bar and selects a tab
 * through onClickSwitchItem. Dialogs run as a chain through mHandler: notices, then a new-issue
 * check or new-stock list, then a rating prompt, each gated by a yyyyMMdd date in the user_data
 * preferences. H5 trade package download and unzip report back as messages 2 to 6 on mHandler, and
 * broadcasts switch trade tabs and toggle red dots on the KDS_Me button.
 */
package kds.szkingdom.modemain.android.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import common.mobile.base.log.LogUtil;
import common.mobile.base.util.DateUtil;
import common.mobile.base.util.StringUtil;
import sdk.push.core.common.PushConfig;
import common.platform.base.lifecycle.LazyManager;
import core.svg.drawable.SvgIconDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.fennovik.activity.basephone.ActionBarTabConInfo;
import com.fennovik.activity.basephone.ActionBarTabSwitchMangger;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.keyboardelf.KeyboardElfContorl;
import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.android.phone.receiver.YtNetWorkReceiver;
import com.fennovik.android.phone.userstock.UserStockTBServer;
import com.fennovik.android.phone.userstock.UserStockTBTimerMgr;
import com.fennovik.android.phone.utils.ExitConfirm;
import com.fennovik.android.phone.utils.JYStatusUtil;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.Util;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.KdsHorizontalProgressDialog;
import com.fennovik.android.phone.widget.KdsLargeDialog;
import com.fennovik.android.phone.widget.KdsListDialog;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQNewCodeListProtocol;
import com.fennovik.common.protocol.service.ANetReceiveUIListener;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXIPOProtocol;
import com.fennovik.common.protocol.zx.ZXXGZXListProcotol;
import com.fennovik.framework.view.KdsBottomBarWorkspace;
import com.fennovik.framework.view.KdsShortcutView;
import com.fennovik.modemain.android.phone.R;
import com.evsanor.common.model.FunctionEvent;
import com.velrodor.app.info.ActivityUtils;

import feature.main.core.CustomActivityLifecycle;
import feature.main.core.FunctionEventDispatcher;
import feature.main.permission.CheckPermissionsActivity;
import feature.main.widget.dialog.newstock.NewStockDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import kds.szkingdom.commons.android.FloatWindow.FloatWindowManager;
import kds.szkingdom.commons.android.FloatWindow.FloatWindowService;
import kds.fennovik.commons.android.config.ConfigsDownloader;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.h5download.H5downloader;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.tougu.TgConstants;
import kds.szkingdom.commons.android.tougu.TouguGuideActivity;
import kds.szkingdom.commons.android.tougu.TouguShowH5Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 手机界面入口（快捷按钮）
 */
public class UserMainActivity extends BaseSherlockFragmentActivity
		implements KdsBottomBarWorkspace.OnSwitchStockListener, LanguageUtils.LanguageChangeListener,
		SkinManager.OnSkinChangeListener {
	// 快捷按钮父控件
	public KdsBottomBarWorkspace mBottomBarLayout;
	// 快捷按钮数组
	public KdsShortcutView[] mKdsShortcutView;
	/**
	 * Message codes for mHandler: 0 shows the notices, 7 starts the delayed IPO query, 1 opens a
	 * function from InputContentKey and stockCode, and 8 requests the new-stock list; codes 2 to 6
	 * are handled as literals for the H5 download.
	 */
	public final int HANDLER_SHOW_GG = 0;
	public final int HANDLER_REQUEST_IPO = 7;
	public KdsDialog mKdsDialog;
	public KdsLargeDialog mKdsLargeDialog;

	/**
	 * Top tab managers. The quotes one is built once by initHqTab; when the trade one is null, the
	 * fragment switch receiver swaps the trade fragments itself.
	 */
	public ActionBarTabSwitchMangger mKdsHangQingTabManager;
	public ActionBarTabSwitchMangger mKdsJiaoYiTabManager;

	/**
	 * Assigned by IPOJudge just before requestIPO passes it to ZXReq, so it must be set first.
	 */
	public ZXNetReceiveListener listener;

	public ActionBar mActionBar;
	/**
	 * One cached fragment per bottom tab, indexed like bottomPanelMap; sized in initBottomBar and
	 * filled lazily by onClickSwitchItem for tabs other than quotes and trade.
	 */
	public Fragment[] mGroupFragment = null;
	public final int HANDLER_SWITCH_FUNSWITCH = 1;
	/**
	 * Static, so the selected sub-tabs outlive one instance; getFragmentPackageName reads them to
	 * pick a class, and onClickSwitchItem uses them as the second index into mGroupListFragment,
	 * which allows 0 to 2.
	 */
	public static int currentJYFragmentIndex;// 交易首页当前选中Tab编号
	// 行情首页打开时的默认tab页
	public static int currentHQFragmentIndex;// 行情首页当前选中Tab编号
	public static int mLastHQOwnerIndex;// 最后选中的行情分组tab的索引
	public Dialog mDialog;
	public final int HANDLER_SWITCH_SHOW_XGSG = 8;
	public int mCurrentPageIndex = 0;
	/**
	 * Row 0 holds quotes sub-tab fragments and row 1 trade sub-tab fragments, indexed by
	 * currentHQFragmentIndex and currentJYFragmentIndex; created as 2 by 3 in initBottomBar only
	 * while still null.
	 */
	public Fragment[][] mGroupListFragment = null;
	public LanguageUtils languageUtils;

	/**
	 * 悬浮小窗口
	 */
	public FloatWindowManager floatWindowManager;

	/**
	 * @description 启动 提示信息及H5下载处理
	 */
	public Handler mHandler = new Handler() {

		@Override
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_SHOW_GG: // 公告
				// Notices wait while an H5 progress dialog is on screen; when there is no progress
				// dialog, or it is hidden, they show at once.
				if (kdsHorizontalProgressDialog != null && !kdsHorizontalProgressDialog.isShowing()) {
					showNoticeInfoDiolog();
				}
				if (kdsHorizontalProgressDialog == null) {
					showNoticeInfoDiolog();
				}
				break;
			case HANDLER_REQUEST_IPO:// 请求IPO
				IPOJudge();
				break;

			case HANDLER_SWITCH_FUNSWITCH:
				// Uses the InputContentKey and stockCode fields, so a sender sets them before
				// sending this message; a malformed intent string is only logged.
				String intentString = KActivityMgr.getIntentString(InputContentKey, stockCode);

				try {
					Intent parseUri = Intent.parseUri(intentString, 0);
					KActivityMgr.shortcutClickSwitch(UserMainActivity.this, parseUri);
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}

				break;

			// H5下载和安装
			case 2:
			case 3:
				// Messages 2 and 3 start the download. Categories 1 and 3 download in the
				// background, category 2 asks first through h5DownloadDialog, and any other value
				// does nothing.
				if (KdsSysConfig.h5_upgradeCategory == 1) {// 静默,后台自动下载
					loader.download();
				} else if (KdsSysConfig.h5_upgradeCategory == 2) {// 立即生效
					h5DownloadDialog();
				} else if (KdsSysConfig.h5_upgradeCategory == 3) {// 下次启动生效
					// 静默,后台自动下载
					loader.download();
				}
				break;
			case 4:
				// Progress update: arg1 is the percent and obj a trailing text, so arg1 of 40
				// shows 40% followed by obj. Only the ask-first category has a progress dialog to
				// update.
				if (KdsSysConfig.h5_upgradeCategory == 2) {
					if (kdsHorizontalProgressDialog != null) {
						kdsHorizontalProgressDialog.getProgressBar().setProgress(msg.arg1);
						kdsHorizontalProgressDialog.getCenterTextView().setText(msg.arg1 + "%" + (String) msg.obj);
					}
				}
				break;
			case 5:
				// Download finished. Categories 1 and 3 unzip now unless the trade module is
				// active, where category 1 opens ActivityDialog and category 3 only logs; category
				// 2 fills the bar and always unzips.
				if (KdsSysConfig.h5_upgradeCategory == 1) {
					// 静默,后台自动下载
					if (!KActivityMgr.isActionJiaoYiMode) {// 不在交易模块则直接解压，否则提示App下次重启生效
						loader.upZip();
					} else {
						KActivityMgr.switchWindow(UserMainActivity.this, ActivityDialog.class, null, false);
					}
				} else if (KdsSysConfig.h5_upgradeCategory == 2) {
					// 立即生效
					if (kdsHorizontalProgressDialog != null) {
						kdsHorizontalProgressDialog.getProgressBar().setProgress(100);
						kdsHorizontalProgressDialog.getCenterTextView().setText("程序更新完成，正在解压...");
					}
					loader.upZip();
				} else if (KdsSysConfig.h5_upgradeCategory == 3) {
					// 下次启动生效
					if (!KActivityMgr.isActionJiaoYiMode) {// 不在交易模块则直接解压，否则App下次重启生效
						loader.upZip();
					} else {
						LogUtil.trace("H5下载进度", "静默升级, 当前处于交易模块, App下次重启生效!");
					}
				}
				break;
			case 6:
				// Unzip finished. The progress dialog is dismissed but the field keeps its value,
				// so after an ask-first download the condition below holds and the toast and
				// notices follow; for category 1 they follow only outside the trade module.
				LogUtil.trace("H5下载进度", "立即生效!");
				if (kdsHorizontalProgressDialog != null) {
					kdsHorizontalProgressDialog.dismiss();
				}
				h5DownloadEnable();// 使新交易模块for kds519生效!
				if ((KdsSysConfig.h5_upgradeCategory == 1 && !KActivityMgr.isActionJiaoYiMode) ||
						(kdsHorizontalProgressDialog != null)) {
					KdsToast.showMessage(UserMainActivity.this, "最新交易模块已更新生效！");
					showNoticeInfoDiolog();
				}

				break;
				case HANDLER_SWITCH_SHOW_XGSG:
					// Each request gets a new listener bound to this screen; its reply is handled
					// in ZXNetReceiveListener under funType X1.
					ZXReq.reqXGZXList("X1", new ZXNetReceiveListener(UserMainActivity.this));
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Created by checkUpdateH5 with mHandler as its callback, and used by messages 2, 3 and 5 and
	 * by the confirm button of h5DownloadDialog.
	 */
	public H5downloader loader;
	/**
	 * Created only when the user confirms in h5DownloadDialog; a non-null value is how the message
	 * handling tells that an ask-first download is running or has run.
	 */
	public KdsHorizontalProgressDialog kdsHorizontalProgressDialog;
	/**
	 * Bottom tab entries from the KDS_Common_Tabbar config, each a map holding functionCode,
	 * simpleName, traditionalName and the icon keys; a list index equals the bottom bar item
	 * index.
	 */
	public List<Map<String, String>> bottomPanelMap;
	public YtNetWorkReceiver mYtNetWorkReceiver;
	public View kds_bottombar_divider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 首页快捷入口点击（FunctionEvent）
		EventBus.getDefault().register(this);

		// 注册生命周期的监听
		CustomActivityLifecycle lifecycle = new CustomActivityLifecycle(this);
		LazyManager.getInstance().getLifecycleRegistry().register(lifecycle);

		// 监听网络变化的广播接收者
		mYtNetWorkReceiver = new YtNetWorkReceiver();
		// 创建意图过滤器
		IntentFilter intentFilter = new IntentFilter();
		// 添加动作，监听网络
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// 热点改变
		intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
		// 注册广播接收者
		this.registerReceiver(mYtNetWorkReceiver, intentFilter);

		// Cleared here so onResume shows the notices once when they are delayed by
		// is_xgsg_warning_delayed; onDestroy sets it back.
		isShowGongGao = false;

		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);
		SkinManager.setOnSkinChangeListener(this);

		// 加载 ActionBar
		initActionbar();
		//然后初始化键盘精灵
		initKeyboardElf();

		// 延迟处理
		if (Res.getBoolean(R.bool.is_xgsg_warning_delayed)) {
			// Both run after 5 seconds on the action bar view. The menu variant only checks the
			// config and leaves the notices to onResume, while the other also starts the notice
			// chain.
			startMenuDelayedThread(5000);
		} else {
			startDelayedThread(5000);
		}

		//判断程序是否已经进行了行情和交易的初始化
		boolean initSuccess = SharedPreferenceUtils.getPreference("user_data", "initSuccess", true);
		// The flag is read with a default of true and then overwritten with false, so a first read
		// passes, and a later onCreate passes only if true is stored again in between; otherwise
		// the screen closes and the init screen opens. Receivers registered above stay registered
		// until onDestroy.
		SharedPreferenceUtils.setPreference("user_data", "initSuccess", false);
		if (!initSuccess) {
			//没有进行过初始化，则跳转到初始化界面，然后把该用户主界面关闭
			finish();
			KActivityMgr.switchWindow(this, Res.getString(R.string.Package_Class_KdsInitActivity), null, true);
			return;
		}

		// With timed cloud sync on, the server copy is pulled only when no local change is
		// pending, so unsynced local edits are kept; the timer then keeps syncing.
		if (Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)) {
			//判断用户自选股是否有变动
			boolean isUserStockChange = SharedPreferenceUtils.getPreference("DATA_USER", "isUserStockChange", false);
			//没有变动，下载一次网站数据
			if (!isUserStockChange) {
				downLoadUserStock();
				LogUtil.debug("UserMainActivity", "==== downLoadUserStock() ====");
			}

			//定时刷新自选股数据
			UserStockTBTimerMgr.getInstance(this).startSync(true, null);
			LogUtil.debug("UserMainActivity", "==== UserStockTBTimerMgr startSync() ====");
		}

		// 获得Intent中的值
		Intent intent = getIntent();
		Bundle extra = intent.getExtras();
		if (Res.getBoolean(R.bool.is_kds_push)) {
			// Forwards the notification data that launched the app as a notification-opened
			// broadcast.
			sendMSGByBroadcast(extra);
		}

		// 启动助手显示图标
		if (Res.getBoolean(R.bool.kconfigs_isShow_YouWen_Entry)) {
			// 注册广播， 监听 Home 键
			registerReceiver(mHomeKeyEventReceiver,
					new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		}

		//启动交易模块H5下载
		checkTradeUpdate();
		// 初始化底部导航条
		initBottomBar();
		// 自选股默认获取
		initHangQingMode();

		//保存内测版本号
		SharedPreferenceUtils.setPreference("user_data", "keyInnerVersionNumber", KdsSysConfig.getClientInnerVersion());

		// initBottomBar and initHangQingMode have run by now, so bottomPanelMap and the quotes tab
		// manager exist when these broadcasts arrive.
		IntentFilter intentFilter1 = new IntentFilter();
		intentFilter1.addAction("action.fragment.switch");
		intentFilter1.addAction(this.getPackageName() + ".action.notification.REDPOINT_GONE");//去掉小红点
		intentFilter1.addAction(this.getPackageName() + ".action.notification.REDPOINT_VISIBLE");//显示小红点
		intentFilter1.addAction(this.getPackageName() + ".action.notification.received");//用户收到了一个推送
		intentFilter1.addAction(this.getPackageName() + ".action.notification.REDPOINT_CANCEL");//消除小红点
		ActivityUtils.registerNotExportedReceiver(this, mFragmentSwitchBroadcastReceiver, intentFilter1);

		// Needs mBottomBarLayout from initBottomBar, since a pending notification is opened
		// through its postDelayed.
		initJPush();

		// 权限申请
		getWindow().getDecorView().post(new Runnable() {
			@Override
			public void run() {
				// Posted to the decor view so the permission check runs after onCreate has
				// returned, not inside it.
				CheckPermissionsActivity.checkPermissions(UserMainActivity.this);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Restores the flag cleared in onCreate.
		isShowGongGao = true;
		LogUtil.info("UserMainActivity", "onDestroy");
		EventBus.getDefault().unregister(this);

		if (floatWindowManager != null) {
			floatWindowManager.removeAll();
		}

		KActivityMgr.mainActivityStatus = KActivityMgr.ActivityStatus.ON_DESTROY;
		LogUtil.debug("JiaoYiModeActivity", "onDestroy()");
		// Guarded because unregistering a receiver that was never registered throws, which happens
		// when onCreate returned early for the init screen before registering this one.
		try {
			unregisterReceiver(mFragmentSwitchBroadcastReceiver);
		} catch (Exception e) {
		}

		if(languageUtils != null){
			languageUtils.removeLanguageChangeListener(this);
		}
		SkinManager.removeOnSkinChangeListener(this);

		//注销监听网络变化的广播接受者
		if(mYtNetWorkReceiver != null){
			this.unregisterReceiver(mYtNetWorkReceiver);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.debug("UserMainActivity", "onPause");
		KActivityMgr.mainActivityStatus = KActivityMgr.ActivityStatus.ON_PAUSE;
		KdsAgentMgr.onPause(this);
	}

	public boolean isShowGongGao = true;
	public boolean isRuning;

	@Override
	public void onResume() {
		super.onResume();
		isRuning = true;
		// Shows the notices once per instance when startMenuDelayedThread skipped them;
		// isShowGongGao stays true afterwards.
		if (!isShowGongGao && Res.getBoolean(R.bool.is_xgsg_warning_delayed)) {
			showNoticeInfoDiolog();
			isShowGongGao = true;
		}
		LogUtil.debug("UserMainActivity", "onResume");
		KActivityMgr.mainActivityStatus = KActivityMgr.ActivityStatus.ON_RESUME;

		if (floatWindowManager == null) {
			floatWindowManager = FloatWindowManager.getInstance(OriginalContext.getContext());
		}

		KdsAgentMgr.onResume(this);

		//当前的MD5是否是配置的MD5
		if (!TextUtils.isEmpty(Util.encode(this)) && ((this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0)) {
			LogUtil.debug("md5Util", "配置的 md5: " + Util.encode(this));
			if (!Util.getAppInfo(this.getPackageManager(), this.getPackageName()).equals(Util.encode(this))) { // 如果不相等，说明已经非法篡改
				AlertDialog.Builder alterDialog = new AlertDialog.Builder(this);
				alterDialog.setMessage(Util.getMessage(true));
				alterDialog.setCancelable(false);
				alterDialog.setNeutralButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						System.exit(0);
					}
				});
				alterDialog.show();
			} else {
				initJiaoYiMode();
			}
		} else {
			initJiaoYiMode();
		}

		//初始化或更新底部导航按钮
		initBottomView();

		// A FunctionEvent that arrived while this screen was not resumed (see setFunctionEvent) is
		// dispatched now and cleared, so it runs once.
		if (KdsSysConfig.functionEvent != null) {
			FunctionEventDispatcher shortcutUtil = new FunctionEventDispatcher(this);
			shortcutUtil.dispatch(shortcutUtil.convert(KdsSysConfig.functionEvent));
			KdsSysConfig.functionEvent = null;
		}
	}

	/** A function key KActivityMgr.shortcutClickSwitch hands back to this screen opens its tab; 自选 is the quotes tab's watchlist, 行情 its market overview. */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String key = intent.getStringExtra("InputContentKey");
		if ("KDS_ZiXuan".equals(key) || "KDS_HangQing".equals(key)) {
			// Both keys end up selecting the KDS_HangQing bottom tab; only the quotes sub-tab
			// index differs.
			currentHQFragmentIndex = "KDS_ZiXuan".equals(key) ? 0 : 1;
			key = "KDS_HangQing";
		}
		// Every bottom tab whose functionCode equals the key is selected; a key with no matching
		// tab changes nothing.
		for (int i = 0; bottomPanelMap != null && i < bottomPanelMap.size(); i++) {
			if (bottomPanelMap.get(i).get("functionCode").equals(key)) {
				onClickSwitchItem(null, i);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.debug("UserMainActivity", "onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/*
	 * 点击快捷按钮后进行事件处理
	 */
	public int mLastItemIndex = -1;

	@Override
	public void onClickSwitchItem(View v, final int item) {
		// Clears the fragment back stack first so the chosen tab's fragment replaces whatever was
		// pushed on top of it.
		popBackAllStack();

		// Tapping the same tab again re-shows the action bar, except for items 0 and 4, which are
		// left as they are.
		if (mLastItemIndex == item && mLastItemIndex != 4 && mLastItemIndex != 0) {
			mActionBar.show();
		}
		mLastItemIndex = item;
		mCurrentPageIndex = item;
		// Any bottom-tab switch leaves trade mode, which the H5 unzip messages check before
		// unzipping.
		KActivityMgr.isActionJiaoYiMode = false;
		LogUtil.debug("tag", "onClickSwitchItem isActionJiaoYiMode = ?" + KActivityMgr.isActionJiaoYiMode);
		mBottomBarLayout.setSelectedItem(item);
		if (bottomPanelMap != null && bottomPanelMap.size() > 0) {
			String funcKey = bottomPanelMap.get(item).get("functionCode");
			KdsAgentMgr.onEvent(this, "mode_main_" + funcKey);
			// The first switch preloads the trade and margin fragments by class name, the trade
			// one through switchFragmentForStack and the margin one through
			// switchFragmentForStackNull.
			if (isFirstSwitchItem) {
				isFirstSwitchItem = false;
				//首次切换时预加载交易和融资融券页面
				this.switchFragmentForStack("kds.szkingdom.jiaoyi.android.phone.activity.jy.JiaoYiSherlockFragment");
				this.switchFragmentForStackNull("kds.szkingdom.jiaoyi.android.phone.activity.jy.RzrqSherlockFragment");
			}

			//tag:自定义跳转
			boolean isOverride = handleClickSwitchItem(funcKey, item);

			if (!isOverride) {
				// Quotes and trade cache one fragment per sub-tab in mGroupListFragment when their
				// top tab bar is enabled; other tabs cache one per bottom item in mGroupFragment.
				// A fragment that fails to build stays null and no switch happens.
				if (funcKey.equals("KDS_HangQing") && Res.getBoolean(R.bool.has_KDS_HangQing_Tab)) {
					if (mGroupListFragment[0][currentHQFragmentIndex] == null) {
						mGroupListFragment[0][currentHQFragmentIndex] = fragmentOf(getFragmentPackageName(funcKey));
					}
					if (mGroupListFragment[0][currentHQFragmentIndex] != null) {
						switchFragmentForStack(mGroupListFragment[0][currentHQFragmentIndex]);
					}

				} else if (funcKey.equals("KDS_Trade") && Res.getBoolean(R.bool.has_KDS_JiaoYi_Tab)) { // 交易Tab
					if (mGroupListFragment[1][currentJYFragmentIndex] == null) {
						mGroupListFragment[1][currentJYFragmentIndex] = fragmentOf(getFragmentPackageName(funcKey));
					}
					if (mGroupListFragment[1][currentJYFragmentIndex] != null)
						switchFragmentForStack(mGroupListFragment[1][currentJYFragmentIndex]);

				} else {
					if (mGroupFragment[item] == null) {
						mGroupFragment[item] = getFragmentInstance(funcKey);
					}
					if (mGroupFragment[item] != null)
						switchFragmentForStack(mGroupFragment[item]);
				}
			}
			onUpdateActivityUi(item);
			// The float window appears only on quotes and trade: when it is not showing,
			// FloatWindowService is started and this activity is attached to the manager 600 ms
			// later.
			if (Res.getBoolean(R.bool.kconfigs_isShow_YouWen_Entry)) {
				if (funcKey.equals("KDS_HangQing")
						|| funcKey.equals("KDS_Trade")) {
					if (!floatWindowManager.isWindowShowing()) {
						Intent intentSteam = new Intent(UserMainActivity.this, FloatWindowService.class);
						intentSteam.putExtra("layoutResId", R.layout.kds_float_window_small);
						intentSteam.putExtra("rootLayoutId", R.id.small_window_layout);

						OriginalContext.getContext().startService(intentSteam);

						mActionBar.getActionBarView().postDelayed(new Runnable() {
							@Override
							public void run() {
								floatWindowManager.setActivity(UserMainActivity.this);
							}
						}, 600);
					}
				}else {
					// On other tabs, 100 ms later a showing float window is removed; if none is
					// showing, onClickSwitchItem runs again for the bar's current item, or item 0
					// when that is zero or negative.
					mActionBar.getActionBarView().postDelayed(new Runnable() {
						@Override
						public void run() {
							LogUtil.debug("UserMainActivity", "floatWindowManager   "+ floatWindowManager.isWindowShowing());
							if (floatWindowManager.isWindowShowing()) {
								floatWindowManager.removeAll();
							}else {
								onClickSwitchItem(null, mBottomBarLayout.getCurrentItem()<=0?0:mBottomBarLayout.getCurrentItem());
							}
						}
					}, 100);

				}
			}
			LogUtil.verbose("UserMainActivity", "快捷按钮名称：" + bottomPanelMap.get(item).get("simpleName"));
		}
	}

	/**
	 * 自定义跳转
	 */
	public boolean handleClickSwitchItem(String funcKey, int item) {
		// Default hook returns false, so onClickSwitchItem always does its own switch; an override
		// returns true when it has handled funcKey for bottom item index item.
		return false;
	}

	/**
	 * Keyed by functionCode. Quotes and trade keys skip the cache lookup, so each call builds a
	 * new instance that replaces their cache entry.
	 */
	public Map<String, Fragment> fragmentCache = new HashMap<String, Fragment>();
	// 反射机制获取Fragment实例
	public Fragment getFragmentInstance(String funcKey) {
		String name = getFragmentPackageName(funcKey);
		// An empty class name, from an empty or unknown key, gives null; initBottomBar drops tabs
		// that get null.
		if (StringUtil.isEmpty(name)) {
			return null;
		}
		if (!"KDS_Trade".equals(funcKey)&&!"KDS_HangQing".equals(funcKey)) {
			//不是交易和行情的，使用缓存
			Fragment fragment = fragmentCache.get(funcKey);
			if (fragment != null) {
				return fragment;
			}
		}


		// Needs a public no-argument constructor; any reflection failure is only logged.
		Fragment fg = null;
		try {
			Class cls = Class.forName(name);
			fg = (Fragment) cls.getConstructor().newInstance();
			fragmentCache.put(funcKey, fg);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Fragment.InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}

		// Reads back from the cache rather than fg, so on failure a quotes or trade key returns
		// its earlier instance if one exists, and any other key returns null.
		return fragmentCache.get(funcKey);
	}

	@Override
	public void onUpdateActivityUi(Object obj) {
		// Expects an Integer item index; highlights that bottom button.
		mBottomBarLayout.setSelectedItem((Integer) obj);
	}

	/**
	 * 获得fragment的包名
	 *
	 * @param funcKey
	 * @return
	 */
	private String getFragmentPackageName(String funcKey) {
		// Maps a function code to a fragment class name from string resources. KDS_HangQing
		// depends on currentHQFragmentIndex (0 watchlist, 2 watchlist editor, anything else market
		// overview) and KDS_Trade on currentJYFragmentIndex (0 trade home, anything else margin);
		// unknown keys give an empty string.
		String fg = "";
		if (StringUtil.isEmpty(funcKey)) {
			return fg;
		}
		if (funcKey.equals("KDS_HomePage")) {
			fg = Res.getString(R.string.homePageFragment);

		} else if (funcKey.equals("KDS_HangQing")) {
			if (UserMainActivity.currentHQFragmentIndex == 0) {
				fg = Res.getString(R.string.hqUserStockFragment);
			} else if (UserMainActivity.currentHQFragmentIndex == 2) {
				fg = Res.getString(R.string.hqUserStockFragmentEditor);
			} else {
				fg = Res.getString(R.string.hangQingModeFragment);
			}
		} else if (funcKey.equals("KDS_HangQing_Only")){
			fg=Res.getString(R.string.hangQingModeFragment);
		} else if (funcKey.equals("KDS_Trade")) {
			if (UserMainActivity.currentJYFragmentIndex == 0) {
				fg = Res.getString(R.string.jiaoYiModeFragment);
			} else {

				fg = Res.getString(R.string.rzrqModeFragment);
			}
		} else if (funcKey.equals("KDS_Trade_Only")) {
			fg = Res.getString(R.string.jiaoYiModeFragment);
		} else if (funcKey.equals("KDS_News")) {
			boolean has_zixun_2_0 = Res.getBoolean(R.bool.has_zixun_2_0);
			if (has_zixun_2_0) {
				fg = Res.getString(R.string.zixunMainFragment_2_0);
			} else {
				fg = Res.getString(R.string.zixunMainFragment);
			}
		} else if (funcKey.equals("KDS_Me")) {
			fg = Res.getString(R.string.woModeMainFragment);
		} else if (funcKey.equals("KDS_ZiXuan")) {
			fg = Res.getString(R.string.hqUserStockFragment);
		}else if (funcKey.equals("KDS_YouWen")) {
			fg = "kds.szkingdom.commons.android.tougu.KdsWebKitSherlockFragment";
		}
		return fg;
	}

	// 返回按钮
	@Override
	public void backKeyCallBack() {
		// Two or fewer back stack entries count as a tab root, so back asks to exit instead of
		// popping; pending watchlist changes start a one-off cloud sync first.
		int backStackEntryCount = getBackStackEntryCount();
		if (backStackEntryCount <= 2) {
			if (Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)) {
				if (SharedPreferenceUtils.getPreference("DATA_USER", "isUserStockChange", false)) {//自选股有变动
					//主动云同步自选股
					UserStockTBTimerMgr.getInstance(this).startSync(false,null);
				}
			}
			ExitConfirm.confirmExit(this);
		} else {
			super.backKeyCallBack();

		}
	}

	/**
	 * 延迟请求IPO信息
	 */
	private void IPOJudge() {
		// Waits 2 seconds on mHandler, then creates the listener before requestIPO, which reads
		// the field.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				listener = new ZXNetReceiveListener(UserMainActivity.this);
				requestIPO();
			}
		}, 2000);
	}

	/**
	 * 调用IPO协议
	 */
	private void requestIPO() {
		ZXReq.reqZXIPO("ipo", "zx_ipo", listener);
	}

	/**
	 * 显示公告
	 */
	private void showNoticeInfoDiolog() {
		// With notices configured, today's date against keyGGDate decides first: if the user
		// turned them off for today, the chain jumps to the new-stock list or the rating prompt,
		// and with is_IPO_warning on nothing follows. Both values are yyyyMMdd strings, and the
		// default 00000 never matches.
		if (KdsSysConfig.noticeCount > 0) {
			String keyGGDate = SharedPreferenceUtils.getPreference("user_data", "keyGGDate", "00000");
			if (DateUtil.getCurrentDate("yyyyMMdd").compareTo(keyGGDate) == 0) {
				if (!Res.getBoolean(R.bool.is_IPO_warning)) {
					if (Res.getBoolean(R.bool.is_xgsg_warning)) {
						mHandler.sendEmptyMessage(HANDLER_SWITCH_SHOW_XGSG);
					}else {
						showCommentDialog();
					}
				}
				return;
			}
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
			String contentStr = "";
			// Only notices whose valid time, in epoch milliseconds, is still in the future are
			// kept; contentStr collects them as HTML for the large dialog, and the builder
			// collects plain content for the common dialog with full-width spaces turned into two
			// spaces.
			for (int i = 0; i < KdsSysConfig.noticeCount; i++) {
				if (Long.parseLong(KdsSysConfig.noticeValidTime[i]) > System.currentTimeMillis()) {
					contentStr += ("<p>" + KdsSysConfig.noticeTitle[i] + "</p>" + KdsSysConfig.noticeContent[i].replace("\r\n", "<br>&nbsp;&nbsp;&nbsp;&nbsp;") + "<br>");
					SpannableString spannableString = new SpannableString(KdsSysConfig.noticeTitle[i] + "\r\n" + "\r\n");
					spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableString.length(), 0x21);//居中对齐
					SpannableString spannableString2 = new SpannableString(KdsSysConfig.noticeContent[i].replace("　", "  "));
					spannableStringBuilder.append(spannableString2);
				}
			}
			// If every notice has expired, nothing is shown and the rest of the chain does not
			// start.
			if (StringUtil.isEmpty(contentStr)) {
				return;
			}
			if (Res.getBoolean(R.bool.kconfigs_dialog_isUseCommonDialogView)) {
				// Built once and reused. Its button opens the advisor guide at once, and
				// dismissing it moves on to the IPO check, else the new-stock list, else the
				// rating prompt.
				if (mDialog == null) {
					mDialog = DialogFactory.getKdsDialog(this, Res.getString(R.string.kds_notice), spannableStringBuilder, null,
							new KdsDialog.OnClickButtonListener() {
								@Override
								public void onClickButton(View v) {
									startDelayedThreadGuide(0);
								}
							}, 3);

				}
				mDialog.show();
				mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						if (Res.getBoolean(R.bool.is_IPO_warning)) {
							mHandler.sendEmptyMessage(HANDLER_REQUEST_IPO);
						}else if (Res.getBoolean(R.bool.is_xgsg_warning)) {
							mHandler.sendEmptyMessage(HANDLER_SWITCH_SHOW_XGSG);
						}else {
							showCommentDialog();
						}
					}
				});

			} else {
				if (mKdsLargeDialog == null) {
					mKdsLargeDialog = new KdsLargeDialog(this, Res.getString(R.string.kds_notice),
							Html.fromHtml(contentStr).toString(), null, new KdsDialog.OnClickButtonListener() {

						@Override
						public void onClickButton(View v) {
						}
					});
				}
				// The large dialog shows only while isRuning; its left button stores today in
				// keyGGDate, so the notices are skipped until the date changes.
				if (isRuning) {
					mKdsLargeDialog.show();
				}
				mKdsLargeDialog.setOnClickLeftButtonListener("今日不再提示", new KdsDialog.OnClickButtonListener() {

					@Override
					public void onClickButton(View v) {
						SharedPreferenceUtils.setPreference("user_data", "keyGGDate", DateUtil.getCurrentDate("yyyyMMdd"));
					}
				});

				mKdsLargeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						if (Res.getBoolean(R.bool.is_IPO_warning)) {
							mHandler.sendEmptyMessage(HANDLER_REQUEST_IPO);
						}else if (Res.getBoolean(R.bool.is_xgsg_warning)) {
							mHandler.sendEmptyMessage(HANDLER_SWITCH_SHOW_XGSG);
						}else {
							showCommentDialog();
						}
					}
				});
			}
		} else {
			// With no notices the chain starts at its next step; only in the last case is the
			// advisor guide opened here.
			if (Res.getBoolean(R.bool.is_IPO_warning)) {
				mHandler.sendEmptyMessage(HANDLER_REQUEST_IPO);
			} else if (Res.getBoolean(R.bool.is_xgsg_warning)) {
				mHandler.sendEmptyMessage(HANDLER_SWITCH_SHOW_XGSG);
			} else {
				startDelayedThreadGuide(0);
				showCommentDialog();
			}
		}
	}

	/**
	 * Set false after the first tab switch, so the trade fragments are preloaded once per
	 * instance.
	 */
	public boolean isFirstSwitchItem = true;

	/**
	 * Requests the stock code list under tag keyboardelf_hq; KeyboardElfNetListener hands the
	 * reply to KeyboardElfContorl.parseProtocol.
	 */
	private void initKeyboardElf() {
		//向通信库，发送获取代码集的请求
		KeyboardElfContorl.req(
				3,
				new KeyboardElfNetListener(this),
				"keyboardelf_hq");
	}

	/*
	 * 键盘精灵网络回调
	 */
	public class KeyboardElfNetListener extends ANetReceiveUIListener {

		public KeyboardElfNetListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int showStatusFlag, NetMsg netMsg) {
			super.onShowStatus(showStatusFlag, netMsg);
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			// The cast expects this listener to receive only code list replies from
			// initKeyboardElf.
			HQNewCodeListProtocol protocol = (HQNewCodeListProtocol) aProtocol;
			KeyboardElfContorl.parseProtocol(UserMainActivity.this, protocol);
		}
	}

	/**
	 * 判断今日有无新股/发债申购 监听查询当前有无正在发行
	 *
	 * @description
	 */
	public class ZXNetReceiveListener extends UINetReceiveListener {

		public ZXNetReceiveListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int showStatusFlag, NetMsg netMsg) {
			super.onShowStatus(showStatusFlag, netMsg);
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			// IPO reply: resp_ipo is a JSON object whose stock array is scanned for entries with
			// fxrq equal to today's yyyyMMdd date; three entries with two dated today give count
			// 2.
			if (aProtocol instanceof ZXIPOProtocol) {
				ZXIPOProtocol protocol = (ZXIPOProtocol) aProtocol;
				String resp_ipo = protocol.resp_ipo;
				try {
					JSONObject jsonObject = new JSONObject(resp_ipo);
					if (jsonObject.has("stock")) {
						JSONArray jsonArray = jsonObject.getJSONArray("stock");
						if (jsonArray != null) {
							int leng = jsonArray.length();
							int count = 0;
							for (int i = 0; i < leng; i++) {
								JSONObject json = jsonArray.getJSONObject(i);
								if (DateUtil.getCurrentDate("yyyyMMdd").equals(json.optString("fxrq"))) {
									count++;
								}
							}
							// With nothing issuing today, or a null stock array, the rating prompt
							// follows instead; a reply without a stock key, or with bad JSON, ends
							// the chain here.
							if (count > 0) {

								String keyIPODate = SharedPreferenceUtils.getPreference(
										"user_data", "keyIPODate",
										"00000");

								// Once keyIPODate holds today, because either button was pressed,
								// the dialog is skipped for the rest of the day and the rating
								// prompt follows.
								if (DateUtil.getCurrentDate("yyyyMMdd").compareTo(keyIPODate) == 0) {
									showCommentDialog();
									return;
								}
								// The dialog is attached to the top-most parent activity, reached
								// by following getParent until it returns null.
								Activity tmpActivity = UserMainActivity.this;
								while (tmpActivity.getParent() != null) {
									tmpActivity = tmpActivity.getParent();
								}

								final KdsDialog kdsDialog2 = DialogFactory.getKdsDialog(tmpActivity, "",
										 Res.getString(R.string.kds_today_has)
												+ count + Res.getString(R.string.kds_today_has), null, null);

								kdsDialog2.show();
								kdsDialog2.setOnClickRightButtonListener("立即去申购", new KdsDialog.OnClickButtonListener() {

									@SuppressLint("NewApi")
									@Override
									public void onClickButton(View v) {
										SharedPreferenceUtils.setPreference(
												"user_data", "keyIPODate",
												DateUtil.getCurrentDate("yyyyMMdd"));
										// Opens the subscription function through the shared
										// shortcut switch, after storing today so the dialog stays
										// hidden for the day.
										String intentString = KActivityMgr.getIntentString("KDS_SM_XGSG", null);
										try {
											Intent parseUri = Intent.parseUri(intentString, 0);
											KActivityMgr.shortcutClickSwitch(UserMainActivity.this, parseUri);
										} catch (URISyntaxException e) {
											e.printStackTrace();
										}
									}
								});

								kdsDialog2.setOnClickLeftButtonListener("关闭", new KdsDialog.OnClickButtonListener() {

									@Override
									public void onClickButton(View v) {
										SharedPreferenceUtils.setPreference(
												"user_data", "keyIPODate",
												DateUtil.getCurrentDate("yyyyMMdd"));
									}
								});
								// However the dialog closes, the rating prompt comes next.
								kdsDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {

									@Override
									public void onDismiss(DialogInterface dialog) {
										showCommentDialog();
									}
								});
							}else {
								showCommentDialog();
							}
						}else {
							showCommentDialog();
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if (aProtocol instanceof ZXXGZXListProcotol) {
				ZXXGZXListProcotol protocol = (ZXXGZXListProcotol) aProtocol;
				if (protocol == null) {
					return;
				}
				// Handled only for funType X1, the type that message 8 sends; the five arrays are
				// read in parallel by index, and their count comes from resp_dqjg.
				if (protocol.req_funType.equals("X1")) {
					String[] resp_dqjg = protocol.resp_dqjg;
					String[] resp_gpmc = protocol.resp_gpmc;
					String[] resp_sgdm = protocol.resp_sgdm;
					String[] resp_fxjg = protocol.resp_fxjg;
					String[] resp_sgsx = protocol.resp_sgsx;
					if (resp_dqjg != null && resp_dqjg.length > 0) {
						NewStockDialog mDialog = new NewStockDialog(this.activity);//dialog对象
						String keyXGSGDate = SharedPreferenceUtils.getPreference(
								"user_data", "keyXGSGDate", "00000");
						// Shown only while keyXGSGDate is not today and the activity is alive and
						// isRuning; the no-hint button stores today to hide it for the day.
						if (!(DateUtil.getCurrentDate("yyyyMMdd").compareTo(keyXGSGDate) == 0)) {
							if (this.activity != null && (!this.activity.isFinishing()) && isRuning) {
								mDialog.show();
								// The title uses the device clock in MM月dd日 form, then the
								// resource text and the count, so a list of 3 ends its count part
								// with 3.
								String today = new SimpleDateFormat("MM月dd日").format(new Date(System.currentTimeMillis()));
								mDialog.setTitleText(today + Res.getString(R.string.kds_new_stock_dialog_you) + resp_dqjg.length + Res.getString(R.string.kds_new_stock_dialog_zhi_xg));
								String allStr = "";
								// Items are numbered from 1 and joined by line breaks. Each ends
								// with a full-width semicolon, except the last, which ends with a
								// full stop, so two entries read 1、name： then 2、name： with the
								// second closing in 。
								for (int i = 0; i < resp_dqjg.length; i++) {
									String splitStr = "";

									if (i == resp_dqjg.length - 1) {//最后一个用句号，其他的用分号
										splitStr = "。";
									}else {
										splitStr = "；";
									}
									String singStr = (i + 1) + "、" + resp_gpmc[i] + "： "
											+ Res.getString(R.string.kds_new_stock_dialog_sgdm) + " (" + resp_sgdm[i] + ")   \r\n     "
											+ Res.getString(R.string.kds_new_stock_dialog_fxjg) + resp_fxjg[i] + Res.getString(R.string.kds_new_stock_dialog_yuan) + "， "
											+ Res.getString(R.string.kds_new_stock_dialog_sgsx) + resp_sgsx[i] + Res.getString(R.string.kds_new_stock_dialog_gu) + splitStr;
									if (i == 0) {
										allStr = allStr + singStr;
									}else {
										allStr = allStr + "\r\n" + singStr;
									}
								}
								mDialog.setContentText(allStr);
								//设置确定按钮并添加监听事件
								mDialog.setConfirmButton(Res.getString(R.string.kds_new_stock_dialog_button_text), new NewStockDialog.OnButtonClickListener() {
									@Override
									public void onClickButton(View v) {
										// Confirm opens the one-click subscription function
										// through the shortcut switch.
										String strNew = KActivityMgr.getIntentString("KDS_YiJianDaXin", null);
										Intent tempIntent = null;
										try {
											tempIntent = Intent.parseUri(strNew, 0);
										} catch (URISyntaxException e) {
											e.printStackTrace();
										}
										KActivityMgr.shortcutClickSwitch(UserMainActivity.this, tempIntent);
									}
								});
								//设置取消按钮并添加监听事件
								mDialog.setCancelButton(Res.getString(R.string.kds_new_stock_dialog_no_hint), new NewStockDialog.OnButtonClickListener() {
									@Override
									public void onClickButton(View v) {

										SharedPreferenceUtils.setPreference(
												"user_data", "keyXGSGDate",
												DateUtil.getCurrentDate("yyyyMMdd"));
									}
								});
							}

						}
					}
				}
			}
		}
	}

	/*
	 * 底部按钮图标下载完成后刷新图标
	 */
	public class ShortcutIconDownloadListener implements ConfigsDownloader.OnDownloadCompleteListener {
		/**
		 * Remembers the button, its tab entry and which icon key was downloaded (iconUrlNor or
		 * iconUrlSel), so completion sets only that state's drawable, read again from the
		 * downloaded SVG.
		 */
		public KdsShortcutView mKdsShortcutView;
		public Map<String, String> map;
		public String iconKey;

		public ShortcutIconDownloadListener(KdsShortcutView mKdsShortcutView, Map<String, String> map, String iconKey) {
			this.mKdsShortcutView = mKdsShortcutView;
			this.map = map;
			this.iconKey = iconKey;
		}

		@Override
		public void onDownloadComplete() {
			SvgIconDrawable drawable = OtherPageConfigsManager.getInstance()
					.getSVGParserRenderer(UserMainActivity.this, map.get(iconKey));
			if ("iconUrlNor".equals(iconKey)) {
				mKdsShortcutView.setNormalDrawable(drawable);
			} else if ("iconUrlSel".equals(iconKey)) {
				mKdsShortcutView.setPressedDrawable(drawable);
			}
		}

		@Override
		public void onDownloadError() {
		}
	}

	/**
	 * Pulls the watchlist from the server. On completion with no local codes and defaults enabled,
	 * the configured defaults are inserted, and action.hq.zxg.refresh is broadcast either way.
	 */
	private void downLoadUserStock() {
		UserStockTBServer userStockTBServer = new UserStockTBServer(this);
		userStockTBServer.startTBDownload(true, new UserStockTBServer.OnTBUpdateListener() {

			@Override
			public void onTBReqHqComplete() {

			}

			@Override
			public void onTBComplete() {
				// 下载后本地没有自选股时，插入默认数据
				if (StringUtil.isEmpty(UserStockSQLMgr.getStockCodes(UserMainActivity.this)) && SysConfigs.isAddDefaultStockOnFirst()) {
					try {
						insertZXDataToDB();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				Intent intent=new Intent("action.hq.zxg.refresh");
				sendBroadcast(intent);
			}
		});
	}

	private void initActionbar() {
		mActionBar = this.getSupportActionBar();
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.showBottomBar();
	}

	// 观察者模式
	@Override
	public void onSkinChanged(final String skinName) {
		// Each guard lets a skin change arrive before initBottomBar or initBottomView has built
		// the views; colours are read again from SkinManager by name.
		if (mBottomBarLayout != null) {
			mBottomBarLayout.setBackgroundColor(SkinManager.getColor("skinHQBottombarColor"));
		}

		if (mKdsShortcutView != null) {
			for (int i = 0; i < mKdsShortcutView.length; i++) {
				if (mKdsShortcutView[i] != null) {
					mKdsShortcutView[i].setColors(SkinManager.getColor("skinbottomBarUnSelectedTextColor"),
							SkinManager.getColor("skinbottomBarSelectedTextColor"),
							SkinManager.getColor("skinHQBottombarColor"),
							SkinManager.getColor("skinHQBottombarColor"));
					mKdsShortcutView[i].setBackgroundColor(SkinManager
							.getColor("skinHQBottombarColor"));
				}
			}
		}

		if (kds_bottombar_divider != null) {
			kds_bottombar_divider.setBackgroundColor(SkinManager.getColor("skinbottomBardividerColor"));
		}
	}

	@Override
	public void onLanguageChange() {
		// 切换语言 tab 默认在第一个
		initHQTopTapBar();
	}

	// 显示 交易快捷按钮
	public void showBottomBarLayout() {
		// Visibility changes only when it differs from the current one.
		if (mBottomBarLayout != null && mBottomBarLayout.getVisibility() != View.VISIBLE) {
			mBottomBarLayout.setVisibility(View.VISIBLE);
		}
	}

	// 隐藏交易快捷按钮
	public void hideBottomBarLayout() {
		if (mBottomBarLayout != null && mBottomBarLayout.getVisibility() != View.GONE) {
			mBottomBarLayout.setVisibility(View.GONE);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setFunctionEvent(FunctionEvent functionEvent) {
		// Stored first so that, when the screen is not resumed, onResume dispatches it later; when
		// it is resumed, it is dispatched now and cleared.
		KdsSysConfig.functionEvent = functionEvent;
		// 本界面在前台（首页快捷入口）时立即打开，否则回到本界面时（onResume）打开
		if (KActivityMgr.mainActivityStatus == KActivityMgr.ActivityStatus.ON_RESUME) {
			FunctionEventDispatcher shortcutUtil = new FunctionEventDispatcher(this);
			shortcutUtil.dispatch(shortcutUtil.convert(functionEvent));
			KdsSysConfig.functionEvent = null;
		}
	}

	/**
	 * Runs on each onResume over bottomPanelMap, whose order matches mKdsShortcutView. Buttons are
	 * created only once, but icons, colours, titles and red dots are applied again each time, so
	 * skin or language changes show after returning.
	 */
	private void initBottomView() {
		ConfigsDownloader zipDownload = new ConfigsDownloader();

		int index = 0;
		Iterator<Map<String, String>> itrator = bottomPanelMap.iterator();
		while (itrator.hasNext()) {
			Map<String, String> map = itrator.next();
			// --------------------初始化快捷按钮开始
			if (mKdsShortcutView[index] == null) {
				KdsShortcutView mKdsShortcutView2;
				if (Res.getBoolean(R.bool.kconfigs_isCustomBottomViewLayout)) {
					mKdsShortcutView2 = (KdsShortcutView) LayoutInflater.from(this).inflate(
							R.layout.kds_modemain_shortcut_view, null);
				} else {
					mKdsShortcutView2 = new KdsShortcutView(this);
				}
				mKdsShortcutView2.setTag((String) map.get("functionCode"));
				mKdsShortcutView[index] = mKdsShortcutView2;
			}
			//加载底部按钮图标，本地没有则下载
			SvgIconDrawable normalDrawable = OtherPageConfigsManager.getInstance().getSVGParserRenderer(this,
					(String) map.get("iconUrlNor"));
			SvgIconDrawable pressedDrawable = OtherPageConfigsManager.getInstance().getSVGParserRenderer(this,
					(String) map.get("iconUrlSel"));

			// A missing icon is downloaded from downloadUrl joined with the icon file name; its
			// listener sets the drawable later, and setDrawables below gets null for that state
			// until then.
			if (normalDrawable == null) {
				String fileName = (String) map.get("iconUrlNor");
				zipDownload.startDownloadForSvgIcon(
						this,
						OtherPageConfigsManager.getInstance(),
						(String) map.get("downloadUrl") + fileName,
						fileName,
						new ShortcutIconDownloadListener(
								mKdsShortcutView[index],
								map,
								"iconUrlNor"));
			}

			if (pressedDrawable == null) {
				String fileName = (String) map.get("iconUrlSel");
				zipDownload.startDownloadForSvgIcon(
						this,
						OtherPageConfigsManager.getInstance(),
						(String) map.get("downloadUrl") + fileName,
						fileName,
						new ShortcutIconDownloadListener(
								mKdsShortcutView[index],
								map,
								"iconUrlSel"));
			}

			mKdsShortcutView[index].setDrawables(normalDrawable, pressedDrawable);


			mKdsShortcutView[index].setColors(SkinManager.getColor("skinbottomBarUnSelectedTextColor"),
					SkinManager.getColor("skinbottomBarSelectedTextColor"),
					SkinManager.getColor("skinHQBottombarColor"),
					SkinManager.getColor("skinHQBottombarColor"));
			kds_bottombar_divider.setBackgroundColor(SkinManager.getColor("skinbottomBardividerColor"));

			// The traditional name is used only when the current language is Traditional Chinese,
			// else the simplified name.
			mKdsShortcutView[index].setTitle(map
					.get(LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? "traditionalName"
							: "simpleName"));

			//-------消息推送开始-------
			if (mKdsShortcutView[index].getTag().equals("KDS_Me")
					&& "1".equals(SharedPreferenceUtils.getPreference("jPushName", "key_message_type", "-1"))) {//有消息未读       message_type=1
				mKdsShortcutView[index].setRedPointVisibility(View.VISIBLE);
			}
			index++;
		}
		mBottomBarLayout.setShortcutViews(mKdsShortcutView);
		//记录底部栏高度
		mBottomBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						if (KdsShortcutView.getLlParentheight() != 0){
							return;
						}
						int width = mBottomBarLayout.getHeight();
						LogUtil.debug("mKdsShortcutView","mKdsShortcutView[0]  "+width);
						mKdsShortcutView[0].setLlParentheight(width);
					}
				});

		int currentItem = mBottomBarLayout.getCurrentItem();
		// Reselects the bar's current item, or item 0 when that is zero or negative, which also
		// builds and shows that tab's fragment.
		onClickSwitchItem(null, currentItem<=0?0:currentItem);

		//------查询是否有未读的预警消息，有则显示小红点------
		boolean is_kds_push = Res.getBoolean(R.bool.is_kds_push);
		// The unread alert count comes from KdsSysConfig when the push module is on, else from
		// getUnreadInfos; any unread alert shows the KDS_Me icon's upper dot.
		int unreadInfos = 0;
		if (is_kds_push) {
			unreadInfos = KdsSysConfig.getUnreadInfos();
		}else {
			unreadInfos = getUnreadInfos();
		}

		if (unreadInfos > 0) {
			for (int i = 0; i < mKdsShortcutView.length; i++) {
				if (mKdsShortcutView[i].getTag().equals("KDS_Me")) {
					//有消息未读
					mKdsShortcutView[i].setRedPointVisibility1(View.VISIBLE);//图标上方的小红点
				}
			}
		}
	}

	/**
	 * 执行交易模块一些初始化操作
	 */
	public void initJiaoYiMode() {
		// Sets up the trade H5 URLs.
		Configs.initJiaoYiURL(this);
	}

	/**
	 * 将默认自选股写入数据库
	 */
	public synchronized void insertZXDataToDB() throws Exception {
		// Pairs each default stock code with the market code at the same index and gives empty
		// name, type, group, remark and flag strings; synchronized, so two threads cannot run the
		// insert at once.
		int length = KdsSysConfig.defaultStockCode.length;
		String[] defaultStockCode = KdsSysConfig.defaultStockCode;
		String[] defaultMarketCode = KdsSysConfig.defaultMarketCode;
		String[] stockNames = new String[length];
		String[] stockTypes = new String[length];
		String[] groupNames = new String[length];
		String[] remarks = new String[length];
		String[] remindFlags = new String[length];
		String[] pushFlags = new String[length];
		for (int i = 0; i < length; i++) {
			stockNames[i] = "";
			stockTypes[i] = "";
			groupNames[i] = "";
			remarks[i] = "";
			remindFlags[i] = "";
			pushFlags[i] = "";
		}
		UserStockSQLMgr.insertData(this, stockNames, defaultStockCode, defaultMarketCode, stockTypes, groupNames,
				remarks, remindFlags, pushFlags);
		LogUtil.debug("zxgtb", "添加到数据库成功");
	}

	/**
	 * 显示评价弹窗
	 */
	private void showCommentDialog() {
		// 是否支持评论
		boolean is_support_comment = Res.getBoolean(R.bool.is_support_comment);
		// Does nothing unless is_support_comment is on.
		if (!is_support_comment) {
			return;
		}
		// Dates are compared as yyyyMMdd integers, and versions as plain strings, character by
		// character.
		int currTime = Integer.parseInt(DateUtil.getCurrentDate("yyyyMMdd"));
		final int lastTime = SharedPreferenceUtils.getPreference("user_data", "kds_comment_last_time", 0); // yyyyMMdd
		String currVersion = KdsSysConfig.getClientVersion(this);
		String lastVersion = SharedPreferenceUtils.getPreference("user_data", "kds_comment_last_version", "0");
		LogUtil.debug(
				"showCommentDialog",
				String.format("--currTime--%s--lastTime--%s--currVersion--%s--lastVersion--%s",
						currTime + "", lastTime + "", currVersion, lastVersion));
		// 版本比较
		int compareTo = currVersion.compareTo(lastVersion) ;

		// A newer version string only records today and the version, with no dialog, which starts
		// the wait for the next prompt.
		if (compareTo > 0) {
			// 版本大于， 更新
			SharedPreferenceUtils.setPreference("user_data", "kds_comment_last_time", currTime);
			SharedPreferenceUtils.setPreference("user_data", "kds_comment_last_version", currVersion);
		} else {
			// Otherwise the prompt needs a stored date whose integer difference from today is at
			// least 3, so days 05 and 08 of one month give 3, and isShowComment must allow the
			// hour.
			if (lastTime == 0 || currTime - lastTime < 3) {
				return;
			} else {
				if (!isShowComment()) {
					return;
				}
			}

			// Resetting the date to 0 makes later calls return early until a newer version stores
			// a date again, so the prompt appears once per version.
			SharedPreferenceUtils.setPreference("user_data", "kds_comment_last_time", 0);

			KdsListDialog dialog = new KdsListDialog(this,
					Res.getStringArray(R.array.kds_comment_items_text),
					Res.getIngegerArray(R.array.kds_comment_items_color),
					new KdsListDialog.OnDialogItemClickListener() {
						@Override
						public void onItemClick(DialogInterface dialog, int position) {

							// Items 0 and 1 open the feedback screen; item 2 and any other only
							// close the list.
							switch (position) {
								case 0:
								case 1:

									KActivityMgr.switchWindow(UserMainActivity.this,
											Res.getString(
													R.string.woModeUserFeedBackActivity), null, false); // 意见反馈
									break;
								case 2:

									break;

								default:
									break;
							}
							dialog.dismiss();
						}
					});
			dialog.setTitle(Res.getString(R.string.kds_comment_title));
			dialog.show();
		}
	}

	/**
	 * 推送启动app时，转发通知打开广播
	 *
	 * @param extra
	 */
	private void sendMSGByBroadcast(Bundle extra) {
		// Only launches carrying extra_notification_title are forwarded; the values are copied
		// under the same keys into a PushConfig.ACTION_NOTIFICATION_OPENED broadcast.
		if (extra == null || !extra.containsKey("extra_notification_title")) {
			return;
		}
		LogUtil.debug("UserMainActivityr:bundle不为空", "kds推送启动了app");
		String title = extra.getString("extra_notification_title");
		String alert = extra.getString("extra_alert");
		String webUrl = extra.getString("contentType");
		String type = extra.getString("extra_extra");
		long public_time = extra.getLong("extra_message_time");
		Intent mIntent = new Intent(PushConfig.ACTION_NOTIFICATION_OPENED);
		mIntent.putExtra("extra_notification_title", title);
		mIntent.putExtra("extra_alert", alert);
		mIntent.putExtra("contentType", webUrl);
		mIntent.putExtra("extra_extra", type);
		mIntent.putExtra("extra_message_time", public_time);
		sendBroadcast(mIntent);
	}

	public BroadcastReceiver mFragmentSwitchBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only trade switches are handled here. With a trade tab manager, the group key, or
			// else FUN_KRY, picks its tab; without one, the margin home is shown for group key
			// KDS_RZRQ_HOME and the trade home otherwise.
			if (intent.getAction().equals("action.fragment.switch")) {
				String funKey = intent.getStringExtra("FUN_KRY");
				String groupFunKey= intent.getStringExtra("groupFunKey");
				if (StringUtil.isEmpty(funKey)) {
					return;
				}
				if (funKey.equals("KDS_Trade")) {
					if (mKdsJiaoYiTabManager != null) {

						if (!TextUtils.isEmpty(groupFunKey)) {
							mKdsJiaoYiTabManager.onClickItem(mKdsJiaoYiTabManager.funkey2Index(groupFunKey));
						}else {
							mKdsJiaoYiTabManager.onClickItem(mKdsJiaoYiTabManager.funkey2Index(funKey));
						}
					} else {
						// 交易首页或者RZRQ
						if (!TextUtils.isEmpty(groupFunKey) && "KDS_RZRQ_HOME".equalsIgnoreCase(groupFunKey)) {
							switchFragmentForStack(Res.getString(R.string.rzrqModeFragment));
						} else {
							switchFragmentForStack(Res.getString(R.string.jiaoYiModeFragment));
						}
						// Highlights the last bottom tab whose functionCode matches, or item 0
						// when none does.
						int position = 0;
						int bottomPanelNum = bottomPanelMap.size();
						for (int index = 0; index < bottomPanelNum; index++) {
							Map<String, String> panelItem = bottomPanelMap.get(index);
							if (panelItem.get("functionCode").equals(funKey)) {
								position = index;
							}
						}
						onUpdateActivityUi(position);
					}
				}

			}
			//推送收到消息之后响应
			else if (intent.getAction().equals(context.getPackageName() + ".action.notification.received")) {

				String extraStr = intent.getStringExtra("extras");
				LogUtil.debug("tag", "getStringExtra getStringExtra:" + extraStr);


				if (!StringUtil.isEmpty(extraStr)) {
					JSONObject jsonObject;

					try {
						jsonObject = new JSONObject(extraStr);
						// A missing webUrl toasts only in debug builds; type is read only when
						// both webUrl and type are present, otherwise it stays -1.
						if (jsonObject.has("webUrl")) {
							jsonObject.getString("webUrl");
						}else {
							if (LogUtil.isDebug()) {
								KdsToast.showMessage(context, "[消息数据异常]: webUrl 不存在!");
							}
						}

						boolean hasType = jsonObject.has("webUrl")  && jsonObject.has("type");
						String type="-1";
						if (hasType) {
							type = jsonObject.getString("type");
						}
						boolean hasTitleVisibility = jsonObject.has("src_TitleVisibility");
						if (hasTitleVisibility) {
							jsonObject.getString("src_TitleVisibility");
						}
						LogUtil.debug("tag", "getStringExtra getStringExtra type: " + type);

						// Type 1 shows the KDS_Me message dot; bad JSON is logged and toasted in
						// debug builds.
						if (!TextUtils.isEmpty(type) && type.equals("1")) {
							for (int i = 0; i < mKdsShortcutView.length; i++) {
								if (mKdsShortcutView[i].getTag().equals("KDS_Me")) {
									mKdsShortcutView[i].setRedPointVisibility(View.VISIBLE);
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if (LogUtil.isDebug()) {
							KdsToast.showMessage(context, "[消息数据异常]: " + extraStr);
						}
					}
				}

			}//清除小红点
			else if (intent.getAction().equals(context.getPackageName() + ".action.notification.REDPOINT_CANCEL")) {
				// Storing -1 keeps initBottomView from showing the message dot again on the next
				// resume.
				SharedPreferenceUtils.setPreference("jPushName", "key_message_type", "-1");
				for (int i = 0; i < mKdsShortcutView.length; i++) {
					if (mKdsShortcutView[i].getTag().equals("KDS_Me")) {
						mKdsShortcutView[i].setRedPointVisibility(View.GONE);
					}
				}

			}//显示小红点
			else if (intent.getAction().equals(context.getPackageName() + ".action.notification.REDPOINT_VISIBLE")) {
				// VISIBLE and GONE here toggle the icon-top dot used for unread alerts, separate
				// from the message dot.
				for (int i = 0; i < mKdsShortcutView.length; i++) {
					if (mKdsShortcutView[i].getTag().equals("KDS_Me")) {
						mKdsShortcutView[i].setRedPointVisibility1(View.VISIBLE);
					}
				}

			}//去掉小红点
			else if (intent.getAction().equals(context.getPackageName() + ".action.notification.REDPOINT_GONE")) {
				for (int i = 0; i < mKdsShortcutView.length; i++) {
					if (mKdsShortcutView[i].getTag().equals("KDS_Me")) {
						mKdsShortcutView[i].setRedPointVisibility1(View.GONE);
					}
				}
			}
		}
	};

	// 监听 Home 键和最近任务键，移除悬浮窗
	public BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
		public String SYSTEM_REASON = "reason";
		public String SYSTEM_HOME_KEY = "homekey";
		public String SYSTEM_HOME_KEY_LONG = "recentapps";

		@Override
		public void onReceive(Context context, Intent intent) {
			// Registered in onCreate only when kconfigs_isShow_YouWen_Entry is on; the home key
			// (homekey) and recent apps (recentapps) reasons both remove every float window.
			if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(SYSTEM_REASON);
				if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
					if (floatWindowManager != null) {
						floatWindowManager.removeAll();
					}
				} else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG) && floatWindowManager != null) {
					floatWindowManager.removeAll();
				}
			}
		}
	};

	// 检查配置更新并显示公告
	private void startDelayedThread(long time) {
		// After the delay, checks for a config update when downloads are supported, comparing the
		// local config version with KdsSysConfig.onlineVersionNo, then starts the notice chain
		// through showNoticeInfoDiolog in each dialog state.
		mActionBar.getActionBarView().postDelayed(new Runnable() {
			public void run() {
				if (Res.getBoolean(R.bool.kconfigs_isSupportConfigDownload)) {
					//检查行情交易默认自选股的配置更新
					String currConfigVersion = OtherPageConfigsManager.getInstance().getCurrentConfigVersion();

					String newVersion = KdsSysConfig.onlineVersionNo;

					OtherPageConfigsManager.getInstance().checkConfigUpdate(currConfigVersion, newVersion);
				}

				if (kdsHorizontalProgressDialog != null && !kdsHorizontalProgressDialog.isShowing()) {
					showNoticeInfoDiolog();
				} else if ((mKdsDialog != null) && !mKdsDialog.isShowing()) {
					showNoticeInfoDiolog();
				} else {

					showNoticeInfoDiolog();

				}
			}
		}, time);

	}

	// 延迟显示投顾新手引导
	private void startDelayedThreadGuide(long time) {
		mActionBar.getActionBarView().postDelayed(new Runnable() {
			public void run() {
				// The guide opens while KEY_TG_INDIC in PNAME_MY_GUIDE is true, which defaults to
				// kconfig_isShowTouguGuide; the bundle passes key 0.
				boolean isShowTouguGuide = Res.getBoolean(R.bool.kconfig_isShowTouguGuide);
				boolean showGuide = SharedPreferenceUtils.getPreference("PNAME_MY_GUIDE",
						"KEY_TG_INDIC", isShowTouguGuide);
				if (showGuide) {
					Bundle bundle = new Bundle();
					bundle.putInt("key", 0);
					KActivityMgr.switchWindow(UserMainActivity.this,
							TouguGuideActivity.class, bundle, false); // 新手投顾
				}
			}
		}, time);

	}

	private void startMenuDelayedThread(long time) {
		// Same config check as startDelayedThread but without the notices, which onResume shows
		// instead.
		mActionBar.getActionBarView().postDelayed(new Runnable() {
			public void run() {
				if (Res.getBoolean(R.bool.kconfigs_isSupportConfigDownload)) {
					//检查行情交易默认自选股的配置更新
					String currConfigVersion = OtherPageConfigsManager.getInstance().getCurrentConfigVersion();

					String newVersion = KdsSysConfig.onlineVersionNo;

					OtherPageConfigsManager.getInstance().checkConfigUpdate(currConfigVersion, newVersion);
				}
			}
		}, time);

	}

	/**
	 * Read by message HANDLER_SWITCH_FUNSWITCH to build the shortcut intent.
	 */
	public String InputContentKey = null;
	public String stockCode = null;

	//H5下载和安装
	public void checkUpdateH5() {
		// kds_upgrade_flag picks the channel: 0 or 2 means release; 1 or 3 means beta when a beta
		// version number is set, else release. The chosen category and message are copied into
		// h5_upgradeCategory and h5_upgradeMsg, which mHandler reads; any other flag creates no
		// loader.
		String flag = SharedPreferenceUtils.getPreference("user_data", "kds_upgrade_flag", "0");
		if ("0".equals(flag) || "2".equals(flag)) {
			KdsSysConfig.h5_upgradeCategory = KdsSysConfig.h5_upgradeCategory_release;
			KdsSysConfig.h5_upgradeMsg = KdsSysConfig.h5_upgradeMsg_release;

			// The package path is the app files directory, a double slash, then the file name; the
			// loader reports to mHandler.
			String fileDir = this.getFilesDir() + "//" + KdsSysConfig.h5_fileName_release;
			loader = new H5downloader(KdsSysConfig.h5_downloadAddr_release, fileDir, 1, this, mHandler);
			loader.getDownloaderInfors_release();
		} else if ("1".equals(flag) || "3".equals(flag)) {
			if (!StringUtil.isEmpty(KdsSysConfig.h5_versionNum_beta)) {
				KdsSysConfig.h5_upgradeCategory = KdsSysConfig.h5_upgradeCategory_beta;
				KdsSysConfig.h5_upgradeMsg = KdsSysConfig.h5_upgradeMsg_beta;

				String fileDir = this.getFilesDir() + "//" + KdsSysConfig.h5_fileName_beta;
				loader = new H5downloader(KdsSysConfig.h5_downloadAddr_beta, fileDir, 1, this, mHandler);
				loader.getDownloaderInfors_beta();
			} else {
				KdsSysConfig.h5_upgradeCategory = KdsSysConfig.h5_upgradeCategory_release;
				KdsSysConfig.h5_upgradeMsg = KdsSysConfig.h5_upgradeMsg_release;

				String fileDir = this.getFilesDir() + "//" + KdsSysConfig.h5_fileName_release;
				loader = new H5downloader(KdsSysConfig.h5_downloadAddr_release, fileDir, 1, this, mHandler);
				loader.getDownloaderInfors_release();
			}
		}

	}

	/**
	 * 交易kds的h5升级
	 */
	public void checkTradeUpdate() {
		//已有下载好的交易h5包则直接解压
		final String newH5zip = SharedPreferenceUtils.getPreference("kds_configs", "JIAO_YI_H5_ZIP_PATH", "");
		// A non-empty stored zip path takes precedence: it is unzipped and no download check runs
		// this launch. Otherwise the check runs only when kconfigs_updateH5 is on.
		if (!StringUtil.isEmpty(newH5zip)) {
			H5downloader h5Downloader = new H5downloader(this, newH5zip, mHandler);
			h5Downloader.resetUpZipH5();
		} else {
			if (Res.getBoolean(R.bool.kconfigs_updateH5)) {
				checkUpdateH5();
			}
		}
	}

	//开始下载
	private void h5DownloadDialog() {
		String contentStr = "";

		// The prompt text is the title plus the upgrade message with line breaks turned into
		// indented HTML breaks, then flattened back to plain text by Html.fromHtml.
		String title = Res.getString(R.string.kds_h5_update_title) + "<br>";
		String message = KdsSysConfig.h5_upgradeMsg.replace("\r\n", "<br>&nbsp;&nbsp;&nbsp;&nbsp;") + "<br>";


		contentStr = title + message;

		// Built once and reused; it cannot be cancelled and consumes the search key, since the key
		// listener returns true for KEYCODE_SEARCH.
		if (mKdsDialog == null) {
			mKdsDialog = DialogFactory.getKdsDialog(this, Res.getString(R.string.kds_update_prompt), Html.fromHtml(contentStr).toString(), null, null);
		}
		if (!mKdsDialog.isShowing()) {
			mKdsDialog.show();
		}

		mKdsDialog.setCancelable(false);
		mKdsDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				//屏蔽手机搜索键
				return keyCode == KeyEvent.KEYCODE_SEARCH;
			}
		});

		// Confirm starts the download and opens the progress dialog that messages 4 to 6 update
		// and dismiss.
		mKdsDialog.setOnClickRightButtonListener("确定", new KdsDialog.OnClickButtonListener() {
			@Override
			public void onClickButton(View v) {
				loader.download();

				kdsHorizontalProgressDialog = new KdsHorizontalProgressDialog(UserMainActivity.this);
				kdsHorizontalProgressDialog.show();
				kdsHorizontalProgressDialog.setCancelable(false);

				//屏蔽手机搜索键
				kdsHorizontalProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

						return keyCode == KeyEvent.KEYCODE_SEARCH;
					}
				});
			}
		});

		mKdsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
	}

	//H5 下载后立即生效
	private void h5DownloadEnable() {

		// Clears the trade login info and resets the H5 config, then broadcasts to the trade and
		// margin home pages to reload their kds519 URLs with resetLoadFlag set.
		JYStatusUtil jyStatusUtil = new JYStatusUtil(this, false);
		jyStatusUtil.clearLoginInfo();

		//		重置H5
		Configs.resetEnable(this);


		String kds519_url = Configs.getJiaoYiUrl(this, "/kds519/view/" + Res.getString(R.string.mode_jy_homepage));
		Intent intentJY = new Intent("action." + this.getPackageName() + ".jiaoyi.homepage.resetLoadUrl");
		intentJY.putExtra("resultUrl", kds519_url);
		intentJY.putExtra("resetLoadFlag", true);
		this.sendBroadcast(intentJY);

		String rzrq_url = Configs.getJiaoYiUrl(this, "/kds519/view/rzrq/home/rzrq_header.html");
		Intent intentRZRQ = new Intent("action." + this.getPackageName() + ".rzrq.homepage.resetLoadUrl");
		intentRZRQ.putExtra("resultUrl", rzrq_url);
		intentRZRQ.putExtra("resetLoadFlag", true);
		this.sendBroadcast(intentRZRQ);
	}

	private void initHangQingMode() {
		// 获取老用户的自选股列表，帮同步到数据库
		String[] oldStockCodes = KdsSysConfig.oldVersionUserStockCode;
		// Old-version codes take precedence: old credentials are cleared and the codes migrated.
		// Otherwise the watchlist is downloaded here only when timed sync is off, because onCreate
		// handles the timed case; the quotes tabs are built either way.
		if (oldStockCodes != null) {
			// 清空老用户账号信息，再根据当前用户是否游客处理老版本自选股
			KdsUserAccount.setOldUsername("");
			KdsUserAccount.setOldUserPwd("");
			loadOldUserstock();
		} else {
			//非自动云同步
			if (!Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)) {
				// 下载自选股信息
				downLoadUserStock();
			}

		}
		initHqTab();

	}


	// 行情Tab初始化
	public void initHqTab() {
		// Built at most once, and only when the quotes top tab bar is enabled; initHQTopTapBar
		// fills its data and returns the group key KDS_HangQing.
		if (Res.getBoolean(R.bool.has_KDS_HangQing_Tab) && mKdsHangQingTabManager == null) {
			mKdsHangQingTabManager = new ActionBarTabSwitchMangger(this);
			initActionBarTabSwitchMangger(initHQTopTapBar(), mKdsHangQingTabManager);
			mKdsHangQingTabManager.initTab(mKdsHangQingTabManager.getCurrentItem());
		}
	}

	private String initHQTopTapBar() {

		// Two fixed tabs, index 0 watchlist (KDS_ZiXuan) and index 1 market overview
		// (KDS_HangQing), both in group KDS_HangQing; kds_hq_topbar_names must hold at least two
		// names.
		ActionBarTabConInfo[] hqInfo = new ActionBarTabConInfo[2];
		hqInfo[0] = new ActionBarTabConInfo();
		hqInfo[1] = new ActionBarTabConInfo();

		String[] hqTabArray = Res.getStringArray(R.array.kds_hq_topbar_names);

		hqInfo[0].groupFunKey = "KDS_HangQing";
		hqInfo[0].funKey = "KDS_ZiXuan";
		hqInfo[0].index = 0;
		hqInfo[0].funName = hqTabArray[0];
		hqInfo[0].baseSherlockFragmentContent = Res.getString(R.string.hqUserStockFragment);

		hqInfo[1].groupFunKey = "KDS_HangQing";
		hqInfo[1].funKey = "KDS_HangQing";
		hqInfo[1].index = 1;
		hqInfo[1].funName = hqTabArray[1];
		hqInfo[1].baseSherlockFragmentContent = Res.getString(R.string.hangQingModeFragment);

		mKdsHangQingTabManager.initData(hqInfo);

		return hqInfo[0].groupFunKey;
	}

	private void initBottomBar() {

		// 底部导航按钮资源名称如：iconUrlNor，iconUrlSel
		//获取首页tab标签信息
		if (bottomPanelMap == null || bottomPanelMap.size() <= 0) {
			//获取本地和网络配置的tab列表
			bottomPanelMap = JsonConfigsParser.getJsonConfigInfo(OtherPageConfigsManager.getInstance().getConfig(),
					"KDS_Common_Tabbar",
					new String[] { "functionCode", "simpleName", "traditionalName", "iconUrlNor", "iconUrlSel" });

			Iterator<Map<String, String>> iterator = bottomPanelMap.iterator();
			List<Map<String, String>> toBeRemovedList = new ArrayList<Map<String, String>>();
			while (iterator.hasNext()) {
				Map<String, String> map = iterator.next();
				//此处判断是否包含了对应的模块，如果没有包含，需要加入到需要删除列表中
				if (StringUtil.isEmpty(map.get("webUrl"))) { // 如果是本地资源

					Fragment fragment = getFragmentInstance(map.get("functionCode"));
					if (fragment == null) {
						if (LogUtil.isDebug()) {
							Toast.makeText(this, "[debug]:该版本不支持[ " + map.get("simpleName") + " ]或中台配置错误！", Toast.LENGTH_LONG).show();
						}
						toBeRemovedList.add(map);
					}
				}
			}
			// Removal happens after the loop so the list is not changed while the iterator walks
			// it.
			for (Map<String, String> map : toBeRemovedList) {
				if (map != null) {
					bottomPanelMap.remove(map);
				}
			}
		}

		mBottomBarLayout = (KdsBottomBarWorkspace) this.findViewById(R.id.kbbw_bottombarShortcut);
		mBottomBarLayout.setOnSwitchStockListener(this);
		kds_bottombar_divider = this.findViewById(R.id.kds_bottombar_divider);
		// Both arrays are sized to the filtered list, so item indexes from the bar line up with
		// bottomPanelMap.
		mKdsShortcutView = new KdsShortcutView[bottomPanelMap.size()];
		mGroupFragment = new Fragment[bottomPanelMap.size()];

		if (mGroupListFragment == null) {
			// Two rows, quotes and trade, of three sub-tabs each.
			mGroupListFragment = new Fragment[2][3];
		}
	}

	/**
	 * 初始化JPusher
	 */
	private void initJPush() {
		// Broadcasts the setalias action, then opens a pending notification's H5 page after 500
		// ms; the bundle is cleared before opening, so it is used once.
		this.sendBroadcast(new Intent(this.getPackageName() + ".action.kds.jpush.setalias"));

		final Bundle notificationBundle = TgConstants.notificationBundle;
		if (notificationBundle != null && !notificationBundle.isEmpty()) {
			mBottomBarLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					String webUrl = TgConstants.notificationBundle.getString("key_webUrl");
					TgConstants.notificationBundle.getString("key_type");
					String titleVisibility = TgConstants.notificationBundle.getString("src_TitleVisibility");
					TgConstants.notificationBundle.clear();
					KActivityMgr.webClickSwitch(UserMainActivity.this, TouguShowH5Activity.class, titleVisibility, "0", webUrl);
				}
			}, 500);
		}
	}

	private void loadOldUserstock() {
		if (KdsSysConfig.oldVersionUserStockCode != null) {
			KeyboardElfDBUtil mKeyboardElfDBUtil = KeyboardElfDBUtil.getInstance();
			final List<String> stockCodeList = new ArrayList<String>();
			final List<String> marketIdList = new ArrayList<String>();
			String[] ret;
			final String[] stockCodeA = KdsSysConfig.oldVersionUserStockCode;
			String favors = "";

			// Builds parallel code and market lists plus a favors string of market:code pairs
			// joined by commas. 000001 always gets market 1; other codes get every non-empty
			// market id the keyboard database returns, so 000001 and a code C found in market m
			// give 1:000001,m:C.
			for (String stockCode : stockCodeA) {
				if (stockCode.equals("000001")) {
					marketIdList.add("1");
					stockCodeList.add(stockCode);
					if (StringUtil.isEmpty(favors)) {
						favors = "1:" + stockCode;
					} else {
						favors += ",1:" + stockCode;
					}
				} else {
					ret = mKeyboardElfDBUtil.searchMarketId(stockCode);
					for (String oneRet : ret) {
						if (StringUtil.isEmpty(oneRet))
							continue;
						marketIdList.add(oneRet);
						stockCodeList.add(stockCode);
						if (StringUtil.isEmpty(favors)) {
							favors = oneRet + ":" + stockCode;
						} else {
							favors += "," + oneRet + ":" + stockCode;
						}
					}
				}
			}
			final String favorsStr = favors;
			KdsSysConfig.oldVersionUserStockCode = null; // 清空已处理数据，否则回引起反复执行
			LogUtil.debug("老版升级新版", "股票代码查找 favors:" + favorsStr);


			// Guests and timed-sync setups only write locally; otherwise favors is uploaded first,
			// and on completion it is stored locally and the watchlist downloaded again.
			if (KdsUserAccount.isGuest()) { // 浏览用户
				LogUtil.debug("老版升级新版", "浏览用户");// 无需同步, 但需要进行数据库插入
				insertOldUserstockData(stockCodeList, marketIdList);
			} else {
				LogUtil.debug("老版升级新版", "非浏览用户");
				UserStockTBServer userStockTBServer = new UserStockTBServer(this);
				//自动云同步，直接将数据本地插入
				if (Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)) {
					insertOldUserstockData(stockCodeList, marketIdList);
				} else {
					userStockTBServer.startTBUpload(favorsStr, new UserStockTBServer.OnTBUpdateListener() {

						@Override
						public void onTBReqHqComplete() {
						}

						@Override
						public void onTBComplete() {
							LogUtil.debug("老版升级新版", "老版自选股同步上传成功");
							insertOldUserstockData(stockCodeList, marketIdList);
							downLoadUserStock();
						}
					});
				}
			}
		}
	}

	/**
	 * 插入 老版本数据到自选股
	 *
	 * @param stockCodeList2
	 * @param marketIdList2
	 */
	private void insertOldUserstockData(List<String> stockCodeList2, List<String> marketIdList2) {
		// Replaces the whole local watchlist with the migrated codes in group 自选, paired with
		// their market ids by index.
		UserStockSQLMgr.deleteAll(this); // 请先删除之前自选
		UserStockSQLMgr.insertDataInvert(this, null, stockCodeList2,
				marketIdList2, null, "自选", "0", null, null);

	}

	/**
	 * 获取未阅读的预警消息数量
	 */
	private int getUnreadInfos() {
		// Counts the alert ids from name_yj_info_counts_ids whose read flag in the same
		// preferences is false or absent, so three ids with one marked true give 2; no ids give 0.
		int totalCount = 0;
		Set<String> idsStringSet = KdsSysConfig.GetStringSet(KdsSysConfig.yuJingName, "name_yj_info_counts_ids");
		if (idsStringSet != null && idsStringSet.size() > 0) {
			Iterator<String> iterator = idsStringSet.iterator();
			while (iterator.hasNext()) {
				String idString = iterator.next();
				Boolean val = SharedPreferenceUtils.getPreference(KdsSysConfig.yuJingName, idString, false);
				if (val) {
				} else {
					totalCount++;
				}
			}
		}
		return totalCount;
	}

	private boolean isShowComment() {
		// Holidays always allow the prompt; otherwise only hours 16 to 23 in GMT+08:00 do, so
		// 15:59 gives false and 16:00 gives true.
		Boolean isTodayOpenHoliday = SysConfigs.isHoliday();
		if (isTodayOpenHoliday) {
			return true;
		}
		//否则返回判断是否大于16点
		TimeZone myTimeZone = TimeZone.getTimeZone("GMT+08:00");
		Calendar instance = Calendar.getInstance(myTimeZone);
		int hour = instance.get(Calendar.HOUR_OF_DAY);
		int minute = instance.get(Calendar.MINUTE);
		int questtim = (hour) % 24;
		if (minute >= 60) {
			questtim += 1;
			questtim = questtim % 24;
		} else if (minute < 0) {
			questtim -= 1;
			questtim = questtim % 24;
		}

		if (questtim >= 16 && questtim <= 24) {
			return true;
		}

		return false;
	}

}

/*
 * Runs the app's startup screen: it asks for phone-state and storage permissions, picks a server
 * for each function type by pinging the configured servers, fetches init data, checks for upgrades
 * and then opens the login or main page. Once permissions are granted, showSplash shows either the
 * guide page or the splash screen, with an optional dated ad and a 3-second countdown, and starts
 * a ping round. PingReceiver replies update the shared counters reqCount, receiveCount and
 * enableCount and fill enableList. Either finishPingRound or the timeout runnable then calls
 * selectSite, which leads to requestInitData. InitReceiver hands the result to checkUpgradeState,
 * which goes through the beta or release upgrade dialogs, then checkKeyboardDb, then
 * enterMainPage. The flags isPing, isSuccess and isInit keep site selection and the init request
 * from running twice within one round.
 */
package kds.fennovik.modeinit.android.phone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import statistics.agent.page.tracking.PageTracker;

import common.mobile.base.log.LogUtil;
import common.mobile.app.security.SignatureUtil;
import common.platform.base.request.StartupRequest;
import common.mobile.base.util.StringUtil;

import com.fennovik.activity.basephone.BaseSherlockActivity;
import com.fennovik.android.phone.GetClientIpListener;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.init.InitImageGuideActivity;
import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.android.phone.netreq.PINGReq;
import com.fennovik.android.phone.permission.OnPermission;
import com.fennovik.android.phone.permission.YTPermissions;
import com.fennovik.android.phone.service.DownloadService;
import com.fennovik.android.phone.utils.AsyncImageLoader;
import com.fennovik.android.phone.utils.CommonUtils;
import com.fennovik.android.phone.utils.ExitConfirm;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.InitProtocol;
import com.fennovik.common.protocol.dl.UpgradeStateProtocol;
import com.fennovik.common.protocol.ping.PINGProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.db.PersistentCookieStore;

import feature.app.domain.module.login.auto.AutoLoginHelper;
import feature.app.domain.module.startup.callback.StartupCallback;
import feature.app.domain.module.startup.dialog.PermissionNoticeDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity;

import org.apache.http.cookie.Cookie;

@SuppressLint("ResourceAsColor")
public class KdsInitActivity extends BaseSherlockActivity implements View.OnClickListener
{
	public ImageView imginit;
	public Activity mActivity;
	public Bitmap bitmap;
	/**
	 * Registered once in onCreate and unregistered and set to null in onDestroy, so it stays null
	 * when onCreate returns early.
	 */
	public ConnectionChangeReceiver mConnectionChangeReceiver;
	/**
	 * Stays null until InitReceiver.onSuccess sets it; the decor-view click and the skip button
	 * both check it before going on.
	 */
	public InitProtocol initData;
	public boolean netSuccess = false;
	public boolean isFirstStart = true;
	/**
	 * Set when the user taps the skip button; the countdown's onFinish and InitReceiver both test
	 * it so that the upgrade check is not started a second time after the tap.
	 */
	public boolean isGoTo = false;
	
	public String advUrl = "";// 广告图地址，多个地址用;分开，如果只有一个地址，直接给出即可
	public String startTime = "";// 广告生效开始时间，多个时间用;分开，如果只有一个时间，直接给出即可
	public String endTime = "";// 广告生效结束时间，多个时间用;分开，如果只有一个时间，直接给出即可
	/**
	 * True only when chooseAdvUrl found a non-empty URL and today falls inside its date range; it
	 * decides whether the skip button, the ad clicks and the countdown are set up.
	 */
	public boolean isShowADV = false;
	public Date beginDete, endDate;
	public String str_advUrl = "";
	/**
	 * Screen height divided by width, formatted to two decimals, e.g. 1920/1080 = 1.777… gives
	 * "1.78", which chooseAdvUrl matches against its known ratios.
	 */
	public String mPX;
	public AsyncImageLoader mAsyncImageLoader;
	public Button btn_goto;
	public CountDownTimer mTimer;
	/**
	 * Set by the countdown's onFinish; InitReceiver reads it so the upgrade check starts only
	 * after both the countdown and the init reply have arrived, whichever comes last.
	 */
	private boolean isAdvTimerFinished = false;
	/**
	 * Cleared by startSpeedTest and set again in enterMainPage, so a later showSplash call on this
	 * instance does not start a second round before the main page opens.
	 */
	public boolean mIsNeedPing = true;                 //判断当前是否允许ping

	/**
	 * Guards showSplash against running twice, since both onResume and the permission callback can
	 * call it; it goes back to false when the guide page is chosen instead.
	 */
	public boolean isStartSplash = false;
	public boolean isGotoInitImageGuideActivity = false;
	/**
	 * Set when the user chooses to open the system settings from the permission alert; onResume
	 * then restarts this activity.
	 */
	public boolean isGotoPermissionSettings = false;
	@Override
	public void backKeyCallBack() {
		// The back key goes through the shared exit confirmation instead of simply closing the
		// activity.
		ExitConfirm.confirmExit(this);
	}

	/**
	 * Used by the permission check, by the permission request and by the connectivity receiver, so
	 * all three test the same set.
	 */
	public String[] permission = new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//桌面重新进入时finish掉当前Activity，不执行初始化相关方法
		if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0){
			KdsInitActivity.this.finish();
			return;
		}
		mActivity = this;
		if (mConnectionChangeReceiver == null) {
			mConnectionChangeReceiver = new ConnectionChangeReceiver();
			registerReceiver(
					mConnectionChangeReceiver,
					new IntentFilter(
							"android.net.conn.CONNECTIVITY_CHANGE"));
		}
		// The notice dialog appears only when it has not been confirmed before and a permission is
		// still missing; in every other case the request starts at once. Either way, a full grant
		// leads to showSplash.
		if (!PermissionNoticeDialog.isConfirmed() && !YTPermissions.isHasPermission(getApplicationContext(),permission)) {
			PermissionNoticeDialog.show(mActivity,new PermissionNoticeDialog.OnConfirmListener(){

				@Override
				public void onConfirm() {
					requestPermissions();
				}
			});
		}else {
			requestPermissions();
		}
	}

    /**
     * Marks that site selection for the current round has been done; the timeout runnable,
     * finishPingRound and applyDefaultServers set it, and showSplash and the connectivity receiver
     * clear it before a new round.
     */
    public boolean isSuccess = false;
    /**
     * Counts ping replies whose address matched a listed server and whose load was in range;
     * finishPingRound compares it with reqCount and with the configured maximum.
     */
    public int enableCount;

    /**
     * Restarts site selection when the device reconnects, as long as permissions are held and no
     * ping round is already running.
     */
    public class ConnectionChangeReceiver extends BroadcastReceiver {
		public static final String netACTION = "android.net.conn.CONNECTIVITY_CHANGE";
		//首次收到的广播不处理
		public boolean isFirst = true;
		public ConnectivityManager connectivityManager;
		public NetworkInfo info;

		@Override
		public void onReceive(Context context, Intent intent) {

			if (netACTION.equals(intent.getAction())) {
                Log.e("permission", "onReceive: isFirst = "+isFirst );
                // The connectivity broadcast is sticky, so registerReceiver in onCreate delivers
                // one right away; skipping that first delivery keeps it from starting a ping round
                // of its own.
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                if (!YTPermissions.isHasPermission(context,permission)){
                    return;
                }
                SysConfigs.initNickedInfo(KdsInitActivity.this);
                connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				info = connectivityManager.getActiveNetworkInfo();
				// On a live connection it clears isInit and isSuccess so the new round can select
				// sites and send the init request again; isPing stops a round from overlapping one
				// that is still running.
				if (info != null && info.isConnected()) {
					isInit = false;
					isSuccess = false;
					if(!isPing){
						Log.e("permission", "ping-->onReceive: isFirst = "+isFirst);
						startSpeedTest();
					}
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(bitmap != null){
			bitmap.recycle();
		}
		if(mConnectionChangeReceiver != null){
			unregisterReceiver(mConnectionChangeReceiver);
			mConnectionChangeReceiver = null;
		}
	}

	public List<ServerInfo> serverList;
	/**
	 * Starts at the number of servers pinged and drops by one for each reply that cannot yield a
	 * usable server, so it ends as the number of replies that still could.
	 */
	public int reqCount = 0;
	public List<ServerInfo> enableList = new ArrayList<ServerInfo>();
	/**
	 * Incremented in PingReceiver.onShowStatus for every reply of any kind; when it reaches
	 * serverList.size(), every ping has come back.
	 */
	public int receiveCount = 0;
	/** ping通的站点下标 */
	public int enableIndex = 0;

	public String  currOperator = "";	//当前ip运营商
    public boolean isPing = false;

	/**
	 * The timeout in milliseconds before selectSite is forced; selectServers also uses it as the
	 * scale for the speed score. Once isSlowNetwork raises it to 8000, it stays there for later
	 * rounds on this instance.
	 */
	public int pingTime = 5000;

	public Handler mHandler = new Handler();

	/**
	 * 使用ping的方式测速
	 */
	public void startSpeedTest()
	{
		// isPing blocks the connectivity receiver from starting an overlapping round;
		// finishPingRound clears it.
		isPing = true;
		mIsNeedPing = false;	//禁止ping
		LogUtil.debug("zxgtb", "发送测速请求");
		/**
		 * 当网络为2G时，延长测速等待时间
		 */
		if (isSlowNetwork()){
			pingTime = 8000;
		}

        String newTestURL = Res.getString(R.string.kds_test_serverurl);
        //获取调试中选择的ipurl
        String cusUrl = SharedPreferenceUtils.getPreference(
                "kds_configs", "Test_AuthAddress", "");

        // Pinging happens only when both the test server resource and the address chosen on the
        // debug screen are empty; otherwise init data is requested at once with the current
        // defaults.
        if (StringUtil.isEmpty(newTestURL) && StringUtil.isEmpty(cusUrl)) {

			serverList = ServerInfoMgr.getInstance().getServerInfoList();
			reqCount = serverList.size();

			if(serverList != null && serverList.size()>0){
                //设置超时事件，当没有号码那一项ping的很快，但是后面的全部ping超时后，那么超时后直接进行站点选择
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //测速未在超时前完成，则直接进行站点选择
                        if(!isSuccess){
                            LogUtil.debug("ping", "currTime is "+pingTime + " start sitePrioritySelect");
                            selectSite();
                        }
                        isSuccess = true;
                    }
                },pingTime);

				//执行测速请求
				for (int i = 0; i < serverList.size(); i++) {
					ServerInfo si = serverList.get(i);
					// 记录初始时间
					si.setStartTime(System.currentTimeMillis());
					// 向指定站点发起ping请求
					PINGReq.reqPing(new PingReceiver(this), si, String.format("ping_%s", i));
				}
			}

        }else {
            requestInitData();
        }
    }

	/**
	 * 判断当前是否为2G移动网络
	 */
	@SuppressLint("NewApi")
	public boolean isSlowNetwork() {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		boolean isSlow = false;
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				LogUtil.debug("NetworkStatus", "Network Type: WIFI");
			} else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				String subtypeName = activeNetworkInfo.getSubtypeName();
				int subtype = activeNetworkInfo.getSubtype();
				LogUtil.debug("NetworkStatus", "Network SubtypeName: " + subtypeName + " Subtype: " + subtype);
				switch (subtype) {
					case 1:
					case 2:
					case 4:
					case 7:
					case 11:
						LogUtil.debug("NetworkStatus", "Network Type: 2G");
						isSlow = true;
						break;
					case 3:
					case 5:
					case 6:
					case 8:
					case 9:
					case 10:
					case 12:
					case 14:
					case 15:
						LogUtil.debug("NetworkStatus", "Network Type: 3G");
						break;
					case 13:
						LogUtil.debug("NetworkStatus", "Network Type:4G");
						break;
					default:
						if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA")
								|| subtypeName.equalsIgnoreCase("CDMA2000")) {
							LogUtil.debug("NetworkStatus", "Network Type: 3G");
						} else {
							LogUtil.debug("NetworkStatus", "Network Type: 2G");
							isSlow = true;
						}
						break;
				}
			}
		} else {
			LogUtil.debug("NetworkStatus", "Network Type: 2G");
		}
		return isSlow;
	}

	//结束ping测速
	public final void finishPingRound() {
		// 若在maxEnableStationCount次请求完成前，测速全都完成
		if (enableCount == KdsSysConfig.getMaxEnableStation() || (enableCount == reqCount && enableList.size() != 0)) {
			if(!isSuccess){
				selectSite();
			}
			isSuccess = true;
		} else if (receiveCount == serverList.size()) {
			// 所有ping都已返回但未选出站点时，按认证站点列表确定默认站点
			ServerInfo si = serverList.get(enableIndex);
			List<ServerInfo> authServers = ServerInfoMgr.getInstance().getServerInfoList(204);
			if (!authServers.isEmpty()) {
				Iterator<ServerInfo> iterator = authServers.iterator();
				// Whatever this loop visits, si ends up equal to the first authentication server
				// whenever that list is non-empty, because the only value ever assigned is
				// authServers.get(0).
				while (iterator.hasNext() && !si.equals(iterator.next())) {
					si = authServers.get(0);
				}
			}
			// The one instance has its type changed before each setDefaultServerInfo call, so
			// every function type in allFunction is given this address.
			si.setSubFunUrl("");
			for(int ft:allFunction){
				si.setServerType(ft);
				ServerInfoMgr.getInstance().setDefaultServerInfo(si);
			}
			requestInitData();
		}

		// Both lines run on every call, whichever branch was taken, so isPing is cleared and a
		// client IP request is sent after each reply.
		isPing = false;
		LoginReq.reqClientIp(new GetClientIpListener(mActivity));
	}

    //所有功能站点类型
    public int[] allFunction = new int[]{
            204, 203, 202,
            201, 206 ,207};

    //还没选出站点的功能组
    public List<Integer> noSelFunctions = new ArrayList<Integer>();


    /**
     * 站点选择，传入有效站点列表并进行各功能站点分配
     */
    public final void selectSite(){
        //分发站点
        if (enableList.size() == 0) {
            // With no usable servers it falls back to serverList[enableIndex]; applyDefaultServers
            // sets isSuccess back to true and requests init data.
            isSuccess = false;
            applyDefaultServers();
            return;
        }
        //加入所有功能组
        for(int ft:allFunction){
            noSelFunctions.add(ft);
            ServerInfo si = enableList.get(0);
            si.setSubFunUrl("");
            si.setServerType(ft);
            ServerInfoMgr.getInstance().setDefaultServerInfo(si);
        }
        List<ServerInfo> high = new ArrayList<ServerInfo>();
        List<ServerInfo> low = new ArrayList<ServerInfo>();
        for(ServerInfo si:enableList){
            // An empty currOperator puts every server in the low group, so selection then rests
            // only on speed and weight.
            if(StringUtil.isEmpty(currOperator)||(!currOperator.equals(si.getCarrieroperator()))){
                low.add(si);
            }else {
                high.add(si);
            }
        }
        if(high.size()>0){
            selectServers(high);
        }
        // The low group is used only for the types the high group left unassigned.
        if(noSelFunctions.size()>0&&low.size()>0){
            selectServers(low);
        }

        if(LogUtil.isDebug()&&noSelFunctions.size()>0){
            String tx = "没找到的功能站点：";
            for(Integer s:noSelFunctions){
                if(s==204){
                    tx+=" 认证";
                }
                if(s==202){
                    tx+=" 行情";
                }
                if(s==201){
                    tx+=" 交易";
                }
                if(s==203){
                    tx+=" 资讯";
                }
                if(s==206){
                    tx+=" 投顾";
                }
                if(s==207){
                    tx+=" 推送";
                }
            }
            LogUtil.debug("KdsInitActivity",tx);
        }
        // isInit inside requestInitData keeps this from sending a second request within the same
        // round.
        requestInitData();
    }

	// 加入测试环境
	public final void setTestServers() {
		// 资讯测试地址
		String test_serverurlZx = Res.getString(R.string.kds_test_serverurl_zixun);
		if (!StringUtil.isEmpty(test_serverurlZx)) {
			ServerInfoMgr.getInstance().setIP(
					203,
					new ServerInfo("zixun_test", 203,
							"资讯测试地址", test_serverurlZx,
							false, Res.getInteger(R.integer.kds_test_https_port)));
		}

		// 资讯测试地址(零钱包)
		String test_serverurl_zixun2 = Res.getString(R.string.kds_test_serverurl_zixun2);
		if (!StringUtil.isEmpty(test_serverurl_zixun2)) {
			ServerInfoMgr.getInstance().setIP(
					205,
					new ServerInfo("zixun2_test", 205,
							"资讯测试地址", test_serverurl_zixun2, false,
							Res.getInteger(R.integer.kds_test_https_port)));
		}

		// 行情测试地址
		String test_serverurlHq = Res.getString(R.string.kds_test_serverurl_hangqing);
		if (!StringUtil.isEmpty(test_serverurlHq)) {
			ServerInfoMgr.getInstance().setIP(
					202,
					new ServerInfo("hangqing_test", 202,
							"行情测试地址", test_serverurlHq,
							false, Res.getInteger(R.integer.kds_test_https_port)));
		}

		// 交易测试地址
		String test_serverurlJy = Res.getString(R.string.kds_test_serverurl_jiaoyi);
		if (!StringUtil.isEmpty(test_serverurlJy)) {
			ServerInfoMgr
					.getInstance()
					.setIP(201,
							new ServerInfo("jiaoyi_test",
									201,
									"交易测试地址", test_serverurlJy,
									false, Res.getInteger(R.integer.kds_test_https_port)));
		}

		// 添加超级用户控制地址地址
		boolean isSupport_superUser_controlSite_DebugModel = Res
				.getBoolean(R.bool.kconfigs_isSupport_superUser_controlSite);
		if (isSupport_superUser_controlSite_DebugModel) {
			// 资讯
			String zixunAddress = SharedPreferenceUtils.getPreference(
					"kds_configs", "Test_zixunAddress", "");
			if(!StringUtil.isEmpty(zixunAddress)){
				ServerInfoMgr.getInstance().setIP(
						203,
						new ServerInfo("zixun_test", 203,
								"资讯自定义地址", zixunAddress, false, Res.getIngegerArray(R.array.defaulthttpsport)[0]));
			}

			// 行情
			String hangqingAddress = SharedPreferenceUtils.getPreference(
					"kds_configs", "Test_HangqingAddress", "");
			if(!StringUtil.isEmpty(hangqingAddress)){
				ServerInfoMgr.getInstance().setIP(
						202,
						new ServerInfo("hangqing_test", 202,
								"行情自定义地址", hangqingAddress, false, Res.getIngegerArray(R.array.defaulthttpsport)[0]));
			}

			// 交易
			String tradeAddress = SharedPreferenceUtils.getPreference(
					"kds_configs", "Test_tradeAddress", "");
			if(!StringUtil.isEmpty(tradeAddress)){
				ServerInfoMgr.getInstance().setIP(
						201,
						new ServerInfo("jiaoyi_test", 201,
								"交易自定义地址", tradeAddress, false, Res.getIngegerArray(R.array.defaulthttpsport)[0]));
			}

		}
	}

    //不分站时默认使用
    public void applyDefaultServers(){
        isInit = false;
        isSuccess = true;
        ServerInfo si = serverList.get(enableIndex);

        si.setSubFunUrl("");
        for(int ft:allFunction){
            si.setServerType(ft);
            ServerInfoMgr.getInstance().setDefaultServerInfo(si);
        }
        requestInitData();
    }

	public boolean isInit;//是否已请求初始化数据

	/**
	 * 请求初始化数据
	 */
	public void requestInitData() {
		if (isInit) {
			return;
		}
		//重置当前站点为选择的
		List<ServerInfo> serverInfoList = ServerInfoMgr.getInstance().getServerInfoList();
		ServerInfo defaultServerInfo = ServerInfoMgr.getInstance().getDefaultServerInfo(204);
		for(int i=0;i<serverInfoList.size();i++){
			if(serverInfoList.get(i).getAddress().equals(defaultServerInfo.getAddress())){
				// Stores the list position of the selected authentication server under the same
				// preference key that PingReceiver writes.
				SharedPreferenceUtils.setPreference("DATA_STATION_SELECT", "CURRENT_STATION", i);
			}
		}
		// Reloads the server cache from the database after the defaults above were set, before any
		// request is made.
		ServerInfoMgr.getInstance().addFromDBToCache();

		LogUtil.debug("老版升级新版", "老版本 用户名："+ KdsUserAccount.getOldUsername());

		if(!StringUtil.isEmpty(KdsUserAccount.getOldUsername())){
			LogUtil.debug("老版升级新版", "自动登录过程中...");
			// 老版升级新版 获取到用户名和验证码 进行自动登录
			LogUtil.debug("老版升级新版", "老版本 用户名："+ KdsUserAccount.getOldUsername());
			AutoLoginHelper mLogin = new AutoLoginHelper(this);
			mLogin.setSource("init");
			mLogin.login(KdsUserAccount.getOldUsername(), KdsUserAccount.getOldUserPwd(), new AutoLoginHelper.LoginCallback() {
				@Override
				public void onResult(int status) {
					if(status == 0){
						KdsUserAccount.setUsername(KdsUserAccount.getOldUsername());
						LogUtil.debug("老版升级新版", "自动登录成功");
					}else {
						if(LogUtil.isDebug()){
							KdsToast.showMessage(KdsInitActivity.this,
									Res.getString(R.string.wrong_verify_code));
						}
						LogUtil.debug("老版升级新版", "自动登录失败！");
						if(LogUtil.isDebug()){
							Toast.makeText(mActivity,"[警示]:老版本覆盖安装，新注册号码没有导入到新数据库，在新版中手机号码不能直接带过来免注册！",Toast.LENGTH_LONG).show();
						}
					}
					// The init request goes out whatever the login result; only the saved username
					// depends on a status of 0.
					LoginReq.req_init("kds_init", KdsInitActivity.this, new InitReceiver(KdsInitActivity.this));
				}
			});
		}else {
			LoginReq.req_init("kds_init", this, new InitReceiver(this));
		}
		// On the auto-login path this flag is set before the login callback runs, so a second call
		// made in between is also blocked.
		isInit = true;
	}

	/**
	 * Receives one ping reply per server. Each reply updates the shared counters and may add a
	 * scored ServerInfo to enableList; every path ends in finishPingRound.
	 */
	public class PingReceiver extends UINetReceiveListener
	{

		public PingReceiver(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int type, NetMsg netMsg) {
			super.onShowStatus(type, netMsg);
			// 若请求没返回，则有效个数减一
			if (type != 0) {
				reqCount--;
			}
			receiveCount++;
			// an answer is counted in onSuccess, which comes after this: the round is finished there
			if (type != 0) {
				finishPingRound();
			}
		}

		@Override
		public void onNetError(NetMsg paramNetMsg) {
		}

		@Override
		public void onSentTimeout(NetMsg paramNetMsg) {
		}

		@Override
		public void onParseError(NetMsg paramNetMsg) {
		}

		@Override
		public void onServerError(NetMsg paramNetMsg) {
		}

		@Override
		public void onConnError(NetMsg paramNetMsg) {
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
            LogUtil.debug("PingListener","测速请求响应");
			super.onSuccess(netMsg, protocol);
			PINGProtocol pingProtocol = (PINGProtocol) protocol;
            LogUtil.debug("PingListener","站点IP："+pingProtocol.resp_station_ip);
			LogUtil.debug("PingListener","站点权重："+pingProtocol.resp_station_weight);
			LogUtil.debug("PingListener","站点负载："+pingProtocol.resp_station_load);
            currOperator = pingProtocol.resp_curr_ip_operator;
			// 筛选出服务正常的地址
			if (pingProtocol.serverErrCode == 0) {
				// 筛选出有效站点范围：负载在配置范围内的站点
                if(StringUtil.toInt(pingProtocol.resp_station_load) >= KdsSysConfig
                        .getMinSiteLoad()
                        &&StringUtil.toInt(pingProtocol.resp_station_load) <= KdsSysConfig
                        .getMaxSiteLoad()) {

                    String realURL = netMsg.getConnInfo().getServerInfo().getAddress();
					int httpindex = realURL.lastIndexOf(":");

					//地址未带端口时拼接返回的端口号
                    if(!realURL.contains("http://")) {
                        if (httpindex <= 5) {
                            realURL = String.format("http://%s:%s",
                                    realURL, pingProtocol.resp_station_port);
                        }
                    }else {
                        if (httpindex <= 5) {
                            realURL = String.format("%s:%s",
                                    realURL, pingProtocol.resp_station_port);
                        }
                    }

                    LogUtil.debug("PingListener","站点数："+serverList.size());
                    // Only a server whose stored address exactly equals the rebuilt URL is
                    // counted, so addresses must be stored in the same scheme-and-port form.
                    for (int i = 0; i < serverList.size(); i++) {
						ServerInfo si_origin = serverList.get(i);
						String si_url = si_origin.getAddress();
                        LogUtil.debug("PingListener","站点url："+si_url);
                        if (realURL.equals(si_url)) {
							//记录ping通的ip
                            enableIndex = i;
                            SharedPreferenceUtils.setPreference(
                                    "DATA_STATION_SELECT", "CURRENT_STATION", i);
                            String[] module = pingProtocol.resp_station_moduleList;
							// The new entry takes its weight and load from the reply, while its
							// HTTPS port comes from the configured server it matched.
							ServerInfo si = new ServerInfo(realURL,pingProtocol.resp_station_name,
									realURL, StringUtil.toInt(pingProtocol.resp_station_weight),
                                    StringUtil.toInt(pingProtocol.resp_station_load), true,
                                    si_origin.getHttpsPort(),
                                    pingProtocol.resp_station_carrieroperator,0);
							if(Res.getBoolean(R.bool.kds_is_check_https_certificate)){
								si.setSSLPublicKeyPath(OriginalContext.getContext().getFilesDir().getAbsolutePath() + "/certificate/ssl.pem");
							}
                            LogUtil.debug("PingListener",String.format("---测速请求站点: %s  测速返回站点: %s",si_url,realURL));
							// 加入有效列表
							long sps = System.currentTimeMillis() - si_origin.getStartTime();
							si.setServerSpeed(sps);
                            si.setFunctionList(module);
                            enableList.add(si);
                            enableCount ++;
						}
                    }
                }else {
                    LogUtil.debug("PingListener","站点："+netMsg.getConnInfo().getServerInfo().getAddress()+"  无进行测速");
                    reqCount--;
                }
            } else {
                // A server-side error drops this server. If it was the last reply expected
                // (receiveCount was already raised in onShowStatus), the fixed default server is
                // applied, and finishPingRound still runs afterwards.
                reqCount--;
                if (receiveCount == serverList.size()) {
                    applyDefaultServers();
                }
            }
            finishPingRound();
        }

	}

	/**
	 * 站点选择
	 * 通过测速速度和权重的比率，对测试成功的几个站点进行分站
	 * @param high		优先选择的站点
	 */
	public final void selectServers(List<ServerInfo> high){
		List<Double> prioritySelect = new ArrayList<Double>();
		//站点速度*负载比 + 站点权重*(1-负载比) 得此站点优先度
		for(ServerInfo si: high){
            float sps = (float)(pingTime - si.getServerSpeed())/pingTime*100;
			double score = 0;
			LogUtil.debug("PingListener","---站点速度："+sps);
			LogUtil.debug("PingListener","---负载比："+KdsSysConfig.getSitePrioritySelectScale());
			LogUtil.debug("PingListener","---权重："+si.getServerWeight());
			LogUtil.debug("PingListener","---负载比2："+(1-Double.parseDouble(KdsSysConfig.getSitePrioritySelectScale())));
			score = sps * Double.parseDouble(KdsSysConfig.getSitePrioritySelectScale()) + si.getServerWeight() * (1 - Double.parseDouble(KdsSysConfig.getSitePrioritySelectScale()));
			LogUtil.debug("PingListener","---被选中："+score);
			prioritySelect.add(score);
		}
		int i = -1;
		List<Integer> calledFuns = null;
		while(noSelFunctions.size()>0){
			// The server drawn on the previous pass is removed here, at the top of the loop, so
			// the score list and the server list stay aligned and the same server is never drawn
			// twice.
			if(i>=0){
				prioritySelect.remove(i);
				high.remove(i);
			}
			if(high.size()<=0){
				break;
			}
			i = pickWeightedIndex(prioritySelect);
			// pickWeightedIndex returns -1 when no weight range covers the random value, for
			// example when every score is 0; the loop then stops and leaves the remaining types on
			// the defaults from selectSite.
			if(i<0){
				break;
			}
			ServerInfo sc = null;
			if(i>=0){
				sc = high.get(i);
			}
			if(sc!=null){
				calledFuns = new ArrayList<Integer>();
				for(Integer ns:noSelFunctions){
					// The function list holds type codes as strings, so the code is compared as
					// text, e.g. "204".
					if(sc.getFunctionList().contains(ns+"")){
						sc.setServerType(ns);
						ServerInfoMgr.getInstance().setDefaultServerInfo(sc);
						calledFuns.add(ns);
					}
				}
				// The types are collected first and removed only after the loop, because removing
				// them from noSelFunctions while iterating over it would throw.
				noSelFunctions.removeAll(calledFuns);
                LogUtil.debug("PingListener","认证选中："+sc.getUrl());
                LogUtil.debug("PingListener","行情选中："+sc.getUrl());
                LogUtil.debug("PingListener","资讯选中："+sc.getUrl());
                LogUtil.debug("PingListener","交易选中："+sc.getUrl());
			}
		}
	}


	/**
	 * 根据屏幕宽高比选择对应的广告图，并取对应的开始、结束时间
	 * @param advUrls	广告图url序列
	 * @param PX		屏幕宽高比
	 * @return
	 */
	public String chooseAdvUrl(String advUrls,String PX) {
		String[] urls = advUrls.split(";");
		String[] starts = startTime.split(";");
		String[] stops = endTime.split(";");
		for (int i = 0; i < urls.length; i++) {

			if (PX.equals("1.5")) {
				if (urls[i].contains("640x960")) {
					startTime = starts[i];
					endTime = stops[i];
					return urls[i];
				}
			} else if (PX.equals("1.67")) {
				if (urls[i].contains("480x800")) {
					startTime = starts[i];
					endTime = stops[i];
					return urls[i];
				}
			} else if (PX.equals("1.78")) {
				if (urls[i].contains("1242x2208")) {
					startTime = starts[i];
					endTime = stops[i];
					return urls[i];
				}
			} else {
				if (urls[i].contains("800x400")) {
					startTime = starts[i];
					endTime = stops[i];
					return urls[i];
				}
			}
		}
		return urls[0];
	}
	
	/**
	 * 根据权重集合挑选index
	 * 
	 * @return
	 */
	public final int pickWeightedIndex(List<Double> dblWeights) {
		int intRet		= -1;

		int intTotal	= 0;
		for (Double current : dblWeights)
			intTotal += current;

		int intRand = 0;
		if(intTotal>0){
			intRand = Math.abs(new Random().nextInt()%intTotal);
		}

		int intIndex = 0;
		for (int i = 0; i < dblWeights.size(); i++) {
			if (intRand < dblWeights.get(i) + intIndex
					&& intRand >= intIndex) {
				intRet = i;
				break;
			}

			intIndex += dblWeights.get(i);
		}

		return intRet;
	}

	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		PageTracker.onResume(this);

		// Outside debug mode the activity finishes when a signature value is configured in
		// resources and differs from the app's signing signature; debug builds show a warning
		// instead.
		if(!LogUtil.isDebug()){
			if(!StringUtil.isEmpty(Res.getString(R.string.kds_edwojdoisjqw))
					&& !Res.getString(R.string.kds_edwojdoisjqw).equals(SignatureUtil.getSignature(this.getApplicationContext()))){
				finish();
				return;
			}
		}else{
			Toast.makeText(this,"该版本为测试版本！上线版本请记得关闭debug模式！", Toast.LENGTH_LONG).show();
		}


		// With permissions held, the splash starts once. If the user returns from system settings
		// instead, the activity restarts with the same intent so that onCreate runs the permission
		// flow again.
		if(YTPermissions.isHasPermission(this,permission)&& !isStartSplash)
			showSplash();
		else if(isGotoPermissionSettings){ //从权限设置返回是时，finish掉当前activity，并重新进入启动页
			Intent intent = getIntent();
			KdsInitActivity.this.finish();
			startActivity(intent);
		}
	}

	public final void showSplash(){
		SysConfigs.initNickedInfo(KdsInitActivity.this);
		//判断引导页  是否要再次启动
		int n = SharedPreferenceUtils.getPreference("user_data", "key_help_on_first", 1);
		if(n!=1)
			SysConfigs.setDisplayHelpOnFirst(false, false);

		if (SysConfigs.isDisplayHelpOnFirst()) {
			//启动引导页
			if(!isGotoInitImageGuideActivity){
				KActivityMgr.switchWindow(this, InitImageGuideActivity.class, null, 1, false);
				isGotoInitImageGuideActivity = true;
			}
			isStartSplash = false;
		}else {
			isStartSplash = true;
			// 加载图片
			mAsyncImageLoader = new AsyncImageLoader();
			// 以;为分隔符区分每个广告图，开始时间，结束时间
			advUrl = KdsSysConfig.getIninAdv_url("init_adv_url");
			startTime = KdsSysConfig.getIninAdv_starttime("init_adv_starttime");
			endTime = KdsSysConfig.getIninAdv_endtime("init_adv_endtime");

			WindowManager wm = this.getWindowManager();
			int maxWidth = wm.getDefaultDisplay().getWidth();
			int maxHeight = wm.getDefaultDisplay().getHeight();

			float PX = ((float) maxHeight / maxWidth);
			DecimalFormat df = new DecimalFormat("0.00");
			mPX = df.format(PX);

			// 在每个广告图的开始时间、结束时间、和客户端认识的唯一字符串之间，以;为分隔符。确保每个栏目使用一致的分隔符
			str_advUrl = chooseAdvUrl(advUrl,mPX);
			// The ad is shown only for a non-empty chosen URL and a current date that
			// checkDateInRange accepts, both taken from the fields that chooseAdvUrl just
			// narrowed.
			if (!str_advUrl.equals("") && checkDateInRange(startTime, endTime) == 1)
				// 只有当当前日期在广告图的时间范围内时，才显示广告图
				isShowADV = true;
			setContentView(R.layout.init);
			imginit = (ImageView) findViewById(R.id.img_init);
			btn_goto = (Button) findViewById(R.id.btn_goto);
			// The skip button and the image click handler exist only when the ad is enabled in
			// config and will be shown.
			if(Res.getBoolean(R.bool.kconfigs_isStartAdv)){//控制是否显示启动adv
				if (isShowADV) {
					btn_goto.setVisibility(View.VISIBLE);
					btn_goto.setOnClickListener(this);
					imginit.setOnClickListener(this);
				}
			}
			//umeng 加签名验证
			if(Res.getBoolean(R.bool.kds_config_isInitAgent) && (TextUtils.isEmpty(Res.getString(R.string.app_sign_key))||(!TextUtils.isEmpty(Res.getString(R.string.app_sign_key))&&Res.getString(R.string.app_sign_key).equalsIgnoreCase(CommonUtils.getSignKey(this, getPackageName()))))){
				String ucid = Res.getString(R.string.umeng_channel_Id);
				try {
					ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
					// A STATISTICS_CHANNEL entry in the application meta-data, when present and
					// non-empty, replaces the channel taken from resources.
					if(appInfo.metaData != null && !TextUtils.isEmpty(appInfo.metaData.getString("STATISTICS_CHANNEL")))
						//如果在 文件 application 替换位置下的 metaData 配置了 STATISTICS_CHANNEL 优先使用
						ucid = appInfo.metaData.getString("STATISTICS_CHANNEL");
				} catch (PackageManager.NameNotFoundException e) {
					Log.d("KdsInitActivity",e.getMessage());
				}

				//友盟初始化
				KdsAgentMgr.init(this, Res.getString(R.string.umeng_app_key), ucid);
			}else{

				//友盟初始化
				KdsAgentMgr.init(this, "", "");
			}

			KdsAgentMgr.openActivityDurationTrack(false);// 禁止默认的页面统计方式

			KdsAgentMgr.updateOnlineConfig(this);

			// When several background entries are configured, each one overwrites bitmap, so only
			// the last one is kept.
			final String json = OtherPageConfigsManager.getInstance().getConfig();
			if(!StringUtil.isEmpty(json)){
				List<Map<String, String>> datas = JsonConfigsParser.getJsonConfigInfo(json, "KDS_Init_backgroundImage", new String[]{"iconUrlNor", "iconUrlSel"});
				for(Map<String, String> data:datas){
					bitmap = OtherPageConfigsManager.getInstance().getBitmap(this, data.get("iconUrlNor"));
				}
				// 启动页背景
				// 广告图
				if (Res.getBoolean(R.bool.kconfigs_isStartAdv)) {
					if (bitmap!= null) {
						// With no ad URL the background bitmap is shown at once. Otherwise the ad
						// image is loaded asynchronously, and the callback checks the date again,
						// showing the background if the ad is no longer current.
						if (advUrl.equals("")) {
							Drawable drawContent = new BitmapDrawable(bitmap);
							getWindow().getDecorView().setBackgroundDrawable(
									drawContent);
						} else {
							mAsyncImageLoader.loadDrawableAsFileCache(str_advUrl,
									new AsyncImageLoader.ImageCallBack() {

										@Override
										public void imageLoaded(Drawable imageDrawable,
																String imageUrl) {
											if (checkDateInRange(startTime, endTime) == 1) {
												imginit.setBackgroundDrawable(imageDrawable);
											} else {
												Drawable drawContent = new BitmapDrawable(
														bitmap);
												getWindow().getDecorView().setBackgroundDrawable(
														drawContent);
											}
										}
									});
						}
					}
				} else {
					if (bitmap != null) {
						Drawable drawContent = new BitmapDrawable(bitmap);
						getWindow().getDecorView().setBackgroundDrawable(drawContent);
					}
				}
			}
			// Tapping anywhere enters the main page, but only after the init reply has set
			// initData.
			getWindow().getDecorView().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// 初始化数据未返回前不进入主界面
					if (initData == null) {
						return;
					}
					enterMainPage();
				}
			});
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏


			if (Res.getBoolean(R.bool.kconfigs_isStartAdv)) {
				if (isShowADV) {
					// A 3-second countdown with 1-second ticks. If init data has already arrived
					// and the user has not tapped skip, onFinish starts the upgrade check;
					// otherwise InitReceiver starts it when the reply comes.
					mTimer = new CountDownTimer(3 * 1000, 1 * 1000) {
						/**
						 * 倒计时完成时被调用
						 */
						@Override
						public void onFinish() {
							isAdvTimerFinished = true;
							if(initData!=null && !isGoTo){
								checkUpgradeState(initData);
							}
						}

						/** 某一个间隔 */
						@Override
						public void onTick(long l) {
						}
					};
					mTimer.start();
				}

			}

			// Resets the per-round counters and guards before a new ping round, so leftover counts
			// from a previous round cannot end this one early.
			enableCount = 0;
			receiveCount = 0;
			isInit = false;
			isSuccess = false;

			if(mIsNeedPing){
				startSpeedTest();
			}

			//启动页面发送请求
			StartupRequest.send(getApplicationContext(), new StartupCallback(), null);
		}
	}
	/**
	 * 检测beta包的版本号和pt_sz中的版本号
	 */
	public final void checkBetaUpgrade() {
		if(!StringUtil.isEmpty(KdsSysConfig.upgradeVersion_beta)){
			if(KdsSysConfig.compareVersion(KdsSysConfig.upgradeVersion_beta,KdsSysConfig.getClientVersion())>0){
				final KdsDialog dialog;
				dialog = DialogFactory.getKdsDialog(
						this,
						Res.getString(R.string.kds_wo_systemsetting_new_version_update),
						KdsSysConfig.upgradeMsg_beta,
						null,
						null);
				if(KdsSysConfig.upgradeMode_beta.equals("0")){//静默更新
					checkKeyboardDb();
				}else if(KdsSysConfig.upgradeMode_beta.equals("1")){//不强制升级
					if(!isFinishing())
						dialog.show();
					dialog.setOnClickLeftButtonListener(Res.getString(R.string.kds_init_update_later), new KdsDialog.OnClickButtonListener() {
						@Override
						public void onClickButton(View v) {
							dialog.dismiss();
							checkKeyboardDb();
						}
					});
					dialog.setOnClickRightButtonListener(Res.getString(R.string.kds_init_update_now), new KdsDialog.OnClickButtonListener() {
						@Override
						public void onClickButton(View v) {
							dialog.dismiss();
							//直接下载
							startDownloadService("beta");
							checkKeyboardDb();
						}
					});
				}else if(KdsSysConfig.upgradeMode_beta.equals("2")){//强制升级
					if(!isFinishing())
						dialog.show();
					dialog.setCancelable(false);
					// Returning true for the search key consumes it; together with
					// setCancelable(false), this leaves the update button as the only way out of
					// the forced dialog.
					dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_SEARCH) {
								return true;
							} else {
								return false;
							}
						}
					});
					dialog.setOnClickLeftButtonListener(null);
					dialog.setOnClickRightButtonListener(Res.getString(R.string.kds_init_update_now), new KdsDialog.OnClickButtonListener() {
						@Override
						public void onClickButton(View v) {
							dialog.dismiss();
							startDownloadService("beta");
							ExitConfirm.finishProcess(mActivity);
						}
					});
				}else{
					checkKeyboardDb();
				}
			}else{
				checkKeyboardDb();
			}
		}else{
			checkReleaseUpgrade();
		}


	}

	/**
	 * Follows the same mode rules as checkBetaUpgrade but uses the release version, message and
	 * mode. Any exception thrown along the way is logged, and nothing after it runs, so the main
	 * page is not opened.
	 */
	public final void checkReleaseUpgrade(){
		try {
			if(!StringUtil.isEmpty(KdsSysConfig.upgradeVersion_release)){
				if(KdsSysConfig.compareVersion(KdsSysConfig.upgradeVersion_release,KdsSysConfig.getClientVersion())>0){
					final KdsDialog dialog;
					dialog = DialogFactory.getKdsDialog(
							KdsInitActivity.this,
							Res.getString(R.string.kds_wo_systemsetting_new_version_update),
							KdsSysConfig.upgradeMsg_release,
							null,
							null);
					if(KdsSysConfig.upgradeMode_release.equals("0")){ //静默更新
						checkKeyboardDb();
					}else if(KdsSysConfig.upgradeMode_release.equals("1")){//不强制升级
						if(!isFinishing())
							dialog.show();
						dialog.setOnClickLeftButtonListener(Res.getString(R.string.kds_init_update_later), new KdsDialog.OnClickButtonListener() {
							@Override
							public void onClickButton(View v) {
								dialog.dismiss();
								checkKeyboardDb();
							}
						});
						dialog.setOnClickRightButtonListener(Res.getString(R.string.kds_init_update_now), new KdsDialog.OnClickButtonListener() {
							@Override
							public void onClickButton(View v) {
								dialog.dismiss();
								//直接下载
								startDownloadService("release");
								checkKeyboardDb();
							}
						});
					}else if(KdsSysConfig.upgradeMode_release.equals("2")){//强制升级
						if(!isFinishing())
							dialog.show();
						dialog.setCancelable(false);
						dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								if (keyCode == KeyEvent.KEYCODE_SEARCH) {
									return true;
								} else {
									return false;
								}
							}
						});
						dialog.setOnClickLeftButtonListener(null);
						dialog.setOnClickRightButtonListener(Res.getString(R.string.kds_init_update_now), new KdsDialog.OnClickButtonListener() {
							@Override
							public void onClickButton(View v) {
								dialog.dismiss();
								startDownloadService("release");
								ExitConfirm.finishProcess(mActivity);
							}
						});
					}else{
						checkKeyboardDb();
					}
				}else{
					checkKeyboardDb();
				}
			}else{
				checkKeyboardDb();
			}
		} catch (Exception e) {
			LogUtil.error("KdsInitActivity",e.getMessage());
		}

	}

	/**
	 * Requires initData to be set, since resp_auth_type is read from it; every path here is
	 * reached only after an init reply has arrived. An access token that is missing, equal to "0"
	 * or expired clears the stored cookies and the username first.
	 */
	public void enterMainPage(){

		PersistentCookieStore  mCookieStore;
		Configs.setTradeTestUrl("");// 重置测试地址
		
		mCookieStore = new PersistentCookieStore(mActivity);
		String login_key = null;
		List<Cookie> cookies = mCookieStore.getCookies();
		boolean hasExpired = false; // 标记是否过期
		// If more than one access_token cookie exists, the last one seen decides both the key and
		// the expiry.
		for (Cookie cookie : cookies) {
			if ("access_token".equalsIgnoreCase(cookie.getName())) {
				hasExpired = cookie.isExpired(new Date());
				// 获取key
				login_key = cookie.getValue();
			}
		}

		if (TextUtils.isEmpty(login_key) || "0".equals(login_key) || hasExpired) {
			// 如果Cookie中没有Access_token 或者已经过期，则清空Cookies，保证新号登录不会使用上一个号token
			mCookieStore.clear();
			// 清除用户名
			KdsUserAccount.removeUsername();
		}
		
		// 认证类型为2时需要先登录
		if (initData.resp_auth_type.equals("2")) {
			Bundle bundle = new Bundle();
			bundle.putString("from", "init");
			KActivityMgr.switchWindow(this, UserLoginFragmentActivity.class,
					bundle, true);
		} else {
			SharedPreferenceUtils.setPreference("user_data","initSuccess",true);
			Bundle pushMsgBundle = getIntent().getBundleExtra("PushMSGBundle");
			KActivityMgr.switchWindow(this, Res.getString(R.string.Package_Class_UserMainActivity),
					pushMsgBundle, true);
		}
		mIsNeedPing = true;		//进入主界面后允许ping
	}

	// 判断是否在start time与end time之间 1是 ，-1否
	public static int checkDateInRange(String start, String end) {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String currentdate = mSimpleDateFormat.format(new Date()); // 当期日期
		Date startDate, iDate, endDate;
		try {
			startDate = mSimpleDateFormat.parse(start);
			endDate = mSimpleDateFormat.parse(end);
			iDate = mSimpleDateFormat.parse(currentdate);
			if (startDate.getTime() <= iDate.getTime()
					&& endDate.getTime() >= iDate.getTime()) {
				return 1;
			} else {
				return -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// A tap on the ad image opens the first configured ad link, with its title visibility and
		// login flag, in the ad web page; with no links loaded yet it shows a network error toast.
		if (id == imginit.getId()){
			String[] item_urls = KdsSysConfig.advtLinked;
			if(item_urls == null) {
				KdsToast.showMessage(this, Res.getString(R.string.err_net_conn));
				return;
			}
			String curUrl = item_urls[0];
			String curTitle = KdsSysConfig.advSrcTitleVisibility[0];
			String webLoginFlag = KdsSysConfig.advWebViewLoginFlag[0];
			//判断url是否为空
			if(!StringUtil.isEmpty(curUrl)){
				LogUtil.debug("HomePageSherlockFragment","switch to url = "+curUrl+" position = "+0+",advSrcTitleVisibility = "+curTitle+",advWebViewLoginFlag = "+webLoginFlag);

				if(StringUtil.isEmpty(curUrl)){
					if(LogUtil.isDebug()){Toast.makeText(mActivity, "没有配置广告url！", Toast.LENGTH_LONG).show();}
					return;
				}
				KActivityMgr.webClickSwitch(mActivity, HomeAdvertisementFragmentActivity.class,curTitle,
						webLoginFlag,
						curUrl);
			}else
				LogUtil.debug("HomePageSherlockFragment","switch url is null"+" position = "+0);
		}

		// The skip button sets isGoTo first, so the countdown's onFinish will not start a second
		// upgrade check.
		if (id == btn_goto.getId()) {
			isGoTo = true;
			if(initData==null){
				KdsToast.showMessage(this, Res.getString(R.string.err_net_conn));
			}else{
				//检测升级
				checkUpgradeState(initData);
			}
		}
	}

	/**
	 * Applies test server overrides first. With a username, it asks the server for the upgrade
	 * state unless both beta version fields are empty; without a username, or with both empty, it
	 * goes directly to the release check.
	 */
	public final void checkUpgradeState(InitProtocol data) {
		setTestServers();
		if(!StringUtil.isEmpty(KdsUserAccount.getUsername())){
			// 如果原生版本号和h5版本号都为空，那么不调用接口
			if(StringUtil.isEmpty(KdsSysConfig.upgradeVersion_beta) && StringUtil.isEmpty(KdsSysConfig.h5_versionNum_beta))
				checkReleaseUpgrade();
			else
				LoginReq.req_upgrade_state(KdsUserAccount.getUsername(), "get_upgrade_state", mActivity, new UpgradeStateReceiver(mActivity));
		}else{//如果获取到的用户名为null，则不请求user_upgrade_state接口
			checkReleaseUpgrade();
		}
	}

	/**
	 * Copies the bundled keyboard database when it is missing; the main page opens whether or not
	 * the copy succeeds.
	 */
	public final void checkKeyboardDb()
	{
		if(KeyboardElfDBUtil.checkDbExist("KeyBoardElf",this.getPackageName()))
		{
			LogUtil.debug("Login.First","已存在键盘精灵DB,请求新数据");
			enterMainPage();
		}
		else
		{
			LogUtil.debug("Login.First","不存在键盘精灵DB,copy");
			if(KeyboardElfDBUtil.copyDbFile(this,"KeyBoardElf",this.getPackageName()))
			{
				enterMainPage();
			}
			else
			{
				enterMainPage();
			}

		}
	}

	/**
	 * The type string, "beta" or "release" in this class, tells DownloadService which upgrade
	 * package to fetch.
	 */
	public final void startDownloadService(String type) {
		Intent it = new Intent(this, DownloadService.class);
		it.putExtra("KDS_UPGRADE_TYPE", type);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startService(it);
	}

	//升级状态请求回调，根据升级标志选择检测beta或正式版本
	public class UpgradeStateReceiver extends UINetReceiveListener{

		public UpgradeStateReceiver(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int type,NetMsg netMsg){
			super.onShowStatus(type, netMsg);

			if (type != 0) {
				checkReleaseUpgrade();
			}
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			super.onSuccess(netMsg, protocol);
			UpgradeStateProtocol tProtocol = (UpgradeStateProtocol) protocol;
			String flag = tProtocol.resp_flag;

			SharedPreferenceUtils.setPreference("user_data","kds_upgrade_flag",flag);
			if("2".equals(flag) || "3".equals(flag)){
				checkBetaUpgrade();
			}else{
				//不是升级完成
				checkReleaseUpgrade();
			}

		}
	}

	/**
	 * Handles the init reply. On success it stores the config and starts the upgrade check, unless
	 * an ad is showing and its countdown has not finished. Connection errors, timeouts and network
	 * errors either show an exit dialog or retry with the fallback server, depending on config.
	 */
	public class InitReceiver extends UINetReceiveListener{

		public InitReceiver(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int type, NetMsg netMsg) {
			super.onShowStatus(type, netMsg);
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			initData = (InitProtocol) protocol;
			// A non-zero error code shows only the server message, and initData stays set to the
			// failed reply.
			if(initData.serverErrCode == 0){//返回成功
				KdsSysConfig.initData(initData);				
				//判断是否显示广告图，是则显示3秒后执行下面代码，否则直接执行
                if (Res.getBoolean(R.bool.kconfigs_isStartAdv)) {
                    if (isShowADV) {
                        // If the countdown is still running, nothing happens here; the countdown's
                        // onFinish picks up initData later. If skip was already tapped, the button
                        // handler has already started the check.
                        if (isAdvTimerFinished && !isGoTo) {
                            checkUpgradeState(initData);
                        }
                    }else{
                    	//开启用户名判断是否更新完成
                    	checkUpgradeState(initData);
                    }
                }else{
                	//开启用户名判断是否更新完成
                	checkUpgradeState(initData);
                }
			}else{
				KdsToast.showMessage(this.activity, initData.serverMsg);
			}

		}

		@Override
		public void onConnError(NetMsg netMsg) {
			super.onConnError(netMsg);
			KdsToast.showMessage(KdsInitActivity.this,
					Res.getString(R.string.err_net_conn));
			//根据配置弹出退出对话框或使用默认站点
			if(Res.getBoolean(R.bool.kconfig_isInitErrorShowSettingDialog)){
				NetMsgSend.showDialogExit(KdsInitActivity.this);
			}else{
				// applyDefaultServers clears isInit, so this sends the init request again using
				// serverList[enableIndex].
				applyDefaultServers();
			}
		}

		@Override
		public void onSentTimeout(NetMsg netMsg) {
			super.onSentTimeout(netMsg);
			//根据配置弹出退出对话框或使用默认站点
			if(Res.getBoolean(R.bool.kconfig_isInitErrorShowSettingDialog)){
				NetMsgSend.showDialogExit(KdsInitActivity.this);
			}else{
				KdsToast.showMessage(this.activity,
						Res.getString(R.string.err_net_timeout));
				applyDefaultServers();
			}
		}

		@Override
		public void onServerError(NetMsg netMsg) {
			super.onServerError(netMsg);
			// A server error shows its message only; no retry or fallback follows.
			KdsToast.showMessage(this.activity,netMsg.getServerMsg());
		}

		@Override
		public void onNetError(NetMsg netMsg) {
			super.onNetError(netMsg);
			KdsToast.showMessage(this.activity,
					Res.getString(R.string.err_net_unknown));
			//根据配置弹出退出对话框或使用默认站点
			if(Res.getBoolean(R.bool.kconfig_isInitErrorShowSettingDialog)){
				NetMsgSend.showDialogExit(KdsInitActivity.this);
			}else{
				applyDefaultServers();
			}
		}
	}

	/**
	 * Requests all three permissions. A full grant starts the splash once. A denial shows an alert
	 * naming each denied permission: "go to settings" sets the flag that onResume uses to restart,
	 * and "cancel" finishes the activity.
	 */
	public void requestPermissions(){
		final YTPermissions reqPermission = YTPermissions.with(this).permission(permission);
		reqPermission.request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                Log.e("permission", "hasPermission: ");
                if(isAll && !isStartSplash)
                    showSplash();
            }

            @Override
			public void noPermission(List<String> denied, boolean quick) {
				if(denied!=null && denied.size()>0){
					StringBuilder permissionContent = new StringBuilder(Res.getString(R.string.app_name)+"需要申请");
					if(denied.contains(Manifest.permission.READ_PHONE_STATE)){
						permissionContent.append("读取手机设备信息");
					}

					if (denied.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
						permissionContent.append("、从存储中读取配置");
					if (denied.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
						permissionContent.append("、写入配置至sd卡中");
					permissionContent.append("权限以提供全部功能服务，缺少权限可能引起设备运行不正常，请去设置中心开启");
					reqPermission.showNoPermissionAlert("温馨提示", permissionContent.toString(), "取消", "去设置",
							new YTPermissions.OnSystemSettingAlertCallBack() {

								@Override
								public void onPositiveBtnClick() {
									isGotoPermissionSettings = true;

								}

								@Override
								public void onNegtiveBtnClick() {
									isGotoPermissionSettings = false;
									finish();
								}
							});
				}
			}
		});
	}
}

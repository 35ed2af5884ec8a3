/*
 * Lets the user pick one of the servers held by ServerInfoMgr, time each server's reply and make
 * the chosen one the default. onViewCreated reads the saved index and builds one radio button per
 * server. The server's list index serves as the button id and as the key into
 * mapSpeedFeedbackData. The test button pings every server with a message flag that carries its
 * index, and PingListener parses that index back to find the row and write the elapsed time or a
 * timeout label on it. The confirm button stores the checked index, sets the default servers and
 * returns home.
 */
package kds.szkingdom.wo.android.phone;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.PINGReq;
import com.fennovik.android.phone.utils.JYStatusUtil;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.framework.view.KdsRadioButton;
import com.fennovik.framework.view.KdsRadioGroup;
import com.fennovik.modeWO.android.phone.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kds.szkingdom.commons.android.theme.SkinManager;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.log.LogUtil;

/**
 * 客户端选择特定site
 */
public class ServerSelectFragment extends BaseSherlockFragment implements View.OnClickListener {
	public static final String DATA_STATION_SELECT = "DATA_STATION_SELECT";
	public static final String CURRENT_STATION = "CURRENT_STATION";

	/**
	 * Listener for ping replies; every error callback passes the message to handleResult with the
	 * error flag set, and success passes it with the flag clear.
	 */
	public class PingListener extends UINetReceiveListener {

		public PingListener(Activity activity) {
			super(activity);
		}

		public final void handleResult(NetMsg netMsg, boolean isError) {
			String msgFlag = netMsg.getMsgFlag();
			// Drops the five-character "ping_" prefix set in pingServer, so a flag of "ping_3"
			// yields "3" and then entry 3.
			String index_str = msgFlag.substring(5);
			int index = MarketIdUtil.parseInt(index_str);
			SiteSpeedEntry entry = getOrCreateEntry(index);
			KdsRadioButton mRadioButton = entry.getRadioButton();
			// Only entries filled in by populateServerList carry a site name, so a reply for any
			// other index changes no button.
			if(entry.getSiteName()!=null){
				if (isError && entry != null) {
					mRadioButton.setRightText("超时");
				} else {
					// Elapsed time is now minus the start stamped in pingAllServers; a start of
					// 1000 and a reply at 1250 shows "250毫秒".
					mRadioButton.setRightText(String.format("%s毫秒", System.currentTimeMillis() - entry.getStartTime()));
				}
			}

		}

		@Override
		public void onConnError(NetMsg msg) {
			handleResult(msg, true);
		}

		@Override
		public void onNetError(NetMsg msg) {
			handleResult(msg, true);
		}

		@Override
		public void onParseError(NetMsg msg) {
			handleResult(msg, true);
		}

		@Override
		public void onSentTimeout(NetMsg msg) {
			handleResult(msg, true);
		}

		@Override
		public void onServerError(NetMsg msg) {
			handleResult(msg, true);
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol p) {
			handleResult(msg, false);
		}
	}

	public final void pingServer(int index, ServerInfo info) {
		// The flag string is the only link from a reply back to its row, and each request gets a
		// new listener.
		PINGReq.reqPing(new PingListener(this.mActivity), info, String.format("ping_%s", index));
	}

	public KdsRadioGroup rg_server_list;
	public Button btn_confirm, btn_test;

	/**
	 * Keyed by server list index; entries survive repopulation and ping rounds, so each key keeps
	 * one entry whose button and start time are overwritten.
	 */
	public Map<Integer, SiteSpeedEntry> mapSpeedFeedbackData = new HashMap<Integer, SiteSpeedEntry>();
	/**
	 * Index of the row to check when the list is built; onViewCreated loads it from preferences,
	 * with 0 when nothing was saved.
	 */
	public int currentStation = 0;

	public class SiteSpeedEntry {
		/** 当前站点名字 */
		public String siteName;
		/** ping按键 */
		public KdsRadioButton mRadioButton;
		/** 开始请求的时间。当收到结果/超时的时候，当前的时间，相减 */
		public long startTime;
		public KdsRadioButton getRadioButton() {
			return mRadioButton;
		}
		public String getSiteName() {
			return siteName;
		}
		public long getStartTime() {
			return startTime;
		}
		public void setRadioButton(KdsRadioButton mRadioButton) {
			this.mRadioButton = mRadioButton;
		}
		public void setStartTime(long startTime) {
			this.startTime = startTime;
		}
		public void setSiteName(String siteName) {
			this.siteName = siteName;
		}

	}

	/** 获取指定index的速度entry，不存在则创建 */
	public final SiteSpeedEntry getOrCreateEntry(int index) {
		SiteSpeedEntry entry = mapSpeedFeedbackData.get(index);
		if (entry == null) {
			entry = new SiteSpeedEntry();
			mapSpeedFeedbackData.put(index, entry);
		}
		return entry;
	}

	/** 设置列表框 */
	public final void populateServerList() {
		/** 当前选中的站点 */
		int currentStation = this.currentStation;
		// Clears old rows so repeat calls don't duplicate buttons; with a null list the group is
		// left empty.
		rg_server_list.removeAllViews();
		List<ServerInfo> list =  ServerInfoMgr.getInstance().getServerInfoList();
		if(list==null)
			return;
		for (int i = 0; i < list.size(); i++) {
			KdsRadioButton radioButton = new KdsRadioButton(this.mActivity);
			radioButton.getRadioButton().setChecked(false);
			// The button id equals the list index, which is what rg_server_list.check(i) and the
			// saved preference refer to.
			radioButton.setId(i);
			radioButton.setLeftText(list.get(i).getServerName());
			SiteSpeedEntry entry = getOrCreateEntry(i);
			entry.setSiteName(list.get(i).getServerName());
			entry.setRadioButton(radioButton);
			rg_server_list.addView(radioButton);
			// A lone server is checked even when the saved index points elsewhere.
			if(list.size()==1){
				rg_server_list.check(i);
			}
			if (i == currentStation) {
				rg_server_list.check(i);
			}
		}
	}

	/** 对所有server进行ping */
	public final void pingAllServers() {
		List<ServerInfo> serverInfoList = ServerInfoMgr.getInstance().getServerInfoList();
		if (serverInfoList == null) {
			return;
		}
		for (int i = 0; i < serverInfoList.size(); i++) {
			SiteSpeedEntry entry = getOrCreateEntry(i);
			/** 设置开始时间 */
			entry.setStartTime(System.currentTimeMillis());
			/** 开始等待 */
			entry.getRadioButton().setRightText("...");
			// The start time is stamped before the request, so the listener's subtraction covers
			// the whole round trip; replies arrive later and in any order.
			pingServer(i, serverInfoList.get(i));
		}
	}

	/**应用选择结果 */
	public final void applyServerSelection(){
		List<ServerInfo> serverInfoList = ServerInfoMgr.getInstance().getServerInfoList();
		String testKey = "";
		for (int i = 0; i < serverInfoList.size(); i++) {
			SiteSpeedEntry entry = getOrCreateEntry(i);
			// Each checked row is applied in turn, and the index written last is the one left in
			// preferences.
			if (entry.getRadioButton().isChecked()) {
				/** 记住当前的选择 */
				SharedPreferenceUtils.setPreference(DATA_STATION_SELECT, CURRENT_STATION, i);
				/** 设置当前服务器 */
				ServerInfo selectServerInfo = serverInfoList.get(i);
				// Every server entry sharing the chosen address is processed, so all server types
				// at that address can become defaults.
				List<ServerInfo> lst = ServerInfoMgr.getInstance().getServerInfosByUrl(selectServerInfo.getAddress());
				for (int j = 0; j < lst.size(); j++) {
					ServerInfo serverInfo = lst.get(j);
					// With super-user site control on, an entry is skipped when a test address is
					// saved under kds_configs for its type's key; otherwise each matching entry
					// becomes the default.
					if (Res.getBoolean(R.bool.kconfigs_isSupport_superUser_controlSite)) {
						switch (serverInfo.getServerType()) {
						case 201:
							testKey = "Test_tradeAddress";
							break;
						case 202:
							testKey = "Test_HangqingAddress";
							break;
						case 203:
							testKey = "Test_zixunAddress";
							break;
						case 204:
							testKey = "Test_AuthAddress";
							break;
						default:
							break;
						}
						String test_address = SharedPreferenceUtils.getPreference("kds_configs", testKey, "");
						if (TextUtils.isEmpty(test_address)) {
							ServerInfoMgr.getInstance().setDefaultServerInfo(serverInfo);
						}
					}else{
						ServerInfoMgr.getInstance().setDefaultServerInfo(serverInfo);
					}

					// Type 201 raises both JYStatusUtil flags so later code can see that the trade
					// address changed.
					if (serverInfo.getServerType() == 201) {
						// 修改了交易地址
						LogUtil.log("ServerSelectFragment", "---change trade url to:" + serverInfo.getAddress());
						JYStatusUtil.isChangePTJYUrl = true;
						JYStatusUtil.isChangeRZRQUrl = true;
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (vid==R.id.btn_confirm) {
			applyServerSelection();
			// The selection is applied before leaving so the new defaults are in place once home
			// is shown.
			this.backHomeCallBack();
		} else if (vid==R.id.btn_test){
			pingAllServers();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.kds_server_select_layout, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onResumeInit() {
		super.onResumeInit();
		mActionBar.setTitle(Res.getString(R.string.kds_wo_systemsetting_server_select));
		mActionBar.setBackgroundColor(SkinManager.getColor("skinActionbarRedColor"));
		mActionBar.setActionBarParentBackground(SkinManager.getColor("skinActionbarRedColor"));
		mActionBar.hideRefreshButton();
		mActionBar.hideSearchButton();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		rg_server_list = (KdsRadioGroup) view.findViewById(R.id.rg_server_list);
		btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
		btn_confirm.setOnClickListener(this);
		btn_test = (Button) view.findViewById(R.id.btn_test);
		btn_test.setOnClickListener(this);

		/** 获取默认站点 */
		currentStation = SharedPreferenceUtils.getPreference(DATA_STATION_SELECT, CURRENT_STATION, 0);
		// Must come after currentStation is read, because populateServerList checks the row with
		// that index.
		populateServerList();
	}

}

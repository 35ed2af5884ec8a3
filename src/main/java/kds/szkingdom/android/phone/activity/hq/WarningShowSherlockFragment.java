/*
 * Shows the user's stock warnings in a pull-to-refresh list. queryWarnings picks an account
 * identity and sends a query through HQReq with WarningNetListener as the callback. On a
 * YuJingCXProtocol reply, the listener stores it in dzcx, fills the adapter and switches between
 * the list and the no-data text. Guests cannot query: tapping add prompts them to log in, and
 * isGuestChecked makes onResume open the add screen once they are no longer a guest. Each onResume
 * rebuilds the adapter and re-queries, and item clicks read dzcx by position, so they depend on
 * the latest successful reply.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.Base64And3DesUtils;
import com.fennovik.android.phone.viewcontrol.StockWarningControl;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xt.YJDZCXProtocol;
import com.fennovik.common.protocol.xt.YJDZProtocol;
import com.fennovik.common.protocol.yj.YuJingCXProtocol;

import c.m.b.b.ToastUtils;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.adapter.MyWarningAdapter;
import kds.szkingdom.android.phone.widget.WarningListView;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.tougu.TouguUserInfo;

/**
 * 我的预警列表
 * 
 */
public class WarningShowSherlockFragment extends BaseSherlockFragment {
	/**
	 * Last query reply. It stays null until the first YuJingCXProtocol success, and the item click
	 * handler reads it.
	 */
	public YuJingCXProtocol dzcx;
	public Activity activity;
	public WarningNetListener listener;
	public WarningListView lv_my_warning_info;
	public MyWarningAdapter mMyWarningAdapter;
	public PullToRefreshScrollView scv_scrollView;
	public TextView txt_my_warn_no_info;
	public Button add_my_warning;

	public boolean fromGPYJ = false;

	/**
	 * Set when a guest chooses the login button. onResume consumes it once the account is no
	 * longer a guest.
	 */
	public boolean isGuestChecked = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.kds_my_warning_view_layout, null,
				false);
		return v;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		activity = getActivity();

		lv_my_warning_info = (WarningListView) v
				.findViewById(R.id.lv_my_warning_info);
		txt_my_warn_no_info = (TextView) v
				.findViewById(R.id.txt_my_warn_no_info);
		add_my_warning = (Button) v.findViewById(R.id.add_my_warning);
		scv_scrollView = (PullToRefreshScrollView) v.findViewById(R.id.scv_scrollView);
		// 添加刷新事件
		scv_scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// The pull indicator is closed at once, and the request's progress dialog shows
				// the query instead.
				refreshComplete();
				queryWarnings();
			}
		});
		add_my_warning.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logged-in users go straight to the add-warning search. Guests get a confirm
				// dialog whose left button has an empty handler.
				if (!KdsUserAccount.isGuest()) {
					// 添加预警
					KActivityMgr.switchWindow((ISubTabView) mActivity,
							WarningSearchToActivity.class, false);
				} else {
					KdsDialog dialog = DialogFactory.getKdsDialog(mActivity,Res.getString(R.string.kds_hq_add_warning_condition_title), Res.getString(R.string.kds_hq_add_warning_condition_message),null, null);
					dialog.show();
					dialog.setOnClickLeftButtonListener(Res.getString(R.string.kds_hq_add_warning_condition_left),new KdsDialog.OnClickButtonListener() {
								@Override
								public void onClickButton(View v) {
								}
							});
					dialog.setOnClickRightButtonListener(Res.getString(R.string.kds_hq_add_warning_condition_right),new KdsDialog.OnClickButtonListener() {
								@Override
								public void onClickButton(View v) {
									// 点击了右边(确定)按钮, 切换到登录界面
									KActivityMgr.switchWindow((ISubTabView) getFragmentActivity(),"kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity",null, false);
									// Remembers the login detour so that onResume, on return, can
									// continue to the add screen.
									isGuestChecked = true;
								}
							});
				}

			}
		});

		refreshComplete();
		// The listener is created here, before onResume, whose queryWarnings passes it to the
		// request.
		listener = new WarningNetListener(activity);
	}

	public final void queryWarnings() {
		if (KdsUserAccount.isGuest()) {
			ToastUtils.show(mActivity,"游客无查询预警权限");
			return;
		}

		String userName = KdsUserAccount.getUsername();
		String fundId = TouguUserInfo.getFundId();

		// A non-empty advisor fund id is sent as the user name with type "2". Otherwise a
		// non-empty user name is sent with type "1", dual-encrypted when both config flags are on,
		// or sent as an empty name if encryption throws. Both getters must return non-null,
		// because equals is called on them. If both are empty, both values stay empty.
		if (!fundId.equals("")) {
			userName = fundId;
			fundId = "2";
		} else if (!userName.equals("")) {
			if (Res.getBoolean(R.bool.is_process_encrypt_and_decode) && Res.getBoolean(R.bool.is_kds_push)) {
				try {
					userName = Base64And3DesUtils.dualEncrypt(userName);
					fundId = "1";
				} catch (Exception e) {
					e.printStackTrace();
					userName = "";
					fundId = "1";
				}
			}else{
				fundId = "1";
			}
		}
		showNetReqDialog(mActivity);
		// The endpoint path depends on is_kds_push, and the reply is delivered to this.listener.
		HQReq.reqYuJingCX(Res.getBoolean(R.bool.is_kds_push)?"/api/msg-service/get_alarm":"/api/alarm/query/",
				 fundId, userName, 0,
				 this.listener, "zx_yujing_cx");
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Finishes the detour started by a guest who has now logged in, and clears the flag so it
		// happens only once.
		if(isGuestChecked && !KdsUserAccount.isGuest()){
			// 添加预警
			KActivityMgr.switchWindow((ISubTabView) mActivity,WarningSearchToActivity.class, false);
			isGuestChecked = false;
		}
		
		// A fresh adapter is built on every resume, so the empty view reflects its count until the
		// query reply arrives.
		mMyWarningAdapter = new MyWarningAdapter(activity, this);
		updateEmptyView(mMyWarningAdapter.getCount());
		lv_my_warning_info.setAdapter(mMyWarningAdapter);
		lv_my_warning_info.setOnItemClickListener(OnitemClickListener);
		queryWarnings();

	}

	public class WarningNetListener extends UINetReceiveListener {
		public WarningNetListener(Activity context) {
			super(context);
		}

		@Override
		public void onShowStatus(int showtype, NetMsg netMsg) {
			super.onShowStatus(showtype, netMsg);
			// Any non-zero status is treated as the end of the request: auto refresh stops and the
			// progress dialog closes.
			if (showtype != 0) {
				setCanAutoRefresh(false);
				hideNetReqDialog();
			}
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol rootPtlReceive) {
			// For this reply type, only the response count is used, to toggle the empty view, and
			// the current adapter is refreshed.
			if (rootPtlReceive instanceof YJDZCXProtocol) {
				short wCount = ((YJDZCXProtocol) rootPtlReceive).resp_wCount;
				String[] contItemAlarmType = new String[wCount];
				String[] contItemStockName = new String[wCount];
				String[] contItemStockCode = new String[wCount];
				setCanAutoRefresh(true);

				updateEmptyView(wCount);
				getWarningAdapter().notifyDataSetChanged();
				hideNetReqDialog();

			} else if (rootPtlReceive instanceof YJDZProtocol) {
				setCanAutoRefresh(false);
				// Calling onResume directly rebuilds the adapter and re-runs the query.
				onResume();
			} else if (rootPtlReceive instanceof YuJingCXProtocol) {
				// Stored first because getYuJingProtocol, used below and by item clicks, reads
				// this field.
				dzcx = (YuJingCXProtocol) rootPtlReceive;
				int wCount = getYuJingProtocol().resp_count;
				String[] contItemAlarmType = new String[wCount];
				String[] contItemStockCode = new String[wCount];
				String[] contItemStockName = new String[wCount];
				setCanAutoRefresh(true);

				// The three arrays, sized to resp_count, are passed with the reply to
				// StockWarningControl.dycxData and then given to the adapter along with the market
				// ids.
				StockWarningControl.dycxData(contItemStockCode,
						contItemStockName, contItemAlarmType,
						getYuJingProtocol());
				getWarningAdapter().setWarningData(wCount, contItemStockCode,
						contItemStockName, contItemAlarmType,
						getYuJingProtocol().resp_marketId,
						getYuJingProtocol());

				updateEmptyView(wCount);
				getWarningAdapter().notifyDataSetChanged();
				hideNetReqDialog();
			}

		}

	}

	public final void updateEmptyView(int mCount) {
		// A zero or negative count hides the list and shows the no-warning text.
		if (mCount <= 0) {
			lv_my_warning_info.setVisibility(View.GONE);
			txt_my_warn_no_info.setVisibility(View.VISIBLE);
		} else {
			txt_my_warn_no_info.setVisibility(View.GONE);
			lv_my_warning_info.setVisibility(View.VISIBLE);
		}
	}

	public AdapterView.OnItemClickListener OnitemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// Copies the clicked warning's fields from dzcx at the same position. The position
			// must index the reply arrays, and resp_marketId must parse as an int, or parseInt
			// throws NumberFormatException.
			ViewParams.bundle.putBoolean("isModified", true);

			ViewParams.bundle.putString("HQ_STOCKCODE",
					getYuJingProtocol().resp_stockCode[position]);

			ViewParams.bundle.putInt("HQ_MARKETID",
					Integer.parseInt(getYuJingProtocol().resp_marketId[position]));

			ViewParams.bundle
					.putString("orderId", getYuJingProtocol().resp_orderId[position]);

			ViewParams.bundle.putString("serviceId",
					getYuJingProtocol().resp_serviceId[position]);

			ViewParams.bundle.putString("price",
					getYuJingProtocol().resp_price[position]);
			ViewParams.bundle.putString("up",
					getYuJingProtocol().resp_up[position]);
			ViewParams.bundle.putString("productType",
					getYuJingProtocol().resp_productType[position]);
			ViewParams.bundle.putInt("warningFlag", 1);
			KActivityMgr.switchWindow((ISubTabView) mActivity, GPYJActivity.class, null, 0, false);
		}
	};

	private MyWarningAdapter getWarningAdapter() {
		return mMyWarningAdapter;
	}

	private YuJingCXProtocol getYuJingProtocol() {
		return dzcx;
	}

	private Activity getFragmentActivity() {
		return activity;
	}

	/**
	 * Used both at view creation and on every pull, before the query is sent.
	 */
	public final void refreshComplete() {
		scv_scrollView.onRefreshComplete();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		// The title and skin colour are reapplied each time onResumeInit runs.
		mActionBar = mActivity.getSupportActionBar();
		mActionBar.setTitle(R.string.kds_warn_actionbar);
		mActionBar.setBackgroundColor(SkinManager.getColor("skinActionbarRedColor"));
		mActionBar.setActionBarParentBackground(SkinManager
				.getColor("skinActionbarRedColor"));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getSherlockActivity().getSupportActionBar().setMenuLayout(-1, null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

}

/*
 * Lists the stock warnings already set up for the current customer. Every onResume replaces the
 * list adapter, shows a loading indicator and sends an asynchronous "yjdzcx" query. Its reply,
 * like the reply to a request made through queryWarnings, goes to the single warningCallback
 * field, while row taps go to itemClickListener and dialog results go to a WarningResultListener.
 * initViews must run before onResume, because onResume uses listView.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.helper.ActivityHelper;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.helper.DialogUtil;
import com.fennovik.android.phone.net.RequestSender;
import com.fennovik.android.phone.viewadapter.SWDYCXAdapter;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.conn.ConnectionInfo;
import com.fennovik.common.protocol.request.RequestMsg;
import com.fennovik.common.protocol.warning.WarningQueryMsg;

public class GPYJActivity extends KdsBaseActivity {
	
	ListView listView;
	SWDYCXAdapter adapter;
	
	/**
	 * Setting pageId and disabling the bottom bar in the constructor puts both in place before any
	 * lifecycle callback runs.
	 */
	public GPYJActivity() {
		pageId = 5301;
		disableBottomBar();
	}
	
	static void runActivityHelper(GPYJActivity activity) {
		new ActivityHelper(activity).execute();
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.stock_warning_list;
	}
	
	@Override
	protected final void onDialogPrepared(SelectionDialog dialog) {
		dialog.setListener(new WarningResultListener(GPYJActivity.this, dialog));
	}
	
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// The title bar is inflated only once; later calls reuse the existing titleView and just
		// set it again. Inflating against the decor view with attachToRoot false gives it layout
		// parameters without adding it to that view.
		if (titleView == null) {
			titleView = getLayoutInflater().inflate(R.layout.title_bar_gszx, (ViewGroup) getWindow().getDecorView(), false);
			// 标题
			TextView titleText = (TextView) titleView.findViewById(R.id.title_bar_gszx_title);
			// 返回
			Button backButton = (Button) titleView.findViewById(R.id.title_bar_gszx_back);
			titleText.setText("股票预警");
			backButton.setOnClickListener(new BackButtonListener(GPYJActivity.this));
			// 添加
			Button addButton = (Button) titleView.findViewById(R.id.title_bar_gszx_custom_button);
			addButton.setVisibility(View.VISIBLE);
			addButton.setOnClickListener(new AddButtonListener(GPYJActivity.this));
		}
		setTitleView(titleView);
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.gpyj_list);
		Button btn = (Button) findViewById(R.id.refresh_button);
		btn.setOnClickListener(new ListButtonListener(GPYJActivity.this));
	}
	
	@Override
	protected final void onLayoutReady() {
		String[] btnStrs = new String[] { "最近浏览", "综合排名", "资讯中心", "设置" };
		int[] btnImages = new int[] { R.drawable.bottom_bar_recent, R.drawable.bottom_bar_rank, R.drawable.bottom_bar_news, R.drawable.bottom_bar_settings };
		WatchlistConfig.getInstance().setButtons(btnStrs, btnImages);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A new adapter on each resume drops the rows from an earlier visit before the fresh query
		// is sent.
		adapter = new SWDYCXAdapter(GPYJActivity.this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		showLoading(GPYJActivity.this);
		String khbh;
		khbh = AppConfig.customerId;
		UserManager.getInstance();
		String zhlb = UserManager.getAccountType();
		// The query carries only the customer id, account type and queryFlag "0"; message type and
		// action type are 0 and every condition array is null.
		WarningQueryMsg msg = new WarningQueryMsg("yjdzcx");
		msg.customerId = khbh;
		msg.queryFlag = "0";
		msg.accountType = zhlb;
		msg.messageType = 0;
		msg.actionType = 0;
		msg.conditions = null;
		msg.thresholds = null;
		msg.stockCodes = null;
		msg.values = null;
		msg.directions = null;
		ConnectionInfo connInfo = ConnectionInfo.get(16);
		// 发起异步请求，查询已定制的预警
		RequestSender.send(new RequestMsg("yjdzcx", ConnectMode.normal, msg, connInfo, false, warningCallback));
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new WarningItemClickListener(GPYJActivity.this);
	
	private WarningDataCallback warningCallback = new WarningDataCallback(GPYJActivity.this, this);
	
	public final void queryWarnings(int messageType, int[] action, short[] condition, int[] threshold, String[] dnsz, String[] hjsz, String[] rqsz) {
		showLoading(GPYJActivity.this);
		String khbh = AppConfig.customerId;
		UserManager.getInstance();
		String zhlb = UserManager.getAccountType();
		// Five xh entries, each 0x01, are sent no matter how many conditions the arrays hold.
		short[] xh = new short[5];
		for (int i = 0; i < 5; i++) {
			xh[i] = 0x01;
		}
		// messageType is narrowed to short, so values past 32767 wrap; for example, 40000 becomes
		// -25536. The reply reaches the same warningCallback that handles the list query.
		DialogUtil.requestWarningSetting(khbh, "0", zhlb, (short) messageType, action, condition, threshold, dnsz, hjsz, rqsz, xh, warningCallback);
	}
}

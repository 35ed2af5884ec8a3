/*
 * Shows a table page whose rows come from a "jy_phcx" query sent again on every resume. The
 * constructor fixes the page id and table size. initViews attaches one shared TabClickListener to
 * all three tab buttons, selects the button whose id matches pageId, and binds a JYSLVAdapter over
 * the cell arrays. onResume reveals the result layout, shows loading and queues the request
 * through RequestManager. The reply goes to a QueryCallback3 built around this activity.
 */
package com.fennovik.android.phone.jy.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.JYTableConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.trade.account.TradeAccount;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.manager.RequestManager;
import com.fennovik.common.net.options.RequestOptions;
import com.fennovik.common.protocol.jy.JYPhcxRequest;
import com.fennovik.common.protocol.task.QueryTask;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

public class JYEDCXActivity extends JYQueryActivity {

	JYPhcxRequest queryRequest;
	private RelativeLayout resultLayout;

	private boolean isLoading = false;
	private boolean isRefreshing = false;

	Button firstTab;
	Button secondTab;
	Button thirdTab2;

	String defaultTab = "first";

	private View.OnClickListener clickListener2 = new TabClickListener(this);

	public JYEDCXActivity() {
		super();
		pageId = 1073;
		rowCount = 15;
		columnCount = 13;
		// The outer dimension is 0, so the table starts with no rows; rowCount only sizes the
		// inner arrays.
		cellStrings = new String[0][rowCount];
		cellInts = new int[0][columnCount];
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_home_edcx_layout;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		menuTitle = JYTableConfig.getTitle(8);
		toggleButton.setText(menuTitle + " ▼");
		updateSortState();
		setTitleView(titleView);
		headerButton.setText(R.string.jy_main_menu_edcx);
		rightButton.setVisibility(View.GONE);
	}

	@Override
	protected final void initViews() {
		super.initViews();

		firstTab = (Button) findViewById(R.id.firstTab);
		// Each tab compares against a different id, so at most one of the three is selected; with
		// the 1073 set in the constructor, that is thirdTab2.
		if (pageId == 1070) {
			firstTab.setSelected(true);
		}
		firstTab.setOnClickListener(this.clickListener2);

		secondTab = (Button) findViewById(R.id.secondTab);
		if (pageId == 1072) {
			secondTab.setSelected(true);
		}
		secondTab.setOnClickListener(this.clickListener2);

		thirdTab2 = (Button) findViewById(R.id.thirdTab2);
		if (pageId == 1073) {
			thirdTab2.setSelected(true);
		}
		thirdTab2.setOnClickListener(this.clickListener2);

		resultListView = (ScrollListView) findViewById(R.id.edcxListView);
		// The column set comes from JYTableConfig.getEdcxColumns(), and the cell arrays and
		// columnCount are the ones built in the constructor.
		resultAdapter = new JYSLVAdapter(
				this, JYTableConfig.getEdcxColumns(), cellStrings, cellInts, columnCount, new AdapterCallback(this, (byte) 0)
		);
		resultListView.setAdapter(resultAdapter);
	}

	@Override
	protected void onResume() {
		// The layout is looked up again on each resume, before the base resume runs, so it is set
		// when it is made visible below.
		resultLayout = (RelativeLayout) findViewById(R.id.edcx_result_layout);

		super.onResume();

		resultLayout.setVisibility(View.VISIBLE);

		showLoading(this);

		Log.i("YYY---", TradeAccount.getStateText() + "");
		String accountCode = TradeAccount.getAccountCode();
		String sessionId = TradeAccount.getSessionId();
		String token = TradeAccount.getToken();
		QueryCallback3 queryCallback = new QueryCallback3(this, this);
		ConnectMode connectMode = ConnectMode.normal;

		// Account code, session id and token are read from TradeAccount at send time, so each
		// resume uses the current login; the five params go out as empty strings.
		JYPhcxRequest request = new JYPhcxRequest("jy_phcx");
		request.market = "Z";
		request.accountCode = accountCode;
		request.sessionId = sessionId;
		request.token = token;

		request.param1 = "";
		request.param2 = "";
		request.param3 = "";
		request.param4 = "";
		request.param5 = "";

		RequestOptions options = RequestOptions.create(8);
		// The task name repeats the request name "jy_phcx", and the callback created above
		// receives the result.
		QueryTask task = new QueryTask("jy_phcx", connectMode, request, options, false, queryCallback);
		RequestManager.getInstance().send(task);
		// Any toast still showing is hidden once the query has been queued.
		MessageToast.hide();
	}

}

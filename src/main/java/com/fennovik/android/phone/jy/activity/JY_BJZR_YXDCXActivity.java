/*
 * Lists intention orders. initViews binds a ScrollListView to a JYSLVAdapter that starts over two
 * empty tables. Every onResume shows a loading view and queues a fresh query whose reply goes to
 * queryCallback, so each return to the page refreshes the list. Any pending toast is cancelled on
 * both pause and resume.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.ColumnConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.conn.ConnectPolicy;
import com.fennovik.common.net.queue.RequestQueue;
import com.fennovik.common.protocol.task.RequestTask;
import com.fennovik.common.protocol.trade.BJZRYXDMsg;
import com.fennovik.common.trade.account.TradeAccount;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

public class JY_BJZR_YXDCXActivity extends JYQueryActivity {
    int stringColumnCount = 10;
    /**
     * Starts with zero rows. The column width of 10 reaches the adapter separately, as
     * intColumnCount.
     */
    String[][] stringTable = new String[0][this.stringColumnCount];
    int intColumnCount = 10;
    int[][] intTable = new int[0][this.intColumnCount];
    BJZRYXDMsg queryRequest;
    // 查询回调
    private QueryCallback queryCallback = new QueryCallback(this, this);

    public JY_BJZR_YXDCXActivity() {
        this.pageId = 1219;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_wtcx_list;
    }

    @Override
    protected final void initTitleView() {
        super.initTitleView();
        this.menuTitle = "意向单";
        // The "▼" suffix is appended to the menu title on the toggle button.
        this.toggleButton.setText(menuTitle + " ▼");
        if (null != rightButton)
            rightButton.setVisibility(View.GONE);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        this.resultListView = ((ScrollListView)findViewById(R.id.jys_scrollListView));
        this.resultAdapter = new JYSLVAdapter(this, ColumnConfig.getYXDTitles(), this.stringTable,
                this.intTable, this.intColumnCount, new RowClickListener(this, (byte) 0), null);
        this.resultListView.setAdapter(this.resultAdapter);
    }

    @Override
    protected void onPause() {
        MessageToast.cancel();
        super.onPause();
    }

    @Override
    protected void onResume() {

        MessageToast.cancel();
        // The loading view is shown before the request is queued, on every resume.
        this.showLoading(JY_BJZR_YXDCXActivity.this);

        String account = TradeAccount.getAccount();
        String password = TradeAccount.getPassword();
        QueryCallback callback = this.queryCallback;

        // The same tag "jy_bjzr_yxd" names both the message and the request task below.
        BJZRYXDMsg request = new BJZRYXDMsg("jy_bjzr_yxd");
        request.market = "Z";
        request.account = account;
        // Sends an empty stock code, with the market fixed to "Z".
        request.stockCode = "";
        request.password = password;

        ConnectPolicy policy = ConnectPolicy.create(8);

        RequestTask captain = new RequestTask("jy_bjzr_yxd", ConnectMode.high, request, policy, false, callback);

        RequestQueue.getInstance().add(captain);

        // super.onResume runs last, after the query is already queued.
        super.onResume();
    }

}

/*
 * Shows a summary query for the multi-bank accounts as a table. initViews marks the sixth tab and
 * binds a ScrollListView to a JYSLVAdapter over empty string and int tables. Each onResume cancels
 * toasts, shows loading and queues a "jy_dblscx" request built from the stored account, customer
 * code and department. The reply goes to a callback created fresh on each resume.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.ColumnConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.conn.ConnectPolicy;
import com.fennovik.common.net.queue.RequestQueue;
import com.fennovik.common.protocol.task.RequestTask;
import com.fennovik.common.protocol.trade.DBLSCXMsg;
import com.fennovik.common.trade.account.TradeAccount;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

public class JY_DKHDYH_HZCXActivity extends JYDKHDYHBaseActivity {
    int columnCount = 9;
    String[][] resultStrings = new String[0][this.columnCount];
    int rowCount = 9;
    /**
     * Starts with zero rows. Its width comes from rowCount, which is also 9, the same as
     * columnCount.
     */
    int[][] resultColors = new int[0][this.rowCount];

    public JY_DKHDYH_HZCXActivity() {
        this.pageId = 1218;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_dkhdyh_hzcx_activity;
    }

    @Override
    protected final void initTitleView() {
        super.initTitleView();
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // tabButton6 comes from the base class; selecting it marks this page in the shared tab
        // bar.
        this.tabButton6.setSelected(true);
        this.listView = ((ScrollListView)findViewById(R.id.dkhdyh_hzcx_list));
        // rowCount (9) is the count passed alongside the int table.
        this.adapter = new JYSLVAdapter(this, ColumnConfig.getHZCXTitles(), this.resultStrings,
                this.resultColors, this.rowCount, null);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    protected void onPause() {
        MessageToast.cancel();
        super.onPause();
    }

    @Override
    protected void onResume() {

        MessageToast.cancel();
        this.showLoading(JY_DKHDYH_HZCXActivity.this);

        String account = TradeAccount.getAccount();
        // The customer code is filled from getCustomerCode, as the collection page does.
        String customerCode = TradeAccount.getCustomerCode();
        String dept = TradeAccount.getDept();
        // A new callback is made on each resume instead of being kept in a field.
        QueryResultCallback2 callback = new QueryResultCallback2(this, this);

        DBLSCXMsg request = new DBLSCXMsg("jy_dblscx");
        request.account = account;
        request.customerCode = customerCode;
        request.dept = dept;
        // Both dates are null, so this page sets no date range on the query.
        request.startDate = null;
        request.endDate = null;

        ConnectPolicy policy = ConnectPolicy.create(8);

        RequestTask captain = new RequestTask("jy_dblscx", ConnectMode.high, request, policy, false, callback);

        RequestQueue.getInstance().add(captain);

        // super.onResume is called only after the request has been queued.
        super.onResume();
    }

}

/*
 * Shows transfer records in a nine-column table. initViews builds the adapter over empty arrays,
 * attaches a refresher to the list with a JYZZCXRefreshTask and starts it. Four tab buttons share
 * one click listener, and the third starts selected. startQuery sends a transfer query through
 * JYRequest with a JYZZCXQueryListener as the reply target.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.JYRequest;
import com.fennovik.android.phone.table.JYColumns;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.app.config.AppConfig_JY_User;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

public class JYZZCXActivity extends JYQueryActivity {

    public JYZZCXActivity() {
        super();
        fieldCount = 9;
        columnCount = 9;
        tableData = null;
        // Rows start empty, with nine fields per data row and nine colour columns.
        tableData = new String[0][fieldCount];
        tableColors = new int[0][columnCount];
        JYKeyId = 1210;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_zzcx;
    }

    @Override
    protected final void initTitleView() {
        super.initTitleView();
        menuTitle = "银证转账";
        toggleButton.setText(menuTitle + " ▼");
    }

    protected Button firstButton;
    protected Button secondButton;
    protected Button thirdButton;
    protected Button fourthButton;

    protected View.OnClickListener clickListener4 = new JYZZCXTabClickListener(this);

    @Override
    protected final void initViews() {
        super.initViews();
        listView = (ScrollListView) findViewById(R.id.zzcxpzcx_listView);
        adapter = new JYSLVAdapter(this, JYColumns.transferColumns(),
                tableData, tableColors, columnCount, null);

        listView.setAdapter(adapter);
        // refreshTask is declared below, but field initialisers run before initViews, so it is
        // already set here. attach comes before start.
        refresher.attach(listView, refreshTask);

        refresher.start();

        firstButton = (Button) findViewById(R.id.jy_yzzz_konggeshang);
        firstButton
                .setOnClickListener(clickListener4);
        secondButton = (Button) findViewById(R.id.jy_yzzz_total);
        secondButton
                .setOnClickListener(clickListener4);
        thirdButton = (Button) findViewById(R.id.jy_yzzz_jyrcx);
        // The third tab starts selected; all four tabs use clickListener4.
        thirdButton.setSelected(true);
        thirdButton
                .setOnClickListener(clickListener4);
        fourthButton = (Button) findViewById(R.id.jy_yzzz_jydemx);
        fourthButton
                .setOnClickListener(clickListener4);

    }

    private Runnable refreshTask = new JYZZCXRefreshTask(this);

    @Override
    protected void onPause() {
        MessageToast.dismiss();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Dismisses any toast before resuming; unlike the other query screens, no query is sent
        // here.
        MessageToast.dismiss();

        super.onResume();
    }

    static void startQuery(JYZZCXActivity activity) {
        // Shows the loading state, then sends type "Z", the stored user code, "0", the hexin code
        // and the account type. The reply goes to a JYZZCXQueryListener under "jy_yzzzcx".
        showLoading(activity);
        JYRequest.queryTransfer("Z", AppConfig_JY_User.getUserCode(), "0", AppConfig_JY_User.getHexinCode(),
                AppConfig_JY_User.queryAccountType(), new JYZZCXQueryListener(activity, activity), "jy_yzzzcx");
    }

}

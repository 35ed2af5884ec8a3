/*
 * Shows an account's asset figures for one currency at a time. On view setup and on every resume,
 * startQuery sends one asset query through the shared RequestDispatcher, and the reply goes to a
 * JYZCCXQueryListener. showCurrencyRow reads the QueryRequest held in the request field, whose
 * result arrays share one index per currency. It copies the entry at the chosen index into the
 * five text views and into quoteView. The listeners are separate classes, so the helpers they can
 * reach are static and take the activity as an argument.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.view.QuoteView;
import com.fennovik.android.phone.view.ViewColors;
import com.fennovik.common.app.config.AppConfig_JY_User;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.net.option.RequestOption;
import com.fennovik.common.protocol.jy.QueryRequest;
import com.fennovik.common.protocol.transfer.TransferRequest;

public class JYZCCXActivity extends JYQueryActivity {
    private Spinner currencySpinner;
    /**
     * Source for showCurrencyRow: fundBalances, availableFunds, marketValues, totalAssets and
     * profitLosses are read at the same index. While this is null, showCurrencyRow changes
     * nothing.
     */
    QueryRequest request;
    TextView quoteView_codeTxt;
    TextView nameText;
    TextView quoteView_nowTxt;
    TextView quoteView_highTxt;
    TextView quoteView_volumeTxt;
    LinearLayout contentLayout;
    LinearLayout detailLayout;
    QuoteView quoteView;
    int selectedCurrency;
    int displayIndex;
    int queryCount;
    /**
     * Spinner labels in position order; currencyCodes holds the entry at the same index, so both
     * arrays must keep the same length and order.
     */
    String[] currencyNames = { "人民币", "港币", "美元" };
    String[] currencyCodes = { "0", "1", "2" };

    public JYZCCXActivity() {
        JYKeyId = 1010;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_query_zccx;
    }

    @Override
    protected final void initTitleView() {
        super.initTitleView();
        menuTitle = "资产查询";
        toggleButton.setText(menuTitle + " ▼");
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // Both layouts come from the layout returned by getLayoutId, so super.initViews must
        // already have set the content view.
        contentLayout = (LinearLayout) findViewById(R.id.queryLayout);
        detailLayout = (LinearLayout) findViewById(R.id.detailLayout);
        // Starts hidden, so the first screen shows only the balance rows.
        detailLayout.setVisibility(View.GONE);
        // Created in code rather than found in the layout; showCurrencyRow passes it the same five
        // values that the text views get.
        quoteView = new QuoteView(this);
        currencySpinner = (Spinner) findViewById(R.id.spinner_zhanghu);
        quoteView_codeTxt = (TextView) findViewById(R.id.quoteView_codeTxt);
        nameText = (TextView) findViewById(R.id.quoteView_nameTxt);
        quoteView_nowTxt = (TextView) findViewById(R.id.quoteView_nowTxt);
        quoteView_volumeTxt = (TextView) findViewById(R.id.quoteView_volumeTxt);
        quoteView_highTxt = (TextView) findViewById(R.id.quoteView_highTxt);
        // 添加Spinner
        // 第一步：定义一个ArrayAdapter数组配置器（相当于Spinner)
        ArrayAdapter<String> currencyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                currencyNames);
        // 第二步：配置样式
        currencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 第三步：增加一个监听
        currencySpinner.setAdapter(currencyAdapter);
        currencySpinner.setOnItemSelectedListener(spinnerListener);
        // Starts on index 0, the first entry of currencyNames.
        currencySpinner.setSelection(0, true);
        RadioButton rdoarra = (RadioButton) findViewById(R.id.rbtn_zccx1);
        RadioButton rdolevel = (RadioButton) findViewById(R.id.rbtn_zccx2);
        // Marks the balance option, which matches the detail layout hidden above.
        rdoarra.setChecked(true);
        // 默认进行查询
        startQuery();
        rdoarra.setOnClickListener(new JYZCCXBalanceClickListener(this));
        rdolevel.setOnClickListener(new JYZCCXDetailClickListener(this));
    }

    boolean queried = false;
    /**
     * Built during field initialisation, before initViews attaches it; it holds a reference to
     * this activity.
     */
    private AdapterView.OnItemSelectedListener spinnerListener = new JYZCCXSpinnerListener(this);

    @Override
    protected void onResume() {
        super.onResume();
        // The title is rebuilt and a fresh query is sent on every resume, and the spinner goes
        // back to index 0. A choice made before the pause is therefore not kept.
        initTitleView();
        startQuery();
        currencySpinner.setSelection(0, true);
    }

    /**
     * Set to true only by showCurrencyRow and to false only by clearHasResult; its value is passed
     * into quoteView.setData.
     */
    boolean hasResult = false;

    /**
     * Shows the loading state first. It then builds a "Z" type QueryRequest named "jy_zccx" from
     * the stored user, account type, house and hexin codes and wraps it with ConnectMode.normal
     * and RequestOption.of(8) in a TransferRequest. The reply arrives later through the listener,
     * which gets this activity in both constructor arguments.
     */
    private void startQuery() {
        showLoading(this);
        String userCode = AppConfig_JY_User.getUserCode();
        String accoantTypeToQuery = AppConfig_JY_User.queryAccountType();
        JYZCCXQueryListener listener = new JYZCCXQueryListener(this, this);
        String houseCode = AppConfig_JY_User.getHouseCode();
        String hexinCode = AppConfig_JY_User.getHexinCode();
        ConnectMode connectMode = ConnectMode.normal;
        QueryRequest qr = new QueryRequest("jy_zccx");
        qr.queryType = "Z";
        qr.userCode = userCode;
        qr.accountType = accoantTypeToQuery;
        qr.houseCode = houseCode;
        qr.hexinCode = hexinCode;
        RequestOption option = RequestOption.of(8);
        TransferRequest tr = new TransferRequest("jy_zccx", connectMode, qr, option, false, listener);
        RequestDispatcher.getInstance().send(tr);
    }

    // 按所选币种显示查询结果
    static void showCurrencyRow(JYZCCXActivity activity, int index) {
        // A null request means there is no result yet, so the views and hasResult stay as they
        // were. index must be valid for all five arrays.
        if (activity.request != null) {
            activity.quoteView_codeTxt.setText(activity.request.fundBalances[index]);
            activity.nameText.setText(activity.request.availableFunds[index]);
            activity.quoteView_nowTxt.setText(activity.request.marketValues[index]);
            activity.quoteView_volumeTxt.setText(activity.request.totalAssets[index]);
            activity.quoteView_highTxt.setText(activity.request.profitLosses[index]);
            // The colour rule follows the text only: "-12.5" gives FALL_COLOR, exactly "0", "0.0"
            // or "0.00" gives black, and anything else gives RISE_COLOR, including "3.10" and
            // "0.000".
            if (activity.request.profitLosses[index].startsWith("-")) {
                activity.quoteView_highTxt.setTextColor(ViewColors.FALL_COLOR);
            } else if (activity.request.profitLosses[index].equals("0")
                    || activity.request.profitLosses[index].equals("0.00")
                    || activity.request.profitLosses[index].equals("0.0")) {
                activity.quoteView_highTxt.setTextColor(Color.BLACK);
            } else {
                activity.quoteView_highTxt.setTextColor(ViewColors.RISE_COLOR);
            }
            // This is set before setData, so quoteView always receives true from this path.
            activity.hasResult = true;
            activity.quoteView.setData(activity.hasResult, activity.request.fundBalances[index],
                    activity.request.availableFunds[index], activity.request.marketValues[index],
                    activity.request.totalAssets[index], activity.request.profitLosses[index]);
        }
    }

    /**
     * Shows "0" in all five views, with the black colour used for a zero profit. It changes
     * neither hasResult nor quoteView.
     */
    static void clearValues(JYZCCXActivity activity) {
        activity.quoteView_codeTxt.setText("0");
        activity.nameText.setText("0");
        activity.quoteView_nowTxt.setText("0");
        activity.quoteView_volumeTxt.setText("0");
        activity.quoteView_highTxt.setText("0");
        activity.quoteView_highTxt.setTextColor(Color.BLACK);
    }

    /**
     * Always returns false, so a caller can reset the flag and use the result in one expression.
     */
    static boolean clearHasResult(JYZCCXActivity activity) {
        activity.hasResult = false;
        return false;
    }
}

/*
 * Collects funds into the main multi-bank account. initViews looks up the views, wires the confirm
 * listener and immediately queries the multi-account funds. That reply goes to
 * CollectQueryCallback; findMainAccount and findMainCurrency pull the main account and its
 * currency from a DZHZJCXMsg, and updateAccountViews writes them out. The confirmation dialog and
 * submitCollect read the shared fields accountNo, availableAmount and currencyCode, and the
 * request is sent through collectCallback. confirmed decides whether the typed bank password is
 * sent.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.PhoneInfo;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.conn.ConnectPolicy;
import com.fennovik.common.net.queue.RequestQueue;
import com.fennovik.common.protocol.task.RequestTask;
import com.fennovik.common.protocol.trade.DZHZJCXMsg;
import com.fennovik.common.protocol.trade.ZJGJMsg;
import com.fennovik.common.trade.account.TradeAccount;

/**
 * 资金归集
 */
public class JY_DKHDYH_ZJGJActivity extends JYDKHDYHBaseActivity {
    CollectResultCallback collectCallback;
    String currency;
    String currencyCode;
    String accountNo;
    String availableAmount;
    EditText amountEdit;
    EditText amountEdit2;
    EditText accountEdit;
    Button accountButton;
    int selectedIndex;
    /**
     * Only setConfirmed sets this to true. While it is false, submitCollect sends an empty bank
     * password instead of the accountEdit text.
     */
    boolean confirmed;
    private Button confirmButton;
    private CollectQueryCallback queryCallback;
    private CollectClickListener confirmListener;
    private ScrollView scrollView;

    public JY_DKHDYH_ZJGJActivity() {
        this.queryCallback = new CollectQueryCallback(this, this);
        this.collectCallback = new CollectResultCallback(this, this);
        this.confirmListener = new CollectClickListener(this);
        this.pageId = 1216;
    }

    // 取标记为主账号("1")的账号，并记录其下标
    static String findMainAccount(JY_DKHDYH_ZJGJActivity activity, DZHZJCXMsg msg) {
        // Walks the first count entries, so all three arrays must hold at least count items. If
        // several entries are flagged "1", the last one wins; if none is, it returns "" and leaves
        // selectedIndex unchanged.
        short count = msg.count;
        String[] flags = msg.mainFlags;
        String[] accounts = msg.accounts;
        String account = "";
        for (int i = 0; i < count; i++) {
            if (flags[i].equals("1")) {
                account = accounts[i];
                activity.selectedIndex = i;
            }
        }
        return account;
    }

    // 取主账号的币种名称，并记录币种代码
    static String findMainCurrency(JY_DKHDYH_ZJGJActivity activity, DZHZJCXMsg msg) {
        short count = msg.count;
        String[] currencies = msg.currencies;
        String[] flags = msg.mainFlags;
        String currencyName = "";
        for (int i = 0; i < count; i++) {
            if (flags[i].equals("1")) {
                // Only codes "0", "1" and "2" are mapped. Any other code on the main entry leaves
                // the name "" and currencyCode unchanged. Example: flags {"0","1"} and currencies
                // {"0","2"} give "美元" with currencyCode "2".
                if (currencies[i].equals("0")) {
                    currencyName = "人民币";
                    activity.currencyCode = "0";
                } else if (currencies[i].equals("1")) {
                    currencyName = "港币";
                    activity.currencyCode = "1";
                } else if (currencies[i].equals("2")) {
                    currencyName = "美元";
                    activity.currencyCode = "2";
                }
            }
        }
        return currencyName;
    }

    static void showConfirmDialog(JY_DKHDYH_ZJGJActivity activity) {
        new AlertDialog.Builder(activity).setTitle("资金归集确认")
                .setMessage("归集账号：" + activity.accountNo + "\n可转金额："
                + activity.availableAmount + "元\n您确定资金归集?")
                .setPositiveButton("确定", new CollectConfirmListener(activity))
                .setNegativeButton("取消", new CollectCancelListener(activity))
                .create().show();
    }

    static void submitCollect(JY_DKHDYH_ZJGJActivity activity) {
        showLoading(activity);
        String account = TradeAccount.getAccount();
        String collectAccount = activity.accountNo;
        String currencyCode = activity.currencyCode;
        String dept = TradeAccount.getDept();
        String deviceId = PhoneInfo.getDeviceId();
        // The field is named accountEdit, but its text is what goes into bankPassword below.
        String input = activity.confirmed ? activity.accountEdit.getText().toString() : "";
        String password = TradeAccount.getPassword();
        CollectResultCallback callback = activity.collectCallback;

        ZJGJMsg request = new ZJGJMsg("jy_zjgj");
        request.account = account;
        request.collectAccount = collectAccount;
        request.currencyCode = currencyCode;
        request.dept = dept;
        request.deviceId = deviceId;
        request.bankPassword = input;
        // The market is fixed to "Z", the same value queryAccounts passes first.
        request.market = "Z";
        request.password = password;

        ConnectPolicy policy = ConnectPolicy.create(8);

        RequestTask captain = new RequestTask("jy_zjgj", ConnectMode.high, request, policy, false, callback);

        RequestQueue.getInstance().add(captain);
    }

    /**
     * Always returns true after setting the flag.
     */
    static boolean setConfirmed(JY_DKHDYH_ZJGJActivity activity) {
        activity.confirmed = true;
        return true;
    }

    static void updateAccountViews(JY_DKHDYH_ZJGJActivity activity) {
        // amountEdit shows the available amount and amountEdit2 the currency. Each line is a
        // label, tabs and then the value.
        activity.accountButton.setText("归集账号\t\t\t" + activity.accountNo + "(主)");
        activity.amountEdit2.setText("币种\t\t\t\t\t" + activity.currency);
        activity.amountEdit.setText("可转金额\t\t\t" + activity.availableAmount + "\t元");
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_dkhdyh_zjgj_activity;
    }

    @Override
    protected final void initTitleView() {
        super.initTitleView();
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // Selecting tabButton4 marks this page in the inherited tab bar.
        this.tabButton4.setSelected(true);
        this.accountButton = ((Button)findViewById(R.id.zjgj_account_btn));
        this.accountEdit = ((EditText)findViewById(R.id.zjgj_input_edittext));
        this.amountEdit2 = ((EditText)findViewById(R.id.zjgj_currency_edittext));
        this.amountEdit = ((EditText)findViewById(R.id.zjgj_available_edittext));
        this.confirmButton = ((Button)findViewById(R.id.yhzz_submit_btn));
        this.confirmButton.setOnClickListener(this.confirmListener);

        scrollView = (ScrollView)findViewById(R.id.zjgj_scrollview);
        // 输入框焦点变化监听
        accountEdit.setOnFocusChangeListener(new EditTextViewFocusListener(JY_DKHDYH_ZJGJActivity.this, scrollView,
                accountEdit));

        // The account query starts as soon as the views exist, once for each initViews run.
        queryAccounts();
    }

    final void queryAccounts() {
        this.showLoading(JY_DKHDYH_ZJGJActivity.this);

        String tradeAccount = "Z";
        String account = TradeAccount.getAccount();
        String password = TradeAccount.getPassword();
        String dept = TradeAccount.getDept();
        String customerCode = TradeAccount.getCustomerCode();
        CollectQueryCallback callback = this.queryCallback;

        TradeRequests.queryMultiAccountFunds(tradeAccount, account, password, dept, customerCode, callback,
                "jy_dzhzjcx");
    }

    @Override
    protected void onResume() {
        // Unlike the query pages, resume sends no new request, so the account data is fetched only
        // from initViews.
        super.onResume();
    }
}

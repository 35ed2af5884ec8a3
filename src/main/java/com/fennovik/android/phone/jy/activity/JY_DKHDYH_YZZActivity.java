/*
 * Runs a bank-to-securities transfer over the multi-bank lists in BankInfo. initViews shows the
 * selected bank and its fund account. It shows the password and bank-number fields only when the
 * bank needs them, and wires the amount field with a scroll-on-focus listener, an enter-key
 * listener and an amount text watcher. The bank button, amount field and confirm button share one
 * FieldClickListener. The static helpers give the bank picker, a confirmation dialog and
 * submitTransfer, which sends a "1" direction flag with the device id and the fund account.
 * selectedBank, starting at 0, is the state they share.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.PhoneInfo;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.common.trade.account.BankInfo;
import com.fennovik.common.trade.account.TradeAccount;

/**
 * 银行转证券
 */
public class JY_DKHDYH_YZZActivity extends JYDKHDYHBaseActivity {
    /**
     * Built once in the constructor and reused for every transfer request.
     */
    TransferResultCallback transferCallback;
    EditText amountEdit;
    /**
     * Shows a label plus the fund account. clearInputs and onResume never clear it.
     */
    EditText accountView;
    EditText passwordEdit;
    Button bankButton;
    int selectedBank;
    public boolean needsAccountField;
    public boolean needsPasswordField;
    public String amount;
    private String[][] bankInfo;
    private int bankCount = 19;
    private Button confirmButton;
    /**
     * Holds the bank account number. It is shown only when needsAccountField is true, and its text
     * is sent only then.
     */
    EditText bankNoEdit;
    private ScrollView scrollView;

    public JY_DKHDYH_YZZActivity() {
        this.transferCallback = new TransferResultCallback(this, this);
        this.selectedBank = 0;
        this.pageId = 1212;
        bankInfo = new String[0][bankCount];
    }

    static void showBankDialog(JY_DKHDYH_YZZActivity activity) {
        // Uses the multi-bank names, with selectedBank as the checked row. The "确定" button only
        // closes the dialog.
        new AlertDialog.Builder(activity).setTitle("银行名称")
                .setSingleChoiceItems(BankInfo.getMultiBankNames(), activity.selectedBank,
                        new MultiBankChoiceListener(activity))
                .setNegativeButton("确定", null).create().show();
    }

    static void showConfirmDialog(JY_DKHDYH_YZZActivity activity) {
        // The amount field is read twice while the message is built, so both places show the same
        // text typed at that moment.
        new AlertDialog.Builder(activity).setTitle("转账确认")
                .setMessage("转账银行：" + BankInfo.getMultiBankName(activity.selectedBank)
                + "\n资金账号：" + BankInfo.getMultiFundAccount(activity.selectedBank)
                + "\n转账金额：" + activity.amountEdit.getText().toString()
                + "元\n您确要转入资金" + activity.amountEdit.getText().toString()
                + "元吗？").setPositiveButton("确定", new TransferInConfirmListener(activity))
                .setNegativeButton("取消", new TransferInCancelListener(activity)).create().show();
    }

    /**
     * Unlike the securities-to-bank page, showLoading runs before amount is captured; the
     * request sends the captured value.
     */
    static void submitTransfer(JY_DKHDYH_YZZActivity activity) {
        showLoading(activity);
        activity.amount = activity.amountEdit.getText().toString();
        // The bank-number text or null goes before the currency code, and the password text or
        // null after it. The fixed "1" sits where the securities-to-bank page passes "0", and the
        // device id and fund account come last.
        TradeRequests.multiBankTransfer(TradeAccount.getAccount(), BankInfo.getMultiBankCode(activity.selectedBank),
                activity.needsAccountField ? activity.bankNoEdit.getText().toString() : null,
                BankInfo.getMultiCurrencyCode(activity.selectedBank),
                activity.needsPasswordField ? activity.passwordEdit.getText().toString() : null, "1", activity.amount,
                PhoneInfo.getDeviceId(), BankInfo.getMultiFundAccount(activity.selectedBank),
                activity.transferCallback, "jy_jyyzz");
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_dkhdyh_yzz_activity;
    }

    @Override
    protected final void initTitleView() {
        super.initTitleView();
    }

    @Override
    protected final void initViews() {
        super.initViews();
        this.reQueryButton.setSelected(true);

        scrollView = (ScrollView)findViewById(R.id.yhzz_scrollview);
        FieldClickListener localFieldClickListener = new FieldClickListener(this);

        this.bankButton = ((Button)findViewById(R.id.yhzz_bank_name_btn));
        this.bankButton.setOnClickListener(localFieldClickListener);
        // The tabs separate the label from the bank name within the button text.
        this.bankButton.setText("银行\t\t" + BankInfo.getMultiBankName(this.selectedBank));
        this.bankButton.setTextColor(Color.BLACK);
        this.accountView = ((EditText)findViewById(R.id.yhzz_account_edittext));
        this.accountView.setText("资金账号\t\t" + BankInfo.getMultiFundAccount(this.selectedBank));
        this.passwordEdit = ((EditText)findViewById(R.id.yhzz_input1_edittext));
        // Visibility is decided from the bank selected when the views are built.
        this.needsPasswordField = BankInfo.needsMultiBankPassword(this.selectedBank);
        if (!this.needsPasswordField)
            this.passwordEdit.setVisibility(View.GONE);
        this.bankNoEdit = ((EditText)findViewById(R.id.yhzz_input2_edittext));
        this.needsAccountField = BankInfo.needsMultiBankAccount(this.selectedBank);
        if (!this.needsAccountField)
            this.bankNoEdit.setVisibility(View.GONE);

        this.amountEdit = ((EditText)findViewById(R.id.yhzz_input3_edittext));
        // Shares the listener instance used by the bank button and the confirm button.
        this.amountEdit.setOnClickListener(localFieldClickListener);
        // 输入框焦点变化监听
        amountEdit.setOnFocusChangeListener(new EditTextViewFocusListener(JY_DKHDYH_YZZActivity.this, scrollView,
                amountEdit));
        // 输入框点击回车事件
        amountEdit.setOnEditorActionListener(new EditorActionListener(JY_DKHDYH_YZZActivity.this));
        // 金额输入监听
        amountEdit.addTextChangedListener(new AmountTextWatcher());
        this.confirmButton = ((Button)findViewById(R.id.yhzz_submit_btn));
        this.confirmButton.setOnClickListener(localFieldClickListener);
        this.clearInputs();
    }

    /**
     * Needs initViews to have assigned these three fields, since it does no null checks.
     * accountView is left alone.
     */
    final void clearInputs() {
        this.passwordEdit.setText("");
        this.bankNoEdit.setText("");
        this.amountEdit.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (amountEdit != null) {
            amountEdit.setText("");
        }
        if (passwordEdit != null) {
            passwordEdit.setText("");
        }
        if (bankNoEdit != null) {
            bankNoEdit.setText("");
        }
        // Calls the parent's initTitleView directly. This class's override only delegates to
        // super, so the result is the same.
        super.initTitleView();
    }

}

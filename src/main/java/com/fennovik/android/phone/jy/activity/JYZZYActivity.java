/*
 * Runs the securities-to-bank transfer screen, moving money from the trading account out to a
 * bank. initViews gives the bank button and the submit button one shared click listener. It shows
 * the bank-account and bank-password fields only when BankInfo says the selected bank needs them,
 * then empties the inputs. The static helpers take the activity as a parameter and form the flow:
 * a bank picker, a confirmation dialog built from the selected bank and the typed amount, and
 * submitTransfer, which sends the request. selectedBank starts at 0 and is the state these steps
 * share.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.common.trade.account.BankInfo;
import com.fennovik.common.trade.account.TradeAccount;

/**
 * 证券转银行
 */
public class JYZZYActivity extends JYYZZZBaseActivity {

    /**
     * Built once in the constructor and passed to every transfer request, so each submit reports
     * back through the same callback instance.
     */
    TransferCallback2 transferCallback;
    EditText amountEdit;
    EditText accountEdit;
    EditText passwordEdit;
    Button bankButton;
    /**
     * Index into BankInfo's bank lists. It is the checked row in the picker and the key for the
     * bank name, code and currency at submit time.
     */
    int selectedBank;
    /**
     * Set in initViews from the bank at selectedBank. When this is false, submitTransfer sends
     * null instead of the account field's text.
     */
    public boolean needsAccountField;
    /**
     * Set in initViews from the bank at selectedBank. When this is false, submitTransfer sends
     * null instead of the password field's text.
     */
    public boolean needsPasswordField;
    public String amount;
    private String[][] bankInfo;
    private int bankCount = 19;
    private Button confirmButton;

    public JYZZYActivity(){
       this.transferCallback = new TransferCallback2(this, this);
       this.selectedBank = 0;
       pageId = 1202;
       bankInfo =  new String[0][bankCount];
    }

    static void showBankDialog(JYZZYActivity activity) {
        // The checked row starts at selectedBank. The "确定" button has no listener, so it only
        // closes the dialog, and any change of bank comes from BankChoiceListener.
        new AlertDialog.Builder(activity).setTitle("银行名称")
                .setSingleChoiceItems(BankInfo.getBankNames(), activity.selectedBank, new BankChoiceListener(activity))
                .setNegativeButton("确定", null).create().show();
    }

    static void showConfirmDialog(JYZZYActivity activity) {
        // Reads the amount field when the dialog is built, so the text shows whatever is typed at
        // that moment, with "元" appended.
        new AlertDialog.Builder(activity).setTitle("证券转银行操作")
                .setMessage("转账方式：证券转银行（转出）\n转账银行："
                + BankInfo.getBankName(activity.selectedBank) + "\n转账金额："
                + activity.amountEdit.getText().toString() + "元\n您确认以上操作!")
                .setPositiveButton("确定", new TransferConfirmListener(activity))
                .setNegativeButton("取消", new TransferCancelListener(activity))
                .create().show();
    }

    /**
     * amount is captured before showLoading, and the request sends the amount text again, so
     * both reflect the field at submit time.
     */
    static void submitTransfer(JYZZYActivity activity) {
        activity.amount = activity.amountEdit.getText().toString();
        showLoading(activity);
        // The password text or null goes before the currency code, and the account text or null
        // comes after it. A fixed "0" sits between the account and the amount.
        TradeRequests.bankTransfer(TradeAccount.getAccount(), BankInfo.getBankCode(activity.selectedBank),
                activity.needsPasswordField ? activity.passwordEdit.getText().toString() : null,
                BankInfo.getCurrencyCode(activity.selectedBank),
                activity.needsAccountField ? activity.accountEdit.getText().toString() : null, "0",
                activity.amountEdit.getText().toString(), activity.transferCallback, "jy_jyyzz");
    }
    
    @Override
    protected final int getLayoutId() {
        return com.fennovik.android.phone.R.layout.jy_yzz;
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // zzyButton is inherited; selecting it marks this direction's tab in the shared transfer
        // header.
        zzyButton.setSelected(true);

        ButtonClickListener localButtonClickListener = new ButtonClickListener(this);
        
        this.bankButton = ((Button)findViewById(com.fennovik.android.phone.R.id.yhzz_bank_name_btn));
        this.bankButton.setText(BankInfo.getBankName(this.selectedBank));
        this.bankButton.setOnClickListener(localButtonClickListener);
        this.bankButton.setTextColor(Color.BLACK);
        this.accountEdit = ((EditText)findViewById(com.fennovik.android.phone.R.id.yhzz_input1_edittext));
        // Field visibility is decided here from the bank selected when the views are built, which
        // is bank 0 on a fresh activity.
        this.needsAccountField = BankInfo.needsBankAccount(this.selectedBank);
        if (!this.needsAccountField)
            this.accountEdit.setVisibility(View.GONE);
        this.passwordEdit = ((EditText)findViewById(com.fennovik.android.phone.R.id.yhzz_input2_edittext));
        this.needsPasswordField = BankInfo.needsBankPassword(this.selectedBank);
        if (!this.needsPasswordField)
            this.passwordEdit.setVisibility(View.GONE);
        this.amountEdit = ((EditText)findViewById(com.fennovik.android.phone.R.id.yhzz_input3_edittext));
        this.confirmButton = ((Button)findViewById(com.fennovik.android.phone.R.id.yhzz_submit_btn));
        this.confirmButton.setText("确认证转银");
        this.confirmButton.setOnClickListener(localButtonClickListener);
        this.clearInputs();
    }
    
    /**
     * Needs initViews to have assigned all three fields, because it has none of the null checks
     * that onResume uses. Hidden fields are emptied too.
     */
    final void clearInputs() {
        this.accountEdit.setText("");
        this.passwordEdit.setText("");
        this.amountEdit.setText("");
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        // Each field is null-checked before it is cleared, so this step is skipped for any field
        // that has not been assigned yet.
        if (amountEdit != null)
        {
            amountEdit.setText("");
        }
        if (accountEdit != null)
        {
            accountEdit.setText("");
        }
        if (passwordEdit != null)
        {
            passwordEdit.setText("");
        }
        // Rebuilds the title on every resume, after the inputs are cleared.
        this.initTitleView();
    }
    
}

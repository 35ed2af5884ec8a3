/*
 * Dialog where the user names a new optional-stock group that will hold the stock in groupParams.
 * A confirm tap checks the name locally and, if it passes, asks OptionalFacade to create the group
 * with a GroupCreateCallback. That callback then adds the stock through AddStockCallback, and both
 * callbacks reach back into context, dialog, groupParams and showError. A counter shows the name
 * length as the user types.
 */
package com.velrodor.market.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.StyleRes;
import com.velrodor.market.api.MarketData;
import com.velrodor.user.api.OptionalFacade;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 创建自选股分组dialog
 */
class NewGroupDialog implements View.OnClickListener, TextWatcher {
    /**
     * context, dialog and groupParams are package visible so the creation callbacks can read them.
     */
    protected Context context;
    protected Dialog dialog;
    MarketData groupParams;
    private EditText groupNameEdit;
    private TextView confirmButton;
    private TextView errorHintView;
    private TextView countView;

    NewGroupDialog(Context context, MarketData groupParams) {
        this.context = context;
        dialog = new Dialog(context, StyleRes.UPCommonDialogStyle);
        View view = View.inflate(context, MarketLayoutRes.up_market_stock_new_opt_group_dialog_layout, null);
        dialog.setContentView(view);
        this.groupParams = groupParams;
        initViews(view);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so the counter reflects the full current length, e.g. 5 after
        // typing five characters.
        countView.setText(context.getString(MarketStringRes.up_market_sdi_group_name_length, s.length()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_sdi_new_opt_group_confirm) {
            String groupName = groupNameEdit.getText().toString();
            if (TextUtils.isEmpty(groupName)) {
                showError(MarketStringRes.up_market_sdi_new_opt_group_hint);
            } else if (isValidName(groupName)) {
                showError(MarketStringRes.up_market_group_name_error_tip);
            } else if (TextUtils.equals(context.getResources().getString(MarketStringRes.up_market_group_name_hs), groupName)
                    || TextUtils.equals(context.getResources().getString(MarketStringRes.up_market_group_name_hk), groupName)
                    || TextUtils.equals(context.getResources().getString(MarketStringRes.up_market_group_name_hold), groupName)
                    || TextUtils.equals(context.getResources().getString(MarketStringRes.up_market_group_name_opt), groupName)) {
                showError(MarketStringRes.up_market_opt_group_exist);
            } else {
                // The dialog stays open while the request runs; the callbacks either show an error
                // here or close it after adding the stock.
                OptionalFacade.requestData(context, groupName, new GroupCreateCallback(this, groupName));
            }
        } else {
            // The only other registered view is the cancel button.
            dialog.dismiss();
        }
    }

    private void initViews(View view) {
        groupNameEdit = view.findViewById(MarketViewIds.up_market_stock_new_opt_group_edit_text);
        confirmButton = view.findViewById(MarketViewIds.up_market_sdi_new_opt_group_confirm);
        groupNameEdit.addTextChangedListener(this);
        confirmButton.setOnClickListener(this);
        view.findViewById(MarketViewIds.up_market_sdi_new_opt_group_cancel).setOnClickListener(this);
        errorHintView = view.findViewById(MarketViewIds.up_market_stock_error_hint);
        countView = view.findViewById(MarketViewIds.up_market_stock_input_count);
        // Starts the counter at 0 because afterTextChanged only runs once the text changes.
        countView.setText(context.getString(MarketStringRes.up_market_sdi_group_name_length, 0));
    }

    // 含有字母、数字、汉字以外的字符时返回 true
    private boolean isValidName(String text) {
        String illegal = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern pattern = Pattern.compile(illegal);
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

    /**
     * Unlike the bottom dialogs, this one is centered and sized to its content.
     */
    public void show() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }

    /**
     * Makes the error line visible and replaces any earlier message with the new one.
     */
    public void showError(int stringRes) {
        errorHintView.setVisibility(View.VISIBLE);
        errorHintView.setText(context.getString(stringRes));
    }
}

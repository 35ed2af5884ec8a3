/*
 * Shows a centered dialog where the user names a new stock group for one stock. afterTextChanged
 * keeps a length counter current, and a confirm click checks the name in turn: empty, containing a
 * disallowed character, or equal to one of four reserved names each shows an inline error. A valid
 * name goes to OptionalFacade.requestData with a GroupCreateCallback. That callback reports
 * failures through showError, or on success adds the stock, and StockAddCallback then dismisses
 * the dialog.
 */
package com.velrodor.search.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.velrodor.market.api.MarketData;
import com.velrodor.search.ResourceIds;
import com.velrodor.search.SearchLayoutRes;
import com.velrodor.search.SearchStringRes;
import com.velrodor.search.SearchStyleRes;
import com.velrodor.user.api.OptionalFacade;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自选分组创建
 */

class NewOptGroupDialog implements View.OnClickListener, TextWatcher {

    /**
     * Together with dialog, read directly by GroupCreateCallback and StockAddCallback in the same
     * package.
     */
    protected Context context;
    protected Dialog dialog;

    private EditText nameEdit;
    private TextView confirmButton;
    private TextView errorHint;
    private TextView countText;

    /**
     * The stock added to the new group once it is created; read by GroupCreateCallback.
     */
    MarketData stockInfo;

    /**
     * The layout is inflated and wired here, so all views exist before show() or any text change.
     */
    NewOptGroupDialog(Context context, MarketData stockInfo) {
        this.context = context;
        dialog = new Dialog(context, SearchStyleRes.UPCommonDialogStyle);
        final View view = View.inflate(context, SearchLayoutRes.up_search_stock_new_opt_group_dialog_layout, null);
        dialog.setContentView(view);
        this.stockInfo = stockInfo;
        initViews(view);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Formats the length resource with the current length, e.g. typing "ab" passes 2.
        countText.setText(context.getString(SearchStringRes.up_search_sdi_group_name_length, editable.length()));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.up_search_sdi_new_opt_group_confirm) {
            String string = nameEdit.getText().toString();
            // Checks run empty first, then characters, then reserved names, so one click shows at
            // most one error.
            if (!TextUtils.isEmpty(string)) {
                if (hasInvalidChars(string)) {
                    showError(SearchStringRes.up_search_group_name_error_tip);
                } else if (TextUtils.equals(context.getResources().getString(SearchStringRes.up_search_group_name_hs), string) ||
                        TextUtils.equals(context.getResources().getString(SearchStringRes.up_search_group_name_hk), string) ||
                        TextUtils.equals(context.getResources().getString(SearchStringRes.up_search_group_name_hold), string) ||
                        TextUtils.equals(context.getResources().getString(SearchStringRes.up_search_group_name_opt), string)) {
                    // A name equal to one of the four built-in group names is rejected as already
                    // existing, without any request.
                    showError(SearchStringRes.up_search_opt_group_exist);
                } else {
                    // The request is asynchronous; the dialog stays open until the callback
                    // reports back.
                    OptionalFacade.requestData(context, string, new GroupCreateCallback(this, string));
                }
            } else {
                showError(SearchStringRes.up_search_sdi_new_opt_group_hint);
            }
        } else {
            // Only confirm and cancel get this listener in initViews, so this branch is the cancel
            // button.
            dialog.dismiss();
        }
    }

    private void initViews(View view) {
        nameEdit = view.findViewById(ResourceIds.up_search_stock_new_opt_group_edit_text);
        confirmButton = view.findViewById(ResourceIds.up_search_sdi_new_opt_group_confirm);
        nameEdit.addTextChangedListener(this);
        confirmButton.setOnClickListener(this);
        view.findViewById(ResourceIds.up_search_sdi_new_opt_group_cancel).setOnClickListener(this);
        errorHint = view.findViewById(ResourceIds.up_search_stock_error_hint);
        countText = view.findViewById(ResourceIds.up_search_stock_input_count);
        // Sets the counter to 0 up front, since afterTextChanged fires only on edits.
        countText.setText(context.getString(SearchStringRes.up_search_sdi_group_name_length, 0));
    }

    private boolean hasInvalidChars(String s) {
        // Matches any one character outside a-z, A-Z, 0-9 and U+4E00 to U+9FA5; e.g. "Tech 1" is
        // rejected for its space, "科技1" passes.
        String regular = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern pattern = Pattern.compile(regular);
        Matcher matcher = pattern.matcher(s);
        // find() succeeds on the first such character anywhere, so a single bad character rejects
        // the whole name.
        return matcher.find();
    }

    /**
     * Unlike SearchBaseDialog, this centers the window and wraps its width to the content.
     */
    public void show() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }

    /**
     * Makes the hint visible and replaces its text; nothing in this class hides it again.
     */
    public void showError(@StringRes int content) {
        errorHint.setVisibility(View.VISIBLE);
        errorHint.setText(context.getString(content));
    }

}

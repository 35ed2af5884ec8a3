/*
 * Builds a small vertical form in code: a title, a single-line name field, a hidden red tip and a
 * cancel/confirm row. Confirm does not close the dialog. It hands the trimmed name to the
 * listener, which either dismisses the dialog itself or keeps it open by calling showTip.
 */
package com.velrodor.optional.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.optional.OptionalStringRes;
import com.velrodor.optional.R;

/**
 * 输入分组名称的对话框(新建或重命名分组), 名称的校验由监听者完成, 不合格时调用showTip.
 */
public class GroupNameDialog extends Dialog implements View.OnClickListener {

    public interface GroupNameListener {
        void onConfirm(String name);
    }

    private final EditText mNameEdit;
    private final TextView mTipView;
    private final Button mConfirmButton;
    private GroupNameListener mListener;

    public GroupNameDialog(Context context) {
        // Opens with no prefilled name, using the new-group title and hint.
        this(context, context.getString(R.string.up_optional_new_group_dialog_title), null,
                context.getString(OptionalStringRes.up_optional_new_opt_group_hint));
    }

    public GroupNameDialog(Context context, String title, String name, String hint) {
        super(context);
        // 16 dp converted to pixels and truncated: density 1.5 gives 24 px, and 1.33 gives 21.28,
        // cut to 21.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        mNameEdit = new EditText(context);
        mNameEdit.setSingleLine(true);
        mNameEdit.setHint(hint);
        mNameEdit.setText(name);
        root.addView(mNameEdit);
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.RED);
        mTipView.setVisibility(View.GONE);
        root.addView(mTipView);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(this);
        // Width 0 with weight 1 on both buttons splits the row into equal halves, whatever the
        // button texts.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        mConfirmButton = new Button(context);
        mConfirmButton.setText(android.R.string.ok);
        mConfirmButton.setOnClickListener(this);
        buttons.addView(mConfirmButton, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
    }

    public void setListener(GroupNameListener listener) {
        mListener = listener;
    }

    public void showTip(int resId) {
        mTipView.setText(resId);
        mTipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Every view but confirm is the cancel button, so a tap on it just closes the dialog.
        if (v != mConfirmButton) {
            dismiss();
        } else if (mListener != null) {
            // Hides any earlier tip first, so a listener that rejects the name again must call
            // showTip again; with no listener set, confirm does nothing.
            mTipView.setVisibility(View.GONE);
            mListener.onConfirm(mNameEdit.getText().toString().trim());
        }
    }
}

/*
 * Builds a reusable alert dialog from an inflated layout whose title, message and both buttons
 * start hidden. The setters record which parts were supplied and fill in text and click handlers.
 * show() then calls updateViews() to turn those flags into visibility, shows the Dialog, installs
 * the layout as its window content and sizes the window to a fraction of the screen width.
 * Visibility is worked out only in show(), and apart from the title divider no view is hidden
 * again once made visible, so the setters belong before show().
 */
package com.velrodor.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.CommonLayouts;
import com.velrodor.common.CommonStrings;
import com.velrodor.common.CommonStyles;
import com.velrodor.common.ViewIds;

public class CommonAlertDialog {

    private Context context;
    private Dialog dialog;
    private final View contentView;
    private TextView titleView;
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;
    private View buttonDivider;
    private View titleDivider;
    /**
     * These flags are set by the matching setters and read only by updateViews(). They are never
     * cleared, so a later show() keeps earlier choices.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    public CommonAlertDialog(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent and is attached to the dialog window only in
        // show().
        contentView = inflater.inflate(CommonLayouts.up_common_layout_alert_dialog, null);

        titleView = (TextView) contentView.findViewById(ViewIds.text_title);
        titleView.setVisibility(View.GONE);

        messageView = (TextView) contentView.findViewById(ViewIds.text_msg);
        messageView.setVisibility(View.GONE);
        // A long message scrolls inside its own view instead of growing the dialog.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

        negativeButton = (Button) contentView.findViewById(ViewIds.btn_neg);
        negativeButton.setVisibility(View.GONE);

        positiveButton = (Button) contentView.findViewById(ViewIds.btn_pos);
        positiveButton.setVisibility(View.GONE);

        buttonDivider = contentView.findViewById(ViewIds.line_between_btn);
        titleDivider = contentView.findViewById(ViewIds.title_bottom_line);

        dialog = new Dialog(context, CommonStyles.UPCommonDialogStyle);
    }

    /**
     * Visibility comes from the four flags. With neither title nor message, a default title is
     * shown. With no button, a default confirm button that only dismisses is shown, so the dialog
     * never appears empty.
     */
    private void updateViews() {
        if(!hasTitle && !hasMessage) {
            titleView.setText(context.getString(CommonStrings.up_common_dialog_title));
            titleView.setVisibility(View.VISIBLE);
        }

        // The divider under the title appears only for a caller-set title, not for the default
        // one.
        if(hasTitle){
            titleView.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
        } else {
            titleDivider.setVisibility(View.GONE);
        }

        if(hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }

        if(!hasPositive && !hasNegative){
            positiveButton.setText(context.getString(CommonStrings.up_common_dialog_confirm));
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // The divider between the buttons is shown only when both buttons are.
        if(hasPositive && hasNegative){
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.VISIBLE);
        }

        if(hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
        }

        if(!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty title still counts as set, so the default title is not used.
     */
    public CommonAlertDialog setTitle(String title) {
        hasTitle = true;

        if("".equals(title)){
            titleView.setText("");
        } else {
            titleView.setText(title);
        }

        return this;
    }

    public CommonAlertDialog setMessage(String message) {
        hasMessage = true;

        messageView.setText(message);

        return this;
    }

    /**
     * Empty text falls back to the shared cancel string. The handler runs the caller's listener,
     * if any, before dismissing, so the listener runs while the dialog is still showing.
     */
    public CommonAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;
        if("".equals(text)){
            negativeButton.setText(context.getResources().getString(CommonStrings.up_common_upgrade_cancel));
        } else {
            negativeButton.setText(text);
        }

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * This works like setNegativeButton, with the shared OK string as the fallback for empty text.
     */
    public CommonAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        hasPositive = true;
        if("".equals(text)){
            positiveButton.setText(context.getResources().getString(CommonStrings.up_common_upgrade_ok));
        } else {
            positiveButton.setText(text);
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * The guard makes a call before show(), or a second call, do nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        updateViews();

        // The width is 3/4 of the screen in portrait and 3/7 in landscape. For example, a 1080 px
        // wide portrait screen gives 1080 * 3 / 4 = 810 px; multiplying before dividing keeps the
        // fraction from truncating to zero.
        int screenDivider = 4;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenDivider = 7;
        }

        // The layout and width are applied to the window after dialog.show(). Exceptions thrown
        // here are caught and not rethrown, so show() returns normally even if the dialog did not
        // appear.
        try{
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setContentView(contentView);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(context) * 3 / screenDivider;
                window.setAttributes(lp);
            }
        } catch (Exception e){
        }
    }
}

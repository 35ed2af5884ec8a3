/*
 * A share dialog that shows yt_widgetkit_dialog_share_layout and binds nothing in convertView, so
 * views in that layout get no listeners here. newInstance stores the literal "type" argument,
 * which onCreate copies into the type field when arguments exist.
 */
package com.evsanor.widgetkit.dialog;

import android.support.annotation.Nullable;

import android.os.Bundle;

import com.app.widget.dialog.ViewHolder;

import com.evsanor.widgetkit.R;

public class YtShareDialog extends BaseNiceDialog {
    public String type;

    public static YtShareDialog newInstance() {
        Bundle args = new Bundle();
        args.putString("type", "type");
        YtShareDialog fragment = new YtShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yt_widgetkit_dialog_share_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        type = args.getString("type");
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

    }
}

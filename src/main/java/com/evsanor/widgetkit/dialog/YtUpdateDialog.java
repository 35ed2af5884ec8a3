/*
 * A dialog on the common layout whose only behavior is closing: convertView wires iv_close to
 * dismiss and nothing else. newInstance stores the literal "type" argument, which onCreate copies
 * into the type field when arguments are present.
 */
package com.evsanor.widgetkit.dialog;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.view.View;

import com.app.widget.dialog.ViewHolder;

import com.evsanor.widgetkit.R;

public class YtUpdateDialog extends BaseNiceDialog {
    public String type;

    public static YtUpdateDialog newInstance() {
        Bundle args = new Bundle();
        args.putString("type", "type");
        YtUpdateDialog fragment = new YtUpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yt_widgetkit_dialog_common_layout;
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
        // No callback follows the dismissal, so this class gives callers no way to observe the
        // close.
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

/*
 * Builds a vertical list of tappable text rows in code, one per item, and reports a tap by passing
 * the dialog and the row's index to one listener. A tap does not close the dialog by itself; that
 * is left to the listener.
 */
package com.fennovik.android.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog listing choices, each in its own text colour; a tap reports the position.
 */
public class KdsListDialog extends Dialog {

    public interface OnDialogItemClickListener {
        void onItemClick(DialogInterface dialog, int position);
    }

    public KdsListDialog(Context context, String[] items, int[] colors, final OnDialogItemClickListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 14dp to pixels, e.g. 42 px at density 3.0.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            // A final copy of i, so each row's click listener captures its own index.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            // Colours are optional: a null or shorter array leaves the remaining rows in the
            // default colour.
            if (colors != null && i < colors.length) {
                item.setTextColor(colors[i]);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener throws here at tap time, not when the dialog is built.
                    listener.onItemClick(KdsListDialog.this, position);
                }
            });
            list.addView(item);
        }
        setContentView(list);
    }
}

/*
 * Builds its whole layout in code: a vertical LinearLayout holding a full-width horizontal bar
 * with a centred text beneath it, set as the content once in the constructor. Callers drive the
 * dialog through the two getters, setting the bar's progress and the text.
 */
package com.fennovik.android.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A download progress dialog: a horizontal bar (0..100) and a text under it.
 */
public class KdsHorizontalProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView centerText;

    public KdsHorizontalProgressDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels, e.g. 32 px at density 2.0.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        // The horizontal style attribute makes a determinate bar rather than a spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Progress values are percentages, and 100 fills the bar.
        progressBar.setMax(100);
        centerText = new TextView(context);
        centerText.setGravity(Gravity.CENTER);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(centerText);
        setContentView(root);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getCenterTextView() {
        return centerText;
    }
}

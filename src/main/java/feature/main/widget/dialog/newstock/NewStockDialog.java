/*
 * A dialog with a centered title, a content text and a row of two buttons, all built in code.
 * Callers set the texts and bind each button with a listener. A tap first dismisses the dialog and
 * then calls that listener. A button that is never bound shows no text and does nothing on tap.
 */
package feature.main.widget.dialog.newstock;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Today's new-share subscriptions: a title, the list as text, and two buttons; either button
 * also closes the dialog.
 */
public class NewStockDialog extends Dialog {

    /**
     * Receives the tapped Button after the dialog has been dismissed.
     */
    public interface OnButtonClickListener {
        void onClickButton(View v);
    }

    private final TextView title, content;
    private final Button confirm, cancel;

    public NewStockDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, used as the outer padding and as the space above and below the content
        // text.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        content = new TextView(activity);
        content.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(activity);
        cancel = new Button(activity);
        confirm = new Button(activity);
        // Width 0, height -2 (WRAP_CONTENT) and weight 1 on both buttons split the row in half,
        // with cancel on the left and confirm on the right.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(title);
        root.addView(content);
        root.addView(buttons);
        setContentView(root);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setContentText(String text) {
        content.setText(text);
    }

    public void setConfirmButton(String text, OnButtonClickListener listener) {
        bind(confirm, text, listener);
    }

    public void setCancelButton(String text, OnButtonClickListener listener) {
        bind(cancel, text, listener);
    }

    /**
     * Binding the same button again replaces both its text and its listener. The listener must not
     * be null, since it is called right after dismiss().
     */
    private void bind(Button button, String text, final OnButtonClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClickButton(v);
            }
        });
    }
}

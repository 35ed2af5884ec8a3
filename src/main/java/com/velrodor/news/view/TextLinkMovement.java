/*
 * Handles taps on ClickableSpan text inside a TextView. On touch down it selects the span's text
 * range, and on lift it calls the span's onClick. It returns true only for these events, and only
 * when a span is under the finger, so other touches stay unhandled. Widgets share one lazily
 * created instance, since the class holds no per-widget state.
 */
package com.velrodor.news.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class TextLinkMovement extends BaseMovementMethod {
    private static TextLinkMovement sInstance;
    public static TextLinkMovement getInstance() {
        if (sInstance == null) {
            sInstance = new TextLinkMovement();
        }
        return sInstance;
    }
    @Override

    public void initialize(TextView widget, Spannable text) {
        // Clears any selection left in the text when the movement method is attached.
        Selection.removeSelection(text);
    }

    @Override

    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into text layout coordinates by removing the total padding
            // and adding the scroll offset, so the line and character lookup works on scrolled
            // text.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // Asks for spans that cover the single touched character offset. When spans overlap,
            // only the first one returned is used.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length > 0) {
                // The click fires on lift, not on touch down; touch down only highlights the span
                // through the selection.
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]));
                }
                return true;
            } else {
                // A down or up event away from any link clears the highlight, and the false return
                // lets the event go on to other handling.
                Selection.removeSelection(buffer);
            }
        }
        return false;
    }

}

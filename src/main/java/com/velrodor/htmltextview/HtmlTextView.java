/*
 * Converts HTML through HtmlHelper with the view's current text size and the stored link listener,
 * then enables link taps.
 */
package com.velrodor.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows HTML, with tappable links.
 */
public class HtmlTextView extends TextView {
    private OnClickATagListener onClickATagListener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read only inside setHtml, so it must be set before setHtml to affect the text shown.
     */
    public void setOnClickATagListener(OnClickATagListener listener) {
        this.onClickATagListener = listener;
    }

    /**
     * Shows html; trailing empty lines are dropped.
     */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        setText(HtmlHelper.toSpanned(html, imageGetter, null, null, onClickATagListener, getTextSize(), true));
        // Without this movement method the ClickableSpans and URLSpans in the text get no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

/*
 * Checks that HtmlTextView turns an anchor in its HTML into one clickable span over the anchor's
 * text. Tapping that span hands the anchor's href to the listener set with setOnClickATagListener.
 */
package com.velrodor.htmltextview;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlTextViewTest {

    @Test
    public void tappedLinkGoesToTheATagListenerWithItsHref() {
        HtmlTextView view = new HtmlTextView(RuntimeEnvironment.getApplication());
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals.
        final String[] tapped = new String[1];
        view.setOnClickATagListener(new OnClickATagListener() {
            @Override
            public void onClickATag(View v, String href) {
                tapped[0] = href;
            }
        });
        // The listener is set before setHtml, so the spans built from this HTML can reach it.
        view.setHtml("<p>notice <a href=\"velrodor://news/main\">more</a></p>", null);

        Spanned text = (Spanned) view.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Only the anchor is clickable; the paragraph text around it gets no span.
        assertEquals(1, spans.length);
        assertEquals("more", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // The click goes straight to the span, bypassing touch handling, so the test checks only
        // the href the span passes on.
        spans[0].onClick(view);
        assertEquals("velrodor://news/main", tapped[0]);
    }
}

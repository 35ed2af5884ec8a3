/*
 * Runs once per conversion, when Html.fromHtml reports the closing root tag that
 * HtmlConfig.process added; by then every link and image span exists. Each link is swapped for
 * another span with the same range and flags. Each image gets an extra clickable span on top.
 */
package com.velrodor.htmltextview;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import org.xml.sax.XMLReader;

/**
 * At the end of the converted text, makes links and images clickable as the config says: a link
 * goes to the OnClickATagListener (else a copy of the config's LinkSpan, else stays a URLSpan),
 * an image to the ImageClickListener.
 */
public class SpanTagHandler implements Html.TagHandler {
    private final HtmlConfig config;

    public SpanTagHandler(HtmlConfig config) {
        this.config = config;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Every other tag, including the opening root tag, is ignored.
        if (!opening && HtmlConfig.ROOT_TAG.equalsIgnoreCase(tag)) {
            replaceLinks(output);
            makeImagesClickable(output);
        }
    }

    private void replaceLinks(Editable output) {
        // getSpans returns an array, so removing spans inside the loop does not disturb it.
        for (URLSpan span : output.getSpans(0, output.length(), URLSpan.class)) {
            final String url = span.getURL();
            Object replacement;
            // The listener takes precedence over LinkSpan; with neither set, the URLSpan stays.
            if (config.getOnClickATagListener() != null) {
                final OnClickATagListener listener = config.getOnClickATagListener();
                replacement = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        listener.onClickATag(widget, url);
                    }
                };
            } else if (config.getLinkSpan() != null) {
                // Copied so each link keeps its own URL; one shared instance would end with the
                // last link's URL on all of them.
                LinkSpan copy = config.getLinkSpan().copy();
                copy.setUrl(url);
                replacement = copy;
            } else {
                continue;
            }
            replace(output, span, replacement);
        }
    }

    private void makeImagesClickable(Editable output) {
        final ImageClickListener listener = config.getImageClickListener();
        if (listener == null) {
            return;
        }
        for (ImageSpan span : output.getSpans(0, output.length(), ImageSpan.class)) {
            final String source = span.getSource();
            // Added alongside the ImageSpan, which stays in place to draw the image.
            output.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onImageClick(widget, source);
                }
            }, output.getSpanStart(span), output.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void replace(Editable output, Object span, Object replacement) {
        int start = output.getSpanStart(span);
        int end = output.getSpanEnd(span);
        // Reused so the replacement behaves like the removed span when text is inserted at its
        // edges.
        int flags = output.getSpanFlags(span);
        output.removeSpan(span);
        output.setSpan(replacement, start, end, flags);
    }
}

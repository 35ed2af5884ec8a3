/*
 * Turns an HTML string into styled text. A config holding the link span, click listeners and text
 * size first preprocesses the source. The platform parser then builds spans through a tag handler
 * that shares the same config. Trailing newlines can be stripped from the result.
 */
package com.velrodor.htmltextview;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.Nullable;

public class HtmlHelper {

    public static Spanned toSpanned(@Nullable final String source, final Html.ImageGetter imageGetter, LinkSpan linkSpan, ImageClickListener imageClickListener, OnClickATagListener onClickATagListener, float textSize, boolean ignoreEmptyLine) {
        HtmlConfig config = new HtmlConfig();
        config.setLinkSpan(linkSpan);
        config.setImageClickListener(imageClickListener);
        config.setOnClickATagListener(onClickATagListener);
        config.setTextSize(textSize);

        final String s = config.process(source);
        return ignoreEmptyLine ? trimTrailingNewlines(Html.fromHtml(s, imageGetter, new SpanTagHandler(config))) : Html.fromHtml(s, imageGetter, new SpanTagHandler(config));
    }

    @Nullable
    private static Spanned trimTrailingNewlines(@Nullable Spanned html) {
        if (html == null) {
            return null;
        }
        // Drops one newline per pass, so "a\n\n" becomes "a"; empty text stays empty.
        while (html.length() > 0 && html.charAt(html.length() - 1) == '\n') {
            html = (Spanned) html.subSequence(0, html.length() - 1);
        }
        return html;
    }
}

/*
 * Clickable span that takes a link URL and can copy itself.
 */
package com.velrodor.htmltextview;

import android.text.style.ClickableSpan;

public abstract class LinkSpan extends ClickableSpan {
    public abstract void setUrl(final String url);

    public abstract LinkSpan copy();
}

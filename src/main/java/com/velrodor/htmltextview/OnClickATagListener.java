/*
 * Callback contract that SpanTagHandler invokes for tapped links; href is whatever the URLSpan
 * held.
 */
package com.velrodor.htmltextview;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Told when a link (an a tag) is tapped, with its href.
 */
public interface OnClickATagListener {
    void onClickATag(View view, @Nullable String href);
}

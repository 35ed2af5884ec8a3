/*
 * Callback contract that SpanTagHandler invokes when an image span is tapped.
 */
package com.velrodor.htmltextview;

import android.view.View;

/**
 * Told when an img is tapped, with its src.
 */
public interface ImageClickListener {
    void onImageClick(View view, String source);
}

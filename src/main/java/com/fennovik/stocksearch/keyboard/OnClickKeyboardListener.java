/*
 * Callback taking a single int key code, such as a KeyCodes value.
 */
package com.fennovik.stocksearch.keyboard;

import androidx.annotation.Keep;

@Keep
public interface OnClickKeyboardListener {
    void onKey(int keyCode);
}

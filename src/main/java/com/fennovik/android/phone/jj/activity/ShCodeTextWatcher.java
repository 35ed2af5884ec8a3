/*
 * Text watcher for the redemption fund code field that adds nothing to InputTextWatcher.
 */
package com.fennovik.android.phone.jj.activity;

import com.fennovik.android.phone.utils.InputTextWatcher;

class ShCodeTextWatcher extends InputTextWatcher {
}

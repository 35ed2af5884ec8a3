/*
 * Callback with one no-argument method, for reporting that a pick was cancelled.
 */
package com.velrodor.base2.ui.pickview;

public interface PickCancelListener {
    void onCancel();
}

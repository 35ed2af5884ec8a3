/*
 * Dismiss behavior for the purchase risk dialog, inherited unchanged.
 */
package com.fennovik.android.phone.jj.activity;

class SgRiskCancelListener extends RgRiskCancelListener {
}

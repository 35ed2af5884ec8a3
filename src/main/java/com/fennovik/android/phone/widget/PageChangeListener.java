package com.fennovik.android.phone.widget;

/** A page switch of a FlingViewFlipper (the flipper calls onFlip with the page now shown). */
public interface PageChangeListener extends FlingViewFlipper.OnFlipListener {
}

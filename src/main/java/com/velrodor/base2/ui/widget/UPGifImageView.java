/*
 * ImageView that sets its drawable from a resource, then starts or stops it only when that
 * drawable implements Animatable. For any other drawable, play() and pause() do nothing.
 */
package com.velrodor.base2.ui.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView for an animated resource (animation-list or animated image): play() starts it,
 * pause() stops it.
 */
public class UPGifImageView extends ImageView {

    public UPGifImageView(Context context) {
        super(context);
    }

    public UPGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        // Setting a new resource does not start it; call play() afterwards.
        setImageResource(resId);
    }

    public void play() {
        // getDrawable returns null before any image is set; instanceof is false for null, so
        // play() is then a no-op.
        Drawable d = getDrawable();
        if (d instanceof Animatable) {
            ((Animatable) d).start();
        }
    }

    public void pause() {
        Drawable d = getDrawable();
        if (d instanceof Animatable) {
            ((Animatable) d).stop();
        }
    }
}

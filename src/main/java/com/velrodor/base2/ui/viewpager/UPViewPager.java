/*
 * Thin ViewPager subclass that only exposes the code and XML-inflation constructors and adds no
 * behaviour.
 */
package com.velrodor.base2.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager base.
 */
public class UPViewPager extends ViewPager {

    public UPViewPager(Context context) {
        super(context);
    }

    public UPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

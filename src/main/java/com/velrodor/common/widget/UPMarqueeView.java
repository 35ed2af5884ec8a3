/*
 * Flips through a set of child views, one every five seconds, using in and out animations loaded
 * from resources and shortened to 300 ms each.
 */
package com.velrodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.velrodor.common.CommonAnims;

import java.util.List;

/**
 * 自动滚动控件
 *
 */
public class UPMarqueeView extends ViewFlipper {

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations(context);
    }

    private void initAnimations(Context context) {
        setFlipInterval(5000);// 间隔5s

        Animation in = AnimationUtils.loadAnimation(context, CommonAnims.up_common_anim_marquee_in);
        in.setDuration(300L);
        setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(context, CommonAnims.up_common_anim_marquee_out);
        out.setDuration(300L);
        setOutAnimation(out);
    }

    /**
     * A null or empty list is ignored and the current children stay. Otherwise all children are
     * replaced, and flipping runs only when there are at least two views, since a single view has
     * nothing to flip to.
     */
    public void setViews(List<View> list) {
        if(list == null || list.size() == 0){
            return;
        }

        removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            addView(list.get(i));
        }

        if (list.size() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }
}

/*
 * Supplies the image pages for the generic indicator banner. Each page is a new ImageView that
 * Glide fills from the item's image url. Paging, dots, taps and auto scroll all stay in the base
 * class.
 */
package com.evsanor.cardbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evsanor.cardbox.model.RollMediaBean;


/**
 * Banner of images: one page per banner item, its image url already made absolute by the card.
 */
public class RollMediaBannerLayout extends YtIndicatorBanner<RollMediaBean.RollBannersBean, RollMediaBannerLayout> {

    public RollMediaBannerLayout(Context context) {
        super(context);
    }

    public RollMediaBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollMediaBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView image = new ImageView(getContext());
        // FIT_XY stretches the picture to the page's exact size and ignores its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(getContext()).load(mDatas.get(position).getImageUrl()).into(image);
        return image;
    }
}

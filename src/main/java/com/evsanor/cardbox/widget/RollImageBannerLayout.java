/*
 * Supplies one ImageView per banner item to the indicator banner base class, which holds the items
 * in mDatas and handles paging. Each page is built when the base class asks for its position.
 */
package com.evsanor.cardbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evsanor.cardbox.model.RollImageZoneBean;
import com.evsanor.cardbox.net.CardIconUrl;

/**
 * Banner of images: one page per banner item, its image path made absolute through CardIconUrl.
 */
public class RollImageBannerLayout extends YtIndicatorBanner<RollImageZoneBean.RollBannersBean, RollImageBannerLayout> {

    public RollImageBannerLayout(Context context) {
        super(context);
    }

    public RollImageBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollImageBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView image = new ImageView(getContext());
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // The item's image path goes through CardIconUrl first; Glide loads it asynchronously, so
        // the view is returned before the image appears.
        Glide.with(getContext()).load(CardIconUrl.getImageUrl(mDatas.get(position).getImageUrl())).into(image);
        return image;
    }
}

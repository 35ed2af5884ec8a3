/*
 * Builds the pages of a rolling media banner from the inherited list mDatas, one view per entry,
 * and stops auto-scrolling when the list holds exactly one entry. An entry whose link type is
 * "image" becomes a stretched full-size ImageView filled by Glide, or by a grey placeholder when
 * the resolved URL is empty. A "video" entry becomes the view of a BannerVideoPlayer set up with
 * the entry's source, image and title.
 */
package com.evsanor.home.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.player.video.BannerVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsanor.cardbox.R;
import com.evsanor.cardbox.model.RollMediaBean;
import com.evsanor.cardbox.net.CardIconUrl;
import com.evsanor.cardbox.widget.RollMediaBannerLayout;

import java.util.List;

public class WHRollMediaBannerLayout extends RollMediaBannerLayout {

    /**
     * Grey placeholder for image entries whose resolved URL is empty; one instance is shared by
     * every image page of this layout.
     */
    public ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public WHRollMediaBannerLayout(Context context) {
        this(context,null);
    }

    public WHRollMediaBannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WHRollMediaBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // A single banner is shown without auto-scrolling
    @Override
    public void goOnScroll() {
        // A null list does not count as a single banner, so it still reaches the parent's scroll
        // logic.
        if(mDatas!=null &&mDatas.size()==1) {
            return;
        }
        super.goOnScroll();
    }

    @Override
    public View onCreateItemView(int position) {
        // Null or empty data yields a blank View, so the caller still receives a page to add.
        if(mDatas==null || mDatas.size()==0) {
            return new View(mContext);
        }
        final RollMediaBean.RollBannersBean rollBannersBean = mDatas.get(position);

        View view = null;
        if (rollBannersBean.getLinkType().equals("image")) {
            ImageView image = new ImageView(mContext);
            view = image;
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            image.requestLayout();
            // The stored image URL goes through CardIconUrl first, and an empty result selects the
            // placeholder branch below.
            String imageUrl = CardIconUrl.getImageUrl(rollBannersBean.getImageUrl());

            if(!TextUtils.isEmpty(imageUrl)) {
                RequestOptions defaultOptions = new RequestOptions();
                defaultOptions.d();
                Glide.with(mContext)
                        .load(imageUrl)
                        .apply(defaultOptions)
                        .into(image);
            } else {
                image.setImageDrawable(colorDrawable);
            }

        } else if(rollBannersBean.getLinkType().equals("video")) {
            // Precondition: mContext must be an Activity, otherwise this cast throws
            // ClassCastException.
            BannerVideoPlayer videoPlayer = new BannerVideoPlayer(
                    (Activity) mContext,
                    R.layout.yt_home_video_layout);
            view=videoPlayer.getView();
            videoPlayer.setUp(
                    rollBannersBean.getSrcUrl(),
                    rollBannersBean.getImageUrl(),
                    rollBannersBean.getTitle(),
                    false);
        }
        // A link type other than "image" or "video" reaches here with view still null.
        return view;
    }
}

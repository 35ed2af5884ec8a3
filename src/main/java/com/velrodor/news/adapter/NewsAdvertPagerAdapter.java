/*
 * Pages advert banners as rounded images. Each image is loaded from its URL, decoded to screen
 * width by the banner height, and a tap opens the advert link. Views dropped by destroyItem go
 * into a queue that instantiateItem drains first in, first out. setData replaces the list, and
 * POSITION_NONE from getItemPosition makes the ViewPager rebuild every page after
 * notifyDataSetChanged instead of keeping old images.
 */
package com.velrodor.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.UPRoundImageView;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.ids2.DrawableRes;
import com.velrodor.image.loader.ImageRequestBuilder;
import com.velrodor.sdk.service.ad.UPADMaterialInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NewsAdvertPagerAdapter extends PagerAdapter {

    private Context mContext;

    /**
     * Holds page views removed by destroyItem. instantiateItem takes from the head, and a reused
     * view keeps its last image and listener until rebound below.
     */
    private LinkedList<UPRoundImageView> mDestroyViewCache = new LinkedList<>();
    private List<UPADMaterialInfo> mBannerList = new ArrayList<>();

    /**
     * Target decode height in pixels, fixed at construction.
     */
    private int mBannerHeight;

    public NewsAdvertPagerAdapter(Context context, int height) {
        mContext = context;
        mBannerHeight = height;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        mDestroyViewCache.add((UPRoundImageView) object);
    }

    @Override
    public int getCount() {
        return mBannerList != null ? mBannerList.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        UPRoundImageView imageView;
        if (mDestroyViewCache.size() > 0) {
            imageView = mDestroyViewCache.remove();
        } else {
            imageView = new UPRoundImageView(mContext);
        }
        imageView.setRoundRadius(10);
        if (mBannerList != null && !mBannerList.isEmpty()) {
            UPADMaterialInfo news = mBannerList.get(position);
            imageView.setLayoutParams(new ViewPager.LayoutParams());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String imageUrl = news.imageUrl;
            // A null or empty imageUrl shows the placeholder without any network load.
            if (TextUtils.isEmpty(imageUrl)) {
                imageView.setImageResource(DrawableRes.up_news_default_placeholder_img);
            } else {
                ImageRequestBuilder builder = ImageRequestBuilder.loadUrl(mContext, imageUrl);
                // Decodes to screen width by the given height. For example, on a 1080-pixel-wide
                // screen with a height of 300, the image loads at 1080x300.
                builder.resize(ScreenUtils.getScreenWidth(mContext), mBannerHeight);
                builder.error(DrawableRes.up_news_default_placeholder_img);
                builder.placeholder(DrawableRes.up_news_default_placeholder_img);
                builder.into(imageView);
            }
            // The link is captured per item. Rebinding a reused view replaces this listener, so a
            // tap always opens the current page's advert.
            final String url = news.url;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonWebHelper.openUrl(mContext, url);
                }
            });
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every existing page is reported as gone, so after setData all pages are destroyed and
        // instantiated again with the new data.
        return POSITION_NONE;
    }

    /**
     * advertList must not be null, because addAll throws NullPointerException on null.
     */
    public void setData(List<UPADMaterialInfo> advertList) {
        mBannerList.clear();
        mBannerList.addAll(advertList);
        notifyDataSetChanged();
    }
}

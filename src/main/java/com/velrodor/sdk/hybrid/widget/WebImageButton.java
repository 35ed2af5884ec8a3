/*
 * ImageView that shows a picture loaded from a URL through ImageRequestBuilder and can optionally
 * clip itself to a circle through its view outline.
 */
package com.velrodor.sdk.hybrid.widget;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.velrodor.image.loader.ImageRequestBuilder;

/**
 * 显示网络图片的按钮，图片由页面给出的URL加载
 *
 */
public class WebImageButton extends ImageView {

    public WebImageButton(Context context) {
        super(context);
    }

    public WebImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置图片地址，空地址清除图片
     *
     * @param url 图片地址
     */
    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            // A null URL counts as empty too, because TextUtils.isEmpty treats both the same.
            setImageDrawable(null);
        } else {
            ImageRequestBuilder.loadUrl(getContext(), url).into(this);
        }
    }

    /**
     * 是否裁剪为圆形
     *
     * @param circle true裁剪为圆形
     */
    public void setCircle(boolean circle) {
        if (circle) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The oval fills the current bounds, so a non-square view is clipped to an
                    // ellipse: a 100x50 view gives a 100x50 ellipse.
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
        } else {
            // BACKGROUND restores the default outline taken from the background drawable.
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }
        // Clipping is on only in the circle case. Setting an outline alone does not crop the
        // image.
        setClipToOutline(circle);
    }
}

/*
 * Drawable that paints a background rectangle, with optional rounded corners, and a centred text
 * label. It reports a size from the text's measured width and font height so spans can lay it out.
 * Instances come only from the nested builders: builder() or getInstance() give a Factory, whose
 * beginConfig or newBuilder give a builder that holds text colour and size. The chain methods
 * return that same builder, and buildRect or createTag then make the drawable with a background
 * colour and corner radius.
 */
package com.velrodor.base2.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A short text on a filled (rounded) rectangle, sized to the text; used as an image span before
 * titles.
 */
public class TagDrawable extends Drawable {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final String mText;
    private final float mRadius;
    private final int mPadding;

    private TagDrawable(String text, int color, int textColor, int textSize, float radius) {
        mText = text == null ? "" : text;
        mRadius = radius;
        mBgPaint.setColor(color);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Padding is a quarter of the text size, at least 2 px, so size 24 gives 6.
        mPadding = Math.max(2, textSize / 4);
    }

    public static Factory builder() {
        return new Factory();
    }

    public static Factory getInstance() {
        return new Factory();
    }

    @Override
    public int getIntrinsicWidth() {
        // Text width plus padding on both sides; with the defaults, a text 40 px wide gives 52.
        return (int) Math.ceil(mTextPaint.measureText(mText)) + mPadding * 2;
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Only one padding is added to the height; once draw centres the text, half of it falls
        // above and half below.
        return (int) Math.ceil(fm.descent - fm.ascent) + mPadding;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws into whatever bounds the span sets, not into the intrinsic size.
        mRect.set(getBounds());
        canvas.drawRoundRect(mRect, mRadius, mRadius, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent puts the middle of the glyphs on
        // the rectangle's centre.
        canvas.drawText(mText, mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mBgPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter tints only the background; the text keeps its colour.
        mBgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Factory {
        public ConfigBuilder beginConfig() {
            return new ConfigBuilder();
        }

        public TagDrawableBuilder newBuilder() {
            return new TagDrawableBuilder();
        }
    }

    /** Text colour and size (px) of the tags it builds. */
    public static class TagDrawableBuilder {
        private int mTextColor = 0xFFFFFFFF;
        /**
         * Default text size, in pixels.
         */
        private int mTextSize = 24;

        public TagDrawableBuilder fontSize(int size) {
            mTextSize = size;
            return this;
        }

        public TagDrawableBuilder textColor(int color) {
            mTextColor = color;
            return this;
        }

        public TagDrawableBuilder setTextSize(int size) {
            return fontSize(size);
        }

        public TagDrawableBuilder setTextColor(int color) {
            return textColor(color);
        }

        public TagDrawableBuilder endConfig() {
            return this;
        }

        public TagDrawableBuilder build() {
            return this;
        }

        public TagDrawable buildRect(String text, int color) {
            // A radius of 0 gives square corners.
            return new TagDrawable(text, color, mTextColor, mTextSize, 0);
        }

        public TagDrawable createTag(String text, int color, int radius) {
            return new TagDrawable(text, color, mTextColor, mTextSize, radius);
        }
    }

    /**
     * Adds nothing, so beginConfig and newBuilder yield builders that behave the same.
     */
    public static class ConfigBuilder extends TagDrawableBuilder {
    }
}

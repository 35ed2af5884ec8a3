/*
 * Builds a SpannableStringBuilder in which a chosen character range is drawn with a two-color
 * linear gradient. The two shorter builders delegate to the six-argument one. That builder copies
 * the text and attaches one GradientSpan over [startIndex, endIndex). The span reports its size in
 * getSize and paints the glyphs through a LinearGradient shader in draw.
 */
package com.velrodor.market.indicator;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * 渐变文字工具类
 *
 */
public class GradientText {
    /**
     * 创建渐变的 {@link SpannableStringBuilder}
     * @param text {@link CharSequence}
     * @param startColor 开始颜色
     * @param endColor 结束颜色
     */
    public static SpannableStringBuilder buildGradientText(@NonNull CharSequence text, @ColorInt int startColor, @ColorInt int endColor) {
        // Covers the whole text, so an empty text gives the empty range 0..0.
        return buildGradientTextRange(text, 0, text.length(), startColor, endColor);
    }

    /**
     * 创建渐变的 {@link SpannableStringBuilder}(横向)
     * @param text {@link CharSequence}
     * @param startIndex 开始的下标
     * @param endIndex 结束的下标
     * @param startColor 开始颜色
     * @param endColor 结束颜色
     */
    public static SpannableStringBuilder buildGradientTextRange(@NonNull CharSequence text, int startIndex, int endIndex, @ColorInt int startColor, @ColorInt int endColor) {
        // Direction 0 selects the horizontal gradient.
        return buildGradientTextRange(text, startIndex, endIndex, startColor, endColor, 0);
    }

    /**
     * 创建渐变的 {@link SpannableStringBuilder}
     * @param text {@link CharSequence}
     * @param startIndex 开始的下标
     * @param endIndex 结束的下标
     * @param startColor 开始颜色
     * @param endColor 结束颜色
     * @param direction 渐变方向 {@code 0} 横向，其他值纵向
     */
    public static SpannableStringBuilder buildGradientTextRange(@NonNull CharSequence text, int startIndex, int endIndex, @ColorInt int startColor, @ColorInt int endColor, int direction) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the gradient; the
        // indices must lie within the copied text, or setSpan throws IndexOutOfBoundsException.
        sb.setSpan(new GradientSpan(startColor, endColor, direction), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private static class GradientSpan extends ReplacementSpan {

        /**
         * 超出渐变范围的部分使用边缘颜色
         */
        private static final Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        /**
         * Written by getSize but not read by draw, which measures the range again.
         */
        private int textWidth;
        private int startColor;
        private int endColor;

        private int direction;

        public GradientSpan(@ColorInt int startColor, @ColorInt int endColor, int direction) {
            this.startColor = startColor;
            this.endColor = endColor;
            this.direction = direction;
        }

        /**
         * Builds a new shader on every draw and installs it on the supplied paint before drawing.
         * Horizontally the gradient runs from x to x plus the measured width, so x=10 and width 50
         * give 10..60, with the first glyph in startColor and the last in endColor. Otherwise it
         * runs vertically from y=0 over descent minus ascent in canvas coordinates. CLAMP fills
         * anything beyond either end with that end's color.
         */
        @Override
        public void draw(Canvas canvas, @NonNull CharSequence text,
                         int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            Shader mShader;
            if (direction == 0) {
                mShader = new LinearGradient(x, 0, x + paint.measureText(text, start, end), 0, startColor, endColor, tileMode);
            } else {
                mShader = new LinearGradient(0, 0, 0, paint.descent() - paint.ascent(), startColor, endColor, tileMode);
            }
            paint.setShader(mShader);
            canvas.drawText(text, start, end, x, y, paint);
        }

        /**
         * Returns the measured width truncated to int, so layout reserves that much horizontal
         * room. When fmi is given, it copies the paint's font metrics into it so the line keeps
         * the normal text height.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
            textWidth = (int) paint.measureText(text, start, end);
            final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            if (fmi != null) {
                fmi.top = metrics.top;
                fmi.ascent = metrics.ascent;
                fmi.descent = metrics.descent;
                fmi.bottom = metrics.bottom;
            }
            return textWidth;
        }
    }
}

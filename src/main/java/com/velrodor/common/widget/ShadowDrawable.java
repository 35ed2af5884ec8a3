/*
 * Draws a rounded rectangle or a circle with a soft drop shadow, inset from its bounds so the
 * blurred shadow fits inside them. The Builder passes radius, shadow color, blur and offsets to
 * the private constructor. The constructor sets up a transparent paint carrying the shadow layer
 * and a separate fill paint. setBounds() computes the shape rectangle, and draw() paints the
 * shadow and then the fill into it. setShadowBackground() installs one as a view's background.
 */
package com.velrodor.common.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class ShadowDrawable extends Drawable{
    private Paint shadowPaint;
    private int[] colors;
    private RectF rect;
    private Paint fillPaint;
    private int shadowOffsetX; // 阴影向右的偏移
    private int shadowOffsetY; // 阴影向下的偏移

    /**
     * A value of 1 draws a rounded rectangle with corner radius radius; any other value draws a
     * circle.
     */
    private int shape;
    private int radius;
    private int shadowRadius;

    /**
     * The Builder leaves shape at 1 and the fill at a single transparent color, since it has no
     * setter for either.
     */
    public static void setShadowBackground(View tipsView, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable.Builder builder = new ShadowDrawable.Builder();
        builder.setRadius(radius);
        builder.setShadowColor(shadowColor);
        builder.setShadowRadius(shadowRadius);
        builder.setOffsetX(offsetX);
        builder.setOffsetY(offsetY);
        ShadowDrawable drawable = builder.build();
        // A software layer is used because, under hardware acceleration, older platform versions
        // ignore a paint shadow layer drawn on shapes.
        tipsView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(tipsView, drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A single color fills solidly. Two or more colors build a horizontal gradient from the
        // rectangle's left edge to its right edge, recreated on every draw.
        if(colors != null){
            if(colors.length == 1) {
                fillPaint.setColor(colors[0]);
            }else {
                fillPaint.setShader(new LinearGradient(rect.left, rect.height()/2, rect.right, rect.height()/2, colors, null, Shader.TileMode.CLAMP));
            }
        }
        if(shape == 1) {
            // The shadow is drawn first and the fill on top, both in the same shape.
            canvas.drawRoundRect(rect, radius, radius, shadowPaint);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
        else {
            // The circle's diameter is the shorter side of the rectangle, centered in it.
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height())/2,shadowPaint);
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height())/2,fillPaint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Alpha here, and the color filter below, reach only the shadow paint; the fill paint keeps
     * its own.
     */
    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // The rectangle is inset by the blur radius on each side and shifted against the offset,
        // so the offset shadow stays inside the bounds. For example, bounds 0,0,100,60 with
        // shadowRadius 18, offsetX 0 and offsetY 4 give a rectangle of 18,14,82,38.
        rect = new RectF(left + shadowRadius - shadowOffsetX, top + shadowRadius - shadowOffsetY, right - shadowRadius - shadowOffsetX, bottom - shadowRadius - shadowOffsetY);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.shadowPaint.setColorFilter(colorFilter);
    }

    private ShadowDrawable(int shape , int[] colors, int radius, int shadowColor, int shadowRadius, int shadowOffsetX, int shadowOffsetY){
        this.shape = shape;
        this.colors = colors;
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.shadowOffsetX = shadowOffsetX;
        this.shadowOffsetY = shadowOffsetY;

        shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        // The paint color is transparent, so only the shadow it casts shows; blur, offsets and
        // color come from the builder.
        shadowPaint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    public static class Builder{
        private int offsetX = 0; // 阴影向右的偏移
        private int offsetY = 0; // 阴影向下的偏移
        private int shape = 1;
        private int[] colors = {Color.TRANSPARENT};
        private int radius = 12;
        private int shadowColor = Color.parseColor("#4d000000");
        private int shadowRadius = 18;

        public ShadowDrawable.Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public ShadowDrawable.Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ShadowDrawable.Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public ShadowDrawable.Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public ShadowDrawable.Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public ShadowDrawable build(){
            return new ShadowDrawable(shape,colors,radius,shadowColor,shadowRadius,offsetX,offsetY);
        }
    }
}

/*
 * Draws a small badge over an icon's top-right corner after the children are drawn: a plain dot in
 * shape mode 2, or a rounded count label in mode 1 when the count is above zero. Both shapes share
 * one red, white-stroked drawable whose shape and bounds are reset on every draw.
 */
package com.velrodor.optional.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velrodor.optional.OptionalDimens;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;

/**
 * BadgeView
 *
 */

public class UPOptionalBadgeView extends LinearLayout {
    private int shapeMode = 0;
    private int count = 0;

    private ImageView iconView;
    private TextView textView;

    private Paint textPaint;
    private GradientDrawable badgeDrawable;
    private int textHeight;
    private int pointSize;

    public UPOptionalBadgeView(Context context) {
        this(context, null);
    }

    /**
     * 设置BadgeView
     *
     * @param drawId 图标的ID
     * @param textId 文字的ID
     */
    public void setBadge(int drawId, int textId) {
        iconView.setImageResource(drawId);
        textView.setText(textId);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The anchor is the icon's top and right edges offset by this view's padding.
        int normalHeight = iconView.getTop() + getPaddingTop();
        int normalWidth = iconView.getRight() + getPaddingLeft();
        if (shapeMode == 2) {
            badgeDrawable.setShape(GradientDrawable.OVAL);
            // The dot is centred on the icon's right edge and sits a quarter above its top and
            // three quarters below.
            badgeDrawable.setBounds(normalWidth - pointSize / 2, normalHeight - pointSize / 4, normalWidth + pointSize / 2, normalHeight + pointSize * 3 / 4);
            badgeDrawable.draw(canvas);
        } else if (shapeMode == 1 && count > 0) {
            String text = getBadgeText();
            int mHeight = textHeight;
            // Adds half the height as side room, e.g. height 16 with text width 6 gives 14,
            // narrower than tall, so a 16-pixel circle is drawn instead.
            int mWidth = (int) (textPaint.measureText(text) + mHeight / 2f);
            if (mWidth < mHeight) {
                badgeDrawable.setShape(GradientDrawable.OVAL);
                mWidth = mHeight;
            } else {
                badgeDrawable.setShape(GradientDrawable.RECTANGLE);
                // A half-height radius gives a pill, e.g. "99+" 20 wide at height 16 becomes 28
                // wide with radius 8.
                badgeDrawable.setCornerRadius(mHeight / 2);
            }
            badgeDrawable.setBounds(normalWidth - mWidth / 2, normalHeight - mHeight / 4, normalWidth + mWidth / 2, normalHeight + mHeight * 3 / 4);
            badgeDrawable.draw(canvas);
            Rect bounds = badgeDrawable.getBounds();
            Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
            // Ascent is negative, so subtracting the midpoint of ascent and descent centres the
            // glyphs vertically on the badge.
            int baseline = bounds.centerY() - (metricsInt.descent + metricsInt.ascent) / 2;
            canvas.drawText(text, bounds.centerX(), baseline, textPaint);
        }
    }

    public UPOptionalBadgeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UPOptionalBadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(OptionalLayoutRes.up_optional_badge_view, this);
        iconView = findViewById(OptionalResourceIds.up_market_optional_badge_icon);
        textView = findViewById(OptionalResourceIds.up_market_optional_badge_text);

        Resources res = context.getResources();
        int textSize = res.getDimensionPixelSize(OptionalDimens.up_optional_badge_view_text_size);
        textHeight = res.getDimensionPixelSize(OptionalDimens.up_optional_badge_view_text_height);
        pointSize = res.getDimensionPixelSize(OptionalDimens.up_optional_badge_view_point_size);
        int strokeWidth = res.getDimensionPixelSize(OptionalDimens.up_optional_badge_view_stroke_width);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xFFFFFFFF);
        // Centre alignment lets drawText use the badge's centre x as is.
        textPaint.setTextAlign(Paint.Align.CENTER);

        badgeDrawable = new GradientDrawable();
        badgeDrawable.setColor(0xFFF54646);
        badgeDrawable.setStroke(strokeWidth, 0xFFFFFFFF);
    }

    private String getBadgeText() {
        // Counts above 99 show "99+" so the label width stays bounded.
        if (count > 99) {
            return "99+";
        }
        return String.valueOf(count);
    }
}

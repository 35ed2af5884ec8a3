/*
 * One key drawn entirely in onDraw from public fields that the owner sets directly: codes,
 * keyLabel, keyIcon, keyBackground and textColor. Drawing uses the view's drawable state, so
 * pressed and other states change the background and label color, and an icon, when present,
 * replaces the label.
 */
package com.fennovik.stocksearch.keyboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 键盘上的一个按键：画背景，再居中画图标或文字
 */
public class KeyboardKey extends View {

    public int codes;
    public CharSequence keyLabel;
    public Drawable keyIcon;
    public Drawable keyBackground;
    public boolean clickEnable = true;
    public ColorStateList textColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KeyboardKey(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        // The default label size is 18sp converted to pixels with the display's scaledDensity.
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
    }

    /** px；不大于0时保持默认字号 */
    public void setTextSize(int textSize) {
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
    }

    public void setTextBold(boolean bold) {
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
    }

    public void setKeyIcon(int resId) {
        keyIcon = getResources().getDrawable(resId);
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The view redraws on each state change, because onDraw reads getDrawableState for both
        // the background and the text color.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (keyBackground != null) {
            keyBackground.setState(getDrawableState());
            keyBackground.setBounds(0, 0, w, h);
            keyBackground.draw(canvas);
        }
        if (keyIcon != null) {
            // An icon without an intrinsic size falls back to half the key height, and each side
            // is capped by the key; on a 120x60 key such an icon gets bounds 45,15 to 75,45.
            int iw = Math.min(keyIcon.getIntrinsicWidth() > 0 ? keyIcon.getIntrinsicWidth() : h / 2, w);
            int ih = Math.min(keyIcon.getIntrinsicHeight() > 0 ? keyIcon.getIntrinsicHeight() : h / 2, h);
            keyIcon.setBounds((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
            keyIcon.draw(canvas);
        } else if (keyLabel != null) {
            paint.setColor(textColor != null ? textColor.getColorForState(getDrawableState(), Color.BLACK) : Color.BLACK);
            // This centers the text vertically: with ascent -14 and descent 4 the baseline lands
            // at h/2 + 5.
            float baseline = h / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(keyLabel.toString(), w / 2f, baseline, paint);
        }
    }
}

/*
 * Draws a span of text as a rounded, coloured tag inline. getSize and draw measure with the same
 * derived paint, so the reserved width matches the drawn tag. The reserved width also adds
 * rightMargin after the tag, which draw leaves empty.
 */
package core.stock.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 把一段文字画成圆角底色的小标签
 */
public class TagSpan extends ReplacementSpan {

    private final int backColor;
    private final int textColor;
    private final float radius;
    private final int rightMargin;
    private final boolean smallText;

    /** smallText：标签字号为正文的 0.8 倍 */
    public TagSpan(int backColor, int textColor, float radius, int rightMargin, boolean smallText) {
        this.backColor = backColor;
        this.textColor = textColor;
        this.radius = radius;
        this.rightMargin = rightMargin;
        this.smallText = smallText;
    }

    /**
     * Works on a copy, so the paint shared with the rest of the line keeps its size and colour.
     */
    private Paint tagPaint(Paint paint) {
        Paint p = new Paint(paint);
        if (smallText) {
            p.setTextSize(paint.getTextSize() * 0.8f);
        }
        return p;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = tagPaint(paint);
        // radius doubles as horizontal padding on each side and +0.5 rounds; text 40.2 wide,
        // radius 4 and margin 6 give (int) 48.7 + 6 = 54. fm is left unchanged, so the tag does
        // not alter line height.
        return (int) (p.measureText(text, start, end) + 2 * radius + 0.5f) + rightMargin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = tagPaint(paint);
        float width = p.measureText(text, start, end) + 2 * radius;
        Paint.FontMetrics fm = p.getFontMetrics();
        // The background spans the tag paint's ascent to descent around baseline y, not the line's
        // full top to bottom.
        RectF rect = new RectF(x, y + fm.ascent, x + width, y + fm.descent);
        p.setColor(backColor);
        canvas.drawRoundRect(rect, radius, radius, p);
        p.setColor(textColor);
        // The text starts radius in from the tag's left edge, matching the padding counted in
        // getSize.
        canvas.drawText(text, start, end, x + radius, y, p);
    }
}

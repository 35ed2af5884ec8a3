package kds.szkingdom.android.phone.view;

import android.support.annotation.Nullable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kds.szkingdom.commons.android.theme.SkinManager;

public class DividerLayout extends LinearLayout {
    public DividerLayout(Context context) {
        this(context, null);
    }

    public DividerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The skin background is filled before the children are drawn, so they show over it. It is
     * read on every draw, so it follows skin changes.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.drawColor(SkinManager.getColor("skincontentBackgroundColor"));
        super.dispatchDraw(canvas);
    }
}

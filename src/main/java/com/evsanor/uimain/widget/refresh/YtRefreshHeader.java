/*
 * Refresh header that shows a small animated smiley centred in a RelativeLayout and drives it from
 * refresh state changes. Building the view tree comes first, and then the ClassicsHeader
 * attributes set the spinner style and colours. The state callback stops, shows or starts the
 * smiley, and the smiley hides itself when its animation completes. setPrimaryColors recolours the
 * background and stroke. The remaining e_2 callbacks do nothing or return fixed values.
 */
package com.evsanor.uimain.widget.refresh;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.annotation.RequiresApi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import c.k.a.a.a.e_2;
import c.k.a.a.a.g_2;
import c.k.a.a.a.h_2;
import c.k.a.a.b.b_2;
import c.k.a.a.b.c_2;

import kds.szkingdom.android.phone.util.DensityUtil;
import com.evsanor.uimain.R;

public class YtRefreshHeader extends RelativeLayout implements e_2 {
    public YtSmileyLoadingView mSmiley;
    /**
     * Default used when the layout XML sets no spinner style attribute.
     */
    public c_2 mSpinnerStyle = c_2.Translate;
    public Context mContext;

    public YtRefreshHeader(Context context) {
        this(context, null);
    }

    public YtRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YtRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public YtRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Both constructor chains end here, so the view tree is built once per instance.
     */
    public final void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // The 30 dp minimum height leaves room around the 20 dp smiley.
        setMinimumHeight(DensityUtil.dp2px(30));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(android.R.id.widget_frame);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams smileyLayoutParams;
        mSmiley = new YtSmileyLoadingView(mContext);
        // The smiley hides itself when its animation ends, and the None state makes it visible
        // again.
        mSmiley.setOnAnimPerformCompletedListener(new YtSmileyLoadingView.OnAnimPerformCompletedListener() {
            @Override
            public void onAnimPerformCompleted() {
                mSmiley.setVisibility(INVISIBLE);
            }
        });
        smileyLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        linearLayout.addView(mSmiley, smileyLayoutParams);

        LayoutParams lpHeader = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpHeader.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(linearLayout, lpHeader);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        // The stored integer is used as an ordinal into c_2.values(), so a value outside that
        // range throws ArrayIndexOutOfBoundsException.
        mSpinnerStyle = c_2.values()[ta.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal())];
        // Primary defaults to 0, which is fully transparent, so without the attribute the
        // background stays see-through. Accent defaults to a black stroke.
        int primaryColor = ta.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0);
        int accentColor = ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, Color.BLACK);
        ta.recycle();

        // These run after mSmiley is created, because setAccentColor writes to it.
        withBackgroundColor(primaryColor);
        setAccentColor(accentColor);
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void a(float percent, int offset, int height) {
    }

    @Override
    public void c(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void d(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void a(h_2 layout, int height, int extendHeight) {

    }

    @Override
    public int a(h_2 layout, boolean success) {
        return 0;
    }

    @Override
    public void a(g_2 kernel, int height, int extendHeight) {
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(h_2 refreshLayout, b_2 oldState, b_2 newState) {
        switch (newState) {
            case None:
                mSmiley.stop(false);
                // fall through: the smiley is shown again once stopped
            case PullDownToRefresh:
                mSmiley.setVisibility(View.VISIBLE);
                break;
            // Refreshing starts the animation. Every state not listed leaves the smiley as it is.
            case Refreshing:
                mSmiley.start();
                break;
            default:
                break;
        }
    }

    @Override
    public c_2 getSpinnerStyle() {
        return mSpinnerStyle;
    }
    @Override
    public void setPrimaryColors(int... colors) {
        // With two or more colours, the first sets the background and the second sets the stroke.
        // With one colour, the stroke is picked for contrast: for {WHITE} it is gray 0xFF666666,
        // and for any other colour it is white. An empty array changes nothing.
        if (colors.length > 1) {
            // A BitmapDrawable background is kept rather than replaced by a flat colour.
            if (!(getBackground() instanceof BitmapDrawable)) {
                setBackgroundColor(colors[0]);
            }
            mSmiley.setStrokeColor(colors[1]);
        } else if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable)) {
                setBackgroundColor(colors[0]);
            }
            if(colors[0] == Color.WHITE) {
                mSmiley.setStrokeColor(0xFF666666);
            } else {
                mSmiley.setStrokeColor(Color.WHITE);
            }
        }
    }

    //<editor-fold desc="API">

    public YtRefreshHeader setAccentColor(int accentColor) {
        mSmiley.setStrokeColor(accentColor);
        return this;
    }

    public YtRefreshHeader withBackgroundColor(int backgroundColor) {
        // Unlike setPrimaryColors, this replaces even a bitmap background.
        setBackgroundColor(backgroundColor);
        return this;
    }
    //</editor-fold>
}

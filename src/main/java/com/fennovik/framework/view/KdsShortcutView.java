/*
 * A tab-style shortcut button that inflates one layout holding three alternative arrangements of
 * icon and title: vertical, horizontal, and a second horizontal used when isHQBottom is set.
 * setOrientation only toggles which of the three containers is visible, so every title, text-size
 * and icon setter writes to all three copies to keep them in step. Colors and the normal/pressed
 * drawables are stored on the instance; setNormalDrawable and setPressedDrawable show their
 * drawable at once only when mStatus already matches, and setStatus itself only records the value,
 * so callers follow it with applyPressedDrawable or a drawable setter.
 */
package com.fennovik.framework.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.svg.drawable.SvgIconDrawable;

import com.android.basephone.widget.R;
import com.trevorpage.tpsvg.SVGView;

public class KdsShortcutView extends LinearLayout {

    public static final int STATUS_NORMAL = 0;

    public static final int STATUS_SELECT_FOR_PRESSED = 1;

    public boolean isHQBottom = false;

    /**
     * Static, so one value is shared by every instance; within this class it is only read and
     * written through the static accessors.
     */
    public static int llParentheight = 0;

    /* 标题最外层的父布局 */
    public LinearLayout llParent;

    public LinearLayout llParent_horizontal;

    public LinearLayout HQllParent_horizontal;

    /* 上层SVG */
    public SVGView mSvgView;

    /* 下层文字 */
    public TextView mTvTitle;

    public SVGView mSvgView_horizontal;

    public TextView mTvTitle_horizontal;

    public SVGView mHQSvgView_horizontal;

    public TextView mHQTvTitle_horizontal;

    /* 头部的信息更新量 */
    public TextView tv_flag;

    public TextView tv_flag_for_tuisong;

    /**
     * SVG正常状态
     */
    public SvgIconDrawable mNormalDrawable;

    /**
     * SVG选中状态
     */
    public SvgIconDrawable mPressedDrawable;

    /**
     * 底部的分割线
     */
    public View apart_line;

    /**
     * 未选中的图片填充色Rbg值
     */
    public int mNormalColor = Color.WHITE;

    /**
     * 被选中的图片填充色Rbg值
     */
    public int mSelectedColor = Color.BLACK;

    /**
     * 被选中的背景色
     */
    public int mSelectedBgColor = Color.BLACK;

    /**
     * 未被选中的背景色
     */
    public int mUnSelectedBgColor = Color.BLACK;

    /**
     * SVG的状态，消息按钮由两种状态，STATUS_NORMAL/STATUS_SELECT_FOR_PRESSED
     */
    public int mStatus = STATUS_NORMAL;

    public Context mContext;

    public KdsShortcutView(Context context) {
        this(context, null);
    }

    public static int getLlParentheight() {
        return llParentheight;
    }

    public static void setLlParentheight(int llParentheight) {
        KdsShortcutView.llParentheight = llParentheight;
    }

    public KdsShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        this.setGravity(Gravity.CENTER);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // is why the findViewById lookups below must come after this call.
        LayoutInflater.from(context).inflate(R.layout.abs__shortcut_button_layout,
                this, true);
        llParent = (LinearLayout)findViewById(R.id.ll_parent);
        llParent_horizontal = (LinearLayout)findViewById(R.id.ll_parent_horizontal);
        HQllParent_horizontal = (LinearLayout)findViewById(R.id.hq_ll_parent_horizontal);
        mSvgView = (SVGView)findViewById(R.id.siv_topicon);
        mTvTitle = (TextView)findViewById(R.id.tv_title);
        mSvgView_horizontal = (SVGView)findViewById(R.id.siv_topicon_horizontal);
        mTvTitle_horizontal = (TextView)findViewById(R.id.tv_title_horizontal);
        mHQSvgView_horizontal = (SVGView)findViewById(R.id.hq_siv_topicon_horizontal);
        mHQTvTitle_horizontal = (TextView)findViewById(R.id.hq_tv_title_horizontal);
        tv_flag = (TextView)findViewById(R.id.tv_flag);
        tv_flag_for_tuisong = (TextView)findViewById(R.id.tv_flag_for_tuisong);
        apart_line = findViewById(R.id.bottom_apart_line);
    }

    /**
     * 设置按钮颜色，如果不穿某个参数，默认不用改了！
     * 
     * @param normalColor
     * @param pressedColor
     * @param selectedBgColor
     * @param unSelectedBgColor
     */
    public void setColors(int normalColor,
            int pressedColor,
            int selectedBgColor,
            int unSelectedBgColor) {
        // Zero means "leave this color unchanged", so fully transparent black can never be set
        // here. A non-zero value has its alpha forced to opaque: 0x336699 becomes 0xff336699, and
        // 0x80ff0000 becomes 0xffff0000.
        if (normalColor != 0) {
            mNormalColor = 0xff000000 | normalColor;
        }
        if (pressedColor != 0) {
            mSelectedColor = 0xff000000 | pressedColor;
        }
        if (selectedBgColor != 0) {
            mSelectedBgColor = 0xff000000 | selectedBgColor;
        }
        if (unSelectedBgColor != 0) {
            mUnSelectedBgColor = 0xff000000 | unSelectedBgColor;
        }
    }

    /**
     * Returns the stored selected background color, not the view's current background; setBgColor
     * below does not update this field.
     */
    public int getBgColor() {
        return mSelectedBgColor;
    }

    /**
     * 获取正常颜色
     */
    public int getNormalColor() {
        return mNormalColor;
    }

    /**
     * 获取正常的SVG信息
     */
    public SvgIconDrawable getNormalDrawable() {
        return mNormalDrawable;
    }

    /**
     * 获取按下时的颜色
     */
    public int getPressedColor() {
        return mSelectedColor;
    }

    /**
     * 获取按下的SVG信息
     */
    public SvgIconDrawable getPressedDrawable() {
        // 如果只设置了正常状态的svg，没有设置选中状态的svg，
        // 那认为选中状态的SVG就是正常状态的那个svg
        if (mPressedDrawable == null) {
            // The fallback is cached in mPressedDrawable, so once this has run, a later
            // setNormalDrawable no longer changes the pressed drawable unless setPressedDrawable
            // is also called.
            mPressedDrawable = mNormalDrawable;
        }
        return mPressedDrawable;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * 获取未选中的背景颜色
     */
    public int getUnBgColor() {
        return mUnSelectedBgColor;
    }

    /**
     * 设置底部的分割线的颜色 <br>
     * 
     * @param color
     */
    public void setApartLineColor(int color) {
        // Applies the color to the divider at once; no color is stored on the instance.
        apart_line.setBackgroundColor(color);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * 设置上部ICON的图片<br>
     * 
     * @param svgIconDrawable
     */
    public void setImageDrawable(SvgIconDrawable svgIconDrawable) {
        // Calls a with the same drawable on all three icon views without touching mNormalDrawable,
        // mPressedDrawable or mStatus.
        mSvgView.a(svgIconDrawable, null);
        mSvgView_horizontal.a(svgIconDrawable, null);
        mHQSvgView_horizontal.a(svgIconDrawable, null);
    }

    public void setIsHQBottom(boolean isHQBottom) {
        this.isHQBottom = isHQBottom;
    }

    /**
     * 设置SVG正常显示的信息<br>
     * 
     * @param drawable
     */
    public void setNormalDrawable(SvgIconDrawable drawable) {
        mNormalDrawable = drawable;
        // The icon is only pushed to the views while in the normal state; in the pressed state the
        // drawable is just stored until a later call shows it.
        if (getStatus() == STATUS_NORMAL) {
            mSvgView.a(mNormalDrawable, null);
            mSvgView_horizontal.a(mNormalDrawable, null);
            mHQSvgView_horizontal.a(mNormalDrawable, null);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // LinearLayout's constructor can call setOrientation from the XML orientation attribute
        // before the layout is inflated and llParent is assigned, so the call is ignored at that
        // point.
        if (llParent == null) {
            return;
        }
        // super.setOrientation is never called, so this view's own LinearLayout orientation is not
        // changed; only container visibility is. isHQBottom is read here, so setIsHQBottom must
        // come before a HORIZONTAL call to pick the right arrangement.
        if (orientation == HORIZONTAL) {
            if (isHQBottom) {
                llParent.setVisibility(View.GONE);
                llParent_horizontal.setVisibility(View.GONE);
                HQllParent_horizontal.setVisibility(View.VISIBLE);
            } else {
                llParent.setVisibility(View.GONE);
                llParent_horizontal.setVisibility(View.VISIBLE);
                HQllParent_horizontal.setVisibility(View.GONE);
            }
        } else {
            llParent.setVisibility(View.VISIBLE);
            llParent_horizontal.setVisibility(View.GONE);
            HQllParent_horizontal.setVisibility(View.GONE);
        }
    }

    /**
     * 设置选中时的SVG信息<br>
     * 
     * @param drawable
     */
    public void setPressedDrawable(SvgIconDrawable drawable) {
        mPressedDrawable = drawable;
        // Mirrors setNormalDrawable: while not in the pressed state the drawable is only stored
        // and shown later by applyPressedDrawable.
        if (getStatus() == STATUS_SELECT_FOR_PRESSED) {
            mSvgView.a(mPressedDrawable, null);
            mSvgView_horizontal.a(mPressedDrawable, null);
            mHQSvgView_horizontal.a(mPressedDrawable, null);
        }
    }

    public void setRedPointVisibility(int isVisibility) {
        tv_flag.setVisibility(isVisibility);
    }

    /**
     * 根据传入的参数设置推送小红点的显隐
     * 
     * @param flag
     */
    public void setRedPointVisibility1(int flag) {
        tv_flag_for_tuisong.setVisibility(flag);
    }

    /**
     * 设置分割线显隐藏<br>
     * 
     * @param isShowApartLine
     */
    public void setShowLine(boolean isShowApartLine) {
        if (isShowApartLine) {
            apart_line.setVisibility(View.VISIBLE);
        } else {
            apart_line.setVisibility(View.GONE);
        }
    }

    /**
     * 设置按钮的状态,消息按钮的状态有两种 <br>
     * <ul>
     * KdsShortcutView.STATUS_NORMAL&nbsp&nbsp正常状态
     * </ul>
     * <ul>
     * KdsShortcutView.STATUS_SELECT_FOR_PRESSED&nbsp&nbsp选择状态
     * </ul>
     * 
     * @param status <br>
     *        <li>STATUS_NORMAL,STATUS_SELECT_FOR_PRESSED 默认为STATUS_NORMAL <br>
     */
    public void setStatus(int status) {
        // Only records the status; nothing is redrawn, so the visible icon stays as it was until
        // applyPressedDrawable or a drawable setter runs.
        this.mStatus = status;
    }

    public void setSvgVisibility(boolean isVisibter) {
        if (isVisibter) {
            // Only the icon of the isHQBottom horizontal arrangement is affected; the other two
            // icon views keep their visibility.
            mHQSvgView_horizontal.setVisibility(View.VISIBLE);
        } else {
            mHQSvgView_horizontal.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题字号大小 <br>
     * 
     * @param size
     */
    public void setTextSize(int size) {
        // The size is taken in raw pixels, not scaled sp, so callers must pass an already
        // converted value.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mTvTitle_horizontal.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mHQTvTitle_horizontal.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置标题文本信息<br>
     * 
     * @param title
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle_horizontal.setText(title);
        mHQTvTitle_horizontal.setText(title);
    }

    /**
     * 设置标题文本颜色<br>
     * 
     * @param clor
     */
    public void setTitleColor(int clor) {
        mTvTitle.setTextColor(clor);
        mTvTitle_horizontal.setTextColor(clor);
        mHQTvTitle_horizontal.setTextColor(clor);
    }

    public void setDrawables(SvgIconDrawable normalIconDrawable,
            SvgIconDrawable pressedIconDrawable) {

        // Both drawables are replaced, including with null; a null pressed drawable makes
        // getPressedDrawable fall back to the normal one.
        this.mNormalDrawable = normalIconDrawable;
        this.mPressedDrawable = pressedIconDrawable;

        // The normal drawable is shown whatever mStatus is, so after this call in the pressed
        // state, applyPressedDrawable is needed to show the pressed icon.
        mSvgView.a(this.mNormalDrawable, null);
        mSvgView_horizontal.a(this.mNormalDrawable, null);
        mHQSvgView_horizontal.a(this.mNormalDrawable, null);
    }

    /**
     * 应用pressDrawable svg图片 <br>
     */
    public void applyPressedDrawable() {
        // Does nothing in STATUS_NORMAL; there is no matching method that re-applies the normal
        // drawable, setNormalDrawable or setDrawables serve that role.
        if (getStatus() == STATUS_SELECT_FOR_PRESSED) {
            mSvgView.a(mPressedDrawable, null);
            mSvgView_horizontal.a(mPressedDrawable, null);
            mHQSvgView_horizontal.a(mPressedDrawable, null);
        }
    }

}

/*
 * Shows a placeholder panel for the empty-data, no-network and not-found states inside this
 * vertical LinearLayout. init inflates the layout, keeps its icon, title and button, and applies
 * any XML attributes. The view stays GONE until showType runs. showType picks a default icon and
 * string for each enum value, lets a caller-supplied title replace that string, shows the button
 * only when it has text, and sends clicks on the main area to a listener. Every click wrapper here
 * passes this whole view, not the inner child, to the caller's listener.
 */
package com.velrodor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velrodor.common.CommonDrawables;
import com.velrodor.common.CommonLayouts;
import com.velrodor.common.CommonStrings;
import com.velrodor.common.CommonStyleables;
import com.velrodor.common.ViewIds;

/**
 * 空视图
 */
public class UPEmptyView extends LinearLayout {

    /**
     * 空视图的类型
     */
    public enum UPEmptyType {
        /**
         * 没有数据
         */
        UPEmptyTypeData,

        /**
         * 没有网络
         */
        UPEmptyTypeNetwork,

        /**
         * 404
         */
        UPEmptyType404,
    }

    /**
     * 图标视图
     */
    private ImageView iconView;
    /**
     * 消息显示视图
     */
    private TextView titleView;
    /**
     * 刷新图标
     */
    private Drawable networkIcon;
    /**
     * 按钮视图
     */
    private TextView buttonView;

    public UPEmptyView(Context context) {
        super(context);
        // All three constructors end in init. This one passes null attrs, so none of init's
        // attribute branches find values from XML.
        init(context, null);
    }

    public UPEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UPEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 获得消息显示TextView
     *
     * @return 消息显示TextView
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 设置按钮点击事件
     *
     * @param listener 点击事件响应
     */
    public void setButtonClickListener(final OnClickListener listener) {
        // The wrapper accepts a null listener and then ignores clicks. The callback receives this
        // view instead of the button.
        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(UPEmptyView.this);
                }
            }
        });
    }

    /**
     * 设置空视图的图片资源
     *
     * @param id 图片资源ID
     */
    public void setImageResource(int id) {
        iconView.setImageResource(id);
    }

    /**
     * 设置消息显示
     *
     * @param title 文本
     */
    public void setTitle(String title) {
        titleView.setText(title);
        // A null or empty string hides the title completely instead of showing a blank line.
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /**
     * 设置资源id消息显示
     *
     * @param id 资源id
     */
    public void setTitle(int id) {
        titleView.setText(id);
        // Unlike the String overload, this one shows the title whatever text the resource holds.
        titleView.setVisibility(VISIBLE);
    }

    /**
     * 设置消息视图点击的监听事件
     *
     * @param listener 监听事件
     */
    public void setTitleClickListener(final OnClickListener listener) {
        // This uses the same wrapping as the button: a null listener is allowed, and the callback
        // receives this view.
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(UPEmptyView.this);
                }
            }
        });
    }

    /**
     * 切换类型，隐藏按钮
     *
     * @param type 切换的类型
     */
    public void showType(UPEmptyType type) {
        // The shorter overloads all delegate to the four-argument form with nulls. Calling any of
        // them also hides the button and replaces the main-area click action with one that does
        // nothing.
        showType(type, null, null, null);
    }

    /**
     * 切换类型，显示传入的引导语，隐藏按钮
     *
     * @param type   切换的类型
     * @param title 引导语
     */
    public void showType(UPEmptyType type, String title) {
        showType(type, title, null, null);
    }

    /**
     * 切换类型，显示按钮和引导语
     *
     * @param type   切换的类型
     * @param title 引导语
     * @param button 按钮的文本
     */
    public void showType(UPEmptyType type, String title, String button) {
        showType(type, title, button, null);
    }

    /**
     * 切换类型，隐藏按钮，显示传入的引导语、以及点击空视图时的监听
     *
     * @param type   切换的类型
     * @param title 引导语
     * @param listener 点击空视图的监听
     */
    public void showType(UPEmptyType type, String title, OnClickListener listener) {
        showType(type, title, null, listener);
    }

    /**
     * 切换类型，显示按钮和引导语，并设置监听
     *
     * @param type   切换的类型
     * @param title 引导语
     * @param button 按钮文本
     * @param listener 点击空视图的监听
     */
    public void showType(UPEmptyType type, final String title, String button, final OnClickListener listener) {
        // This reveals the view that init left GONE. Nothing in this class hides it again.
        setVisibility(VISIBLE);
        int resId = 0;
        // Each type picks a default string and icon. The right-hand drawable of the title is
        // cleared for the data type and set to networkIcon for the network type.
        switch (type) {
            case UPEmptyTypeData:
                resId = CommonStrings.up_common_empty_data;
                setImageResource(CommonDrawables.up_common_icon_empty_no_data);
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case UPEmptyTypeNetwork:
                resId = CommonStrings.up_common_empty_network;
                setImageResource(CommonDrawables.up_common_icon_empty_no_network);
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, networkIcon, null);
                break;
            case UPEmptyType404:
                resId = CommonStrings.up_common_empty_404;
                setImageResource(CommonDrawables.up_common_icon_empty_404);
                break;
            default:
                break;
        }
        // A caller title wins, and the type's default string is used only for a null or empty
        // title. For example, showType(UPEmptyTypeNetwork, "") shows up_common_empty_network,
        // while showType(UPEmptyTypeNetwork, "Retry") shows Retry.
        if (TextUtils.isEmpty(title) && resId != 0) {
            setTitle(resId);
        } else {
            setTitle(title);
        }
        // Overloads that pass null for the button text always leave the button GONE.
        if (TextUtils.isEmpty(button)) {
            buttonView.setVisibility(GONE);
        } else {
            buttonView.setText(button);
            buttonView.setVisibility(VISIBLE);
        }
        // The handler is replaced on every showType call. With a null listener the area still
        // takes clicks, because setting a listener makes it clickable, but nothing happens.
        findViewById(ViewIds.up_common_empty_main).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(UPEmptyView.this);
                }
            }
        });
    }

    /**
     * 初始化页面布局
     *
     * @param context 传入对象
     * @param attrs   属性
     */
    private void init(Context context, AttributeSet attrs) {
        // Because it starts GONE, a view declared in XML takes no space until showType is called.
        setVisibility(GONE);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(CommonLayouts.up_common_empty_view, this);

        // These casts require the layout's ids to be an ImageView and TextViews; any other widget
        // type throws ClassCastException here.
        iconView = (ImageView) findViewById(ViewIds.up_common_empty_icon);
        titleView = (TextView) findViewById(ViewIds.up_common_empty_title);
        buttonView = (TextView) findViewById(ViewIds.up_common_empty_btn);

        // Each optional attribute is checked with hasValue, so attributes that are not set keep
        // the layout's own values.
        TypedArray a = context.obtainStyledAttributes(attrs, CommonStyleables.UPCommonEmptyView);

        if (a.hasValue(CommonStyleables.UPCommonEmptyView_upCommonEmptyView_icon)) {
            iconView.setImageResource(a.getResourceId(CommonStyleables.UPCommonEmptyView_upCommonEmptyView_icon, 0));
        }
        // The inflated params object is edited in place. Because this runs during construction,
        // the first measure pass already uses the new sizes.
        LayoutParams iconParams = (LayoutParams) iconView.getLayoutParams();
        if (a.hasValue(CommonStyleables.UPCommonEmptyView_upCommonEmptyView_iconWidth)) {
            iconParams.width = a.getDimensionPixelSize(CommonStyleables.UPCommonEmptyView_upCommonEmptyView_iconWidth, 0);
        }
        if (a.hasValue(CommonStyleables.UPCommonEmptyView_upCommonEmptyView_iconHeight)) {
            iconParams.height = a.getDimensionPixelSize(CommonStyleables.UPCommonEmptyView_upCommonEmptyView_iconHeight, 0);
        }

        if (a.hasValue(CommonStyleables.UPCommonEmptyView_upCommonEmptyView_title)) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(a.getString(CommonStyleables.UPCommonEmptyView_upCommonEmptyView_title));
        } else {
            titleView.setVisibility(GONE);
        }
        // Declaring showReloadIcon, whatever its value, forces the title visible even without a
        // title attribute. It sets no drawable here.
        if (a.hasValue(CommonStyleables.UPCommonEmptyView_upCommonEmptyView_showReloadIcon)) {
            titleView.setVisibility(VISIBLE);
        }

        // The button starts visible only when buttonText is declared.
        if (a.hasValue(CommonStyleables.UPCommonEmptyView_upCommonEmptyView_buttonText)) {
            buttonView.setVisibility(VISIBLE);
            buttonView.setText(a.getString(CommonStyleables.UPCommonEmptyView_upCommonEmptyView_buttonText));
        } else {
            buttonView.setVisibility(GONE);
        }
        // recycle hands the TypedArray back to the framework, so it has to follow the last read.
        a.recycle();
    }
}

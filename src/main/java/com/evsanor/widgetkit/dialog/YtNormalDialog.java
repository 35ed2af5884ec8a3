/*
 * A confirmation-style dialog with an optional icon and title, a replaceable content area, two
 * buttons and two close controls, all configured through public fields and chained setters before
 * it is shown. Every setting takes effect in convertView. That method inflates the content layout
 * into rl_contentParent and fills in text, visibility and colors. It then wires each button to
 * dismiss the dialog and call its optional callback. A ContentLayoutProcessor, if one is set, runs
 * after the default content is filled, so callers can adjust or extend the content area.
 */
package com.evsanor.widgetkit.dialog;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.widget.dialog.ViewHolder;

import com.evsanor.widgetkit.R;

public class YtNormalDialog extends BaseNiceDialog {
    public int contentType = TEXT_LEYOUT_NORMAL;//居左还是居中
    /**
     * When left at 0, convertView picks a default from contentType and writes it back here, so the
     * choice sticks for later conversions.
     */
    public int contentLayoutResId = 0;//无默认布局
    public int titleImageResId = 0;
    /**
     * Passed straight to setVisibility, and the default 0 equals View.VISIBLE, so the icon shows
     * unless this is changed.
     */
    public int titleIconVisibility = 0;
    public String titleText = "";
    public int titleTextColor = 0xFF535353;
    public int titleTextVisibility = View.VISIBLE;
    public ImageView mCloseImv;
    public YtNormalDialog.OnLeftBtnClickListener mOnLeftBtnClickListener;
    public OnRightBtnClickListener mOnRightBtnClickListener;
    public OnTopCloseBtnClickListener mOnTopCloseBtnClickListener;
    public ContentLayoutProcessor mOnContentLayoutProcessor;
    /**
     * Controls ll_close, a second close control apart from iv_close_icon, which
     * mTopCloseBtnVisibility governs; tapping ll_close only dismisses and calls no callback.
     */
    public int mCloseVisibility = View.GONE;
    public String mLeftText;
    public String mRightText;
    // 0 shows both buttons, any other value hides the left one
    public int mBtnMode = 0;
    public int mTopCloseBtnVisibility = View.GONE;
    public static final int TEXT_LEYOUT_NORMAL  = 0;
    public static final int TEXT_LEYOUT_CENTER  = 1;
    public TextView mContentTv;
    public TextView mTitleTv;
    public RelativeLayout mContentParent;
    /**
     * A value of 0 keeps the color from the layout, and any nonzero ARGB value overrides it; the
     * right button instead starts with a fixed opaque color.
     */
    public int mLeftTextColor = 0;
    public int mRightTextColor = 0xFFF34A55;
    public String contentText = "";
    public ImageView mTitleImage;


    /**
     * setMargin receives 35 and setShowBottom receives false, unlike the bottom menu, which is
     * shown at the bottom.
     */
    public static YtNormalDialog newInstance() {
        Bundle args = new Bundle();
        args.putString("type", "type");
        YtNormalDialog fragment = new YtNormalDialog();
        fragment.setArguments(args);
        fragment.setMargin(35);
        fragment.setShowBottom(false);
        return fragment;
    }

    public YtNormalDialog setTitleIconVisibility(int titleIconVisibility) {
        this.titleIconVisibility = titleIconVisibility;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        mContentParent = (RelativeLayout) holder.getView(R.id.rl_contentParent);
        // With contentType 1 the centered text layout is chosen, and with 0 the normal one; a
        // contentLayoutResId the caller set explicitly skips this choice.
        if(contentLayoutResId == 0){
            if(contentType == TEXT_LEYOUT_CENTER){
                setContentLayoutResId(R.layout.yt_widgetkit_dialog_content_textcenter_layout);
            }else if(contentType == TEXT_LEYOUT_NORMAL){
                setContentLayoutResId(R.layout.yt_widgetkit_dialog_content_textnormal_layout);
            }
        }
        // attachToRoot is true, so the inflated content becomes a child of rl_contentParent rather
        // than being returned detached.
        LayoutInflater.from(getContext()).inflate(contentLayoutResId, mContentParent, true);

        mContentTv = (TextView) holder.getView(R.id.tv_content);

        // A custom content layout may lack tv_content; if the lookup yields null, contentText is
        // not applied.
        if(mContentTv != null){
            mContentTv.setText(contentText);
        }
        mTitleImage = (ImageView) holder.getView(R.id.iv_titleIcon);
        mTitleImage.setVisibility(titleIconVisibility);
        // Visibility is read back after it is set, so the image loads only when the icon is shown;
        // a titleImageResId of 0 falls back to the bundled title icon.
        if(mTitleImage.getVisibility() == View.VISIBLE ){
            mTitleImage.setImageResource(titleImageResId == 0? R.drawable.yt_widget_dialog_title_icon:titleImageResId);
        }
        mTitleTv = (TextView) holder.getView(R.id.tv_title);
        mTitleTv.setVisibility(titleTextVisibility);
        if(mTitleTv.getVisibility() == View.VISIBLE ){
            mTitleTv.setText(titleText);
            mTitleTv.setTextColor(titleTextColor);
        }
        mCloseImv = (ImageView) holder.getView(R.id.iv_close_icon);
        mCloseImv.setVisibility(mTopCloseBtnVisibility);
        holder.setOnClickListener(R.id.iv_close_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(mOnTopCloseBtnClickListener != null){
                    mOnTopCloseBtnClickListener.onClick(v);
                }
            }
        });
        TextView tvCancel = (TextView) holder.getView(R.id.tv_cancelBtn);
        // Null or empty text keeps the layout's own label, and the same rule holds for the right
        // button below.
        if(!TextUtils.isEmpty(mLeftText)){
            tvCancel.setText(mLeftText);
        }
        if(mLeftTextColor != 0){

            tvCancel.setTextColor(mLeftTextColor);
        }
        TextView tvOk = (TextView) holder.getView(R.id.tv_sureBtn);
        if(!TextUtils.isEmpty(mRightText)){
            tvOk.setText(mRightText);
        }
        if(mRightTextColor != 0){
            tvOk.setTextColor(mRightTextColor);
        }
        // Both buttons dismiss the dialog first, then call their callback if one is set.
        holder.setOnClickListener(R.id.tv_cancelBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(mOnLeftBtnClickListener != null){
                    mOnLeftBtnClickListener.onClick(v);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_sureBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(mOnRightBtnClickListener != null){
                    mOnRightBtnClickListener.onClick(v);
                }

            }
        });
        // Runs after the content text is set and before the button visibility is applied, so it
        // sees the filled content area.
        if(mOnContentLayoutProcessor != null){
            mOnContentLayoutProcessor.processContentLayout(mContentParent);
        }
        // mBtnMode 0 shows the cancel button; any other value hides it, leaving only the confirm
        // button.
        if(mBtnMode == 0){
            tvCancel.setVisibility(View.VISIBLE);
        }else {
            tvCancel.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_close);
        linearLayout.setVisibility(mCloseVisibility);
        holder.setOnClickListener(R.id.ll_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public YtNormalDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }



    @Override
    public int getLayoutId() {
        return R.layout.yt_widgetkit_dialog_normal_layout;
    }

    public YtNormalDialog setContentLayoutResId(int contentLayoutResId) {
        this.contentLayoutResId = contentLayoutResId;
        return this;
    }

    public YtNormalDialog setContentType(int contentType) {
        this.contentType = contentType;
        return this;
    }
    public YtNormalDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    /**
     * Sets the label and the color together; passing color 0 keeps the layout's color for the
     * right button.
     */
    public YtNormalDialog setRightText(String rightText,int rightTextColor) {
        this.mRightText = rightText;
        this.mRightTextColor = rightTextColor;
        return this;
    }

    public YtNormalDialog setOnRightBtnClickListener(OnRightBtnClickListener onRightBtnClickListener) {
        mOnRightBtnClickListener = onRightBtnClickListener;
        return this;
    }

    public interface OnLeftBtnClickListener{
        void onClick(View view);
    }
    public interface OnRightBtnClickListener{
        void onClick(View view);
    }
    public interface OnTopCloseBtnClickListener{
        void onClick(View view);
    }
    public interface ContentLayoutProcessor{
        void processContentLayout(View contentParent);
    }

}

/*
 * Bottom dialog offering three market categories, numbered 0, 1 and 2, plus cancel. The category
 * passed in as openType is drawn in the brand color when the views are built. Tapping a category
 * passes its number to the fragment and closes the dialog, while cancel only closes it.
 */
package com.velrodor.market.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.StyleRes;
import com.velrodor.market.hq.fragment.MarketHqHSJFragment;

/**
 * 市场分类选择，选择后通过 fragment 更新市场类型
 */
public class MarketTypeDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    /**
     * Read only in initViews to pick the highlighted option; a value outside 0 to 2 highlights
     * none.
     */
    private int selectedType; // 当前选择的分类
    private MarketHqHSJFragment fragment; // 用于重新设置数据源

    public MarketTypeDialog(Context context, MarketHqHSJFragment fragment, int openType) {
        this.context = context;
        dialog = new Dialog(context, StyleRes.UPCommonDialogStyle);
        View view = View.inflate(context, MarketLayoutRes.up_market_hot_top_dialog_layout, null);
        dialog.setContentView(view);
        this.selectedType = openType;
        this.fragment = fragment;
        initViews(view);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Window gravity and size are set on every call, before show, giving a full-width panel at the
     * screen bottom with its height taken from the content.
     */
    public void show() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_hsj) {
            // Choosing the category that is already highlighted still updates the fragment.
            selectMarketType(0);
        } else if (v.getId() == MarketViewIds.up_market_hs) {
            selectMarketType(1);
        } else if (v.getId() == MarketViewIds.up_market_j) {
            selectMarketType(2);
        } else if (v.getId() == MarketViewIds.up_market_cancel) {
            dismiss();
        }
    }

    /**
     * The same listener serves all four views; onClick tells them apart by id.
     */
    private void initViews(View view) {
        TextView tvHsj = view.findViewById(MarketViewIds.up_market_hsj);
        TextView tvHs = view.findViewById(MarketViewIds.up_market_hs);
        TextView tvJ = view.findViewById(MarketViewIds.up_market_j);
        TextView tvCancel = view.findViewById(MarketViewIds.up_market_cancel);
        tvHsj.setOnClickListener(this);
        tvHs.setOnClickListener(this);
        tvJ.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        int textColor = ContextCompat.getColor(context, MarketColorRes.up_common_text_primary_color);
        int brandColor = ContextCompat.getColor(context, MarketColorRes.up_common_brand_color);
        tvHsj.setTextColor(selectedType == 0 ? brandColor : textColor);
        tvHs.setTextColor(selectedType == 1 ? brandColor : textColor);
        tvJ.setTextColor(selectedType == 2 ? brandColor : textColor);
    }

    /**
     * Without a fragment nothing happens and the dialog stays open; with one, the type is passed
     * on and only then is the dialog dismissed.
     */
    private void selectMarketType(int type) {
        if (fragment != null) {
            fragment.updateMarketType(type, true);
            dismiss();
        }
    }
}

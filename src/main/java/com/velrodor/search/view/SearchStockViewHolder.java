/*
 * Shows one stock in the search list: name and code with the matched part highlighted, a category
 * label, and add or remove buttons for the watchlist. bindView stores the stock as the row's tag,
 * and onClick reads it back to decide whether to open, add or remove the stock. Every visibility
 * and text size is set on each bind, because holders are reused across rows and the add and remove
 * callbacks flip the two buttons in place.
 */
package com.velrodor.search.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.base2.ui.widget.UPStateImageView;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.api.MarketData;
import com.velrodor.user.api.IntCallback;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.UserFacade;
import com.velrodor.search.ResourceIds;
import com.velrodor.search.SearchDimenRes;
import com.velrodor.search.SearchStringRes;
import com.velrodor.search.util.SearchUtils;

/**
 * 股票搜索结果展示的ViewHolder
 */
public class SearchStockViewHolder extends SearchBaseViewHolder<MarketData> implements View.OnClickListener {
    private TextView mNameView;
    private TextView mCodeView;
    private TextView mCategoryView;
    /**
     * Package-visible so AddOptionalListener and EditOptGroupClickListener can swap these buttons
     * and pass them on.
     */
    UPStateImageView mAddOptionalBtn;
    UPStateImageView mRemoveOptionalBtn;

    public SearchStockViewHolder(Context context, View itemView, Callback callback) {
        super(context, itemView, callback);
        // The row and both buttons share this listener. onClick tells them apart by identity for
        // the row and by id for the buttons.
        itemView.setOnClickListener(this);
        mCategoryView = (TextView) itemView.findViewById(ResourceIds.up_search_list_stock_item_category);
        mNameView = (TextView) itemView.findViewById(ResourceIds.up_search_list_stock_item_name);
        mCodeView = (TextView) itemView.findViewById(ResourceIds.up_search_list_stock_item_code);
        mAddOptionalBtn = (UPStateImageView) itemView.findViewById(ResourceIds.up_search_list_stock_item_add_optional);
        mRemoveOptionalBtn = (UPStateImageView) itemView.findViewById(ResourceIds.up_search_list_stock_item_remove_optional);
        mAddOptionalBtn.setOnClickListener(this);
        mRemoveOptionalBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        MarketData data = (MarketData) itemView.getTag();
        // No tag means the row was never bound, so the click is ignored.
        if (data == null) {
            return;
        }
        if (v.getId() == ResourceIds.up_search_list_stock_item_add_optional) {
            // A logged-out user gets a plain text toast from this inline callback. A logged-in
            // user goes to AddOptionalListener, whose custom toast can open the group editor.
            if (!UserFacade.isLoggedIn(mContext)) {
                OptionalFacade.addGroup(mContext, data.marketId, data.symbol2, data.name, new IntCallback() {
                    @Override
                    public void onCode(int code) {
                        int tips = SearchStringRes.up_search_add_optional_success;
                        // Code 0 swaps to the remove button, -1 and -2 pick failure texts, and any
                        // other code still shows the success text without swapping.
                        if (code == 0) {
                            mAddOptionalBtn.setVisibility(View.GONE);
                            mRemoveOptionalBtn.setVisibility(View.VISIBLE);
                        } else if (code == -1) {
                            tips = SearchStringRes.up_search_add_optional_failed;
                        } else if (code == -2) {
                            tips = SearchStringRes.up_search_add_optional_more_than_limit;
                        }
                        ToastMaker.make(mContext, tips, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                OptionalFacade.addGroup(mContext, data.marketId, data.symbol2, data.name, new AddOptionalListener(this, data));
            }
        } else if (v == itemView) {
            if (mCallback != null) {
                mCallback.onStockItemClick(data);
            }
        } else if (v.getId() == ResourceIds.up_search_list_stock_item_remove_optional) {
            OptionalFacade.deleteGroup(mContext, data.marketId, data.symbol2, new IntCallback() {
                @Override
                public void onCode(int code) {
                    int tips = SearchStringRes.up_search_remove_optional_success;
                    // Unlike adding, every code other than 0 and -1 maps to the
                    // up_search_remove_optional_exit text, so code -2 here does not pick a limit
                    // message.
                    if (code == 0) {
                        mRemoveOptionalBtn.setVisibility(View.GONE);
                        mAddOptionalBtn.setVisibility(View.VISIBLE);
                    } else if (code == -1) {
                        tips = SearchStringRes.up_search_remove_optional_failed;
                    } else {
                        tips = SearchStringRes.up_search_remove_optional_exit;
                    }
                    ToastMaker.make(mContext, tips, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void bindView(MarketData data) {
        itemView.setTag(data);
        // statusInfo marks the matched range with an inclusive end index, hence end + 1: start 0
        // and end 2 on code 600519 colour 600. The range must fit inside the highlighted string or
        // setSpan throws.
        if (data.statusInfo != null) {
            // Type 0 highlights the match in the code; any other type highlights it in the name.
            if (data.statusInfo.type == 0) {
                SpannableString hrefName = new SpannableString(data.symbol2);
                ForegroundColorSpan fcs = new ForegroundColorSpan(SearchUtils.getHrefColor(mContext));
                hrefName.setSpan(fcs, data.statusInfo.start, data.statusInfo.end + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mCodeView.setText(hrefName);
                mNameView.setText(data.name);
            } else {
                mCodeView.setText(data.symbol2);
                SpannableString hrefName = new SpannableString(data.name);
                ForegroundColorSpan fcs = new ForegroundColorSpan(SearchUtils.getHrefColor(mContext));
                // The span flags only matter for text later inserted at the span edges, so both
                // branches look the same on screen.
                hrefName.setSpan(fcs, data.statusInfo.start, data.statusInfo.end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mNameView.setText(hrefName);
            }
        } else {
            mNameView.setText(data.name);
            mCodeView.setText(data.symbol2);
        }
        // Width is measured with a fresh default Paint rather than the view's own paint. The
        // thresholds therefore compare the display name's width, with spaces removed,
        // independently of the current text size.
        String stockNam = StockDisplayUtils.getStockDisplayName(data).trim().replace(" ", "");
        Paint paint = new Paint();
        float textWidth = paint.measureText(stockNam);

        float maxWidth = mContext.getResources().getDimension(SearchDimenRes.up_search_font_pixel_normal);
        // Three bands: above the max dimension the smallest size, above the normal dimension the
        // normal size, otherwise the default size. Setting it on every bind replaces the size left
        // by a previous stock.
        if (textWidth > mContext.getResources().getDimension(SearchDimenRes.up_search_font_pixel_max)) {
            mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(SearchDimenRes.up_search_name_text_size_min));
        } else if (textWidth > maxWidth) {
            mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(SearchDimenRes.up_search_name_text_size_normal));
        } else {
            mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(SearchDimenRes.up_search_name_text_size_default));
        }
        String stockTypeText = StockDisplayUtils.getCategoryName(mContext, data.marketId, data.category, data.subCategory);
        int stockTypeTextColor = StockDisplayUtils.getStockTypeColor(mContext, data.category, data.marketId, data.subCategory);
        int stockTypeBg = StockDisplayUtils.getStockTypeBgShape(data.category, data.marketId, data.subCategory);
        // An empty category text hides the label, so a recycled row never shows another stock's
        // category.
        if (!TextUtils.isEmpty(stockTypeText)) {
            mCategoryView.setText(stockTypeText);
            mCategoryView.setTextColor(stockTypeTextColor);
            mCategoryView.setBackgroundResource(stockTypeBg);
            mCategoryView.setVisibility(View.VISIBLE);
        } else {
            mCategoryView.setVisibility(View.GONE);
        }
        // Re-checks watchlist membership on each bind, so the buttons match this stock even after
        // clicks changed them while the holder showed another one.
        if (OptionalFacade.containsOptionalIn(mContext, data.marketId, data.symbol2, 0)) {
            mAddOptionalBtn.setVisibility(View.GONE);
            mRemoveOptionalBtn.setVisibility(View.VISIBLE);
        } else {
            mRemoveOptionalBtn.setVisibility(View.GONE);
            mAddOptionalBtn.setVisibility(View.VISIBLE);
        }
    }
}

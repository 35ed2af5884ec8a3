/*
 * Shows a dialog that the user cannot dismiss by tapping outside it, listing new stock entries in
 * one of two layouts chosen by the popup type given to the constructor: a subscription list with
 * prices, or a winning list with counts and amounts. onCreateView picks the layout and its init
 * method. That method wires the close and action buttons to onClick and attaches an adapter that
 * reads the shared mDataList at bind time. onClick dismisses through the base class. Closing the
 * purchase popup or pressing buy also records the current time under SHOW_NEWSTOCK_TIME_STAMP
 * through SharedPrefsHelper.
 */
package com.velrodor.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.market.indicator.SharedPrefsHelper;
import com.velrodor.info.NewStockInfo;

import datong.fennovik.android.phone.R;

import java.util.List;

/**
 * 新股申购提醒弹框
 */
public class NewStockPopupFragment extends PopupBaseFragment implements View.OnClickListener {
    /**
     * Values of mPopupType; onCreateView treats any value other than NEW_STOCK_PURCHASE as the win
     * layout.
     */
    public static final int NEW_STOCK_PURCHASE = 0;
    public static final int NEW_STOCK_WIN = 1;
    /**
     * Preference key in the DATA_MARKET group, set to the current time in milliseconds, as a
     * string, when the purchase popup is closed or its buy button is pressed.
     */
    public static final String SHOW_NEWSTOCK_TIME_STAMP = "SHOW_NEWSTOCK_TIME_STAMP";

    private int mPopupType;
    private List<NewStockInfo> mDataList;

    /**
     * With this constructor mPopupType stays 0, which equals NEW_STOCK_PURCHASE, and mDataList
     * stays null, so the adapter reports zero items; Android uses this constructor when it
     * recreates a fragment.
     */
    public NewStockPopupFragment() { }

    /**
     * The list is stored by reference and read by the adapters each time a row is bound.
     */
    public NewStockPopupFragment(int popupType, List<NewStockInfo> dataList) {
        mPopupType = popupType;
        mDataList = dataList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, because the style has to be set before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.UPNoticePopupStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  super.onCreateDialog(savedInstanceState);
        //点击外部不消失
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The type is checked twice, once for the layout and once for the init method, and both
        // checks must agree: each init method looks up ids that only its own layout has, such as
        // popup_buy or popup_detail.
        final int layoutResId;
        if (mPopupType == NEW_STOCK_PURCHASE) {
            layoutResId = R.layout.new_stock_purchase_popup_fragment;
        } else {
            layoutResId = R.layout.new_stock_win_popup_fragment;
        }
        View root = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);

        if (mPopupType == NEW_STOCK_PURCHASE) {
            initPurchaseView(root);
        } else {
            initWinView(root);
        }
        return root;
    }

    private void initPurchaseView(View root) {
        root.findViewById(R.id.popup_close).setOnClickListener(this);
        root.findViewById(R.id.popup_buy).setOnClickListener(this);
        RecyclerView listView = root.findViewById(R.id.popup_list);
        TextView titleTV = root.findViewById(R.id.popup_title);
        // Filling and stroking the glyphs with a 1.2 px stroke makes the regular sans-serif title
        // look heavier without switching to a bold face.
        titleTV.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        titleTV.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        titleTV.getPaint().setStrokeWidth(1.2f);

        listView.setAdapter(new PurchaseAdapter());
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only the purchase list gets row dividers; initWinView adds none.
        listView.addItemDecoration(new UPDividerItemDecoration(getContext()));
    }

    private void initWinView(View root) {
        root.findViewById(R.id.popup_close).setOnClickListener(this);
        root.findViewById(R.id.popup_detail).setOnClickListener(this);
        RecyclerView listView = root.findViewById(R.id.popup_list);
        TextView titleTV = root.findViewById(R.id.popup_title);
        titleTV.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        titleTV.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        titleTV.getPaint().setStrokeWidth(1.2f);

        listView.setAdapter(new WinAdapter());
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onClick(View v) {
        // Only the two purchase actions, close on the purchase popup and buy, record the
        // timestamp; close on the win popup and the detail button do not.
        switch (v.getId()) {
            case R.id.popup_close:
                dismissPopup();
                if(mPopupType == NEW_STOCK_PURCHASE){
                    // getContext is null when the fragment is not attached, so the preference
                    // write is skipped in that case.
                    if (getContext() != null) {
                        SharedPrefsHelper.put(getContext(), "DATA_MARKET", SHOW_NEWSTOCK_TIME_STAMP, String.valueOf(System.currentTimeMillis()));
                    }
                }
                break;
            case R.id.popup_detail:
                LoginHelper.openPage(getContext(), "/ptjy/xgsg?index=3");
                dismissPopup();
                break;
            case R.id.popup_buy:
                LoginHelper.openUrl(getContext(), "normal", "velrodor://trade/web?url=/ptjy/xgsg?index=0");
                dismissPopup();
                if (getContext() != null) {
                    SharedPrefsHelper.put(getContext(), "DATA_MARKET", SHOW_NEWSTOCK_TIME_STAMP, String.valueOf(System.currentTimeMillis()));
                }
                break;
        }
    }

    private class PurchaseAdapter extends RecyclerView.Adapter<PurchaseViewHolder> {

        @Override
        public int getItemCount() {
            // A null list gives zero rows, so nothing is bound.
            return mDataList == null ? 0 : mDataList.size();
        }

        @NonNull
        @Override
        public PurchaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PurchaseViewHolder(LayoutInflater.from(getContext()).inflate(
                    R.layout.new_stock_purchase_popup_item_view, parent, false), viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull PurchaseViewHolder holder, int position) {
            // The whole list is passed so that the holder indexes it itself.
            holder.bindView(position, mDataList);
        }
    }

    static class PurchaseViewHolder extends RecyclerView.ViewHolder {
        private TextView mStockCode;
        private TextView mStockName;
        private TextView mStockPrice;

        /**
         * viewType is accepted but unused; the views are looked up once here and reused on every
         * bind.
         */
        public PurchaseViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            mStockCode = itemView.findViewById(R.id.popup_item_code);
            mStockName = itemView.findViewById(R.id.popup_item_stock_name);
            mStockPrice = itemView.findViewById(R.id.popup_item_stock_price);
        }

        public void bindView(int position, List<NewStockInfo> data) {
            NewStockInfo info = data.get(position);
            // For a null entry no setText runs, so a recycled row keeps whatever it last
            // displayed.
            if (info != null) {
                mStockName.setText(info.stockName);
                mStockCode.setText(info.stockCode);

                String priceStr;
                try {
                    // For example, price "12.5" parses to 12.5f and goes to formatNumber with 2 as
                    // the digit count, with 元 appended; a null or non-numeric price throws, is
                    // caught, and shows "--".
                    priceStr = TextFormatUtils.formatNumber(Float.parseFloat(info.price), 2) + "元";
                } catch (Exception e) {
                    e.printStackTrace();
                    priceStr = "--";
                }
                mStockPrice.setText(priceStr);
            }
        }
    }

    private class WinAdapter extends RecyclerView.Adapter<WinViewHolder> {
        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        @NonNull
        @Override
        public WinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WinViewHolder(LayoutInflater.from(getContext()).inflate(
                    R.layout.new_stock_win_popup_item_view, parent, false), viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull final WinViewHolder holder, int position) {
            holder.bindView(position, mDataList);
        }
    }

    static class WinViewHolder extends RecyclerView.ViewHolder {
        private TextView mStockCode;
        private TextView mStockName;
        private TextView mStockCount;
        private TextView mStockAmount;

        public WinViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            mStockName = itemView.findViewById(R.id.stock_name);
            mStockCode = itemView.findViewById(R.id.stock_code);
            mStockCount = itemView.findViewById(R.id.new_stock_count);
            mStockAmount = itemView.findViewById(R.id.new_stock_amount);
        }

        public void bindView(int position, List<NewStockInfo> data) {
            NewStockInfo info = data.get(position);
            if (info != null) {
                mStockName.setText(info.stockName);
                mStockCode.setText(info.stockCode);

                String amountStr;
                try {
                    // The amount is price times count; for example, price "10.5" and count "1000"
                    // give 10500.0f before formatting. The long count is widened to float, and a
                    // null or non-numeric value in either field falls back to "--".
                    amountStr = TextFormatUtils.formatNumber(Float.parseFloat(info.price) * Long.parseLong(info.count), 2);
                } catch (Exception e) {
                    e.printStackTrace();
                    amountStr = "--";
                }

                // Count and amount are filled through format strings that take one argument each;
                // the count is inserted as its raw string and is not parsed.
                final Context context = mStockCount.getContext();
                if (context != null) {
                    mStockCount.setText(context.getResources().getString(R.string.new_stock_win_popup_count, info.count));
                    mStockAmount.setText(context.getResources().getString(R.string.new_stock_win_popup_amount, amountStr));
                }
            }
        }
    }

    public boolean safeShow(FragmentManager fragmentManager, String tag) {
        try {
            // commitAllowingStateLoss lets the add go through after the host has saved its state
            // instead of throwing; any other exception from the transaction is caught and reported
            // as false.
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int getPriority() {
        // Fixed priority of 100, the same value NoticePopupFragment returns.
        return 100;
    }
}

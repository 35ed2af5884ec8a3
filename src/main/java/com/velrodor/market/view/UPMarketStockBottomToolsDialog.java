/*
 * Shows a four-column grid of tool entries for a stock, where each entry is a string resource id
 * whose icon comes from the static TOOL_ICONS map. setData picks the titles from the trade type
 * and the stock's market fields and hands them to the adapter, which tags each cell with its title
 * id. Tapping a cell passes that id to OnToolClickListener and closes the dialog, so callers
 * identify tools by string resource id. The adapter is created in initView, so setData needs
 * initView to have run first.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.market.MarketConfig;
import com.velrodor.market.R;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.MarketCodeChecks;

public class UPMarketStockBottomToolsDialog extends UPMarketBaseDialog implements View.OnClickListener {

    private StockToolsAdapter adapter;
    /**
     * May be null, in which case a cell tap only closes the dialog.
     */
    private OnToolClickListener listener;

    public UPMarketStockBottomToolsDialog(Context context, OnToolClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    int getLayoutId() {
        return R.layout.up_market_stock_tools_dialog_layout;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the cancel button reaches this listener; grid cells use the adapter's own listener.
        if (id == R.id.up_market_stock_more_dialog_cancel) {
            dismissDialog();
        }
    }

    /**
     * mType values 1 to 4 choose a fixed trade-type list before any stock field is looked at.
     */
    public void setData(MarketData stockInfo, int mType, boolean isSXService) {
        adapter.setData(getToolTitles(mType, isSXService, stockInfo), TOOL_ICONS);
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.up_market_stock_tools_recycler_view);
        adapter = new StockToolsAdapter(mContext);
        // Four columns, so the longest list getToolTitles returns, four titles, fills exactly one
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.up_market_stock_more_dialog_cancel).setOnClickListener(this);
    }


    /**
     * @param mType         1.信用买入2.信用卖出
     */
    private int[] getToolTitles(int mType, boolean isSXService, MarketData stockInfo) {
        // With no stock, only the bjfz and hqsz entries are offered.
        if (stockInfo == null) {
            return new int[]{R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz};
        } else {
            // Trade types are checked before any market field, so they win whatever the stock is;
            // for example, mType 3 always gives the two xsb buy entries.
            if (mType == 1) {
                return new int[]{R.string.up_market_entry_credit_buy_dbmr, R.string.up_market_entry_credit_buy_rzmr, R.string.up_market_entry_credit_buy_mqhq};
            }
            if (mType == 2) {
                return new int[]{R.string.up_market_entry_credit_sell_dbmc, R.string.up_market_entry_credit_sell_rqmc, R.string.up_market_entry_credit_sell_mqhk};
            }
            if (mType == 3) {
                return new int[]{R.string.up_market_entry_xsb_buy_ptmr, R.string.up_market_entry_xsb_buy_xymr};
            }

            if (mType == 4) {
                return new int[]{R.string.up_market_entry_xsb_sell_ptmc, R.string.up_market_entry_xsb_sell_xymc};
            }
            // Picks the qhpt or qhlr title for the last slot; both map to the same drawable in
            // TOOL_ICONS.
            boolean isQHPT = MarketConfig.isQhptEnabled(mContext);


            // Tested before the setCode 2, KCB and category 23 exclusions below, so a category
            // matching isCode1Or3 gets the four-entry list with zndp first, whatever its setCode.
            if (MarketCodeChecks.isCode1Or3(stockInfo.category)) {
                return new int[]{R.string.up_market_entry_zndp, R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz, isQHPT ? R.string.up_market_entry_qhpt : R.string.up_market_entry_qhlr};
            } else if (MarketCodeChecks.isCode20To22(stockInfo.category)) {
                return new int[]{R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz};
            } else if (!(stockInfo.setCode == 2 || MarketCodeChecks.isKcbMarket(stockInfo.category) || stockInfo.category == 23)) {
                if (stockInfo.category == 9 || stockInfo.category == 17) {
                    if (MarketCodeChecks.isStatusWithCode5(stockInfo.setCode, stockInfo.type)) {
                        return new int[]{R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz, isQHPT ? R.string.up_market_entry_qhpt : R.string.up_market_entry_qhlr};
                    }
                    return new int[]{R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz, isQHPT ? R.string.up_market_entry_qhpt : R.string.up_market_entry_qhlr};
                } else if (stockInfo.setCode == 47) {
                    return new int[]{R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz};
                } else if (MarketCodeChecks.isCode6To8(stockInfo.setCode)) {
                    return new int[]{R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz};
                } else if (MarketCodeChecks.isSpecialSetCode(stockInfo.setCode)) {
                    return new int[]{R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz};
                } else {
                    return new int[]{R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz};
                }
            } else {
                return new int[]{R.string.up_market_entry_bjfz, R.string.up_market_entry_hqsz};
            }
        }
    }

    private class StockToolsAdapter extends RecyclerView.Adapter<StockToolsHolder> implements View.OnClickListener {

        private Context context;
        /**
         * Title string ids in display order; each id also serves as the tool id sent to the
         * listener.
         */
        private int res[];
        /**
         * Maps title id to drawable id, and bind adds an icon only for titles found here.
         */
        private SparseIntArray resIcon;


        StockToolsAdapter(Context ctx) {
            context = ctx;
        }

        @Override
        public int getItemCount() {
            return res == null ? 0 : res.length;
        }

        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                int type = (int) view.getTag();
                // A zero tag is not forwarded, and the dialog closes on every cell tap, forwarded
                // or not.
                if (type != 0) {
                    if (listener != null) {
                        listener.onToolClick(type);
                    }
                }
            }
            dismissDialog();
        }

        public void setData(int[] resData, SparseIntArray resDatas) {
            resIcon = resDatas;
            res = resData;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull StockToolsHolder stockToolsHolder, int i) {
            if (getItemCount() > i) {
                stockToolsHolder.tv.setText(context.getString(res[i]));
                // -1 marks a title with no mapping, so only mapped titles get a top icon.
                if (res != null && res.length > i && resIcon.get(res[i], -1) != -1) {
                    Drawable image = context.getResources().getDrawable(resIcon.get(res[i]));
                    stockToolsHolder.tv.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
                }
                // The tag carries the title id that onClick forwards to the listener.
                stockToolsHolder.itemView.setTag(res[i]);
            }
        }

        @NonNull
        @Override
        public StockToolsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.up_market_stock_tools_dialog_item, viewGroup, false);
            view.setOnClickListener(this);
            return new StockToolsHolder(view);
        }


    }

    private class StockToolsHolder extends RecyclerView.ViewHolder {

        TextView tv;

        StockToolsHolder(@NonNull View view) {
            super(view);
            tv = view.findViewById(R.id.up_market_tools_dialog_item);
        }
    }

    public interface OnToolClickListener {
        void onToolClick(int id);
    }

    /**
     * Title string id to icon drawable id, filled once in the static block below and read by the
     * adapter when binding.
     */
    private static final SparseIntArray TOOL_ICONS = new SparseIntArray();

    static {
        TOOL_ICONS.put(R.string.up_market_entry_zndp, R.drawable.up_market_stock_tool_zndp);
        TOOL_ICONS.put(R.string.up_market_entry_znzg, R.drawable.up_market_stock_tool_znzg);
        TOOL_ICONS.put(R.string.up_market_entry_rzzj, R.drawable.up_market_stock_tool_rzzj);
        TOOL_ICONS.put(R.string.up_market_entry_bjfz, R.drawable.up_market_stock_tool_bjfz);
        TOOL_ICONS.put(R.string.up_market_entry_qhlr, R.drawable.up_market_stock_tool_qhlr);
        // qhpt reuses the qhlr icon, matching the swap between these two titles in getToolTitles.
        TOOL_ICONS.put(R.string.up_market_entry_qhpt, R.drawable.up_market_stock_tool_qhlr);
        TOOL_ICONS.put(R.string.up_market_entry_hqsz, R.drawable.up_market_stock_tool_hqsz);
        TOOL_ICONS.put(R.string.up_market_entry_fxhq, R.drawable.up_market_stock_tool_fxhq);
        TOOL_ICONS.put(R.string.up_market_entry_credit_buy_dbmr, R.drawable.up_market_entry_credit_buy_dbmr);
        TOOL_ICONS.put(R.string.up_market_entry_credit_buy_rzmr, R.drawable.up_market_entry_credit_buy_rzmr);
        TOOL_ICONS.put(R.string.up_market_entry_credit_buy_mqhq, R.drawable.up_market_entry_credit_buy_mqhq);
        TOOL_ICONS.put(R.string.up_market_entry_credit_sell_dbmc, R.drawable.up_market_entry_credit_sell_dbmc);
        TOOL_ICONS.put(R.string.up_market_entry_credit_sell_rqmc, R.drawable.up_market_entry_credit_sell_rqmc);
        TOOL_ICONS.put(R.string.up_market_entry_credit_sell_mqhk, R.drawable.up_market_entry_credit_sell_mqhk);

        //xsb 买卖复用信用买卖的图标
        TOOL_ICONS.put(R.string.up_market_entry_xsb_buy_ptmr, R.drawable.up_market_entry_credit_buy_dbmr);
        TOOL_ICONS.put(R.string.up_market_entry_xsb_buy_xymr, R.drawable.up_market_entry_credit_buy_rzmr);
        TOOL_ICONS.put(R.string.up_market_entry_xsb_sell_ptmc, R.drawable.up_market_entry_credit_sell_dbmc);
        TOOL_ICONS.put(R.string.up_market_entry_xsb_sell_xymc, R.drawable.up_market_entry_credit_sell_rqmc);
    }
}

/*
 * Lets a logged-in user choose which optional groups the given stock belongs to. show() sends the
 * user to login instead of opening when nobody is logged in. Otherwise it lists the groups with
 * type-0 groups moved to the front and pre-checks every group that already holds the stock. The
 * adapter toggles group types in the same set instance that show() builds. The done button passes
 * the final selection to OptionalFacade.moveOptionals, reports the result in a toast and closes,
 * and groups are identified throughout by their type value, not by position.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.UPMaxHRecyclerView;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.market.R;
import com.velrodor.market.api.MarketData;
import com.velrodor.optional.util.OptionalGroupProvider;
import com.velrodor.user.api.IntCallback;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.ProductInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UPMarketEditOptGroupDialog extends UPMarketBaseDialog implements View.OnClickListener {

    private OptGroupAdapter adapter;
    /**
     * Types of the groups currently checked; shared with the adapter after setData, so row taps
     * update it directly.
     */
    private Set<Integer> selectedGroupIds;
    private MarketData marketData;


    public UPMarketEditOptGroupDialog(Context context, MarketData stockVar) {
        super(context);
        marketData = stockVar;
    }

    @Override
    void initView(View view) {
        UPMaxHRecyclerView recyclerView = view.findViewById(R.id.up_market_stock_opt_group_recycler_view);
        ScreenUtils.getScreenHeight(view.getContext());
        // Caps the list at three item heights, so further groups scroll inside it.
        recyclerView.setMaxHeight(view.getContext().getResources().getDimensionPixelOffset(R.dimen.up_market_stock_dialog_item_height) * 3);
        adapter = new OptGroupAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.up_market_sdi_opt_group_edit_cancel).setOnClickListener(this);
        view.findViewById(R.id.up_market_sdi_opt_group_edit_done).setOnClickListener(this);
        view.findViewById(R.id.up_market_sdi_opt_group_new).setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        return R.layout.up_market_stock_edit_opt_group_dialog_layout;
    }


    @Override
    public void show() {
        if (!UserFacade.isLoggedIn(mContext)) {
            LoginHelper.gotoLogin(mContext);
            return;
        }
        super.show();
        List<ProductInfo> optGroups = OptionalGroupProvider.getGroupList(mContext);
        List<ProductInfo> groups = new ArrayList<>();
        for (int i = 0; i < optGroups.size(); i++) {
            // Inserting at index 0 moves type-0 groups to the head while the others keep their
            // order; with several type-0 groups, the last one met ends up first.
            if (optGroups.get(i).type == 0) {
                groups.add(0, optGroups.get(i));
            } else {
                groups.add(optGroups.get(i));
            }
        }
        selectedGroupIds = new HashSet<>();
        if (optGroups.size() > 0) {
            for (ProductInfo optGroup :
                    optGroups) {
                // A group starts checked when the stock, looked up by set code and code, is
                // already in that group's type.
                if (OptionalFacade.containsOptionalIn(mContext, marketData.setCode, marketData.code, optGroup.type)) {
                    selectedGroupIds.add(optGroup.type);
                }
            }
        }
        adapter.setData(groups, selectedGroupIds);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.up_market_sdi_opt_group_edit_cancel) {
            dismissDialog();
        } else if (id == R.id.up_market_sdi_opt_group_edit_done) {
            // 导入自选组
            List<Integer> selectGroups = adapter.getSelectedGroups();
            // Sends the whole selected list, not a diff; callback code 0 is taken as success and
            // any other code as failure, and the dialog closes in both cases.
            OptionalFacade.moveOptionals(mContext, marketData.setCode, marketData.code, marketData.name, selectGroups, new IntCallback() {
                @Override
                public void onCode(int code) {
                    if (code == 0) {
                        ToastMaker.makeText(mContext, mContext.getString(R.string.up_market_opt_stock_success),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        ToastMaker.makeText(mContext, R.string.up_market_optional_add_failed,
                                Toast.LENGTH_SHORT).show();
                    }
                    dismissDialog();
                }
            });

        } else if (id == R.id.up_market_sdi_opt_group_new) {
            // 新建自选组
            new UPMarketNewOptGroupDialog(mContext, marketData).show();
            // Closes this dialog after opening the new-group dialog for the same stock, so check
            // changes not yet sent with done are dropped.
            dismissDialog();
        }
    }

    private class OptGroupAdapter extends RecyclerView.Adapter<OptGroupHolder> implements View.OnClickListener {

        private List<ProductInfo> groups;
        /**
         * Non-null default so lookups work before setData, which replaces it with the dialog's own
         * set.
         */
        private Set<Integer> selectedGroups = new HashSet<>();

        @Override
        public int getItemCount() {
            return groups == null ? 0 : groups.size();
        }

        public List<Integer> getSelectedGroups() {
            // Copied into a new list whose order follows the set's iteration, not the on-screen
            // order.
            return new ArrayList<>(selectedGroups);
        }

        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                // The tag is the group type set in onBindViewHolder; a tap toggles it in the set
                // and rebinds every row so the checks refresh.
                int group = (int) view.getTag();
                if (selectedGroups.contains(group))
                    selectedGroups.remove(group);
                else selectedGroups.add(group);
                notifyDataSetChanged();
            }
        }

        public void setData(List<ProductInfo> groups, Set<Integer> selectedGroups) {
            this.groups = groups;
            this.selectedGroups = selectedGroups;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull OptGroupHolder optGroupHolder, int i) {
            if (i < getItemCount()) {
                optGroupHolder.groupName.setText(groups.get(i).name);
                // The name's selected state and the checkbox both mirror set membership, and each
                // bind sets them either way, so a recycled row never keeps an old state.
                if (selectedGroups.contains(groups.get(i).type)) {
                    optGroupHolder.groupName.setSelected(true);
                    optGroupHolder.selectIC.setChecked(true);
                } else {
                    optGroupHolder.groupName.setSelected(false);
                    optGroupHolder.selectIC.setChecked(false);
                }
                optGroupHolder.itemView.setTag(groups.get(i).type);
            }
        }

        @NonNull
        @Override
        public OptGroupHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.up_market_stock_opt_group_edit_item, viewGroup, false);
            // One adapter instance listens for clicks on every row and reads the group from the
            // row's tag.
            view.setOnClickListener(this);
            return new OptGroupHolder(view);
        }
    }

    private class OptGroupHolder extends RecyclerView.ViewHolder {

        TextView groupName;
        CheckBox selectIC;

        public OptGroupHolder(@NonNull View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.up_market_opt_group_dialog_item_name);
            selectIC = itemView.findViewById(R.id.up_market_opt_group_dialog_item_select_ic);
        }
    }
}

/*
 * Bottom dialog that lets a logged-in user choose which stock groups hold one stock. show() sends
 * a signed-out user to login; otherwise it loads the groups, moves type 0 to the front, marks the
 * groups already holding the stock and passes both to OptGroupAdapter. Tapping a row toggles its
 * group type in the adapter's selected set. Done sends that set to OptionalFacade.moveOptionals
 * and, on success, swaps the caller's add and added icons by whether the stock is in group 0; New
 * opens NewOptGroupDialog for the same stock and closes this dialog.
 */
package com.velrodor.search.view;

import android.content.Context;
import android.text.TextUtils;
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
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.base2.ui.widget.UPMaxHRecyclerView;
import com.velrodor.base2.ui.widget.UPStateImageView;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.market.api.MarketData;
import com.velrodor.search.ResourceIds;
import com.velrodor.search.SearchDimenRes;
import com.velrodor.search.SearchLayoutRes;
import com.velrodor.search.SearchStringRes;
import com.velrodor.user.api.IntCallback;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.ProductInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 股票自选、自选分组编辑弹窗
 */

public class UPSearchEditOptGroupDialog extends SearchBaseDialog implements View.OnClickListener {

    /**
     * Created in initView during the superclass constructor, so it exists before this constructor
     * assigns stockInfo and the icons.
     */
    private OptGroupAdapter adapter;
    /**
     * Group types that already hold the stock, rebuilt on each show() and shared with the adapter,
     * whose row taps change this same set.
     */
    private Set<Integer> selectedGroupIds;
    private MarketData stockInfo;
    /**
     * Icons owned by the caller; after a successful move exactly one of the two is visible.
     */
    private final UPStateImageView addIcon;
    private final UPStateImageView addedIcon;

    public UPSearchEditOptGroupDialog(Context context, MarketData stockInfo, UPStateImageView addIcon, UPStateImageView addedIcon) {
        super(context);
        this.stockInfo = stockInfo;
        this.addIcon = addIcon;
        this.addedIcon = addedIcon;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.up_search_sdi_opt_group_edit_cancel) {
            UPSearchEditOptGroupDialog.this.dismiss();
        } else if (id == ResourceIds.up_search_sdi_opt_group_edit_done) {
            // The set is copied into a list, so taps made while the request runs don't change what
            // is sent.
            final List<Integer> datas = adapter.getSelectedGroups();
            OptionalFacade.moveOptionals(context, stockInfo.marketId, stockInfo.symbol2, stockInfo.name, datas, new IntCallback() {
                @Override
                public void onCode(int code) {
                    if (code == 0) {
                        // Group type 0 alone picks the icon: in it, the added icon shows; out of
                        // it, the add icon shows, even if the stock stays in other groups.
                        if (OptionalFacade.containsOptionalIn(context, stockInfo.marketId, stockInfo.symbol2, 0)) {
                            addIcon.setVisibility(View.GONE);
                            addedIcon.setVisibility(View.VISIBLE);
                            ToastMaker.makeText(context, context.getString(SearchStringRes.up_search_opt_stock_success), Toast.LENGTH_SHORT).show();
                        } else {
                            addedIcon.setVisibility(View.GONE);
                            addIcon.setVisibility(View.VISIBLE);
                            ToastMaker.makeText(context, context.getString(SearchStringRes.up_search_opt_stock_success), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ToastMaker.makeText(context, SearchStringRes.up_search_add_opt_group_failed, Toast.LENGTH_SHORT).show();
                    }

                    // Dismissed after both success and failure, once the icons and toast are
                    // handled.
                    UPSearchEditOptGroupDialog.this.dismiss();
                }
            });
        } else if (id == ResourceIds.up_search_sdi_opt_group_new) {
            // The new dialog is shown before this one closes and keeps its own reference to
            // context and stockInfo.
            new NewOptGroupDialog(context, stockInfo).show();
            UPSearchEditOptGroupDialog.this.dismiss();
        }
    }

    @Override
    void initView(View view) {
        UPMaxHRecyclerView recyclerView = (UPMaxHRecyclerView) view.findViewById(ResourceIds.up_search_stock_opt_group_recycler_view);
        ScreenUtils.getScreenHeight(view.getContext());
        // Caps the list at three item heights, e.g. a 48px item dimension gives a 144px maximum,
        // and longer lists scroll.
        recyclerView.setMaxHeight(view.getContext().getResources().getDimensionPixelOffset(SearchDimenRes.up_search_stock_dialog_item_height) * 3);
        adapter = new OptGroupAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        view.findViewById(ResourceIds.up_search_sdi_opt_group_edit_cancel).setOnClickListener(this);
        view.findViewById(ResourceIds.up_search_sdi_opt_group_edit_done).setOnClickListener(this);
        view.findViewById(ResourceIds.up_search_sdi_opt_group_new).setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        return SearchLayoutRes.up_search_stock_edit_opt_group_dialog_layout;
    }

    @Override
    public void show() {
        // A signed-out user is sent to login, and nothing is shown or loaded.
        if (!UserFacade.isLoggedIn(context)) {
            LoginHelper.startLogin(context);
            return;
        }

        super.show();
        //自选排前
        List<ProductInfo> beSortedList = OptionalFacade.getAccounts(context);
        List<ProductInfo> optionalFacades = new ArrayList<>();
        // Type 0 entries go to index 0 and the rest are appended in order, e.g. types [3, 0, 5]
        // become [0, 3, 5]; several type 0 entries would end up at the front in reverse order.
        for (int i = 0; i < beSortedList.size(); i++) {
            if (beSortedList.get(i).type == 0) {
                optionalFacades.add(0, beSortedList.get(i));
            } else {
                optionalFacades.add(beSortedList.get(i));
            }
        }

        // A new set on each call, so selections from an earlier showing are dropped.
        selectedGroupIds = new HashSet<>();
        if (optionalFacades.size() > 0) {
            for (ProductInfo optionalFacade : optionalFacades) {
                // Groups are keyed by their type value, which is also the row tag and the value
                // moveOptionals receives.
                if (OptionalFacade.containsOptionalIn(context, stockInfo.marketId, stockInfo.symbol2, optionalFacade.type)) {
                    selectedGroupIds.add(optionalFacade.type);
                }
            }
        }
        // Passes the set itself, not a copy, so this field and the adapter share it.
        adapter.setData(optionalFacades, selectedGroupIds);
    }

    private class OptGroupHolder extends RecyclerView.ViewHolder {

        TextView groupName;
        CheckBox selectIC;

        public OptGroupHolder(@NonNull View itemView) {
            super(itemView);
            groupName = itemView.findViewById(ResourceIds.up_market_opt_group_dialog_item_name);
            selectIC = itemView.findViewById(ResourceIds.up_market_opt_group_dialog_item_select_ic);
        }
    }

    private class OptGroupAdapter extends RecyclerView.Adapter<OptGroupHolder> implements View.OnClickListener {
        private List<ProductInfo> groups;
        private Set<Integer> selectedGroups = new HashSet<>();
        /**
         * 0 until the type-0 row is first bound, then -1; the adapter is created once, so the
         * forced selection below happens once per dialog, not once per show().
         */
        private int firstFlag = 0;

        @Override
        public int getItemCount() {
            return groups == null ? 0 : groups.size();
        }

        public List<Integer> getSelectedGroups() {
            return new ArrayList<>(selectedGroups);
        }

        @Override
        public void onClick(View v) {
            // Rows get their tag in onBindViewHolder, and a row without one is ignored.
            if (v.getTag() == null) {
                return;
            }
            // The tag holds the group's type, not the row position, so the set stores types.
            int itemPosition = (int) v.getTag();
            if (selectedGroups.contains(itemPosition)) {
                selectedGroups.remove(itemPosition);
            } else {
                selectedGroups.add(itemPosition);
            }
            // Rebinds every row so the checkboxes and selected text follow the set.
            notifyDataSetChanged();
        }

        public void setData(List<ProductInfo> groups, Set<Integer> selectedGroups) {
            this.groups = groups;
            this.selectedGroups = selectedGroups;
            notifyDataSetChanged();
        }

        @Override
        @NonNull
        public OptGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row shares this adapter as its click listener and is told apart only by its
            // tag.
            View itemView = LayoutInflater.from(context).inflate(SearchLayoutRes.up_search_stock_opt_group_edit_item, parent, /* attachToParent */false);
            itemView.setOnClickListener(this);
            return new OptGroupHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull OptGroupHolder holder, int position) {

            if (position < getItemCount()) {
                // Only a first row with exactly this name gets the other label; every other name
                // comes straight from the data.
                if (position == 0 && TextUtils.equals("自选股", groups.get(position).name)) {
                    holder.groupName.setText("我的自选");
                } else {
                    holder.groupName.setText(groups.get(position).name);
                }


                if (selectedGroups.contains(groups.get(position).type)) {
                    holder.groupName.setSelected(true);
                    holder.selectIC.setChecked(true);
                } else {
                    holder.groupName.setSelected(false);
                    holder.selectIC.setChecked(false);
                }
                // The tag is reset on every bind because recycled views move between groups.
                holder.itemView.setTag(groups.get(position).type);

                // On the first bind of the type-0 group, it is added to the selection even if the
                // stock is not in it yet, so Done then keeps or adds the stock there; later binds
                // follow the user's toggles.
                if (firstFlag == 0 && groups.get(position).type == 0) {
                    selectedGroups.add(groups.get(position).type);
                    holder.groupName.setSelected(true);
                    holder.selectIC.setVisibility(View.VISIBLE);
                    holder.selectIC.setChecked(true);
                    firstFlag = -1;
                }
            }
        }
    }

}

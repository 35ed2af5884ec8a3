/*
 * Lets a logged-in user choose which watchlist groups hold one stock and save that choice, or
 * start creating a new group. setOptionalData() must run before the done button is pressed: it
 * stores the stock and builds the adapter, which pre-selects each group that already contains it.
 * Row taps toggle group ids and names in the adapter. Done sends the ids to
 * OptionalFacade.moveOptionals and toasts the outcome. The new-group button opens a
 * GroupNameDialog driven by NewGroupNameListener.
 */
package com.velrodor.optional.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.base2.ui.widget.UPMaxHRecyclerView;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.optional.R;
import com.velrodor.optional.util.OptionalGroupProvider;
import com.velrodor.user.api.IntCallback;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 自选操作自选组数据弹窗
 */
public class UPOptionalEditOptGroupDialog extends BaseDialog implements View.OnClickListener {

    private UPMaxHRecyclerView groupList;
    private OptGroupAdapter adapter;
    private OnSelectionListener selectionListener;

    /**
     * Stock being edited; GroupCreateCallback also reads it when adding the stock to a newly
     * created group.
     */
    GroupSummary optionalData;
    /**
     * Created on first use and then reused; NewGroupNameListener and GroupCreateCallback show tips
     * in it or close it.
     */
    GroupNameDialog newGroupDialog;

    public UPOptionalEditOptGroupDialog(Context context, OnSelectionListener listener) {
        super(context);
        selectionListener = listener;
    }

    @Override
    public void show() {
        // Users who are not logged in are sent to login instead, and the dialog stays hidden.
        if (UserFacade.isLoggedIn(context)) {
            super.show();
        } else {
            LoginHelper.gotoLogin(context);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.up_optional_edit_opt_group_done) {
            final List<Integer> selectedDataList = adapter.mSelectedDataList;//选中的自选组
            final List<String> selectedNames = adapter.mSelectedNames;
            OptionalFacade.moveOptionals(context, optionalData.marketId, optionalData.code, optionalData.name, selectedDataList, new IntCallback() {
                @Override
                public void onCode(int code) {
                    if (code == 0) {
                        String toastMsg = context.getString(R.string.up_optional_edit_opt_group_succeed);
                        // With names selected, the toast lists them. For example, A and B give the
                        // added prefix followed by 【A】、【B】. With none selected, the plain success
                        // text is kept.
                        boolean selected = selectedNames != null && !selectedNames.isEmpty();
                        if (selected) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(context.getString(R.string.up_optional_edit_opt_group_added));
                            for (String n : selectedNames) {
                                if (selectedNames.indexOf(n) != 0) sb.append("、");
                                sb.append("【");
                                sb.append(n);
                                sb.append("】");
                            }
                            toastMsg = sb.toString();
                        }
                        ToastMaker.make(context, toastMsg, 0).show();
                    } else ToastMaker.makeFromRes(context, R.string.up_optional_edit_opt_group_failed, 0).show();
                    // Dismisses again when the result arrives, because the click handler has
                    // already dismissed at its end.
                    dismiss();
                }
            });
            // The listener is told as soon as the request is issued, without waiting for its
            // result code.
            if (selectionListener != null)
                selectionListener.onSelected(adapter.mSelectedDataList);
        } else if (viewId == R.id.up_optional_edit_opt_group_new) { //新建分组
            if (newGroupDialog == null) {
                newGroupDialog = new GroupNameDialog(context);
                newGroupDialog.setListener(new NewGroupNameListener(this));
            }
            newGroupDialog.show();
        }
        // Runs for every clicked button. Cancel therefore needs no branch of its own, and the edit
        // dialog closes behind the new-group dialog.
        dismiss();
    }

    @Override
    int getLayoutId() {
        return R.layout.up_optional_edit_opt_group_dialog_layout;
    }

    @Override
    void initView(View view) {
        // This runs inside the BaseDialog constructor. groupList has no field initializer, so the
        // value set here survives this class's own initialization.
        groupList = view.findViewById(R.id.up_optional_edit_opt_group_recycler_view);
        ScreenUtils.getScreenHeight(view.getContext());
        // Caps the list at three rows. A 48 px row height gives 144 px, and further groups scroll.
        int maxHeight = view.getContext().getResources().getDimensionPixelOffset(R.dimen.up_optional_dialog_item_height) * 3;
        groupList.setMaxHeight(maxHeight);
        groupList.setLayoutManager(new LinearLayoutManager(context));

        view.findViewById(R.id.up_optional_edit_opt_group_edit_cancel).setOnClickListener(this); //取消
        view.findViewById(R.id.up_optional_edit_opt_group_done).setOnClickListener(this); //确认
        view.findViewById(R.id.up_optional_edit_opt_group_new).setOnClickListener(this); //新建分组
    }

    /**
     * Must be called before done is used, because onClick reads optionalData and adapter. Each
     * call rebuilds the adapter, which resets selections to the stored group membership.
     */
    public void setOptionalData(GroupSummary summary) {
        optionalData = summary;
        List<ProductInfo> dataList = OptionalGroupProvider.getGroupList(context);
        adapter = new OptGroupAdapter(summary, dataList);
        groupList.setAdapter(adapter);
    }

    boolean containsSpecialChar(String field) {
        final String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern pattern = Pattern.compile(regEx);
        return pattern.matcher(field).find();
    }

    /**
     * Keeps the selection as two parallel lists, group type ids and their names. Entries are added
     * and removed together so that the toast names match the saved ids.
     */
    private class OptGroupAdapter extends RecyclerView.Adapter<OptGroupHolder> implements View.OnClickListener {
        private List<Integer> mSelectedDataList = new ArrayList<>();
        private List<String> mSelectedNames = new ArrayList<>();
        private List<ProductInfo> mDataList;

        public OptGroupAdapter(GroupSummary summary, List<ProductInfo> dataList) {
            // A null group list becomes empty, giving zero rows.
            mDataList = dataList == null ? new ArrayList<ProductInfo>() : dataList;
            //标记已包含该自选的分组
            for (ProductInfo info : mDataList) {
                if (OptionalFacade.containsOptionalIn(context, summary.marketId, summary.code, info.type)) {
                    mSelectedDataList.add(info.type);
                    mSelectedNames.add(info.name);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag != null) {
                // The tag is the position stored by onBindViewHolder. The bounds check skips a tag
                // left over from a longer list.
                int position = (int) tag;
                if (position < mDataList.size()) {
                    Integer type = mDataList.get(position).type;
                    if (mSelectedDataList.contains(type)) {
                        //去选
                        mSelectedDataList.remove(type);
                        mSelectedNames.remove(mDataList.get(position).name);
                    } else {
                        //勾选
                        mSelectedDataList.add(type);
                        mSelectedNames.add(mDataList.get(position).name);
                    }
                }
                // Rebinds every row so that the checkbox and the selected text state follow the
                // lists.
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull OptGroupHolder holder, int position) {
            if (position < getItemCount()) {
                ProductInfo dataItem = mDataList.get(position);
                holder.groupName.setText(dataItem.name);
                boolean isSelected = mSelectedDataList.contains(dataItem.type);
                holder.groupName.setSelected(isSelected);
                holder.selectIC.setChecked(isSelected);
                // Stores the position for the shared row click handler in onClick.
                holder.itemView.setTag(position);
            }
        }

        @NonNull
        @Override
        public OptGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.up_optional_edit_opt_group_edit_item, parent, false);
            // One adapter instance handles clicks for all rows and tells them apart by tag.
            view.setOnClickListener(this);
            return new OptGroupHolder(view);
        }
    }

    private class OptGroupHolder extends RecyclerView.ViewHolder {
        TextView groupName;
        CheckBox selectIC;

        public OptGroupHolder(@NonNull View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.up_optional_edit_opt_group_dialog_item_name);
            selectIC = itemView.findViewById(R.id.up_optional_edit_opt_group_dialog_item_select_ic);
        }
    }

    public interface OnSelectionListener {
        void onSelected(List<Integer> productType);
    }
}

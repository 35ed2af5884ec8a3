/*
 * Backs the editable list of one watchlist group, where each row shows a stock's name and code, a
 * checkbox, and buttons for alarm settings, group editing, move-to-top, move-to-bottom and
 * dragging. Rows are reordered through swapItems, which is reached from the drag callback
 * onItemMove and from the top and bottom buttons. It gives the moved item a new position key
 * computed from its new neighbours and records the item in the changed list. Reordering is saved
 * only when completeEdit is called, while deletion and group edits call OptionalFacade at once.
 * The hold group takes each row's status from live quotes, hides the group-edit button and saves
 * its order by local broadcast.
 */
package com.velrodor.optional.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MotionEventCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.recyclerview.touchhelper.ItemTouchAdapter;
import com.velrodor.base2.ui.recyclerview.touchhelper.ItemTouchViewHolder;
import com.velrodor.base2.ui.recyclerview.touchhelper.OnStartDragListener;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.optional.OptionalDimens;
import com.velrodor.optional.OptionalDrawables;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.optional.OptionalStringRes;
import com.velrodor.optional.dialog.UPOptionalEditOptGroupDialog;
import com.velrodor.optional.util.OptionalGroupProvider;
import com.velrodor.sdk.user.internal.UPUniquePositionJNI;
import com.velrodor.user.api.IntCallback;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.UserRights;
import com.velrodor.util.codec.KeyBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选股编辑页面的自选股列表适配器
 */
public class UPOptionalEditAdapter extends RecyclerView.Adapter<UPOptionalEditAdapter.ItemViewHolder> implements ItemTouchAdapter {

    /**
     * Used for inflating views, reading resources, fetching quotes and every OptionalFacade call.
     */
    private Context mContext;
    /**
     * The group whose rows are shown; it decides the hold-group behaviour and which group the edit
     * dialog treats as the current one.
     */
    private int mCurrGroupId;

    /**
     * Rows in display order; swapItems reorders them in place, and deletions and group edits
     * remove rows.
     */
    private List<GroupSummary> mDataList;
    /**
     * Checked rows, matched by contains and remove against the same GroupSummary objects held in
     * mDataList; the checkbox listener, selectAll, deleteSelectedItems and the edit dialog keep it
     * in step.
     */
    private List<GroupSummary> mSelectedDataList;
    /**
     * Rows whose position key changed, each held once; it stays null until the first real move, so
     * every reader checks for null.
     */
    private List<GroupSummary> mChangedDataList;

    /**
     * Told when the drag handle receives ACTION_DOWN; when it is null the handle still consumes
     * touches but starts nothing.
     */
    private OnStartDragListener mDragStartListener;
    /**
     * True only while onBindViewHolder runs, so the setChecked call there does not reach
     * onCheckedChanged and alter the selection.
     */
    private boolean mIsBinding;

    /**
     * Optional; told after any change to the selection or to the set of rows.
     */
    private OnSelectedChangedListener mOnOptionalEditListener;

    // -2003 为持仓分组的 id
    private boolean isHoldGroup() {
        return mCurrGroupId == -2003;
    }

    /**
     * 构造方法，注入列表拖动监听
     *
     * @param context           上下文
     * @param groupId           当前分组 id
     * @param data              数据
     * @param dragStartListener 列表拖动监听
     */
    public UPOptionalEditAdapter(Context context, int groupId, List<GroupSummary> data, OnStartDragListener dragStartListener) {
        mContext = context;
        mCurrGroupId = groupId;
        // A null list becomes an empty one, so getItemCount and swapItems can use the list
        // directly.
        mDataList = data != null ? data : new ArrayList<>();
        mDragStartListener = dragStartListener;
        mSelectedDataList = new ArrayList<>();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(OptionalLayoutRes.up_optional_edit_item_view, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Fills one row with name and code, sets the checkbox from the selection, shows the warning
     * icon for flagged statuses, and hides the group-edit button in the hold group.
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Set first so that the setChecked call below is ignored by onCheckedChanged; it is
        // cleared again at the end.
        mIsBinding = true;

        final GroupSummary item = mDataList.get(position);
        // For the hold group the row status comes from the live quote's category, overwriting the
        // stored value before the warning icon is decided; this runs before the null check, so a
        // null item here would fail.
        if (isHoldGroup()){
            QuoteBase quote = MarketApi.getQuote(mContext,item.marketId,item.code);
            if (quote !=null){
                item.status = quote.category;
            }
        }
        if (item != null) {
            holder.itemView.setTag(item);
            // A fresh default Paint measures the name at its own default text size, not the
            // view's, so the width only serves as a relative measure against the dimension
            // thresholds.
            Paint paint = new Paint();
            if (!TextUtils.isEmpty(item.name)) {
                float textWidth = paint.measureText(item.name);
                float fontPixelNormal = mContext.getResources().getDimension(OptionalDimens.up_optional_font_pixel_normal);
                float fontPixelMax = mContext.getResources().getDimension(OptionalDimens.up_optional_font_pixel_max);
                float fontPixelMin = mContext.getResources().getDimension(OptionalDimens.up_optional_font_pixel_min);
                float textSizeNormal = mContext.getResources().getDimension(OptionalDimens.up_optional_text_size_normal);
                float textSizeMax = mContext.getResources().getDimension(OptionalDimens.up_optional_text_size_max);
                float textSizeMin = mContext.getResources().getDimension(OptionalDimens.up_optional_text_size_min);
                float textSizeDefault = mContext.getResources().getDimension(OptionalDimens.up_optional_text_size_default);
                // Wider names get smaller fonts: past the max width the min size, past the normal
                // width the normal size, past the min width the max size, otherwise the default
                // size; a name measuring between the normal and max thresholds, for example, is
                // shown at the normal size. An empty name skips all of this and keeps whatever
                // size the recycled view last had.
                if (textWidth > fontPixelMax) {
                    holder.stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMin);
                } else {
                    if (textWidth > fontPixelNormal) {
                        holder.stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    } else if (textWidth > fontPixelMin) {
                        holder.stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMax);
                    } else {
                        holder.stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDefault);
                    }
                }
            }

            holder.stockNameView.setText(item.name);
            holder.stockCodeView.setText(item.code);
            // Set from the selection on every bind, so a recycled holder always shows this row's
            // own checked state.
            holder.checkBox.setChecked(mSelectedDataList.contains(item));
            // The warning icon shows when the status passes either market-code check, and is
            // INVISIBLE rather than GONE otherwise, so it still takes up its space in the row.
            if (MarketCodeChecks.isCode1To4(item.status) || MarketCodeChecks.isStatusWithCode5(item.marketId, item.status)) {
                holder.warningView.setVisibility(View.VISIBLE);
            } else {
                holder.warningView.setVisibility(View.INVISIBLE);
            }
            if (isHoldGroup()){
                holder.editView.setVisibility(View.GONE);
            } else {
                holder.editView.setVisibility(View.VISIBLE);
            }
            // The icon image is reset to the alarm-off drawable on every bind, whatever visibility
            // was chosen above.
            holder.warningView.setImageResource(OptionalDrawables.up_optional_edit_opt_price_alarm_off);
        }
        mIsBinding = false;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Called by the touch helper for each step of a drag; the move is always reported as accepted.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        swapItems(fromPosition, toPosition);
        return true;
    }

    /**
     * 交换列表中两个位置的数据，并通知adapter
     *
     * @param fromPosition 起始位置
     * @param toPosition   移动到的位置
     */
    private void swapItems(int fromPosition, int toPosition) {
        // Moving onto the same index changes nothing; this also covers the top button on the first
        // row and the bottom button on the last.
        if (fromPosition == toPosition) {
            return;
        }
        // Without an account the token is an empty string, which still becomes part of the
        // composite key.
        UserRights rights = UserFacade.getAccount(mContext);
        String token = rights != null ? rights.getToken() : "";

        // The item is removed first, so the indices below refer to the list without it. A
        // toPosition of 0 means before the current first item, a toPosition equal to the shortened
        // size means after the last item, and any other value means between the items now at
        // toPosition-1 and toPosition. For example, moving index 3 to 1 in a list of 5 leaves 4
        // items, and the new key lies between those at indices 0 and 1.
        GroupSummary item = mDataList.remove(fromPosition);
        String code = KeyBuilder.buildCompositeKey(String.valueOf(item.marketId), String.valueOf(item.groupId), item.code, token);
        if (toPosition == 0) {
            item.position = UPUniquePositionJNI.getBeforeSafe(mDataList.get(0).position, code);
        } else if (toPosition == mDataList.size()) {
            item.position = UPUniquePositionJNI.getAfterSafe(mDataList.get(mDataList.size() - 1).position, code);
        } else {
            item.position = UPUniquePositionJNI.getBetweenSafe(mDataList.get(toPosition - 1).position, mDataList.get(toPosition).position, code);
        }
        if (mChangedDataList == null) {
            mChangedDataList = new ArrayList<>();
        }
        // Kept unique, so completeEdit saves each moved item once however many times it moves.
        if (!mChangedDataList.contains(item)) {
            mChangedDataList.add(item);
        }
        // Reinserted at the target index, then only a move is notified instead of a full refresh.
        mDataList.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 设置界面列表数据
     */
    public void setData(List<GroupSummary> data) {
        // Unlike the constructor, a null list is not replaced here, and the selection and changed
        // lists are left as they are.
        mDataList = data;
        notifyDataSetChanged();
    }

    /**
     * Swiping does nothing; rows leave the list only through deleteSelectedItems or the edit
     * dialog.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Any row may be dropped over any other row.
     */
    @Override
    public boolean canDropOver(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return true;
    }

    /**
     * 设置选中列表改变的监听
     *
     * @param listener 选中列表改变的监听
     */
    public void setOnOptionalEditListener(OnSelectedChangedListener listener) {
        mOnOptionalEditListener = listener;
    }

    /**
     * 完成自选股编辑，保存位置有变化的自选股
     */
    public void completeEdit() {
        // Does nothing if no row has moved. The hold group broadcasts its whole current list,
        // built by OptionalGroupProvider, through the local broadcast manager, while other groups
        // save only the moved items through OptionalFacade.
        if (mChangedDataList != null && !mChangedDataList.isEmpty()) {
            if (isHoldGroup()) {
                Intent intent = new Intent("action_optional_hold_changed");
                intent.putExtra("hold_datas", OptionalGroupProvider.buildHoldData(mDataList));
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            } else {
                OptionalFacade.saveOptionals(mContext, mChangedDataList);
            }
        }
    }

    /**
     * 设置全选还是全不选
     */
    public void selectAll(boolean selected) {
        // Selecting copies every current row into the selection and deselecting leaves it empty;
        // both rebind all rows and notify the listener.
        mSelectedDataList.clear();
        if (selected) {
            mSelectedDataList.addAll(mDataList);
        }
        notifyDataSetChanged();
        if (mOnOptionalEditListener != null) {
            mOnOptionalEditListener.onSelectedChanged();
        }
    }

    /**
     * 获取已选择股票的数量
     *
     * @return 已选择股票的数量
     */
    public int getSelectedCount() {
        return mSelectedDataList.size();
    }

    /**
     * 删除选中的自选股
     */
    public void deleteSelectedItems() {
        // The facade gets a copy because the selection is cleared a few lines below, possibly
        // before the callback runs; a code of -1 shows the failure toast, and any other code shows
        // the success toast.
        OptionalFacade.removeOptionals(mContext, new ArrayList<GroupSummary>(mSelectedDataList), new IntCallback() {
            @Override
            public void onCode(int code) {
                int stringId = OptionalStringRes.up_optional_remove_success;
                if (code == -1) {
                    stringId = OptionalStringRes.up_optional_remove_failed;
                }
                ToastMaker.makeText(mContext, stringId, Toast.LENGTH_SHORT).show();
            }
        });
        // Rows are removed locally at once, without waiting for the callback; they are also
        // dropped from the changed list, so completeEdit does not save them.
        mDataList.removeAll(mSelectedDataList);
        if (mChangedDataList != null) {
            mChangedDataList.removeAll(mSelectedDataList);
        }
        mSelectedDataList.clear();
        notifyDataSetChanged();
        if (mOnOptionalEditListener != null) {
            mOnOptionalEditListener.onSelectedChanged();
        }
    }

    /**
     * 自选股编辑页面调用返回接口
     */
    public interface OnSelectedChangedListener {
        /**
         * 自选股选中列表改变的事件
         */
        void onSelectedChanged();
    }

    /**
     * 自选股列表项ViewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder
            implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, ItemTouchViewHolder, View.OnTouchListener {
        final TextView stockNameView;
        final TextView stockCodeView;
        final CheckBox checkBox;
        final ImageView warningView;
        final ImageView editView;
        final ImageView topView;
        final ImageView bottomView;
        final ImageView dragView;

        /**
         * Each holder wires its own row: the row and its alarm, edit, top and bottom buttons go to
         * onClick, the drag handle goes to onTouch, and the checkbox goes to onCheckedChanged.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(OptionalResourceIds.up_optional_edit_opt_checkbox);
            stockNameView = itemView.findViewById(OptionalResourceIds.up_market_stock_name);
            stockCodeView = itemView.findViewById(OptionalResourceIds.up_market_stock_code);
            warningView = itemView.findViewById(OptionalResourceIds.up_optional_edit_opt_warning_btn);
            editView = itemView.findViewById(OptionalResourceIds.up_optional_edit_opt_edit_btn);
            topView = itemView.findViewById(OptionalResourceIds.up_optional_edit_opt_top_btn);
            bottomView = itemView.findViewById(OptionalResourceIds.up_optional_edit_opt_bottom_btn);
            dragView = itemView.findViewById(OptionalResourceIds.up_optional_edit_opt_drag_btn);
            itemView.setOnClickListener(this);
            warningView.setOnClickListener(this);
            editView.setOnClickListener(this);
            topView.setOnClickListener(this);
            bottomView.setOnClickListener(this);
            dragView.setOnTouchListener(this);
            checkBox.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (view == itemView) {
                // Clicking the row body toggles the checkbox, which then updates the selection
                // through onCheckedChanged.
                checkBox.setChecked(!checkBox.isChecked());
            } else if (viewId == OptionalResourceIds.up_optional_edit_opt_top_btn) {
                // NO_POSITION comes back while the holder is not tied to a current row, and the
                // click is then ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                swapItems(position, 0);
            } else if (viewId == OptionalResourceIds.up_optional_edit_opt_bottom_btn) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Uses the last index of the full list; once swapItems removes the item, that
                // index equals the shortened size, so the after-last branch is taken.
                swapItems(position, getItemCount() - 1);
            } else if (viewId == OptionalResourceIds.up_optional_edit_opt_warning_btn) {
                // The row's item comes from the tag set in onBindViewHolder.
                final GroupSummary summary = (GroupSummary) itemView.getTag();
                if (summary == null) {
                    return;
                }
                LoginHelper.openAlarmSetting(mContext, summary.code, summary.marketId, summary.name);
            } else if (viewId == OptionalResourceIds.up_optional_edit_opt_edit_btn) {
                final GroupSummary summary = (GroupSummary) itemView.getTag();
                if (summary == null) {
                    return;
                }
                UPOptionalEditOptGroupDialog dialog = new UPOptionalEditOptGroupDialog(mContext, new UPOptionalEditOptGroupDialog.OnSelectionListener() {
                    @Override
                    public void onSelected(List<Integer> list) {
                        // The dialog returns the chosen group ids; the stock is added to each
                        // chosen group other than the current one, and the result codes are
                        // ignored.
                        for (int groupId : list) {
                            if (groupId == mCurrGroupId) {
                                continue;
                            }
                            OptionalFacade.addGroupItem(mContext, summary.marketId, summary.code, summary.name, groupId, new IntCallback() {
                                @Override
                                public void onCode(int code) {
                                }
                            });
                        }
                        // If the current group was not chosen, setGroupStatus is called for the
                        // current group, and the row is dropped from all three local lists before
                        // a full refresh and listener call.
                        if (!list.contains(mCurrGroupId)) {
                            OptionalFacade.setGroupStatus(mContext, summary.marketId, summary.code, mCurrGroupId, new IntCallback() {
                                @Override
                                public void onCode(int code) {
                                }
                            });
                            mDataList.remove(summary);
                            mSelectedDataList.remove(summary);
                            if (mChangedDataList != null) {
                                mChangedDataList.remove(summary);
                            }
                            notifyDataSetChanged();
                            if (mOnOptionalEditListener != null) {
                                mOnOptionalEditListener.onSelectedChanged();
                            }
                        }
                    }
                });
                dialog.setOptionalData(summary);
                dialog.show();
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Only user changes alter the selection: binding sets mIsBinding, and out-of-range
            // positions such as NO_POSITION (-1) are skipped. The full refresh afterwards rebinds
            // every row.
            int position = getAdapterPosition();
            if (!mIsBinding && position >= 0 && position < mDataList.size()) {
                GroupSummary item = mDataList.get(position);
                if (item != null) {
                    if (isChecked) {
                        mSelectedDataList.add(item);
                    } else {
                        mSelectedDataList.remove(item);
                    }
                    notifyDataSetChanged();
                }
                if (mOnOptionalEditListener != null) {
                    mOnOptionalEditListener.onSelectedChanged();
                }
            }
        }

        @Override
        public void onItemSelected() {
            // Dims the row to 80% opacity when the touch helper selects it.
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemClear() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On the drag handle only ACTION_DOWN starts a drag, but every event there is consumed
            // by returning true; events on any other view return false.
            int viewId = v.getId();
            if (viewId == OptionalResourceIds.up_optional_edit_opt_drag_btn) {
                if (mDragStartListener != null && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(this);
                }
                return true;
            }
            return false;
        }
    }
}

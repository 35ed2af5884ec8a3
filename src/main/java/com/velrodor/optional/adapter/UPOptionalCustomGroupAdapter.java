/*
 * Backs an editable list of custom groups (ProductInfo), where each row has a delete button, an
 * edit button and a drag handle. Holder binds each row, forwards delete and edit clicks to
 * OnItemGroupEditListener, and forwards touches on the drag handle to OnStartDragListener. A drag
 * reaches onItemMove, which moves the entry in mDataList, gives it a new desc ordering key
 * computed from its new neighbours, and records it in mChangedDataList. completeEdit later passes
 * the collected groups to OptionalFacade.verifyAccounts, and a delete first drops the group from
 * that collection.
 */
package com.velrodor.optional.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.recyclerview.touchhelper.ItemTouchAdapter;
import com.velrodor.base2.ui.recyclerview.touchhelper.OnStartDragListener;
import com.velrodor.user.api.IntPairListener;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.UserFacade;
import com.velrodor.util.codec.KeyBuilder;
import com.velrodor.user.model.ProductInfo;
import com.velrodor.user.model.UserRights;
import com.velrodor.optional.OptionalDimens;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.sdk.user.internal.UPUniquePositionJNI;

import java.util.ArrayList;
import java.util.List;

// 自定义分组-条目
public class UPOptionalCustomGroupAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
    private Context mContext;
    /**
     * The list is kept by reference, not copied, so swapItems reorders the caller's own list.
     */
    private List<ProductInfo> mDataList;
    private OnStartDragListener mDragStartListener;
    private OnItemGroupEditListener mGroupEditListener;
    /**
     * Groups whose desc was rewritten by a drag, with no duplicates; it stays null until the first
     * real move.
     */
    private List<ProductInfo> mChangedDataList;

    public UPOptionalCustomGroupAdapter(Context context, List<ProductInfo> datas) {
        mContext = context;
        // A null argument becomes an empty list so that getItemCount works right after
        // construction.
        mDataList = datas != null ? datas : new ArrayList<ProductInfo>();
    }

    public void setOnItemGroupEditListener(OnItemGroupEditListener listener) {
        mGroupEditListener = listener;
    }

    public void setDataList(List<ProductInfo> datas) {
        mDataList = datas;
        notifyDataSetChanged();
    }

    public List<ProductInfo> getDataList() {
        return mDataList;
    }

    /**
     * Returns null for positions out of range, such as -1 from a holder that is no longer bound or
     * an index past the end.
     */
    public ProductInfo getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return mDataList.get(position);
        }
        return null;
    }

    public void setOnStartDragListener(OnStartDragListener listener) {
        mDragStartListener = listener;
    }


    /**
     * Does nothing if no group was moved; otherwise it hands the changed groups to
     * OptionalFacade.verifyAccounts, and the callback ignores opt and retCode.
     */
    public void completeEdit() {
        if (mChangedDataList != null && !mChangedDataList.isEmpty()) {
            OptionalFacade.verifyAccounts(mContext, mChangedDataList, new IntPairListener() {
                @Override
                public void onPair(int opt, int retCode) {

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder optHolder = (Holder) holder;
        optHolder.bindData(mDataList.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(OptionalLayoutRes.up_optional_custom_opt_group_item_layout, parent, false);

        return new Holder(view);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // swapItems has already moved the data and notified the adapter, so the move is always
        // reported as accepted.
        swapItems(fromPosition, toPosition);
        return true;
    }

    @Override
    public boolean canDropOver(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // Any row may be dropped over any other row.
        return true;
    }

    /**
     * Swipe dismissal does nothing; rows are removed only through the delete button and
     * OnItemGroupEditListener.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    private void addChangeOptionalGroup(ProductInfo productInfo) {
        if (mChangedDataList == null) {
            mChangedDataList = new ArrayList<>();
        }
        // contains uses ProductInfo equality, so a group moved several times is recorded only
        // once.
        if (!mChangedDataList.contains(productInfo)) {
            mChangedDataList.add(productInfo);
        }
    }

    // 移动分组后，根据相邻分组重新计算排序位置
    private void swapItems(int fromPosition, int toPosition) {
        // A move to the same position keeps the old key and does not mark the group as changed.
        if (fromPosition == toPosition) {
            return;
        }
        UserRights rights = UserFacade.getAccount(mContext);
        // With no account, the token falls back to "" and is still used to build the key.
        String token = rights != null ? rights.getToken() : "";

        // Removing the item first means the neighbour indices below refer to the shortened list:
        // moving from 0 to 2 in [A,B,C,D] leaves [B,C,D], and index 2 then lies between C (index
        // 1) and D (index 2), giving [B,C,A,D].
        ProductInfo fromProductInfo = mDataList.remove(fromPosition);
        // The key built from the group's type and the token is passed to whichever
        // UPUniquePositionJNI call is made.
        String unique = KeyBuilder.buildSimpleKey(String.valueOf(fromProductInfo.type), token);
        String before = null;
        // At toPosition 0 the item goes in front of the current first group, so only that group's
        // desc is passed to getBeforeSafe.
        if (toPosition == 0) {
            before = UPUniquePositionJNI.getBeforeSafe(mDataList.get(0).desc, unique);
        } else if (toPosition == mDataList.size()) {
            before = UPUniquePositionJNI.getAfterSafe(mDataList.get(mDataList.size() - 1).desc, unique);
        } else {
            before = UPUniquePositionJNI.getBetweenSafe(mDataList.get(toPosition - 1).desc, mDataList.get(toPosition).desc, unique);
        }
        addChangeOptionalGroup(fromProductInfo);
        // The desc is overwritten in place on the same object that was just recorded as changed,
        // so completeEdit sends the new value.
        fromProductInfo.desc = before;
        mDataList.add(toPosition, fromProductInfo);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Each row holds its four views and acts as the click listener for delete and edit and as the
     * touch listener for the drag handle.
     */
    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
        private ImageView deleteView;
        private TextView nameView;
        private ImageView editView;
        private ImageView dragView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            deleteView = itemView.findViewById(OptionalResourceIds.up_optional_edit_opt_group_delete);
            nameView = itemView.findViewById(OptionalResourceIds.up_optional_custom_opt_group_name);
            editView = itemView.findViewById(OptionalResourceIds.up_optional_edit_opt_group_edit);
            dragView = itemView.findViewById(OptionalResourceIds.up_optional_edit_opt_group_drag_sort);
        }

        public void bindData(ProductInfo productInfo) {
            if (productInfo == null) return;
            deleteView.setOnClickListener(this);
            // Text size depends on the name's length: 6–7 characters use the max size, 8–9 the
            // normal size, 10 or more the min size, and 5 or fewer the default size, so a
            // 9-character name gets the normal size.
            int length = productInfo.name.length();
            if (length < 8 && 5 < length) {
                // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies the
                // size without further scaling.
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_text_max_size));
            } else if (length > 7 && length < 10) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_text_normal_size));
            } else if (length >= 10) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_text_min_size));
            } else {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_text_default_size));
            }
            nameView.setText(productInfo.name);
            editView.setOnClickListener(this);
            dragView.setOnTouchListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The position can be -1 while the row is not bound, and the range check below then
            // ignores the click.
            int position = getAdapterPosition();
            if (mGroupEditListener != null && position >= 0 && position < getItemCount()) {
                ProductInfo item = getItem(position);
                if (id == OptionalResourceIds.up_optional_edit_opt_group_delete) {
                    // The deleted group is removed from the pending changes so completeEdit does
                    // not send it; this adapter does not remove it from mDataList itself.
                    if (mChangedDataList != null) {
                        mChangedDataList.remove(item);
                    }
                    mGroupEditListener.onItemDeleted(item, position);
                } else if (id == OptionalResourceIds.up_optional_edit_opt_group_edit) {
                    mGroupEditListener.onItemEdited(item, position);
                }
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int id = v.getId();
            if (id == OptionalResourceIds.up_optional_edit_opt_group_drag_sort) {
                // The drag starts on the first finger-down on the handle.
                if (mDragStartListener != null && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(this);
                }
                // Returning true consumes every touch on the handle, while touches on any other
                // view return false and are handled normally.
                return true;
            }
            return false;
        }
    }

    /**
     * Each call receives the row's group and its adapter position at the time of the click.
     */
    public interface OnItemGroupEditListener {
        void onItemDeleted(ProductInfo productInfo, int position);

        void onItemEdited(ProductInfo productInfo, int position);
    }
}

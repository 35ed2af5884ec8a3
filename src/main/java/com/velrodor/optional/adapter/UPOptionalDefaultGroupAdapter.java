/*
 * Shows the built-in groups as rows made of a name and an on/off switch, backed by three parallel
 * arrays indexed by row position. Turning a switch writes the new state into the states array,
 * persists it through OptionalGroupProvider.setGroupState with the matching group id, and sends
 * the local broadcast "action_optional_default_group_state_changed" so other components can react.
 */
package com.velrodor.optional.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.widget.UPSwitchButton;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.optional.util.OptionalGroupProvider;

// 默认分组-条目开关
public class UPOptionalDefaultGroupAdapter extends RecyclerView.Adapter<UPOptionalDefaultGroupAdapter.Holder> implements UPSwitchButton.OnCheckedChangeListener {
    private Context mContext;
    /**
     * Index i in mGroupIds, mGroupNames and mGroupStates describes the same row, and mGroupStates
     * is updated in place when a switch changes.
     */
    private int[] mGroupIds;
    private String[] mGroupNames;
    private boolean[] mGroupStates;

    public UPOptionalDefaultGroupAdapter(Context context, int[] groupIds, String[] groupNames, boolean[] groupStates) {
        mContext = context;
        mGroupIds = groupIds;
        mGroupNames = groupNames;
        mGroupStates = groupStates;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the names alone, so the ids and states arrays need at least as
        // many entries.
        return mGroupNames.length;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        int resId = OptionalLayoutRes.up_optional_default_opt_group_item_layout;
        View view = inflater.inflate(resId, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String name = mGroupNames[position];
        holder.nameView.setText(name);
        // Removing the listener before setChecked means that restoring a recycled row's state
        // cannot reach onCheckedChanged and save or broadcast it again.
        holder.switchView.setOnCheckedChangeListener((UPSwitchButton.OnCheckedChangeListener) null);
        holder.switchView.setChecked(mGroupStates[position]);
        // The tag carries the bound position that onCheckedChanged uses to index all three arrays;
        // it is reset on every bind because rows are recycled.
        holder.switchView.setTag(position);
        holder.switchView.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(UPSwitchButton v, boolean isChecked) {
        // A switch without a tag is ignored.
        if (v.getTag() != null) {
            int pos = (Integer) v.getTag();
            // The array is updated first so that a later rebind of this row shows the new value.
            mGroupStates[pos] = isChecked;
            OptionalGroupProvider.setGroupState(mContext, mGroupIds[pos], isChecked);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action_optional_default_group_state_changed"));
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private UPSwitchButton switchView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(OptionalResourceIds.up_optional_default_opt_group_name);
            switchView = itemView.findViewById(OptionalResourceIds.up_optional_default_opt_group_switch_view);
        }
    }
}

/*
 * Shows a bottom-sheet picker that walks the user down province, city and county levels, one tab
 * per level, with a single list below. Tapping a list row calls updateUI, which trims deeper tabs
 * and selections, stores the choice under the current tab index, and adds and selects a new tab
 * when the choice has children. Selecting a tab makes onTabSelected refill the list with the
 * children of the previous level's choice and scroll to the current one. The confirm button sends
 * the chosen names, in level order, to the listener and closes the dialog.
 */
package com.velrodor.user.view;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.message.widget.BottomSheetDialogFragmentWrapper;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.UserStringRes;
import com.velrodor.user.entity.UserAddressPack;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择对话框
 */
public class UserAddressPickDialog extends BottomSheetDialogFragmentWrapper implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Fragment tag passed by show(FragmentManager).
     */
    private static final String TAG = "address_pick";

    /**
     * Source for the first level; when null, the first tab's list stays empty.
     */
    private List<UserAddressPack.Province> mProvinceList;
    private RecyclerView mListView;
    private AddressPickAdapter mAdapter;
    private TabLayout mTabLayout;
    private TextView mSureView;

    /**
     * Key is the tab index (0 province, 1 city, 2 county) and the value is the area picked on that
     * tab. resetChildAddress keeps the keys contiguous from 0, which getAddress relies on.
     */
    private SparseArray<UserAddressPack.Area> mAddress = new SparseArray<>();
    private OnAddressSelectedListener mListener;

    /**
     * 设置地址选取回调
     * @param l 回调实现
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener l) {
        this.mListener = l;
    }

    public UserAddressPickDialog() {
    }

    /**
     * The list is stored as given and read again each time the first tab is shown.
     */
    public UserAddressPickDialog(List<UserAddressPack.Province> list) {
        mProvinceList = list;
    }

    /**
     * 获取选择的地址
     * @return 地址
     */
    private String[] getAddress() {
        // Reads keys 0 to size-1 in order, so a province plus a city gives an array of length 2.
        String[] result = new String[mAddress.size()];
        for (int i = 0; i < mAddress.size(); i++) {
            result[i] = mAddress.get(i).name;
        }
        return result;
    }

    /**
     * 获取当前Tab索引
     * @return 索引
     */
    private int getCurrTabIndex() {
        return mTabLayout.getSelectedTabPosition();
    }

    /**
     * 重置子地址
     */
    private void resetChildAddress() {
        // Walks from the last tab down to just after the selected one, so removing a tab never
        // shifts the index of one not yet visited. With 3 tabs and tab 0 selected, it removes 2,
        // then 1, and drops their selections.
        int currTabIndex = getCurrTabIndex();
        for (int i = mTabLayout.getTabCount() - 1; i > currTabIndex ; i--) {
            mTabLayout.removeTabAt(i);
            if (i < mAddress.size()) {
                mAddress.remove(i);
            }
        }
    }

    /**
     * Handles a row tap. Stale deeper levels are cleared before the new choice is stored, so
     * changing the province also discards the old city and county.
     */
    private void updateUI(UserAddressPack.Area areaData) {
        // 重置子地址
        resetChildAddress();

        int currTabIndex = getCurrTabIndex();
        TabLayout.Tab currTab = mTabLayout.getTabAt(currTabIndex);
        // 修改Tab名称
        currTab.setText(areaData.name);
        // 保存数据
        mAddress.put(currTabIndex, areaData);
        // 是否添加新的选择项
        if (currTabIndex == 0) {
            UserAddressPack.Province province = (UserAddressPack.Province)areaData;
            if(!province.cityList.isEmpty()){
                mTabLayout.addTab(mTabLayout.newTab().setText(UserStringRes.up_user_address_option));
                // Selecting the new tab fires onTabSelected, which loads the child list into the
                // adapter.
                mTabLayout.getTabAt(currTabIndex + 1).select();
            }
        } else if (currTabIndex == 1) {
            UserAddressPack.City city = (UserAddressPack.City)areaData;
            if (!city.countyList.isEmpty()) {
                mTabLayout.addTab(mTabLayout.newTab().setText(UserStringRes.up_user_address_option));
                mTabLayout.getTabAt(currTabIndex + 1).select();
            }
        }
        // Confirm is enabled only when every tab has a choice. After picking a province that has
        // cities there are 2 tabs but 1 choice, so it stays disabled until a leaf is picked.
        mSureView.setEnabled(mTabLayout.getTabCount() == mAddress.size());
    }

    @Override
    public int getLayoutResId() {
        return UserLayoutRes.up_user_address_pick_view;
    }

    @Override
    public void initView() {
        findViewById(ResourceIds.tv_cancel).setOnClickListener(this);
        mSureView = findViewById(ResourceIds.tv_sure);
        mSureView.setOnClickListener(this);
        // Tab选择
        mTabLayout = findViewById(ResourceIds.tab_layout);
        mTabLayout.setTabIndicatorFullWidth(false);
        mTabLayout.addOnTabSelectedListener(this);
        // 列表
        mListView = findViewById(ResourceIds.recycler_view);
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list is fixed at half the screen height.
        mListView.getLayoutParams().height = ScreenUtils.getScreenHeight(mContext) / 2;
        mAdapter = new AddressPickAdapter();
        mListView.setAdapter(mAdapter);
        // Clears choices left from an earlier showing of the same dialog instance.
        mAddress.clear();
        // 初始化添加一个Tab
        mTabLayout.addTab(mTabLayout.newTab().setText(UserStringRes.up_user_address_option));
        // 设置数据
        List<UserAddressPack.Area> dataList = new ArrayList<>();
        if (mProvinceList != null) {
            dataList.addAll(mProvinceList);
        }
        mAdapter.setDataList(dataList);
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        if (viewId == ResourceIds.tv_cancel) {
            dismiss();
        } else if (viewId == ResourceIds.tv_sure) {
            // With no listener set, confirm only closes the dialog.
            if (mListener != null) {
                mListener.onAddressSelected(getAddress());
            }
            dismiss();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Skips the selection fired while the first tab is added, before anything has been picked.
        if (mAddress.size() == 0) {
            return;
        }
        int currTabIndex = getCurrTabIndex();
        // The parent is the choice one level up; for tab 0 the key -1 is absent, so SparseArray
        // returns null and that value is not used.
        UserAddressPack.Area parentData = mAddress.get(currTabIndex - 1);
        UserAddressPack.Area currData = mAddress.get(currTabIndex);
        int scrollPosition = 0;
        // Each branch rebuilds the list for its level from the parent's children, then scrolls to
        // the row that holds the current choice, or to 0 when nothing is chosen on this tab.
        if (currTabIndex == 0) {
            List<UserAddressPack.Area> dataList = new ArrayList<>();
            if (mProvinceList != null) {
                dataList.addAll(mProvinceList);
            }
            // 设置数据
            mAdapter.setDataList(dataList);
            if (currData != null) {
                int index = dataList.indexOf(currData);
                scrollPosition = index;
            }
            mListView.scrollToPosition(scrollPosition);
        } else if (currTabIndex == 1) {
            UserAddressPack.Province province = (UserAddressPack.Province) parentData;
            List<UserAddressPack.Area> dataList = new ArrayList<>();
            if (province.cityList != null) {
                dataList.addAll(province.cityList);
            }
            // 设置数据
            mAdapter.setDataList(dataList);
            if (currData != null) {
                int index = dataList.indexOf(currData);
                scrollPosition = index;
            }
            mListView.scrollToPosition(scrollPosition);
        } else if (currTabIndex == 2) {
            UserAddressPack.City city = (UserAddressPack.City) parentData;
            List<UserAddressPack.Area> dataList = new ArrayList<>();
            if (city.countyList != null) {
                dataList.addAll(city.countyList);
            }
            // 设置数据
            mAdapter.setDataList(dataList);
            if (currData != null) {
                int index = dataList.indexOf(currData);
                scrollPosition = index;
            }
            mListView.scrollToPosition(scrollPosition);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    /**
     * 重置地址对话框
     */
    public void reset() {
        // Drops only the province list; tabs and stored choices are left as they are.
        mProvinceList = null;
    }

    /**
     * 地址选取回调
     */
    public interface OnAddressSelectedListener {
        /**
         * 地址选取回调
         * @param address 地址，长度1-3
         */
        void onAddressSelected(String... address);
    }

    /**
     * Inner class that reads the dialog's context, current tab and stored choices while it binds
     * rows.
     */
    class AddressPickAdapter extends RecyclerView.Adapter<AddressPickAdapter.Holder> {
        private List<UserAddressPack.Area> mDataList;

        class Holder extends RecyclerView.ViewHolder {
            private TextView nameView;
            private ImageView indicatorView;

            public Holder(@NonNull View itemView) {
                super(itemView);
            }
        }

        public void setDataList(List<UserAddressPack.Area> list) {
            mDataList = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(UserLayoutRes.up_user_address_pick_itemview, parent, false);
            Holder holder = new Holder(view);
            holder.nameView = view.findViewById(ResourceIds.name_view);
            holder.indicatorView = view.findViewById(ResourceIds.indicator_view);
            // Each row carries its area in the view tag, set in onBindViewHolder, so one listener
            // per holder works for any position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        UserAddressPack.Area area =  (UserAddressPack.Area)v.getTag();
                        updateUI(area);
                        // Rebinds all rows so the indicator moves to the new choice.
                        notifyDataSetChanged();
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            UserAddressPack.Area data = mDataList.get(position);
            holder.itemView.setTag(data);
            holder.nameView.setText(data.name);
            holder.indicatorView.setVisibility(View.GONE);
            // The indicator shows only on the object stored for this tab (compared by reference).
            // The size check skips tabs that have no choice yet.
            if (getCurrTabIndex() < mAddress.size() && data == mAddress.get(getCurrTabIndex())) {
                holder.indicatorView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 until setDataList is first called.
            return mDataList == null ? 0 : mDataList.size();
        }
    }
}

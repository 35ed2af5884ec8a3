/*
 * Screen for editing the items of one optional group: select all, delete with confirmation, and
 * drag to reorder, through an adapter and an ItemTouchHelper. initView loads the group's items
 * into mOptionalDatas, or for the hold group (id -2003) builds them from stored hold data. When
 * the data changes, the OptionalFacade observer or the local broadcast leads to
 * onOptionalDataChange, which reloads the list and may show the merge dialog. For the hold group,
 * a trade query on resume or on the import button rebuilds mAllOptionalDatas and mOptionalDatas
 * side by side, and onDestroy saves them if mHoldDataChanged is set.
 */
package com.velrodor.optional.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.user.api.IntCallback;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.OptionalListListener;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.ProductInfo;
import com.velrodor.user.model.UserRights;
import com.velrodor.base2.ui.recyclerview.touchhelper.OnStartDragListener;
import com.velrodor.base2.ui.recyclerview.touchhelper.UPSimpleItemTouchHelperCallback;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.optional.OptionalDrawables;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.optional.OptionalStringRes;
import com.velrodor.optional.adapter.UPOptionalEditAdapter;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.optional.util.OptionalGroupProvider;
import com.velrodor.optional.util.OptionalPrefs;
import com.velrodor.sdk.trade.data.UPTradeCccxRsp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 编辑自选页面
 */
public class UPOptionalEditOptFragment extends UPCommonFragment implements View.OnClickListener, OnStartDragListener, UPOptionalEditAdapter.OnSelectedChangedListener, OptionalDataChangeListener {

    /**
     * Created in initView over the adapter; onStartDrag hands it the row being dragged.
     */
    private ItemTouchHelper mItemTouchHelper;
    private UPOptionalEditAdapter mAdapter;
    private TextView mSelectTextView;
    private TextView mDeleteTextView;
    private TextView mGroupLabelView;
    private TextView mEditNoData;
    private Context mContext;
    /**
     * Kept as a field so checkOptionalMerge can tell whether a merge prompt is already on screen.
     */
    private MessageDialog mMergeDialog;
    /**
     * Set by newInstance, then replaced with 0 when the group cannot be found (initView) or no
     * longer exists (onOptionalDataChange).
     */
    private int mGroupId;
    /**
     * The list the adapter displays; for the hold group it holds the optionalData of each element
     * of mAllOptionalDatas, in the same order.
     */
    private List<GroupSummary>  mOptionalDatas;
    /**
     * Set when a trade query rebuilds the hold list, so that onDestroy saves mAllOptionalDatas.
     */
    private boolean mHoldDataChanged;
    /**
     * Wrappers around the hold items; these, not mOptionalDatas, are encoded and saved on destroy.
     */
    private List<UPOptionalData> mAllOptionalDatas;
    private String mHoldString, mLastHoldImportTime;
    private TextView mLastHoldImportTimeView;

    /**
     * 检查是否需要数据合并
     */
    private void checkOptionalMerge() {
        // Returning here stops a second prompt from stacking on a dialog that is still open.
        if (mMergeDialog != null && mMergeDialog.isShowing()) {
            return;
        }
        OptionalFacade.addListListener(mContext, new OptionalListListener() {

            @Override
            public void onList(final List<GroupSummary> list) {
                // The list callback can arrive after the fragment is detached, and getString needs
                // a host.
                if (!isAdded()) {
                    return;
                }
                if (mMergeDialog == null) {
                    mMergeDialog = new MessageDialog(mContext);
                }
                // The dialog cannot be dismissed, so the user must either save or give up.
                mMergeDialog.setCancelable(false);
                mMergeDialog.setMessage(getString(OptionalStringRes.up_optional_merge_tips));
                mMergeDialog.setConfirmButton(getString(OptionalStringRes.up_optional_save), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clearing the field lets the next check build a new dialog instead of
                        // treating this one as still open.
                        mMergeDialog = null;
                        OptionalFacade.addOptionals(mContext, list, new IntCallback() {

                            @Override
                            public void onCode(int code) {
                                if (!isAdded()) {
                                    return;
                                }
                                int resId = OptionalStringRes.up_optional_add_success;
                                // Result codes map to toasts: -1 shows the failure text, -2 the
                                // over-limit text, and any other code the success text.
                                if (code == -1) {
                                    resId = OptionalStringRes.up_optional_add_failed;
                                } else if (code == -2) {
                                    resId = OptionalStringRes.up_optional_add_more_than_limit;
                                }
                                ToastMaker.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                mMergeDialog.setCancelButton(getString(OptionalStringRes.up_optional_give_up), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Giving up calls addOptionals with no list and no callback.
                        OptionalFacade.addOptionals(mContext, null, null);
                        mMergeDialog = null;
                    }
                });
                mMergeDialog.show();
            }
        });
    }

    /**
     * 自选id 修正
     */
    private int getFixGroupId() {
        // Ids 2000 and 2001 share group 0's stored list, so 2001 becomes 0 and every other id is
        // returned as is.
        int ret = mGroupId;
        if (ret == 2000 || ret == 2001) {
            ret = 0;
        }
        return ret;
    }

    /**
     * 根据类别ID，获取自选数据
     * @return 自选数据
     */
    private List<GroupSummary> getOptionalListByGroupId() {
        // The ids 2000 and 2001 load group 0's full list and keep only items whose marketId passes
        // isInGroup for the original id; all other ids return the loaded list unchanged.
        List<GroupSummary> allList = OptionalGroupProvider.getGroupOptionals(mContext, getFixGroupId());
        int groupId = mGroupId;
        // 特殊分组需要做个过滤
        if (groupId == 2000
                || groupId == 2001) {
            List<GroupSummary> list = new ArrayList<>();
            for (GroupSummary item : allList) {
                if (OptionalGroupProvider.isInGroup(mGroupId, item.marketId)) {
                    list.add(item);
                }
            }
            return list;
        } else {
            return allList;
        }
    }

    /**
     * 获取用户UID
     * @return 返回UID
     *         无用户时返回空串
     */
    private String getUserUID(){
        // The account token is passed to buildSummary as the user id; with no account it is empty.
        UserRights rights = UserFacade.getAccount(mContext);
        return  rights != null ? rights.getToken() : "";
    }

    /**
     * 初始化持仓的菜单头部
     * @param rootView View
     */
    private void initHoldMenu(View rootView) {
        View menuLayout = rootView.findViewById(OptionalResourceIds.up_optional_hold_menu_layout);
        menuLayout.setVisibility(View.VISIBLE);
        menuLayout.setBackgroundColor(0);
        rootView.findViewById(OptionalResourceIds.up_optional_import_hold).setOnClickListener(this);
        mLastHoldImportTimeView = (TextView) rootView.findViewById(OptionalResourceIds.up_optional_last_import_hold_time);
        // The time of the last import is read from prefs; with none stored, the label is hidden
        // rather than shown empty.
        String holdLastTime = OptionalPrefs.get(mContext, "UP_OPTIONAL_DATA", "hold_datas_last_import_time", "");
        if (TextUtils.isEmpty(holdLastTime)) {
            mLastHoldImportTimeView.setVisibility(View.GONE);
        } else {
            String str = getString(OptionalStringRes.up_optional_hold_import_time, holdLastTime);
            mLastHoldImportTimeView.setText(str);
            mLastHoldImportTimeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否是持仓组
     * @return true : 是
     */
    private boolean isHoldGroup(){
        return mGroupId == -2003;
    }

    /**
     * 创建实例
     * @param groupId 类型id
     * @param holdString 持仓字符串
     * @return 实例
     */
    public static UPOptionalEditOptFragment newInstance(int groupId, String holdString) {
        UPOptionalEditOptFragment fragment = new UPOptionalEditOptFragment();
        fragment.mGroupId = groupId;
        fragment.mHoldString = holdString;
        return fragment;
    }

    /**
     * 刷新获取持仓股数据
     * @param source int 0 导入
     *                   1 resume
     */
    private void startRefreshHoldDataList(final int source) {
        String mResultGpyeStr = "";
        // When the account check fails, an import (source 0) opens the trade login, while a resume
        // (source 1) returns silently.
        boolean hasPostionRT = TradeApi.checkAccount(mContext, "");
        boolean hasPostionHT = TradeApi.checkAccount(mContext, "");
        if(!hasPostionRT && !hasPostionHT){
            if (source == 0) {
                    LoginHelper.openTradeLogin(mContext, "normal");
                }
            return;
        }
        mResultGpyeStr = hasPostionRT ? "" : "";

        // The query runs only when the stored option type is 0; the import button writes 0 before
        // calling here.
        int optionType = OptionalPrefs.get(mContext, "", "", -1);
        if(optionType == 0) {
            TradeApi.queryDealRecords(getContext(), mResultGpyeStr, "", 1000, "", new TradeCallback<UPTradeCccxRsp>() {
                @Override
                public void onResult(TradeResult<UPTradeCccxRsp> result) {
                    // Results that arrive after the fragment is detached or inactive are dropped
                    // before any view is touched.
                    if (!isAdded() || !mIsActiveState) {
                        return;
                    }
                    final UPTradeCccxRsp holdList = result.getData();
                    if (result.isSuccess() && holdList != null && holdList.isSuccess()) {
                        // Both lists are cleared together so that they stay aligned while being
                        // rebuilt.
                        mAllOptionalDatas.clear();
                        mOptionalDatas.clear();

                        if(holdList.cclb == null || holdList.cclb.isEmpty()){
                            // An empty result still counts as a change, so the empty hold list
                            // replaces the saved one on destroy.
                            mHoldDataChanged = true;
                            mAdapter.setData(mOptionalDatas);
                            mEditNoData.setVisibility(View.VISIBLE);
                        }else{
                            mEditNoData.setVisibility(View.GONE);
                            for (UPTradeCccxRsp.CclbBean item : holdList.cclb){
                                String market = null;
                                if(!mAllOptionalDatas.isEmpty()) { market = mAllOptionalDatas.get(0).optionalData.position; }
                                GroupSummary data = OptionalGroupProvider.buildSummary(getUserUID(),-2003,item.jysdm ,item.zqdm ,item.zqmc ,market,item.ggsxkzc);
                                // Records for which buildSummary returns null are skipped, so both
                                // lists contain only built summaries.
                                if(data != null){
                                    final UPOptionalData optionalData = new UPOptionalData();
                                    optionalData.optionalData = data;
                                    mAllOptionalDatas.add(optionalData);
                                    mOptionalDatas.add(optionalData.optionalData);
                                }
                            }
                            if(!mAllOptionalDatas.isEmpty()){
                                mHoldDataChanged = true;
                                mAdapter.setData(mOptionalDatas);
                            }
                        }
                    }
                    // The import time is updated whether or not the query succeeded.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    mLastHoldImportTime = format.format(new Date());
                    if (source == 1) {
                        // On resume, the saved import time is kept if one exists; the current time
                        // is used only when nothing was saved.
                        mLastHoldImportTime = OptionalPrefs.get(mContext, "UP_OPTIONAL_DATA", "hold_datas_last_import_time", mLastHoldImportTime);
                    }
                    mLastHoldImportTimeView.setText(getString(OptionalStringRes.up_optional_hold_import_time, mLastHoldImportTime));
                    OptionalPrefs.put(mContext, "UP_OPTIONAL_DATA", "hold_datas_last_import_time", mLastHoldImportTime);
                    mLastHoldImportTimeView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return OptionalLayoutRes.up_optional_edit_opt_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return getString(OptionalStringRes.up_optional_fragment_title_edit_opt);
    }

    @Override
    public void initView(View rootView) {
        // 自选类型
        ProductInfo groupInfo = OptionalGroupProvider.getGroupInfo(mContext, mGroupId);
        // An unknown group id falls back to group 0 so the label and the list can still be filled.
        if (groupInfo == null) {
            mGroupId = 0;
            groupInfo = OptionalGroupProvider.getGroupInfo(mContext, mGroupId);
        }
        mGroupLabelView = (TextView) rootView.findViewById(OptionalResourceIds.up_optional_group);
        mGroupLabelView.setText(groupInfo.name);
        TextView warning_title =  rootView.findViewById(OptionalResourceIds.up_market_warning_title);
        warning_title.setVisibility(View.VISIBLE);
        TextView edit_title =  rootView.findViewById(OptionalResourceIds.up_market_edit_title);
        edit_title.setVisibility(isHoldGroup() ? View.GONE : View.VISIBLE);
        RecyclerView listView = (RecyclerView) rootView.findViewById(OptionalResourceIds.up_market_recycler_view);

        View bottomLayout = rootView.findViewById(OptionalResourceIds.up_optional_edit_opt_bottom_layout);
        bottomLayout.setVisibility(isHoldGroup() ? View.GONE : View.VISIBLE);
        mSelectTextView = (TextView) rootView.findViewById(OptionalResourceIds.up_market_select_all_text);
        mDeleteTextView = (TextView) rootView.findViewById(OptionalResourceIds.up_market_delete_text);
        mSelectTextView.setText(getString(OptionalStringRes.up_optional_select_all));
        mDeleteTextView.setText(getString(OptionalStringRes.up_optional_delete));
        mSelectTextView.setOnClickListener(this);
        mDeleteTextView.setOnClickListener(this);
        mDeleteTextView.setEnabled(false);
        mEditNoData = rootView.findViewById(OptionalResourceIds.optional_edit_no_data);

        // Both lists are created here if missing, so later add and clear calls cannot hit null.
        if (mAllOptionalDatas == null) {
            mAllOptionalDatas = new ArrayList<>();
        }
        if (mOptionalDatas == null) {
            mOptionalDatas = new ArrayList<>();
        }

        if(isHoldGroup()) {
            // For the hold group the stored hold data replaces the list, and each element's
            // optionalData is copied into the adapter list.
            mAllOptionalDatas = OptionalGroupProvider.loadHoldDatas(mContext);
            initHoldMenu(rootView);
            if(mAllOptionalDatas.size() == 0){
                mEditNoData.setVisibility(View.VISIBLE);
                mEditNoData.setText(getString(OptionalStringRes.up_optional_edit_no_holddata));
            }else{
                for(int i = 0; i < mAllOptionalDatas.size(); i++){
                    mOptionalDatas.add(mAllOptionalDatas.get(i).optionalData);
                }
            }
        } else {
            // For other groups the filtered group list becomes the adapter list directly.
            this.mOptionalDatas = getOptionalListByGroupId();
            if (mOptionalDatas.size() == 0) {
                mEditNoData.setVisibility(View.VISIBLE);
                mEditNoData.setText(getString(OptionalStringRes.up_optional_edit_no_data));
            } else {
                mEditNoData.setVisibility(View.GONE);
            }
        }

        // Select-all starts disabled when there is nothing to select.
        if (mOptionalDatas != null && !mOptionalDatas.isEmpty()) {
            mSelectTextView.setEnabled(true);
        } else {
            mSelectTextView.setEnabled(false);
        }

        // The adapter receives the fixed group id, the shared list, and this fragment as the drag
        // starter; selection changes come back through onSelectedChanged.
        mAdapter = new UPOptionalEditAdapter(mContext, getFixGroupId(), mOptionalDatas, this);
        mAdapter.setOnOptionalEditListener(this);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.addItemDecoration(new UPDividerItemDecoration(mContext));
        listView.setAdapter(mAdapter);
        // The touch helper callback works on the adapter so that drags and moves reorder its rows.
        ItemTouchHelper.Callback callback = new UPSimpleItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(listView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int drawableId;
        if (id == OptionalResourceIds.up_market_delete_text) {
            // With nothing selected, a toast is shown and no dialog opens.
            if (mAdapter.getSelectedCount() == 0) {
                ToastMaker.makeText(mContext, OptionalStringRes.up_optional_no_delete_item_tips, Toast.LENGTH_SHORT).show();
                return;
            }
            MessageDialog dialog = new MessageDialog(mContext);
            dialog.setMessage(getString(OptionalStringRes.up_optional_delete_tips));
            dialog.setConfirmButton(getString(OptionalStringRes.up_optional_delete_yes), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // After deletion, the empty view follows the adapter's remaining item count,
                    // with hold-group or normal wording.
                    mAdapter.deleteSelectedItems();
                    mEditNoData.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    if(isHoldGroup()){
                        mEditNoData.setText(getString(OptionalStringRes.up_optional_edit_no_holddata));
                    }else{
                        mEditNoData.setText(getString(OptionalStringRes.up_optional_edit_no_data));
                    }
                }
            });
            dialog.setCancelButton(getString(OptionalStringRes.up_optional_delete_no), null);
            dialog.show();
        } else if (id == OptionalResourceIds.up_market_select_all_text) {
            // The control toggles: if every item is selected it clears them all, otherwise it
            // selects all.
            if (mAdapter.getItemCount() == mAdapter.getSelectedCount()) {
                mAdapter.selectAll(false);
                drawableId = OptionalDrawables.up_common_check_off;
            } else {
                mAdapter.selectAll(true);
                drawableId = OptionalDrawables.up_common_check_on;
            }
            mSelectTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableId), null, null, null);
        }else if(id == OptionalResourceIds.up_optional_import_hold){
            // 导入持仓数据
            OptionalPrefs.put(mContext,"","",0);
            startRefreshHoldDataList(0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is kept from onCreate onward; the receiver and observer added here are
        // removed in onDestroy.
        mContext = getContext();
        registerLocalReceiver(mContext, "action_optional_default_group_state_changed");
        OptionalFacade.addObserver(mContext, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mContext != null) {
            unregisterLocalReceiver(mContext);
            OptionalFacade.unregisterObserver(mContext, this);
        }
        // completeEdit runs on the adapter before the hold list is saved.
        if(mAdapter != null) mAdapter.completeEdit();
        // The hold list is encoded and saved only when a trade query rebuilt it during this visit.
        if(mHoldDataChanged) {
            OptionalPrefs.put(mContext, "UP_OPTIONAL_DATA", "hold_datas", OptionalGroupProvider.encodeList(mAllOptionalDatas));
        }
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        super.onLocalReceive(context, intent);
        // A change in the default group's state reloads the list the same way an observer update
        // does.
        if ("action_optional_default_group_state_changed".equals(intent.getAction())) {
            onOptionalDataChange(null);
        }
    }

    @Override
    public void onOptionalDataChange(List<GroupSummary> list) {
        // If the current group was removed, the screen switches to group 0 and updates its label.
        if (OptionalGroupProvider.hasGroup(mContext, mGroupId)) {
            // 继续显示当前自选组
        } else {
            // 切换到默认组
            mGroupId = 0;
            ProductInfo groupInfo = OptionalGroupProvider.getGroupInfo(mContext, mGroupId);
            mGroupLabelView.setText(groupInfo.name);
        }
        List<GroupSummary> groupStocks = null;
        // Hold items come from getHoldOptionals; other groups use the same filtering as initView.
        if(isHoldGroup()){
            //持仓
            groupStocks = OptionalGroupProvider.getHoldOptionals(mContext);
        }else{
            groupStocks = getOptionalListByGroupId();
        }
        if (mSelectTextView != null) {
            if (groupStocks != null && !groupStocks.isEmpty()) {
                mSelectTextView.setEnabled(true);
            } else {
                mSelectTextView.setEnabled(false);
            }
        }

        if(mEditNoData != null){
            if(groupStocks.size() == 0) {
                mEditNoData.setVisibility(View.VISIBLE);
                if (isHoldGroup()) {
                    mEditNoData.setText(getString(OptionalStringRes.up_optional_edit_no_holddata));
                } else {
                    mEditNoData.setText(getString(OptionalStringRes.up_optional_edit_no_data));
                }
            } else {
                mEditNoData.setVisibility(View.GONE);
            }
        }

        // A merge check is made on every data change; the open-dialog check keeps it to a single
        // prompt.
        checkOptionalMerge();
        if(mAdapter != null){
            // The selection is cleared before new data is set, so no old selection carries over to
            // the reloaded list.
            mAdapter.selectAll(false);
            mAdapter.setData(groupStocks);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume of the hold group requeries the trade positions with source 1, which never
        // opens the login.
        if (isHoldGroup()) {
            // 进入编辑模式 刷新一次数据
            startRefreshHoldDataList(1);
        }
    }

    @Override
    public void onSelectedChanged() {
        if (!isAdded()) {
            return;
        }
        int count = mAdapter.getItemCount();
        int selectedCount = mAdapter.getSelectedCount();
        // The button reads select-all unless every item is selected: with 3 items and 2 selected
        // it shows select-all; with 3 of 3 it shows cancel; with 0 items it shows select-all and
        // is disabled.
        boolean unselected = count == 0 || selectedCount < count;
        mSelectTextView.setText(getString(unselected ? OptionalStringRes.up_optional_select_all : OptionalStringRes.up_optional_cancel));
        int iconResId = unselected ? OptionalDrawables.up_optional_check_off : OptionalDrawables.up_optional_check_on;
        mSelectTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(iconResId), null, null, null);
        mSelectTextView.setEnabled(count != 0);
        // The delete button shows the selected count and is enabled only when at least one item is
        // selected.
        if (selectedCount == 0) {
            mDeleteTextView.setText(getString(OptionalStringRes.up_optional_delete));
            mDeleteTextView.setEnabled(false);
        } else {
            mDeleteTextView.setText(getString(OptionalStringRes.up_optional_delete_count, selectedCount));
            mDeleteTextView.setEnabled(true);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter when a row's drag handle is touched, so the row can be dragged to
        // a new position.
        mItemTouchHelper.startDrag(viewHolder);
    }
}

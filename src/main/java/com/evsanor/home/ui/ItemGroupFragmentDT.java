/*
 * Shows item groups as a 4-column grid whose touch gestures go through an ItemTouchHelper, and
 * turns a tap on an item into a FunctionEvent posted on the EventManager. Two boolean arguments,
 * read in loadArguments, set adapter options. initViews sets up the grid and the adapter, then
 * loads the data on an IO thread from ItemGroupFragment's static bean. Back on the UI thread it
 * attaches the adapter, its click listener and the toolbar link. The toolbar comes from
 * createToolbar, and each resume reapplies its colour from the skin.
 */
package com.evsanor.home.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.modules.common.event.EventManager;
import app.modules.common.rx.SubscribeCallback;
import app.modules.common.rx.SubscribeHelper;
import app.modules.home.adapter.ItemGroupAdapter;
import app.modules.itemgroup.touch.ItemTouchCallback;

import com.evsanor.common.model.FunctionEvent;
import com.evsanor.home.R;
import com.evsanor.itemgroup.model.ItemGroupBean;
import com.evsanor.itemgroup.ui.ItemGroupFragment;
import com.evsanor.uimain.base.BaseToolbar;
import com.evsanor.uimain.base.YtBaseFragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import kds.szkingdom.commons.android.theme.SkinManager;

public class ItemGroupFragmentDT extends YtBaseFragment {

    public RecyclerView mRecy;

    public ItemGroupAdapter mAdapter;

    /**
     * Static, so it is shared by all instances. The load in initViews reads ItemGroupFragment's
     * static field of the same name, not this one.
     */
    public static ItemGroupBean itemGroupBean;

    public DTItemGroupToolbar shortcutToolbar;

    /*** 是否可以将所有添加到最近使用 */
    public boolean canSaveAllToRecent = false;
    /**
     * These are argument keys for the two flags. A missing key or a missing bundle leaves a flag
     * false.
     */
    public static final String CANSAVEALLTORECENT = "cansavealltorecent";

    /*** 编辑状态是否显示动作(删除or增加) */
    public boolean isShowDZInEditStatus = false;
    public static final String ISSHOWDZINEDITSTATUS = "isshowdzineditstatus";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yt_item_group_fragment_layout;
    }

    @Override
    public BaseToolbar createToolbar() {
        // Kept in a field so the UI callback in initViews can hand the toolbar the adapter.
        shortcutToolbar = new DTItemGroupToolbar(getActivity());
        return shortcutToolbar;
    }

    @Override
    public void loadArguments() {
        super.loadArguments();
        // initViews dereferences mRecy, so it depends on this lookup having been done first.
        mRecy = (RecyclerView) findViewById(R.id.recy);
        Bundle bundle = getArguments();
        if (bundle != null) {
            canSaveAllToRecent = bundle.getBoolean(CANSAVEALLTORECENT, false);
            isShowDZInEditStatus = bundle.getBoolean(ISSHOWDZINEDITSTATUS, false);

        }
    }

    @Override
    public void initViews() {
        super.initViews();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecy.setLayoutManager(gridLayoutManager);
        mRecy.setItemAnimator(new e.a.a.a.a_2());
        // The same helper is attached to the list and given to the adapter, so both use one touch
        // handler.
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mRecy);
        mAdapter = new ItemGroupAdapter(getActivity(), itemTouchHelper);
        mAdapter.setCanSaveAllToRecent(canSaveAllToRecent);
        mAdapter.setShowDZInEditStatus(isShowDZInEditStatus);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);
                // view types 1 and 2 take one column, all others the full row
                return type != 2 && type != 1 ? 4 : 1;
            }
        });

        // setData runs on an IO-scheduler thread, and the adapter is attached only in the UI
        // callback, so the grid stays empty until loading ends.
        SubscribeHelper.execute(new SubscribeCallback() {
            @Override
            public Scheduler onSubscribeThreadType() {
                return io.reactivex.schedulers.Schedulers.io();
            }

            @Override
            public String onSubscribe(ObservableEmitter<Object> object) {
                // When the bean is null, setData is skipped and the adapter keeps whatever data it
                // already had.
                if (ItemGroupFragment.itemGroupBean != null) {
                    mAdapter.setData(ItemGroupFragment.itemGroupBean.getItemGroup());
                }
                return null;
            }

            @Override
            public void onAcceptUiThread(String obj) {
                mRecy.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new ItemGroupAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, ItemGroupBean.GroupBean.GroupItemsBean itemBean) {
                        // Each tap builds a new event that copies the item's identity, icons,
                        // titles, codes, navigation type, user type, web URLs and native-title
                        // flag, with this fragment as source.
                        FunctionEvent event = new FunctionEvent();
                        event.setFragment(ItemGroupFragmentDT.this);
                        event.setUniqueId(itemBean.getUniqueId());
                        event.setIconUrl(itemBean.getIconUrl());
                        event.setTitle(itemBean.getTitle());
                        event.setGoodsCode(itemBean.getGoodsCode());
                        event.setMarketCode(itemBean.getMarketCode());
                        event.setGoType(itemBean.getGoType());
                        event.setIconUrlSel(itemBean.getIconUrlSel());
                        event.setTwTitle(itemBean.getTwTitle());
                        event.setUserType(itemBean.getUserType());
                        event.setWebUrl1(itemBean.getWebUrl1());
                        event.setWebUrl2(itemBean.getWebUrl2());
                        event.setHasNativeTitle(itemBean.isHasNativeTitle());
                        EventManager.getInstance().post(event);
                    }
                });
                // This is null if createToolbar has not run; otherwise the toolbar gets the same
                // adapter the grid uses.
                if (shortcutToolbar != null) {
                    shortcutToolbar.setChannelAdapter(mAdapter);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so a changed skin colour shows when the screen returns.
        setBarColor(SkinManager.getColor("skinActionbarRedColor"));
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isShowToolbar() {
        return true;
    }
}

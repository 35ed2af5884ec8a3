/*
 * Shows the built-in default optional groups with their enabled states, and lets the user add,
 * rename, delete and drag-reorder custom groups. initView builds two RecyclerViews from
 * OptionalGroupProvider: one for the default groups, and one for the custom groups with an
 * ItemTouchHelper attached for dragging. Adding, renaming and deleting go through GroupNameDialog
 * or MessageDialog to OptionalFacade calls, whose result codes choose the tip or toast shown. The
 * fragment observes OptionalFacade from onCreate to onDestroy. Each onOptionalDataChange reloads
 * the custom groups, switches the empty-state view and then runs checkOptionalMerge.
 */
package com.velrodor.optional.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.recyclerview.touchhelper.OnStartDragListener;
import com.velrodor.base2.ui.recyclerview.touchhelper.UPSimpleItemTouchHelperCallback;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.base2.ui.widget.UPStickyScrollView;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.optional.OptionalStringRes;
import com.velrodor.optional.adapter.UPOptionalCustomGroupAdapter;
import com.velrodor.optional.adapter.UPOptionalDefaultGroupAdapter;
import com.velrodor.optional.dialog.GroupNameDialog;
import com.velrodor.optional.util.OptionalGroupProvider;
import com.velrodor.user.api.IntCallback;
import com.velrodor.user.api.IntPairListener;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.OptionalListListener;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 标题：编辑自选分组
 */
public class UPOptionalEditOptGroupFragment extends UPCommonFragment implements UPOptionalCustomGroupAdapter.OnItemGroupEditListener, View.OnClickListener, OnStartDragListener, OptionalDataChangeListener {

    /**
     * Custom-group list; its adapter receives the fresh group list on every data change.
     */
    private RecyclerView mCustomGroupView;
    /**
     * Attached to mCustomGroupView in initView, so onStartDrag only works once initView has run.
     */
    private ItemTouchHelper mItemTouchHelper;
    private UPOptionalDefaultGroupAdapter mDefaultGroupAdapter;
    private UPOptionalCustomGroupAdapter mCustomGroupAdapter;
    /**
     * Enabled state of each default group, captured in initView in the same order as
     * DEFAULT_GROUP_IDS.
     */
    private List<Boolean> mOldStates;

    /**
     * Set in onCreate, before initView runs, and used by every dialog, facade call and toast here.
     */
    private Context mContext;

    /**
     * Kept so that a merge prompt already on screen is not stacked with a second one; both buttons
     * reset it to null so the next check builds a fresh dialog.
     */
    private MessageDialog mMergeDialog;

    private UPStickyScrollView mUPStickyScrollView;
    /**
     * Empty-state text; views may still be null when a data change arrives, because the observer
     * is registered in onCreate, before initView.
     */
    private TextView mOptionalNoGroup;
    private LinearLayout mOptionalLayout;

    //判断字符串是否是特殊字符
    private boolean InitExpression(String content) {
        // Matches any single character that is not an ASCII letter, an ASCII digit or a character
        // in the CJK range U+4E00 to U+9FA5. With find(), "ab c" returns true because of the
        // space, while "组1" returns false.
        String regex = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    private void checkOptionalMerge() {
        // An open merge dialog means the user has not answered yet, so no new listener is added.
        if (mMergeDialog != null && mMergeDialog.isShowing()) {
            return;
        }
        OptionalFacade.addListListener(mContext, new OptionalListListener() {
            @Override
            public void onList(final List<GroupSummary> list) {
                // The result can arrive after the fragment is detached, when getString would fail.
                if (!isAdded()) {
                    return;
                }
                if (mMergeDialog == null) {
                    mMergeDialog = new MessageDialog(mContext);
                }
                mMergeDialog.setCancelable(false);
                mMergeDialog.setMessage(getString(OptionalStringRes.up_optional_merge_tips));
                mMergeDialog.setConfirmButton(getString(OptionalStringRes.up_optional_save), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cleared before the facade call, so a later checkOptionalMerge is not
                        // blocked by this instance.
                        mMergeDialog = null;
                        OptionalFacade.removeOptionals(mContext, list, new IntCallback() {
                            @Override
                            public void onCode(int code) {
                                if (!isAdded()) {
                                    return;
                                }
                                int optionalResId = OptionalStringRes.up_optional_add_success;
                                // Result codes map to toasts: -1 shows failed, -2 shows over the
                                // limit, and any other code shows success.
                                if (code == -1) {
                                    optionalResId = OptionalStringRes.up_optional_add_failed;
                                } else if (code == -2) {
                                    optionalResId = OptionalStringRes.up_optional_add_more_than_limit;
                                }
                                ToastMaker.makeText(mContext, optionalResId, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                mMergeDialog.setCancelButton(getString(OptionalStringRes.up_optional_give_up), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Giving up passes no list and no callback, so no toast follows.
                        OptionalFacade.removeOptionals(mContext, null, null);
                        mMergeDialog = null;
                    }
                });
                mMergeDialog.show();
            }
        });
    }

    @Override
    public int getFragmentLayoutId() {
        return OptionalLayoutRes.up_optional_edit_opt_group_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return getString(OptionalStringRes.up_optional_fragment_title_opt_group);
    }

    @Override
    public void initView(View view) {
        // Builds parallel names and states arrays indexed like DEFAULT_GROUP_IDS; defaultNameIds
        // must be at least as long as DEFAULT_GROUP_IDS.
        int size = OptionalGroupProvider.DEFAULT_GROUP_IDS.length;
        mOldStates = new ArrayList<>(size);
        String[] names = new String[size];
        boolean[] states = new boolean[size];
        for (int i = 0; i < size; i++) {
            boolean enable = OptionalGroupProvider.isDefaultGroupEnabled(mContext, OptionalGroupProvider.DEFAULT_GROUP_IDS[i]);
            mOldStates.add(enable);
            names[i] = getString(OptionalGroupProvider.defaultNameIds[i]);
            states[i] = enable;
        }
        mDefaultGroupAdapter = new UPOptionalDefaultGroupAdapter(mContext, OptionalGroupProvider.DEFAULT_GROUP_IDS, names, states);
        RecyclerView defaultGroupView = (RecyclerView) view.findViewById(OptionalResourceIds.up_optional_group_default);
        defaultGroupView.setLayoutManager(new LinearLayoutManager(mContext));
        defaultGroupView.setAdapter(mDefaultGroupAdapter);

        // Custom groups are read once here; afterwards only onOptionalDataChange refreshes them.
        mCustomGroupAdapter = new UPOptionalCustomGroupAdapter(mContext, OptionalGroupProvider.getCustomGroups(mContext));
        mCustomGroupAdapter.setOnItemGroupEditListener(this);
        mCustomGroupAdapter.setOnStartDragListener(this);
        mCustomGroupView = (RecyclerView) view.findViewById(OptionalResourceIds.up_optional_rv);
        mCustomGroupView.setLayoutManager(new LinearLayoutManager(mContext));
        mCustomGroupView.setAdapter(mCustomGroupAdapter);
        // The callback drives drag moves on the custom adapter; drags begin through onStartDrag,
        // which the adapter calls.
        UPSimpleItemTouchHelperCallback callback = new UPSimpleItemTouchHelperCallback(mCustomGroupAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mCustomGroupView);

        view.findViewById(OptionalResourceIds.up_optional_new_group).setOnClickListener(this);

        mUPStickyScrollView = (UPStickyScrollView) view.findViewById(OptionalResourceIds.up_optional_UPStickyScrollView);
        mOptionalNoGroup = (TextView) view.findViewById(OptionalResourceIds.up_optional_no_group);
        mOptionalLayout = (LinearLayout) view.findViewById(OptionalResourceIds.up_optional_layout);

    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == OptionalResourceIds.up_optional_new_group) {
            final GroupNameDialog dialog = new GroupNameDialog(mContext);
            dialog.setListener(new GroupNameDialog.GroupNameListener() {
                @Override
                public void onConfirm(String name) {
                    // Checks run in order and stop at the first failure: empty name, then any
                    // disallowed character, then a clash with one of the four built-in group
                    // names; only a name that passes all of them reaches the facade.
                    if (TextUtils.isEmpty(name)) {
                        dialog.showTip(OptionalStringRes.up_optional_modify_group_text);
                    } else if(InitExpression(name)){
                        dialog.showTip(OptionalStringRes.up_optional_group_name_error_tip);
                    } else if (TextUtils.equals( mContext.getResources().getString(OptionalStringRes.up_optional_group_name_hs),name)){
                        dialog.showTip(OptionalStringRes.up_optional_group_name_exist_tip);
                    }else if (TextUtils.equals( mContext.getResources().getString(OptionalStringRes.up_optional_group_name_hk),name)){
                        dialog.showTip(OptionalStringRes.up_optional_group_name_exist_tip);
                    }else if (TextUtils.equals( mContext.getResources().getString(OptionalStringRes.up_optional_group_name_hold),name)){
                        dialog.showTip(OptionalStringRes.up_optional_group_name_exist_tip);
                    }else if (TextUtils.equals( mContext.getResources().getString(OptionalStringRes.up_optional_group_name_opt),name)){
                        dialog.showTip(OptionalStringRes.up_optional_group_name_exist_tip);
                    }
                    else {
                        OptionalFacade.requestData(mContext, name, new IntPairListener() {
                            @Override
                            public void onPair(int key, int value) {
                                // Key -4 reports an existing name and keeps the dialog open; key 0
                                // closes it; any other key leaves the dialog open with no tip.
                                if (key == -4) {
                                    dialog.showTip(OptionalStringRes.up_optional_group_name_exist_tip);
                                } else if (key == 0) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // Registered before the view exists, which is why onOptionalDataChange null-checks its
        // views and adapter.
        OptionalFacade.addObserver(mContext, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getContext can return null, and there is nothing to unregister without a context.
        if (mContext != null) {
            unregisterLocalReceiver(mContext);
            OptionalFacade.unregisterObserver(mContext, this);
        }
    }

    @Override
    public void onItemDeleted(final ProductInfo info, int pos) {
        MessageDialog messageDialog = new MessageDialog(mContext);
        messageDialog.setMessage(getString(OptionalStringRes.up_optional_group_remove_text));
        messageDialog.setCancelButton(getString(OptionalStringRes.up_optional_delete_no), null);
        messageDialog.setConfirmButton(getString(OptionalStringRes.up_optional_delete_yes), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list may have been replaced by a data change while the dialog was open, so a
                // group no longer in it is not sent.
                if (mCustomGroupAdapter.getDataList().contains(info)) {
                    OptionalFacade.requestAccount(mContext, info, true, new IntPairListener() {
                        @Override
                        public void onPair(int key, int value) {
                            // Only key 0 gives feedback; other keys are silent.
                            if (key == 0) {
                                ToastMaker.makeText(mContext, OptionalStringRes.up_optional_delete_toast, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        messageDialog.show();
    }

    @Override
    public void onItemEdited(final ProductInfo info, int pos) {
        if (info == null) {
            return;
        }
        // The dialog opens pre-filled with the current group name.
        final GroupNameDialog dialog = new GroupNameDialog(mContext, getString(OptionalStringRes.up_optional_edit_opt_group_dialog_title), info.name, getString(OptionalStringRes.up_optional_new_opt_group_hint));
        dialog.setListener(new GroupNameDialog.GroupNameListener() {
            @Override
            public void onConfirm(String name) {
                if (TextUtils.isEmpty(name)) {
                    dialog.showTip(OptionalStringRes.up_optional_modify_group_text);
                } else if (!info.name.equals(name)) {
                    // The edit goes out as a copy carrying the new name and every other field of
                    // info, so the shown item is left unchanged until the next data change.
                    final ProductInfo data = new ProductInfo();
                    data.name = name;
                    data.type = info.type;
                    data.desc = info.desc;
                    data.updateTime = info.updateTime;
                    data.startTime = info.startTime;
                    data.enabled = info.enabled;
                    data.level = info.level;
                    data.code = info.code;
                    data.endTime = info.endTime;
                    if(InitExpression(name)){
                        dialog.showTip(OptionalStringRes.up_optional_group_name_error_tip);
                    }else {
                        OptionalFacade.verifyAccount(mContext, data, new IntPairListener() {
                            @Override
                            public void onPair(int key, int value) {
                                // Same key handling as creating a group: -4 means the name exists,
                                // and 0 closes the dialog.
                                if (key == -4) {
                                    dialog.showTip(OptionalStringRes.up_optional_group_name_exist_tip);
                                } else if (key == 0) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                } else {
                    dialog.showTip(OptionalStringRes.up_optional_group_name_exist_tip);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onOptionalDataChange(List<GroupSummary> list) {
        // Reloads from OptionalGroupProvider rather than using the list argument.
        List<ProductInfo> groups = OptionalGroupProvider.getCustomGroups(mContext);
        LinearLayout.LayoutParams params;
        // With no custom groups the container wraps its content so the empty-state text shows;
        // otherwise it fills its parent.
        if (groups.size() == 0) {
            if (mOptionalNoGroup!=null){
            mOptionalNoGroup.setVisibility(View.VISIBLE);}
            params=new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }else {
            if (mOptionalNoGroup!=null) {
            mOptionalNoGroup.setVisibility(View.GONE);}
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
        if (mOptionalLayout!=null) {
            mOptionalLayout.setLayoutParams(params);
            mOptionalLayout.invalidate();
        }
        if (mCustomGroupAdapter != null) {
            mCustomGroupAdapter.setDataList(groups);
        }
        // Runs after every data change, so a merge prompt can appear whenever data arrives.
        checkOptionalMerge();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Only valid after initView; before that mItemTouchHelper is null.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mCustomGroupAdapter != null) {
            // Ends any edit in progress whenever the fragment leaves the foreground; skipped if
            // the view was never built.
            mCustomGroupAdapter.completeEdit();
        }
    }
}

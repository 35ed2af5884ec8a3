/*
 * Shows a drop-down popup listing the sub-groups of one stock transfer category, with a dimming
 * mask added over the root view. The first call to show builds the popup, its list and the mask;
 * later calls only make the mask visible and show the popup again. Closing the popup hides the
 * mask and then notifies the dismiss listener. Tapping a row closes the popup first and then
 * forwards the click, and the caller turns the position into a type code with getType. getType and
 * setSelectedPosition rely on mAdapter, which exists only after the first show.
 */
package kds.szkingdom.android.phone.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.android.phone.adapter.GzGroupAdapter;
import kds.szkingdom.android.phone.model.GzGroupBean;

/**
 * 用来展示股转的子模块 <br>
 * 进入具体的主模块的过程
 */
public class GuZhuanGroup {

    public Context mContext;
    public View mMask;
    public ViewGroup mRootView;
    public PopupWindow mWindow;
    /**
     * Chooses which sub-group list the popup shows.
     */
    public int mType;

    /**
     * Both listeners are read when the event fires, so they can be set before or after show.
     */
    public PopupWindow.OnDismissListener mOnDismissListener;
    public AdapterView.OnItemClickListener mOnItemClickListener;
    public GzGroupAdapter mAdapter;

    public GuZhuanGroup(Context context, ViewGroup rootView, int type) {
        mContext = context;
        mRootView = rootView;
        this.mType = type;
    }

    private void initPopWindow() {
        // Full width and content height; being focusable and touchable outside lets a tap
        // elsewhere close the popup.
        mWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);

        View v = LayoutInflater.from(mContext).inflate(R.layout.kds_hq_gz_group, null);
        mWindow.setContentView(v);
        mWindow.setAnimationStyle(R.style.anim_pop);

        mWindow.setBackgroundDrawable(new ColorDrawable(Res.getColor(R.color.kds_hq_gz_list_bg)));
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the one triggered by an item click, so the
                // mask never stays visible.
                mMask.setVisibility(View.GONE);
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });

        ListView listView = (ListView) v.findViewById(R.id.gz_group);

        List<GzGroupBean> listData = new ArrayList<>();
        // Each list starts with an "all" row whose type equals mType, followed by the sub-type
        // rows. For example, mType 516 yields types 516, 801 and 802. Any other mType leaves the
        // list empty.
        switch (mType) {
            case 515:
                listData.add(new GzGroupBean(Res.getString(R.string.all), 515));
                listData.add(new GzGroupBean(Res.getString(R.string.kds_gz_cxc), 803));
                listData.add(new GzGroupBean(Res.getString(R.string.kds_gz_jcc), 804));
                break;

            case 516:
                listData.add(new GzGroupBean(Res.getString(R.string.all), 516));
                listData.add(new GzGroupBean(Res.getString(R.string.kds_gz_cxc), 801));
                listData.add(new GzGroupBean(Res.getString(R.string.kds_gz_jcc), 802));
                break;

            case 526:
                listData.add(new GzGroupBean(Res.getString(R.string.all), 526));
                listData.add(new GzGroupBean(Res.getString(R.string.kds_gz_jjzr), 802));
                listData.add(new GzGroupBean(Res.getString(R.string.kds_gz_zszr), 804));
                listData.add(new GzGroupBean(Res.getString(R.string.kds_gz_lxjj), 811));
                break;

            case 527:
                listData.add(new GzGroupBean(Res.getString(R.string.all), 527));
                listData.add(new GzGroupBean(Res.getString(R.string.kds_gz_jjzr), 801));
                listData.add(new GzGroupBean(Res.getString(R.string.kds_gz_zszr), 803));
                listData.add(new GzGroupBean(Res.getString(R.string.kds_gz_lxjj), 812));
                break;
            
            case 800:
                listData.add(new GzGroupBean(Res.getString(R.string.all), 800));
                listData.add(new GzGroupBean(Res.getString(R.string.kds_gz_cxc), 812));
                listData.add(new GzGroupBean(Res.getString(R.string.kds_gz_jcc), 811));
                break;
        }

        mAdapter = new GzGroupAdapter(mContext, listData, R.layout.kds_hq_gz_group_item);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first hides the mask before the caller's listener runs.
                mWindow.dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });

    }

    public int getType(int position) {
        // Position 0 always returns mType for the five known categories; this throws if show has
        // never been called.
        return mAdapter.getItem(position).type;
    }

    public GuZhuanGroup setOnDismissListener(PopupWindow.OnDismissListener l) {
        mOnDismissListener = l;
        return this;
    }

    public GuZhuanGroup setOnItemClickListener(AdapterView.OnItemClickListener l) {
        mOnItemClickListener = l;
        return this;
    }

    /**
     * Needs the adapter, so it must be called after the first show.
     */
    public void setSelectedPosition(int position) {
        mAdapter.setSelectedPosition(position);
    }

    public void show(View anchor) {
        // The mask is created and added to mRootView only once; after that only its visibility
        // changes.
        if (mWindow == null) {
            initPopWindow();

            mMask = new View(mContext);
            mMask.setBackgroundColor(Res.getColor(R.color.kds_hq_gz_mask_color));
            mMask.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            mRootView.addView(mMask);
        }

        mMask.setVisibility(View.VISIBLE);
        // Anchors the popup just below the given view.
        mWindow.showAsDropDown(anchor);
    }
}

/*
 * Loads the current user's investment groups page by page from TouGuServices and shows them in a
 * pull-to-refresh list, or an empty-state layout when there are none or the user is a guest.
 * reqTougu sends the request and the inner Listener turns each reply into 11-column String rows,
 * then either appends them to the rows already loaded, overwrites a window of them, or replaces
 * them all. The result lands in mTGStr, which the adapter reads by position, and tempDatas keeps
 * the same array so the next page can be appended. Pull gestures, refresh(), autoRefresh() and
 * onResume() all end in reqTougu, after first setting the paging fields and flags it and the
 * Listener read.
 */
package kds.szkingdom.commons.android.tougu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;
import core.graphics.svg.RawResourceLoader;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.TouGuServices;
import com.fennovik.common.protocol.tougu.GroupInfoProtocol;
import com.fennovik.common.protocol.tougu.entity.GroupInfoEntity;
import com.fennovik.commons.db.PersistentCookieStore;
import com.trevorpage.tpsvg.SVGView;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;

public class TouguMyCreateZuHe extends BaseViewLoader implements LanguageUtils.LanguageChangeListener {

    /**
     * Inflated once by getContentView and then reused; onSuccess may be the first caller, because
     * the constructor already fires a request.
     */
    public View view = null;
    /**
     * Paging state: pull-down resets it to page 1 and rows 0–29, and each pull-up moves it one
     * page of 30 on. For example, the first pull-up gives page 2 and rows 30–59.
     */
    public int page = 1;
    public int count = 30;
    public int startIndexs = 0;
    public int endIndexs = 29;
    public Activity mActivity;
    public BaseSherlockFragment mBaseSherlockFragment;
    public PullToRefreshListView mPullRefreshListView;
    /**
     * True only after refresh() or autoRefresh(); in onSuccess it selects the branch that writes
     * new rows over the current ones instead of replacing them.
     */
    public boolean isRefresh = false;
    public String[][] datas = new String[0][0];
    /**
     * Rows the adapter draws, one per list position; null until a non-empty reply arrives, and set
     * back to null when page 1 comes back empty.
     */
    public String mTGStr[][];
    //已加载的数据，加载更多时将新数据拼接在其后
    public String[][] tempDatas = new String[0][0];
    public TouguAdapter mTouguAdapter;
    public LanguageUtils languageUtils;

    public LinearLayout rl_tougu_no_zuhe;
    public TextView tv_no_zuhe;
    public SVGView svg_no_zuhe_icon;

    /**
     * Entities from the latest reply; onSuccess reads the first resp_count of them when building
     * rows.
     */
    public List<GroupInfoEntity> list = new ArrayList<GroupInfoEntity>();

    /**
     * Registers for language changes, which onDestroy undoes, and requests data at once, before
     * any view has been inflated.
     */
    public TouguMyCreateZuHe(Activity activity, BaseSherlockFragment baseSherlockFragment) {
        super(activity);
        languageUtils = LanguageUtils.getInstance();
        languageUtils.addLanguageChangeListener(this);
        mActivity = activity;
        mBaseSherlockFragment = baseSherlockFragment;
        mTouguAdapter = new TouguAdapter(activity);
        initData();
    }

    private void initData() {
        reqTougu();
    }

    @Override
    public void autoRefresh() {
        LogUtil.log("TAG", "ViewLoader:投顾数据：autoRefresh()");
        // Clearing tempDatas stops the reply being appended to the old rows. The true passed to
        // req has no effect, since req ignores its flag.
        tempDatas = null;
        isRefresh = true;
        req(true);
    }

    @Override
    public View getContentView() {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(
                    R.layout.tougu__pullrefresh_ptr_list, null, false);
            view.setBackgroundColor(Color.WHITE);
            rl_tougu_no_zuhe = (LinearLayout) view.findViewById(R.id.rl_tougu_no_zuhe);
            svg_no_zuhe_icon = (SVGView) view.findViewById(R.id.svg_no_zuhe_icon);
            tv_no_zuhe = (TextView) view.findViewById(R.id.tv_no_zuhe);
            mPullRefreshListView = (PullToRefreshListView) view
                    .findViewById(R.id.pinned_pull_refresh_list);
            svg_no_zuhe_icon.a(RawResourceLoader.load(mActivity, R.raw.yt_tougu_combination), null);

			// Guests never get their own data, so they see the empty-state layout instead of the
			// list.
			if (KdsUserAccount.isGuest()) {
				rl_tougu_no_zuhe.setVisibility(View.VISIBLE);
				mPullRefreshListView.setVisibility(View.GONE);
			} else {
				rl_tougu_no_zuhe.setVisibility(View.GONE);
				mPullRefreshListView.setVisibility(View.VISIBLE);
			}
            mPullRefreshListView
                    .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                        @Override
                        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                            // Pull-down starts over at page 1, and the null tempDatas makes the
                            // reply replace every row.
                            tempDatas = null;
                            startIndexs = 0;
                            endIndexs = 29;
                            page = 1;
                            count = 30;
                            isRefresh = false;
                            req(true);
                        }

                        @Override
                        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                            // tempDatas is kept here, so the reply for the next page is appended
                            // after the rows already loaded.
                            startIndexs = endIndexs + 1;
                            endIndexs = endIndexs + 30;
                            page = page + 1;
                            count = 30;
                            isRefresh = false;
                            req(true);
                        }
                    });
            mTouguAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {

                @Override
                public void onClick(int section, int position, View v) {

                    // The entity takes the columns in a different order from the row (0, 2, 7, 4,
                    // 3, 6, 1, 8, 9, 10). The position indexes mTGStr directly, because the
                    // adapter has only one section.
                    GroupInfoEntity group = new GroupInfoEntity(mTGStr[position][0], mTGStr[position][2], mTGStr[position][7], mTGStr[position][4], mTGStr[position][3], mTGStr[position][6], mTGStr[position][1], mTGStr[position][8], mTGStr[position][9], mTGStr[position][10]);
                    Bundle bundle = new Bundle();
                    bundle.putString("GroupID", mTGStr[position][0]);
                    bundle.putString("Title", mTGStr[position][2]);
                    bundle.putString("rank", "");
                    bundle.putSerializable("GroupInfoEntity", group);
                    // The cast requires the host activity to implement ISubTabView; if it does
                    // not, the click throws ClassCastException.
                    KActivityMgr.switchWindow((ISubTabView) mActivity, TouguDetailAvtivity.class, bundle, false);
                }
            });
            mPullRefreshListView.setAdapter(mTouguAdapter);
            mPullRefreshListView.getRefreshableView().setDividerHeight(0);
            mPullRefreshListView.getRefreshableView().setDivider(null);
            mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(false);
        }
        return view;
    }

    public void reqTougu() {
        ((BaseSherlockFragmentActivity) mActivity).showNetReqProgress();
        // The user id is read from the stored cookies on every request.
        PersistentCookieStore mCookieStore = new PersistentCookieStore(mActivity);
        String userId = mCookieStore.getValue("user_id");
        if (KdsUserAccount.isGuest()) {
            userId = "0";
        }
        // A guest and a stored id of "0" both end up sending "-1".
        if (userId.equals("0")) {
            userId = "-1";
        }
        // page and count are sent as text; the second page goes out as "2" and "30".
        TouGuServices.reqGroupInfoList(userId, "2", page + "", count + "", SysConfigs.APPID, new Listener(mActivity), "自建组合");
    }

    public class Listener extends UINetReceiveListener {

        public Listener(Activity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
            getContentView(); // the answer can come before the page has asked for its views
            super.onSuccess(netMsg, aProtocol);
            GroupInfoProtocol groupInfoProtocol = (GroupInfoProtocol) aProtocol;
            list = groupInfoProtocol.getList();
            int countData = groupInfoProtocol.resp_count;
            // Empty reply: if rows were loaded and this is page 1, the list is cleared and the
            // empty state shown. If nothing was loaded yet, only the empty state is shown.
            // Otherwise, for example a pull-up past the last page, the loaded rows stay on screen.
            if (countData == 0) {
                if (mTGStr != null && page == 1) {
                    mTGStr = null;
                    rl_tougu_no_zuhe.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setVisibility(View.GONE);
                    svg_no_zuhe_icon.a(RawResourceLoader.load(mActivity, R.raw.yt_tougu_combination), null);
                    // mTGStr was just set to null, so the section count becomes 0.
                    mTouguAdapter.setCountForSection(0, mTGStr == null ? 0 : mTGStr.length);
                    mTouguAdapter.notifyDataSetChanged();
                    if (mPullRefreshListView != null)
                        mPullRefreshListView.onRefreshComplete();
                    if((BaseSherlockFragmentActivity) mActivity!=null)
                        ((BaseSherlockFragmentActivity) mActivity).hideNetReqProgress();
                    return;
                } else if (mTGStr == null) {
                    rl_tougu_no_zuhe.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setVisibility(View.GONE);
                } else if (!"".equals(mTGStr)) {
                    rl_tougu_no_zuhe.setVisibility(View.GONE);
                    mPullRefreshListView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Column map: 0 getId, 1 getTotalIncomeRate, 2 getName, 3 getNetWorth, 4 getGzrs, 5
            // getStrnickName, 6 getSfgz, 7 getCreateTime, 8 getUserID, 9 getStrnickName, 10
            // getStravSmall. The list must hold at least resp_count entries.
            datas = new String[countData][11];
            for (int i = 0; i < countData; i++) {
                datas[i][0] = list.get(i).getId();
                datas[i][1] = list.get(i).getTotalIncomeRate();
                datas[i][2] = list.get(i).getName();
                datas[i][3] = list.get(i).getNetWorth();
                datas[i][4] = list.get(i).getGzrs();
                datas[i][5] = list.get(i).getStrnickName();
                datas[i][6] = list.get(i).getSfgz();
                datas[i][7] = list.get(i).getCreateTime();
                datas[i][8] = list.get(i).getUserID();
                datas[i][9] = list.get(i).getStrnickName();
                datas[i][10] = list.get(i).getStravSmall();
            }
            //		tempDatas有数据时，将新数据拼接在其后
            if (tempDatas != null && tempDatas.length > 0) {
                // If the new page starts with the same id as the shown rows, it is treated as a
                // repeat. The method then returns with tempDatas, the adapter count and the
                // refresh indicator unchanged.
                if (mTGStr == null || !mTGStr[0][0].equals(datas[0][0])) {
                    //		新建一个size为tempDatas.size+datas.size的String数组，首先将tempDatas填充，再将datas填充
                    mTGStr = (String[][]) Array.newInstance(String.class, new int[]{tempDatas.length + countData, 11});
                    for (int i = 0; i < mTGStr.length; i++) {
                        if (i < tempDatas.length) {
                            mTGStr[i] = tempDatas[i];
                        } else {
                            mTGStr[i] = datas[i - tempDatas.length];
                        }
                    }
                } else {
                    return;
                }
            } else {
            	//		刷新时执行此处代码
                if (isRefresh) {
                    int size = mTGStr == null ? 0 : mTGStr.length;
                    if (size >= 30) {
                        for (int i = 0; i < countData; i++) {
                            if ((startIndexs + i) < (mTGStr.length))
                                mTGStr[startIndexs + i] = datas[i];
                        }
                    } else {
                        // With fewer than 30 rows there is only one page, so the reply replaces it
                        // whole.
                        mTGStr = datas;
                    }
                } else {
                    mTGStr = datas;
                }
            }
            //	保存当前数据，加载更多时在其后拼接
            tempDatas = mTGStr;
            // The adapter holds only a count; notifyDataSetChanged makes it read mTGStr again.
            mTouguAdapter.setCountForSection(0,mTGStr.length);
            mTouguAdapter.notifyDataSetChanged();

            if (mPullRefreshListView != null) {
                mPullRefreshListView.onRefreshComplete();
            }
            if((BaseSherlockFragmentActivity) mActivity!=null)
                ((BaseSherlockFragmentActivity) mActivity).hideNetReqProgress();
            // A non-empty reply always ends with the list visible, even if a guest layout was
            // showing.
            if (mTGStr != null) {
                rl_tougu_no_zuhe.setVisibility(View.GONE);
                mPullRefreshListView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNetError(NetMsg netMsg) {

        }

        /**
         * Every status report stops the pull indicator and the progress dialog that reqTougu
         * opened.
         */
        @Override
        public void onShowStatus(int status, NetMsg netMsg) {
            super.onShowStatus(status, netMsg);
            //停止加载 下拉刷新
            LogUtil.log("TAG2", "----------------state=" + status);
            if (mPullRefreshListView != null) {
                mPullRefreshListView.onRefreshComplete();
            }
            if ((BaseSherlockFragmentActivity) mActivity != null) {
                ((BaseSherlockFragmentActivity) mActivity).hideNetReqProgress();
            }
        }
    }


    /**
     * Single-section adapter whose row count is set from onSuccess; it has no data of its own and
     * reads the outer mTGStr by position.
     */
    public class TouguAdapter extends SectionedBaseAdapter {

        public LayoutInflater inflater;
        /**
         * Sized in the field initializer by getSectionCount(), which returns 1, so the only valid
         * section is 0.
         */
        public int[] itemCount = new int[getSectionCount()];
        public Context mContext;

        public TouguAdapter(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public Object getItem(int section, int position) {
            return null;
        }

        @Override
        public long getItemId(int section, int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int section, int position) {
            return 0;
        }

        @Override
        public int getItemViewTypeCount() {
            return 1;
        }

        @Override
        public int getSectionCount() {
            return 1;
        }

        @Override
        public void currentHeaderFloatView(View headerView) {

        }

        @Override
        public boolean isHideFloatView() {
            return true;
        }

        @Override
        public int getCountForSection(int section) {
            // The value is whatever setCountForSection last stored, and it must never exceed
            // mTGStr.length or getItemView will index past the rows.
            return itemCount[section];
        }

        @Override
        public View getItemView(int section, int position, View convertView,
                                ViewGroup parent) {
            TouguViewHolder touguViewHolder;
            if (null == convertView) {
                touguViewHolder = new TouguViewHolder();
                convertView = inflater.inflate(R.layout.kds_tougu_my_list_item, null);
                touguViewHolder.ll_tougu_layout = (LinearLayout) convertView.findViewById(R.id.ll_tougu_layout);

                touguViewHolder.mSvgview_ShouYi = (SVGView) convertView.findViewById(R.id.svg_shouyi_icon);
                touguViewHolder.mSvgview_GuanZhu = (SVGView) convertView.findViewById(R.id.svg_guanzhu_icon);
                touguViewHolder.mSYLText = (TextView) convertView.findViewById(R.id.kds_tougu_syl);
                touguViewHolder.mZHName = (TextView) convertView.findViewById(R.id.kds_tougu_zuhe_name);
                touguViewHolder.mGZRSText = (TextView) convertView.findViewById(R.id.kds_tougu_guanzhu);
                touguViewHolder.mSYLBaifen = (TextView) convertView.findViewById(R.id.kds_tougu_baifen);
                touguViewHolder.mZSYLText = (TextView) convertView.findViewById(R.id.kds_tougu_zsyl);
                touguViewHolder.mView = (View) convertView.findViewById(R.id.tougu_my_top_view);
                convertView.setTag(touguViewHolder);
            } else {
                touguViewHolder = (TouguViewHolder) convertView.getTag();
            }

            // The top view, which appears before the first item, is hidden on every other row.
            if (position != 0) {
                touguViewHolder.mView.setVisibility(View.GONE);
            }
            // Both icons are reset on every bind, so a recycled row does not keep the previous
            // row's colour.
            touguViewHolder.mSvgview_ShouYi.a(RawResourceLoader.load(mActivity, R.raw.shouyi_my_red), null);
            touguViewHolder.mSvgview_GuanZhu.a(RawResourceLoader.load(mActivity, R.raw.tougu_attention), null);
            // The rate is scaled to a percentage with two decimals; "0.1234" shows as "12.34" and
            // "-0.05" as "-5.00".
            touguViewHolder.mSYLText.setText(new DecimalFormat("##0.00").format(StringUtil.toFloat(mTGStr[position][1]) * 100));
            touguViewHolder.mSYLText.setTextColor(Color.WHITE);
            touguViewHolder.mSYLBaifen.setTextColor(Color.WHITE);
            touguViewHolder.mZSYLText.setTextColor(Color.WHITE);
            // A negative rate is detected by a minus sign in the raw text and replaces the icon
            // set just above.
            if (mTGStr[position][1].contains("-")) {
                touguViewHolder.mSvgview_ShouYi.a(RawResourceLoader.load(mActivity, R.raw.shouyi_my_green), null);
            }
            touguViewHolder.mZHName.setText(mTGStr[position][2]);
            touguViewHolder.mZHName.setTextColor(SkinManager.getColor("TouGuZuHeName"));
            // Column 4 is the follower count, followed by the suffix.
            touguViewHolder.mGZRSText.setText(mTGStr[position][4] + "人已关注");
            touguViewHolder.mGZRSText.setTextColor(SkinManager.getColor("TouGuZuHeGuanZhu"));
            return convertView;
        }

        /**
         * Built and attached to the row view only in getItemView; only the fields looked up there
         * are filled in.
         */
        public class TouguViewHolder {
            public TextView tv_no_zuhe;
            public LinearLayout ll_tougu_layout;

            public SVGView mSvgview_ShouYi;
            public SVGView mSvgview_GuanZhu;
            //          个人投顾收益率，最大投顾收益率，关注人数Txt
            public TextView mSYLText;
            //            分组标题旁的百分号,最大投顾收益率旁的百分号
            public TextView mSYLBaifen;
            //            资产积值，投顾名称，创建人
            public TextView mZHName, mJZText, mCreateName, mGZRSText;
            public TextView mZSYLText;
            public View mView;

            private TouguViewHolder() {
            }
        }

        /**
         * A new hidden View on each call means the single section never shows a header.
         */
        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent, Bundle b) {
            // 不显示分组标题
            View mSectionNullViewLayout = null;
            mSectionNullViewLayout = new View(mActivity);
            mSectionNullViewLayout.setVisibility(View.GONE);
            convertView = mSectionNullViewLayout;
            return convertView;
        }

        /**
         * Must be called before notifyDataSetChanged so that the list asks for the right number of
         * rows.
         */
        public void setCountForSection(int section, int count) {
            itemCount[section] = count;
        }

    }

    @Override
    public void refresh() {
        LogUtil.log("TAG", "ViewLoader:投顾数据：refresh()");
        // Same reset as autoRefresh: replace or overwrite the rows rather than append to them.
        tempDatas = null;
        isRefresh = true;
        req(false);
    }

    /**
     * The flag is ignored; every caller gets the same request built from the current paging
     * fields.
     */
    public void req(boolean b) {
        reqTougu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-guests reload each time the page resumes; guests keep the empty state.
        if (!KdsUserAccount.isGuest())
            refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending toasts are cancelled so they do not stay on screen after the page goes away.
        ToastUtils.cancel();
    }

    @Override
    public void onRefreshSkin() {

    }

    @Override
    public void onLanguageChange() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in the constructor, so LanguageUtils no longer holds this
        // loader after it is destroyed.
        if (languageUtils != null) {
            languageUtils.removeLanguageChangeListener(this);
        }
    }

}

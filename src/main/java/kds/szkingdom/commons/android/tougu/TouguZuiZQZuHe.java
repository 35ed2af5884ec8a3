/*
 * Loads a paged list of combinations from the group-info service, flattens each returned entity
 * into a 12-column String row in mTGStr, and shows the rows in a single-section pull-to-refresh
 * list. The constructor sends the first request before any view exists. Listener.onSuccess merges
 * each page into mTGStr through tempDatas, copies every row's column 6 and column 4 into the
 * TouguGZSQLMgr store, and then resizes and redraws the adapter. Tapping a row's follow icon sends
 * an attention request, and AddAttentionListener flips column 6, moves the column 4 count by one
 * and writes both back to the store. After a row has been opened, getItemView and onResume read
 * those two columns back from the store, so changes made elsewhere appear in the list.
 */
package kds.szkingdom.commons.android.tougu;

import kds.fennovik.commons.android.tougu.TouguGZSQLMgr;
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
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.TouGuServices;
import com.fennovik.common.protocol.tougu.AddAttentionProtocol;
import com.fennovik.common.protocol.tougu.GroupInfoProtocol;
import com.fennovik.common.protocol.tougu.entity.GroupInfoEntity;
import com.fennovik.commons.db.PersistentCookieStore;
import com.trevorpage.tpsvg.SVGView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * @File: TouguZuiZQZuHe.java
 * @Description: 投顾赚钱的组合
 */
public class TouguZuiZQZuHe extends BaseViewLoader implements
        LanguageUtils.LanguageChangeListener {
    /**
     * @Fields mTouguAdapter 投顾适配器
     */
    public TouguAdapter mTouguAdapter;
    public BaseSherlockFragment mBaseSherlockFragment;
    /**
     * @Fields mPullRefreshListView 下拉刷新view
     */
    public PullToRefreshListView mPullRefreshListView;
    /**
     * The host is cast to BaseSherlockFragmentActivity for the progress indicator and to
     * ISubTabView for navigation, so the activity passed in must be both.
     */
    public Activity mActivity;
    /**
     * @Fields mTGStr 组合数据数组
     */
    public String[][] mTGStr;
    /**
     * @Fields datas 本次返回的组合数据数组
     */
    public String[][] datas = new String[0][0];
    /**
     * @Fields rl_tougu_no_zuhe 无组合页面
     */
    public LinearLayout rl_tougu_no_zuhe;
    /**
	 * @Fields tempDatas 已加载数据的临时变量
	 */
    public String[][] tempDatas = new String[0][0];
    /**
     * Icon in the no-combination panel. getContentView passes the yt_tougu_combination raw
     * resource to it once, when the panel is inflated.
     */
    public SVGView svg_no_zuhe_icon;
    /**
     * Looked up together with the panel. The shown code never sets its text.
     */
    public TextView tv_no_zuhe;

    /**
     * The page number is 1-based and is sent as a string. Pull-down resets it to 1 and pull-up
     * adds one. Listener.onSuccess treats an empty answer differently when page is 1.
     */
    public int page = 1;
    /**
     * The page size sent with each request. Every shown path sets it to 20.
     */
    public int count = 20;
    /**
     * startIndexs and endIndexs mark the slice of rows that the current page covers. Each pull-up
     * moves the slice by 20, for example from 0..19 to 20..39. A refresh() load overwrites rows
     * starting at startIndexs.
     */
    public int startIndexs = 0;
    public int endIndexs = 19;
    /**
     * Set by refresh() so that onSuccess overwrites rows in place when at least 20 are loaded.
     * Both pull gestures clear it so that their pages replace or append rows instead.
     */
    public boolean isRefresh = false;
    /**
     * While true, rows show the values the server sent. Once an item tap or onResume clears it,
     * getItemView re-reads columns 6 and 4 from the local store on every bind. From then on,
     * refresh() sends no request unless the guest state has changed.
     */
    public boolean isRefreshData = true;
    /**
     * Registered as a listener in the constructor and removed in onDestroy.
     */
    public LanguageUtils languageUtils;
    /**
     * Root view, inflated once by getContentView. It stays null until the page or onSuccess asks
     * for content. When it is set, each successful load schedules the guide check on it.
     */
    public View view = null;
    /**
     * @Fields GroupID 组合id
     */
    public String GroupID = "";
    /**
     * Row index of the last tapped item, used together with GroupID. onResume checks both values
     * because the rows may have been reloaded since the tap.
     */
    public int pos;
    /**
     * @Fields list GroupInfoProtocol返回的组合列表
     */
    public List<GroupInfoEntity> list = new ArrayList<GroupInfoEntity>();
    /**
     * Records whether the user was logged in at the last reqTougu. refresh() compares it with the
     * current guest state to detect a login.
     */
    public boolean isNoGuest = true;
    /**
     * A single field shared by every row, so one pending attention request blocks taps on all
     * follow icons, not only the tapped one.
     */
    public boolean isClick = false;

    /**
     * The adapter is created before initData because the response handler uses it. The response
     * can also arrive before getContentView has run. reqTougu casts the activity straight away, so
     * a host of the wrong type fails here.
     */
    public TouguZuiZQZuHe(Activity activity, BaseSherlockFragment fragment) {
        super(activity);
        languageUtils = LanguageUtils.getInstance();
        languageUtils.addLanguageChangeListener(this);
        this.mActivity = activity;
        this.mBaseSherlockFragment = fragment;
        mTouguAdapter = new TouguAdapter(activity);

        initData();
    }

    /**
     * The first load uses the field defaults: page 1, count 20, no merge, because tempDatas starts
     * empty.
     */
    private void initData() {
        reqTougu();

    }

    /**
     * A single-section adapter whose row count is pushed in through setCountForSection.
     * getItemView reads rows directly from the outer mTGStr by position, so the stored count must
     * equal mTGStr.length or binding will index past the array.
     */
    public class TouguAdapter extends SectionedBaseAdapter {
        /**
         * Caches the looked-up child views in the row's tag so that recycled rows skip
         * findViewById.
         */
        public class TouguViewHolder {
            // 收益率
            public TextView mSYLText;
            // 组合名称
            public TextView mZHName;
            // 净值
            public TextView mJZText;
            // 关注人数
            public TextView mGZRSText;
            // 创建人
            public TextView mCreateName;
            // 创建人标题
            public TextView mCreateNameTitle;
            // 关注人数标题
            public TextView mGZRSTexts;
            // 净值标题
            public TextView mJZTextTitle;
            // 综合收益率百分号
            public TextView mSYLBaifen;
            // 综合收益率
            public TextView mZSYLText;
            /**
             * mView is the bottom line, hidden on the last row. mView2 is the top view, hidden on
             * every row except position 0.
             */
            public View mView;
            public View mView2;
            // 收益图标
            public SVGView mSvgview_ShouYi;
            // 关注图标
            public SVGView mSvgview_GuanZhu;
            public LinearLayout ll_tougu_layout;

            private TouguViewHolder() {
            }
        }

        public LayoutInflater inflater;
        /**
         * @Fields mContext 上下文
         */
        public Context mContext;
        /**
         * @Fields itemCount 每个段的数据量
         */
        public int[] itemCount;

        /**
         * getSectionCount() returns 1, so itemCount has one slot that starts at 0. The list stays
         * empty until the first setCountForSection call.
         */
        public TouguAdapter(Context mContext) {
            this.itemCount = new int[getSectionCount()];
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * @description ：设置每个段内的item份数
         * @param section
         * @param count
         */
        public void setCountForSection(int section, int count) {
            // Only section 0 exists. Any other index throws ArrayIndexOutOfBoundsException.
            this.itemCount[section] = count;
        }

        @Override
        public int getSectionCount() {
            return 1;
        }

        @Override
        public int getCountForSection(int section) {
            // Returns whatever was last stored, even if mTGStr has changed since then.
            return itemCount[section];
        }

        @Override
        public Object getItem(int section, int position) {
            // Returns null because rows are not exposed as items. The click listener set in
            // getContentView reads mTGStr directly instead.
            return null;
        }

        @Override
        public long getItemId(int section, int position) {
            return 0;
        }

        @Override
        public int getItemViewTypeCount() {
            // Every row uses the same kds_tougu_list_item layout, so one view type is enough.
            return 1;
        }

        @Override
        public int getItemViewType(int section, int position) {
            return 0;
        }

        @Override
        public View getItemView(final int section, final int position,
                View convertView, ViewGroup parent) {

            TouguViewHolder holder;
            // Only a fresh row is inflated and has its views looked up. A recycled row gets its
            // holder back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.kds_tougu_list_item,
                        null);
                holder = new TouguViewHolder();
                holder.ll_tougu_layout = (LinearLayout) convertView
                        .findViewById(R.id.ll_tougu_layout);
                holder.mSvgview_ShouYi = (SVGView) convertView
                        .findViewById(R.id.svg_shouyi_icon);
                holder.mSvgview_GuanZhu = (SVGView) convertView
                        .findViewById(R.id.svg_guanzhu_icon);
                holder.mSYLText = (TextView) convertView
                        .findViewById(R.id.kds_tougu_syl);
                holder.mZHName = (TextView) convertView
                        .findViewById(R.id.kds_tougu_zuhe_name);
                holder.mJZText = (TextView) convertView
                        .findViewById(R.id.kds_tougu_jingzhi);
                holder.mGZRSText = (TextView) convertView
                        .findViewById(R.id.kds_tougu_guanzhu);
                holder.mCreateName = (TextView) convertView
                        .findViewById(R.id.kds_tougu_chuangjian);
                holder.mCreateNameTitle = (TextView) convertView
                        .findViewById(R.id.kds_tougu_chuangjian_title);

                holder.mGZRSTexts = (TextView) convertView
                        .findViewById(R.id.kds_tougu_guanzhu_text);
                holder.mJZTextTitle = (TextView) convertView
                        .findViewById(R.id.kds_tougu_jingzhi_title);
                holder.mSYLBaifen = (TextView) convertView
                        .findViewById(R.id.kds_tougu_baifen);
                holder.mZSYLText = (TextView) convertView
                        .findViewById(R.id.kds_tougu_zsyl);
                holder.mView = convertView
                        .findViewById(R.id.kds_tougu_bottom_line);
                holder.mView2 = convertView.findViewById(R.id.tougu_my_top_view);
                convertView.setTag(holder);
            } else {
                holder = (TouguViewHolder) convertView.getTag();
            }
            if (position != 0) {
                holder.mView2.setVisibility(View.GONE);
            }
            String sfgz = "";
            String gzrs = "";
            // Once isRefreshData is false, each bind fetches the store row for this group id.
            // Index 2 of that row goes into column 6 and index 3 into column 4. If the result is
            // empty or shorter than 4 columns, both become "". If the result is null, the row is
            // left unchanged.
            if (!isRefreshData) {
                String[][] queryAllByGroupId = TouguGZSQLMgr.queryAllByGroupId(
                        mActivity, mTGStr[position][0]);
                if (queryAllByGroupId != null) {
                    if (queryAllByGroupId.length == 0
                            || queryAllByGroupId[0].length < 4) {
                        sfgz = "";
                        gzrs = "";
                    } else {
                        sfgz = queryAllByGroupId[0][2];
                        gzrs = queryAllByGroupId[0][3];
                    }
                    // Writing the stored values back into mTGStr means the click handler and
                    // AddAttentionListener act on the same state the icon shows.
                    mTGStr[position][6] = sfgz;
                    mTGStr[position][4] = gzrs;
                }
            }

            // The length is compared with position so that the bottom line is hidden only on the
            // final row.
            int len = mTGStr.length;
            LogUtil.debug("tag_section  ", "section:  " + section + "   position:   "
                    + position);
            if (position == len - 1) {
                holder.mView.setVisibility(View.GONE);
            }
            // The shouyi_red resource is applied on every bind before the sign check. The block
            // below replaces it with shouyi_green for negative rates.
            holder.mSvgview_ShouYi.a(
                RawResourceLoader
                    .load(mActivity,
                       R.raw.shouyi_red),
                null);

            // A guest is treated as user "0". The follow icon is hidden when column 8 of the row
            // equals this id, so a logged-in user sees no follow icon on rows whose column 8 holds
            // their own user id.
            String userID = new PersistentCookieStore(mActivity).getValue("user_id");
            if (KdsUserAccount.isGuest()) {
                userID = "0";
            }
            if (userID.equals(mTGStr[position][8])) {
                holder.mSvgview_GuanZhu.setVisibility(View.GONE);
            } else {
                holder.mSvgview_GuanZhu.setVisibility(View.VISIBLE);
            }
            // Column 6 picks the icon: "0" uses tougu_attention and "1" uses tougu_attentioned.
            if ("0".equals(mTGStr[position][6])) {
                holder.mSvgview_GuanZhu.a(
                    RawResourceLoader.load(
                        mActivity,
                        R.raw.tougu_attention),
                    null);
            } else if ("1".equals(mTGStr[position][6])) {
                holder.mSvgview_GuanZhu.a(
                    RawResourceLoader.load(
                        mActivity,
                        R.raw.tougu_attentioned),
                    null);
            }
            // A new listener is made on every bind. It captures the final position, so it always
            // acts on the row index it was bound for.
            holder.mSvgview_GuanZhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isClick blocks a second follow request until AddAttentionListener
                    // clears it.
                    if (isClick) {
                        return;
                    }
                    // A guest is sent to the login screen by class name instead of sending a
                    // request.
                    if (!KdsUserAccount.isGuest()) {
                        // Column 6 "0" sends the request with action "1" right away. isClick is
                        // set first, and AddAttentionListener clears it when the answer arrives.
                        if ("0".equals(mTGStr[position][6])) {
                            isClick = true;
                            String userID = new PersistentCookieStore(mActivity)
                                    .getValue("user_id");
                            // A stored user id of "0" is sent as "-1", the same mapping reqTougu
                            // uses for the list request.
                            if (userID.equals("0")) {
                                userID = "-1";
                            }
                            TouGuServices.reqAddAttention(
                            		userID,
                                    mTGStr[position][0],
                                    "1",
                                    SysConfigs.APPID,
                                    new AddAttentionListener(mActivity, position),
                                    "组合关注");
                        } else if ("1".equals(mTGStr[position][6])) {
                            // Column 6 "1" asks for confirmation first, and the row name from
                            // column 2 appears in the message. The request is sent only from the
                            // right-hand button.
                            isClick = false;
                            KdsDialog kdsDialog = DialogFactory.getKdsDialog(
                            		mActivity, "",
                                    "您确定不再关注" + mTGStr[position][2] + "?", null,
                                    null);
                            kdsDialog.show();

                            // The left button's listener has an empty body.
                            KdsDialog.OnClickButtonListener onshareListener = new KdsDialog.OnClickButtonListener() {
                                @Override
                                public void onClickButton(View v) {
                                	
                                }
                            };
                            KdsDialog.OnClickButtonListener mOnClickRightButtonListener = new KdsDialog.OnClickButtonListener() {
                                @Override
                                public void onClickButton(View v) {
                                    String userID = new PersistentCookieStore(
                                            mActivity).getValue("user_id");
                                    if (userID.equals("0")) {
                                        userID = "-1";
                                    }
                                    // Sends the same request with action "0" and a listener bound
                                    // to the same row position.
                                    TouGuServices.reqAddAttention(
                                            userID,
                                            mTGStr[position][0],
                                            "0",
                                            SysConfigs.APPID,
                                            new AddAttentionListener(mActivity,
                                                    position), "组合取消关注");
                                }
                            };

                            kdsDialog.setOnClickLeftButtonListener("取消",
                                    onshareListener);
                            kdsDialog.setOnClickRightButtonListener("确定",
                                    mOnClickRightButtonListener);
                        }
                    } else {
                        KActivityMgr
                                .switchWindow(
                                		(ISubTabView) mActivity,
                                        "kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity",
                                        null, false);
                    }
                }
            });

            // Column 1 is read as a fraction and multiplied by 100, then printed with two
            // decimals. For example, "0.1234" prints as 12.34 and "-0.05" prints as -5.00.
            holder.mSYLText.setText((new DecimalFormat("##0.00")).format(
                    StringUtil.toFloat(mTGStr[position][1]) * 100));
            // The rate, percent sign and total rate all get HqZColor first. They switch to
            // HqDColor when the raw column 1 text contains a minus sign. The sign is taken from
            // the text, not from the parsed number.
            holder.mSYLText.setTextColor(SkinManager
                    .getColor("HqZColor"));
            holder.mSYLBaifen.setTextColor(SkinManager
                    .getColor("HqZColor"));
            holder.mZSYLText.setTextColor(SkinManager
                    .getColor("HqZColor"));
            if (mTGStr[position][1].contains("-")) {
                holder.mSYLText.setTextColor(SkinManager
                        .getColor("HqDColor"));
                holder.mSYLBaifen.setTextColor(SkinManager
                        .getColor("HqDColor"));
                holder.mZSYLText.setTextColor(SkinManager
                        .getColor("HqDColor"));
                holder.mSvgview_ShouYi.a(
                    RawResourceLoader
                        .load(mActivity, R.raw.shouyi_green),
                    null);
            }
            // The remaining fields are copied as-is: column 2 is the name, 3 the value under the
            // JZ title, 4 the count under the GZRS title, and 5 the creator's nickname.
            holder.mZHName.setText(mTGStr[position][2]);
            holder.mZHName.setTextColor(SkinManager
                    .getColor("TouGuZuHeName"));
            holder.mJZText.setText(mTGStr[position][3]);
            holder.mJZTextTitle.setTextColor(SkinManager
                    .getColor("TouGuZuHeJZTitle"));
            holder.mJZText.setTextColor(SkinManager
                    .getColor("TouGuZuHeJZ"));
            holder.mGZRSText.setText(mTGStr[position][4]);
            holder.mGZRSTexts.setTextColor(SkinManager
                    .getColor("TouGuZuHeGuanZhu"));
            holder.mGZRSText.setTextColor(SkinManager
                    .getColor("TouGuZuHeGuanZhu"));
            holder.mCreateName.setText(mTGStr[position][5]);
            holder.mCreateNameTitle.setTextColor(SkinManager
                    .getColor("TouGuZuHeJZTitle"));
            holder.mCreateName.setTextColor(SkinManager
                    .getColor("TouGuZuHeJZ"));
            return convertView;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView,
                ViewGroup parent, Bundle product) {
            // Returns a new invisible view on every call because the single section has no visible
            // header.
            View headerView = new View(mActivity);
            headerView.setVisibility(View.GONE);
            return headerView;
        }

        @Override
        public boolean isHideFloatView() {
            // Returns true, and currentHeaderFloatView below does nothing, so no floating header
            // is drawn.
            return true;

        }

        @Override
        public void currentHeaderFloatView(View headerView) {

        }
    }

    /**
     * Sends one page request built from the page and count fields. The answer always goes to a new
     * Listener, which decides whether to replace, append or overwrite rows.
     */
    public void reqTougu() {
        ((BaseSherlockFragmentActivity) mActivity).showNetReqProgress();
        String userId = new PersistentCookieStore(mActivity).getValue("user_id");

        // Records the guest state for refresh(). Both a guest and a stored id of "0" are sent as
        // "-1".
        if (KdsUserAccount.isGuest()) {
            isNoGuest = false;
            userId = "0";
        } else {
            isNoGuest = true;
        }

        // The blocking dialog appears only before the first rows exist. Later loads rely on the
        // progress indicator and the pull animation.
        if (mTGStr == null) {
            showNetReqDialog(mActivity);
        }
        TouGuServices.reqGroupInfoList(
                "0".equals(userId) ? "-1" : userId,
                "0",
                page + "",
                count + "",
                SysConfigs.APPID,
                new Listener(mActivity),
                "最赚钱组合");
    }

    /**
     * Does nothing. Loads start only from the constructor, pull gestures and refresh().
     */
    @Override
    public void autoRefresh() {
    }

    /**
     * Handles the combination-list answer. It merges the page into mTGStr, keeps the local store
     * in step with the server, and switches between the list and the no-combination panel.
     */
    public class Listener extends UINetReceiveListener {

        public Listener(Activity activity) {
            super(activity);
        }

        /**
         * Clears the dialog, the pull animation and the progress indicator on each status update.
         * The null check on the list covers answers that arrive before getContentView.
         */
        @Override
        public void onShowStatus(int status, NetMsg netMsg) {
            super.onShowStatus(status, netMsg);
            LogUtil.debug("TAG", "----------------state=" + status);
            hideNetReqDialog();
            if (mPullRefreshListView != null) {
                mPullRefreshListView.onRefreshComplete();
            }
            if ((BaseSherlockFragmentActivity) mActivity != null) {
                ((BaseSherlockFragmentActivity) mActivity).hideNetReqProgress();
            }
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
            getContentView(); // the answer can come before the page has asked for its views
            super.onSuccess(netMsg, aProtocol);
            hideNetReqDialog();
            GroupInfoProtocol groupProtocol = (GroupInfoProtocol) aProtocol;
            // The row count comes from resp_count, not from list.size(). The loop below expects
            // the list to hold at least that many entities.
            list = groupProtocol.getList();
            int len = groupProtocol.resp_count;
            // An empty first page clears the rows and shows the no-combination panel; an empty
            // later page leaves the existing rows in place.
            if (len == 0) {
                if (mTGStr != null && page == 1) {
                    mTGStr = null;
                    rl_tougu_no_zuhe.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setVisibility(View.GONE);
                    // mTGStr was nulled just above, so this always stores 0 and the list becomes
                    // empty.
                    mTouguAdapter.setCountForSection(
                            0,
                            mTGStr == null ? 0 : mTGStr.length);

                    mTouguAdapter.notifyDataSetChanged();
                    if (mPullRefreshListView != null) {
                        mPullRefreshListView.onRefreshComplete();
                    }
                    if ((BaseSherlockFragmentActivity) mActivity != null) {
                        ((BaseSherlockFragmentActivity) mActivity)
                                .hideNetReqProgress();
                    }
                } else {
                    // Here the page is either a later one or the first load with no rows. Without
                    // existing rows the panel is shown; otherwise the list stays visible with its
                    // current rows.
                    if (mTGStr == null) {
                        rl_tougu_no_zuhe.setVisibility(View.VISIBLE);
                        mPullRefreshListView.setVisibility(View.GONE);
                    } else if (!"".equals(mTGStr)) {
                        rl_tougu_no_zuhe.setVisibility(View.GONE);
                        mPullRefreshListView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            // Row columns are: 0 id, 1 total income rate, 2 name, 3 net worth, 4 gzrs, 5 nickname,
            // 6 sfgz, 7 create time, 8 creator user id, 9 nickname again, 10 stravSmall, 11 update
            // time.
            datas = new String[len][12];
            for (int i = 0; i < len; i++) {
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
                datas[i][11] = list.get(i).getUpdateTime();
                // A group id missing from the store is inserted with its column 6 and column 4
                // values. Otherwise the stored row is updated. After every load the store matches
                // the server for each row on this page.
                if (TouguGZSQLMgr.queryAllByGroupId(mActivity, datas[i][0]) == null || TouguGZSQLMgr.queryAllByGroupId(mActivity, datas[i][0]).length == 0) {
                    TouguGZSQLMgr
                            .insertData(mActivity, datas[i][0], datas[i][6], datas[i][4]);
                } else {
                    if (TouguGZSQLMgr.queryAllByGroupId(mActivity, datas[i][0]).length != 0) {
                        TouguGZSQLMgr
                                .updateTouguDbByGroupId(mActivity, datas[i][0], datas[i][6], datas[i][4]);
                    }

                }

            }
            // A non-empty tempDatas holds the rows already shown, so this page is appended to
            // them.
            if (tempDatas != null && tempDatas.length > 0) {
                // When the first id of the new page matches the current first row, the answer is
                // treated as a repeat of the loaded start and dropped. The adapter is not touched
                // in that case.
                if (mTGStr != null && mTGStr[0][0].equals(datas[0][0])) {
                    return;
                }
                // Old rows come first, then the new page. For example, 20 shown rows plus a 20-row
                // page give 40 rows, with the new ones at 20..39. Row arrays are shared by
                // reference, not copied.
                mTGStr = new String[len + tempDatas.length][12];
                for (int i = 0; i < mTGStr.length; i++) {
                    if (i < tempDatas.length) {
                        mTGStr[i] = tempDatas[i];
                    } else {
                        mTGStr[i] = datas[i - tempDatas.length];
                    }
                }
            } else {
                // For a refresh() load, a list of at least 20 rows is overwritten in place from
                // startIndexs, and rows past its end are kept. For example, with 40 rows,
                // startIndexs 0 and a 20-row page, rows 0..19 are replaced and rows 20..39 remain.
                // A shorter list is simply replaced.
                if (isRefresh) {
                	int tgStrLength = 0;
					if (mTGStr == null) {
						tgStrLength = 0;
					} else {
						tgStrLength = mTGStr.length;
					}

					if (tgStrLength >= 20) {
						for (int i = 0; i < len; i++) {
							if (startIndexs + i < mTGStr.length) {
								mTGStr[startIndexs + i] = datas[i];
							}
						}
					} else {
						mTGStr = datas;
					}
                } else {
                    mTGStr = datas;
                }
            }

            // Saving the result here is what makes the next pull-up append to it. Pull-down and
            // refresh() clear tempDatas so that their pages start over.
            tempDatas = mTGStr;
            // Keeps the adapter's count equal to mTGStr.length, which getItemView depends on.
            mTouguAdapter.setCountForSection(0, mTGStr.length);

            mTouguAdapter.notifyDataSetChanged();
            if (mPullRefreshListView != null) {
                mPullRefreshListView.onRefreshComplete();
            }
            if ((BaseSherlockFragmentActivity) mActivity != null) {
                ((BaseSherlockFragmentActivity) mActivity).hideNetReqProgress();
            }
            if (mTGStr != null) {
                rl_tougu_no_zuhe.setVisibility(View.GONE);
                mPullRefreshListView.setVisibility(View.VISIBLE);
            }
            // The guide check runs after every successful load. It is posted to the root view with
            // no delay, so it runs on the UI thread after the current work.
            if (view != null) {
                startDelayedThread(view, 0);
            }

        }

        /**
         * Errors get no extra handling here, and the current rows stay as they are.
         */
        @Override
        public void onNetError(NetMsg netMsg) {

        }
    }

    /**
     * @description：关注
     */
    public class AddAttentionListener extends UINetReceiveListener {
        /**
         * The row position captured when the icon was tapped. The answer updates mTGStr at this
         * index.
         */
        public int index;

        public AddAttentionListener(Activity activity, int index) {
            super(activity);
            this.index = index;
        }

        @Override
        public void onShowStatus(int status, NetMsg netMsg) {
            super.onShowStatus(status, netMsg);
            // For any non-zero status isClick is reset and the list is redrawn.
            if (status != 0) {
                isClick = false;
                mTouguAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
            super.onSuccess(netMsg, aProtocol);
            AddAttentionProtocol addAttentionProtocol = (AddAttentionProtocol) aProtocol;
            // On error code "0", column 6 is flipped and column 4 moves by one. For example, "1"
            // with "15" becomes "0" with "14". Column 4 must be a plain integer string, or
            // Integer.parseInt throws.
            if ("0".equals(addAttentionProtocol.resp_errCode)) {
                if ("1".equals(mTGStr[index][6])) {
                    mTGStr[index][6] = "0";
                    mTGStr[index][4] = (Integer.parseInt(mTGStr[index][4]) - 1)
                            + "";
                } else if ("0".equals(mTGStr[index][6])) {
                    mTGStr[index][6] = "1";
                    mTGStr[index][4] = (Integer.parseInt(mTGStr[index][4]) + 1)
                            + "";
                }
                // Stores true in shared preferences under isRefresh / isRefresh1 after each
                // successful change.
                SharedPreferenceUtils.setPreference("isRefresh", "isRefresh1", true);

                // The store is only updated here, never inserted into, so a group the store has
                // not seen keeps the change only in mTGStr.
                if (TouguGZSQLMgr.queryAllByGroupId(
                		mActivity,
                        mTGStr[index][0]) != null
                        && TouguGZSQLMgr.queryAllByGroupId(
                        		mActivity,
                                mTGStr[index][0]).length != 0) {
                    TouguGZSQLMgr
                            .updateTouguDbByGroupId(
                            		mActivity,
                                    mTGStr[index][0],
                                    mTGStr[index][6],
                                    mTGStr[index][4]);
                }
            } else {
                // The server's message is shown as a toast unless it is empty or the literal text
                // "null".
                if (!StringUtil.isEmpty(addAttentionProtocol.resp_errMsg)
                        && !addAttentionProtocol.resp_errMsg.equals("null")) {
                    KdsToast.showMessage(
                    		mActivity,
                            addAttentionProtocol.resp_errMsg);
                }
            }
            // Both outcomes release the tap lock and redraw, so the icon shows the new column 6
            // value.
            isClick = false;
            mTouguAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the root view on the first call only. Later calls, including the one in onSuccess,
     * return the same view. It wires the pull gestures and the item click to the shared paging
     * fields, then attaches the adapter.
     */
    @Override
    public View getContentView() {
		if (view ==null) {
			view = LayoutInflater.from(activity).inflate(
					R.layout.tougu__pullrefresh_ptr_list, null, false);
			view.setBackgroundColor(Color.WHITE);
			rl_tougu_no_zuhe = (LinearLayout) view.findViewById(R.id.rl_tougu_no_zuhe);
			svg_no_zuhe_icon = (SVGView) view.findViewById(R.id.svg_no_zuhe_icon);
			tv_no_zuhe = (TextView) view.findViewById(R.id.tv_no_zuhe);
			mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pinned_pull_refresh_list);

			svg_no_zuhe_icon.a(RawResourceLoader.load(mActivity, R.raw.yt_tougu_combination), null);
			
			mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			    // 直接下拉刷新
			    @Override
			    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			        // Clearing tempDatas makes the page-1 answer replace the rows instead of being
			        // appended. The slice goes back to 0..19.
			        tempDatas = null;
			        startIndexs = 0;
			        endIndexs = 19;
			        page = 1;
			        count = 20;
			        isRefresh = false;
			        req(true);
			    }
			
			    // 上啦加载更多
			    @Override
			    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			        // Makes sure the shown rows are held in tempDatas so that the answer is
			        // appended. The slice then moves by 20, for example from 0..19 to 20..39 with
			        // page going from 1 to 2.
			        if (tempDatas == null) {
			            tempDatas = mTGStr;
			        }
			
			        startIndexs = endIndexs + 1;
			        endIndexs = endIndexs + 20;
			        page = page + 1;
			        count = 20;
			        isRefresh = false;
			        req(true);
			
			    }
			});
			mTouguAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {

			    @Override
			    public void onClick(int section, int itemWithinSection, View itemView) {
			        // After the first tap, isRefreshData stays false, so rows are re-read from the
			        // store from then on. GroupID and pos let onResume re-sync this row on return.
			        isRefreshData = false;
			        GroupID = mTGStr[itemWithinSection][0];
			        pos = itemWithinSection;
			        // The entity takes the columns in the order 0, 2, 7, 4, 3, 6, 1, 8, 9, 10.
			        // Column 11 is not passed.
			        GroupInfoEntity entity = new GroupInfoEntity(mTGStr[itemWithinSection][0], 
			                mTGStr[itemWithinSection][2], mTGStr[itemWithinSection][7],
			                mTGStr[itemWithinSection][4],mTGStr[itemWithinSection][3] ,
			                mTGStr[itemWithinSection][6] , mTGStr[itemWithinSection][1], 
			                mTGStr[itemWithinSection][8],mTGStr[itemWithinSection][9],
			                mTGStr[itemWithinSection][10]);
			        Bundle bundle = new Bundle();
			        bundle.putString("GroupID", mTGStr[itemWithinSection][0]);
			        bundle.putString("Title", mTGStr[itemWithinSection][2]);
			        // The rank is the 1-based row position, for example "1" for the top row.
			        bundle.putString("rank", (itemWithinSection + 1) + "");
			        bundle.putSerializable("GroupInfoEntity", entity);
			        KActivityMgr
			                .switchWindow(
			                        (ISubTabView) mActivity,
			                        TouguDetailAvtivity.class,
			                        bundle, false);
			    }
			
			});
			mPullRefreshListView.setAdapter(mTouguAdapter);
			// Divider height and divider are both cleared, and the scroll bar is turned off.
			mPullRefreshListView.getRefreshableView().setDividerHeight(0);
			mPullRefreshListView.getRefreshableView().setDivider(null);
			mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(false);
		}

		return view;
	}

    /**
    * @description：重写destroy方法
    */
    @Override
    public void onDestroy() {
        // Removes the language listener registered in the constructor.
        super.onDestroy();
        if (languageUtils != null) {
            languageUtils.removeLanguageChangeListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after rows have loaded. It re-syncs just the last tapped row from the store.
        // The checks on pos and GroupID skip the copy when a reload has moved that group, but the
        // list is still redrawn whenever the store answer is null.
        if (mTGStr != null) {
            isRefreshData = false;
            String[][] queryAllByGroupId = TouguGZSQLMgr.queryAllByGroupId(
                    mActivity, GroupID);
            String sfgz = "";
            String gzrs = "";
            if (queryAllByGroupId != null) {
                if (pos < mTGStr.length && mTGStr[pos][0].equals(GroupID)) {
                    // A store row that is empty or shorter than 4 columns blanks both columns, the
                    // same rule getItemView uses.
                    if (queryAllByGroupId.length == 0
                            || queryAllByGroupId[0].length < 4) {
                        sfgz = "";
                        gzrs = "";
                    } else {
                        sfgz = queryAllByGroupId[0][2];
                        gzrs = queryAllByGroupId[0][3];
                    }
                    mTGStr[pos][6] = sfgz;
                    mTGStr[pos][4] = gzrs;
                    mTouguAdapter.notifyDataSetChanged();
                }
            } else {
                mTouguAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refresh() {
        LogUtil.info("TAG", "ViewLoader:投顾数据：refresh()");
        // Clearing tempDatas makes the answer replace the rows or overwrite them in place instead
        // of being appended.
        tempDatas = null;
        isRefresh = true;
        // When the last request was made as a guest and the user is now logged in, the load
        // restarts from page 1 with network data. Otherwise a request is sent only while no row
        // has been opened yet.
        if (!isNoGuest && !KdsUserAccount.isGuest()) {
            page = 1;
            isRefresh = false;
            isRefreshData = true;
        }
        if (isRefreshData) {
            req(false);
        }
    }

    /**
     * Every load path ends in reqTougu using the current page and count fields.
     */
    public void req(boolean isPullUp) {
            reqTougu();

    }

    @Override
    public void onRefreshSkin() {
    }

    @Override
    public void onLanguageChange() {
    }

    /**
     * Reads the PNAME_MY_GUIDE / KEY_TG_INDIC1 preference, using the kconfig_isShowTouguGuide
     * resource as the default. When it is true, it opens TouguGuideActivity with key 1. The stored
     * value must be a Boolean, because it is cast directly.
     */
    private void startDelayedThread(View mView, long delayMillis) {
        mView.postDelayed(new Runnable() {

            @Override
            public void run() {
                boolean isShowTouguGuide = (Boolean) SharedPreferenceUtils
                        .getPreference(
                        		"PNAME_MY_GUIDE",
                                "KEY_TG_INDIC1",
                                Res.getBoolean(R.bool.kconfig_isShowTouguGuide));
                if (isShowTouguGuide) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key", 1);
                    KActivityMgr.switchWindow(
                    		(ISubTabView) mActivity,
                            TouguGuideActivity.class,
                            bundle, false);
                }

            }
        }, delayMillis);
    }
}

/*
 * Shows the quoted-transfer menu: a list of seven entries drawn by BJZRHomeAdapter, with row
 * clicks handled by HomeItemClickListener. Each selection dialog gets its own HomeTaskCallback
 * when it is prepared. onLayoutReady fills the shared WatchlistConfig with four bottom-bar
 * entries, pairing each title with an icon by index.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;

/**
 * 报价转让
 */
public class JY_BJZR_HomeActivity extends JYBaseActivity {
    private ListView listView;
    /**
     * Rows appear in this order, and the item click listener receives the clicked row's position,
     * so reordering this array changes which position each label has.
     */
    private String[] menuItems = new String[] { "意向买入", "意向卖出", "定价买入", "定价卖出", "成交买入", "成交卖出", "意向单", };
    private BJZRHomeAdapter adapter;
    private HomeItemClickListener itemClickListener = new HomeItemClickListener(this, (byte) 0);

    public JY_BJZR_HomeActivity() {
        this.pageId = 1091;
        setNavBarEnabled(true);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_home_menu;
    }

    @Override
    protected final void initTitleView() {
        super.initTitleView();
        this.titleText.setText("报价转让");
    }

    @Override
    protected final void initViews() {
        super.initViews();

        this.listView = (ListView)findViewById(R.id.listView);
        this.adapter = new BJZRHomeAdapter(this, menuItems);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected final void onDialogPrepared(SelectionDialog selectionDialog) {
        // A new callback is created for each prepared dialog and bound to that dialog.
        selectionDialog.setListener(new HomeTaskCallback(this, selectionDialog));
    }

    @Override
    protected final void onLayoutReady() {
        String[] titles = {"最近浏览", "涨跌排行", "综合排名", "资讯中心", };

        // Must match titles in length and order, because setItems receives the two arrays side by
        // side.
        int[] images = new int[] {
                R.drawable.bottom_bar_recent,
                R.drawable.base_main_tab_market2,
                R.drawable.bottom_bar_rank,
                R.drawable.bottom_bar_news, };

        WatchlistConfig.getInstance().setItems(titles, images);
    }

}

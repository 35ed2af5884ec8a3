/*
 * Shows the quoted-transfer "more" menu: two entries in a list drawn by BJZRHomeAdapter, with
 * clicks handled by MoreItemClickListener. It reuses the home menu's layout but hides the title
 * bar's right button. Each prepared selection dialog gets its own MoreTaskCallback. onLayoutReady
 * writes the same four bottom-bar titles and icons into WatchlistConfig.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;

/**
 * 更多
 */
public class JY_BJZR_MoreActivity extends JYBaseActivity {
    private ListView listView;
    /**
     * Rows appear in this order, and the click listener receives the clicked row's position.
     */
    private String[] menuItems = new String[] { "更改账号", "修改密码", };
    private BJZRHomeAdapter adapter;
    private MoreItemClickListener itemClickListener = new MoreItemClickListener(this, (byte) 0);

    public JY_BJZR_MoreActivity() {
        this.pageId = 1220;
        setNavBarEnabled(true);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_home_menu;
    }

    @Override
    protected final void initTitleView() {
        super.initTitleView();
        this.titleText.setText("更多");
        // rightButton can be null here, so it is checked before it is hidden.
        if (this.rightButton != null) {
            this.rightButton.setVisibility(View.GONE);
        }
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
        selectionDialog.setListener(new MoreTaskCallback(this, selectionDialog));
    }

    @Override
    protected final void onLayoutReady() {
        String[] titles = {"最近浏览", "涨跌排行", "综合排名", "资讯中心", };

        // Kept parallel to titles, because setItems pairs them by index.
        int[] images = new int[] {
                R.drawable.bottom_bar_recent,
                R.drawable.base_main_tab_market2,
                R.drawable.bottom_bar_rank,
                R.drawable.bottom_bar_news, };

        WatchlistConfig.getInstance().setItems(titles, images);
    }

}

/*
 * Holds the layout, title bar and list wiring shared by the news screens. initViews binds the
 * list, the three tab buttons and a BaseNewsAdapter, initTitleView builds the title bar once, and
 * onResume checks the tab that matches pageId. Subclasses call super first in their overrides,
 * then attach their own listeners or start their data request.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.viewadapter.BaseNewsAdapter;
import com.fennovik.android.phone.dialog.SelectionDialog;

/**
 * Shared base for the three news screens: a list, three top tabs and a custom title bar. Each
 * subclass sets pageId in its constructor so the matching tab gets checked.
 */
public class BaseNewsActivity extends KdsBaseActivity {

    protected BaseNewsAdapter newsAdapter;
    protected ListView newsList;
    private RadioButton radioFirst;
    private RadioButton radioSecond;
    private RadioButton radioThird;

    public BaseNewsActivity() {
        disableBottomBar();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.news_list_tabs;
    }

    @Override
    protected final void onDialogPrepared(SelectionDialog dialog) {
        dialog.setOnSelectListener(new DialogSelectListener(this, dialog));
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        // The title bar is inflated only on the first call; subclasses then look up their own
        // buttons on the same view.
        if (titleView == null) {
            // Passing the decor view as parent with attachToRoot false gives the bar layout params
            // without adding it to the window; setTitleView places it.
            titleView = getLayoutInflater().inflate(R.layout.title_bar_gszx, (ViewGroup) getWindow().getDecorView(), false);
            ((Button) titleView.findViewById(R.id.iv_div_rightbtn)).setOnClickListener(new TitleButtonClickListener(this));
        }
        setTitleView(titleView);
    }

    /**
     * One listener serves all three tabs.
     */
    View.OnClickListener tabClickListener = new TabClickListener(this);

    @Override
    protected void initViews() {
        super.initViews();

        newsList = (ListView) findViewById(R.id.lv_news);

        radioFirst = (RadioButton) findViewById(R.id.rb_trade_top_first);
        radioSecond = (RadioButton) findViewById(R.id.rb_trade_top_second);
        radioThird = (RadioButton) findViewById(R.id.rb_trade_top_third);


        radioFirst.setOnClickListener(tabClickListener);
        radioSecond.setOnClickListener(tabClickListener);
        radioThird.setOnClickListener(tabClickListener);

        newsAdapter = new BaseNewsAdapter(this);
        newsList.setAdapter(newsAdapter);
    }

    @Override
    protected final void onLayoutReady() {
        // 设置Bar文案和图标
        WatchlistConfig.getInstance().setBarItems(new String[] {"最近浏览", "综合排名", "资讯中心", "设置"}, new int[] {
                R.drawable.bottom_bar_recent, R.drawable.bottom_bar_rank, R.drawable.bottom_bar_news,
                R.drawable.bottom_bar_settings});
    }

    protected final void checkCurrentTab() {
        // 取值与各子页面构造函数中设置的值对应
        if (pageId == 5200) {
            radioFirst.setChecked(true);
        } else if (pageId == 5201) {
            radioSecond.setChecked(true);
        } else if (pageId == 5202) {
            radioThird.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the checked tab matches this screen again after returning from
        // another tab.
        checkCurrentTab();
    }


}

/*
 * Builds the tab strip under a stock panel. bindView picks a fragment list and a tab mode from the
 * stock's market and category, resolves a one-shot pending tab request, hands the fragments to the
 * tab host and selects the remembered tab. Selections, whether from the host's listener or
 * restoreSelectedTab, go through selectTab. That method records the position in a static per-mode
 * array shared by all instances, restyles the tabs, switches the host and pushes the current stock
 * to the visible fragment. bindView must run before the other instance methods, since it assigns
 * the fragments and the host they use.
 */
package com.velrodor.market.stock.panel;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.widget.RefreshablePage;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketBaseWebFragment;
import com.velrodor.market.R;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.indicator.StockTags;
import com.velrodor.market.stock.fragment.MarketStockConstituentFragment;
import com.velrodor.market.stock.fragment.MarketStockMoneyFragment;
import com.velrodor.market.stock.fragment.MarketStockNewsFragment;
import com.velrodor.market.stock.fragment.MarketStockWebFragment;
import com.velrodor.market.view.MarketFragmentTabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * 个股面板页签管理器，负责页签的创建、切换与数据推送
 * 每个市场类型维护独立的页签索引记忆
 */
public final class StockTabController implements MarketFragmentTabHost.TabChangedListener {

    private final Context context;
    private final Fragment ownerFragment;

    private Fragment[] tabFragments;
    private String[] tabTitles;
    /**
     * Index into the static selectedTabs array; bindView sets it to a value from 0 to 11, one per
     * slot of that array.
     */
    private int tabMode = 0;
    private MarketData stockInfo;
    private MarketFragmentTabHost tabHost;

    // 按页签模式记忆当前选中的页签
    private static int[] selectedTabs = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * A static one-shot request, consumed by the next bindView on any instance and cleared there
     * whether or not a tab matches.
     */
    private static String pendingTabType = null;

    public StockTabController(Fragment owner) {
        ownerFragment = owner;
        // Read once here, so the owner needs to be attached at construction for the later
        // resource, title and inflation calls.
        context = owner.getContext();
    }

    public static void setPendingTabType(String type) {
        pendingTabType = type;
    }

    /**
     * 切换页签并记忆位置
     */
    private void selectTab(int position) {
      // Recording before applying means the choice is remembered for this mode, including for
      // later panels of other stocks with the same mode.
      selectedTabs[tabMode] = position;
        applyTab(position);
    }

    /**
     * 实际执行页签切换逻辑
     */
    private void applyTab(int position) {
        // Restyles, switches the host, then pushes data, so the fragment that receives setData is
        // the newly current one.
        updateTabStyles(position);
        tabHost.selectTab(position);
        pushDataToFragment();
    }

    /**
     * 恢复上次选中的页签
     */
    public void restoreSelectedTab() {
        // Clamps the remembered slot into the current list: a stored 4 with three tabs gives 2,
        // and an empty list gives 0 because min yields -1 and max lifts it.
        int tabIndex = Math.max(0, Math.min(selectedTabs[tabMode], tabFragments.length - 1));
        if (tabHost.getCurrentTab() != tabIndex) {
            selectTab(tabIndex);
        }
    }

    public void refresh() {
        // Only detaches the host's fragments; the fragment list and the remembered selection are
        // kept.
        tabHost.detachAllFragments();
    }

    /**
     * 更新数据并推送给当前页签
     */
    public void setData(MarketData info) {
        // Stored even when no fragment is current, so a later tab switch still pushes this stock.
        stockInfo = info;
        pushDataToFragment();
    }

    /**
     * 绑定页签视图和数据，根据个股类型创建对应 Fragment 列表
     */
    public void bindView(View contentView, MarketData info) {
        stockInfo = info;

        // Branch order matters: categories 17 and 9 are checked before the market, and within
        // markets 0 and 1, category 5 compares the exact market and code before falling back to
        // isMajorIndex. Category 23, and combinations that no inner branch matches, end with an
        // empty list, which hides the tab bar below.
        List<Fragment> fragments = new ArrayList<>();
        if (info.category == 17) {
            fragments.add(MarketStockNewsFragment.newInstance(4, info));
            tabMode = 5;
        } else if (info.category == 9) {
            fragments.add(MarketStockNewsFragment.newInstance(4, info));
            fragments.add(MarketStockWebFragment.newInstance(2, info));
            tabMode = 6;
        } else if (MarketCodeChecks.isCode0Or1(info.marketId)) {
            if (info.category == 5) {
                if (info.marketId == 1 && "000001".equals(info.code)) {
                    fragments.add(new MarketStockConstituentFragment());
                    tabMode = 8;
                } else if (info.marketId == 0 && ("399001".equals(info.code) || "399006".equals(info.code))) {
                    fragments.add(new MarketStockConstituentFragment());
                    tabMode = 9;
                } else {
                    if (StockTags.isMajorIndex(info)) {
                        fragments.add(new MarketStockConstituentFragment());
                    }
                    tabMode = 10;
                }
            } else if (MarketCodeChecks.isCode1To4(info.category)) {
                fragments.add(MarketStockNewsFragment.newInstance(1, info));
                fragments.add(MarketStockNewsFragment.newInstance(2, info));
                fragments.add(MarketStockNewsFragment.newInstance(3, info));
                fragments.add(MarketStockWebFragment.newInstance(2, info));
                tabMode = 1;
            } else if (MarketCodeChecks.isCode6To8(info.category)) {
                fragments.add(new MarketStockConstituentFragment());
                tabMode = 2;
            }
        } else if (info.marketId == 2) {
            fragments.add(MarketStockNewsFragment.newInstance(1, info));
            fragments.add(MarketStockNewsFragment.newInstance(2, info));
            tabMode = 3;
        } else if (MarketCodeChecks.isCode20To22(info.category)) {
            fragments.add(MarketStockNewsFragment.newInstance(1, info));
            fragments.add(MarketStockNewsFragment.newInstance(2, info));
            fragments.add(MarketStockWebFragment.newInstance(2, info));
            tabMode = 4;
        } else if (info.category == 16) {
            if (info.subCategory == 3006) {
                fragments.add(new MarketStockConstituentFragment());
            } else {
                fragments.add(MarketStockNewsFragment.newInstance(1, info));
                fragments.add(MarketStockNewsFragment.newInstance(2, info));
                fragments.add(MarketStockWebFragment.newInstance(2, info));
            }
            tabMode = 7;
        } else if (info.category == 23) {
            tabMode = 11;
        } else {
            if (info.marketId == 7) {
                fragments.add(MarketStockNewsFragment.newInstance(1, info));
                fragments.add(MarketStockNewsFragment.newInstance(2, info));
                fragments.add(MarketStockWebFragment.newInstance(2, info));
            } else {
                fragments.add(MarketStockNewsFragment.newInstance(1, info));
            }
            tabMode = 0;
        }

        List<String> titles = new ArrayList<>(fragments.size());
        for (Fragment f : fragments) {
            // Every fragment added above must implement RefreshablePage, or this cast throws
            // ClassCastException.
            titles.add(((RefreshablePage) f).getFragmentTitle(context));
        }

        tabTitles = titles.toArray(new String[0]);
        tabFragments = fragments.toArray(new Fragment[0]);

        // Runs after tabFragments is set so it can search it, and before setupTabs so the position
        // it stores is the one applied.
        restorePendingTab();

        tabHost = contentView.findViewById(R.id.up_market_tab_host);
        LinearLayout tabLayout = contentView.findViewById(R.id.up_market_tab_host_layout);
        tabHost.setFragments(ownerFragment.getChildFragmentManager(), R.id.up_market_tab_content, tabFragments);
        tabHost.setOnTabChangedListener(this);

        // With no fragments the bar is hidden and setupTabs is skipped, so no tab is applied and
        // currentFragment returns null.
        if (tabFragments.length == 0) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            // Clamps a position remembered from a stock whose list had more tabs; for example 3
            // becomes 1 for a two-tab list.
            selectedTabs[tabMode] = Math.min(selectedTabs[tabMode], tabFragments.length - 1);
            setupTabs();
        }
    }

    @Override
    public void onTabChanged(int position) {
        // Host-reported switches go through selectTab, so they are remembered like the ones this
        // class makes itself.
        selectTab(position);
    }

    /**
     * 设置页签样式（文字大小、字重、指示器）
     */
    private void updateTabStyles(int selected) {
        // The selected tab gets the larger size and a bold face, and its indicator shows only when
        // there is more than one tab.
        int titlePx = context.getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_tab_title_size);
        int titleSelectedPx = context.getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_tab_title_selected_size);

        int tabCount = tabHost.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            View tabView = tabHost.getTabView(i);
            TextView title = tabView.findViewById(R.id.up_market_tab_title);
            View indicator = tabView.findViewById(R.id.up_market_tab_indicator);

            if (i == selected) {
                title.setSelected(true);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSelectedPx);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                indicator.setVisibility(tabCount > 1 ? View.VISIBLE : View.GONE);
            } else {
                title.setSelected(false);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titlePx);
                title.setTypeface(Typeface.DEFAULT);
                indicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 构建页签视图并设置到 TabHost
     */
    private void setupTabs() {
        View[] tabItems = new View[tabFragments.length];
        for (int i = 0; i < tabFragments.length; i++) {
            tabItems[i] = LayoutInflater.from(context).inflate(R.layout.up_market_stock_trend_tab_item, null);
            TextView title = tabItems[i].findViewById(R.id.up_market_tab_title);
            title.setText(tabTitles[i]);

            // 当只有2个页签时，缩小指示器宽度
            if (tabFragments.length == 2) {
                int margin = context.getResources().getDimensionPixelSize(R.dimen.up_market_stock_factor_2_tab_indicator_margin);
                View indicator = tabItems[i].findViewById(R.id.up_market_tab_indicator);
                ((RelativeLayout.LayoutParams) indicator.getLayoutParams()).leftMargin = margin;
                ((RelativeLayout.LayoutParams) indicator.getLayoutParams()).rightMargin = margin;
            }
        }

        // More than six tabs switch to scrollable mode, passing 6 and the screen width to the
        // host; six or fewer use plain tabs.
        if (tabItems.length > 6) {
            tabHost.setScrollableTabs(tabItems, 6, ScreenUtils.getScreenWidth(context));
        } else {
            tabHost.setTabs(tabItems);
        }

        // Applies the remembered position, which bindView has already clamped to the list length.
        applyTab(selectedTabs[tabMode]);
    }

    /**
     * 恢复待跳转的页签类型
     */
    private void restorePendingTab() {
        // Maps the pending string to a fragment class and, for news and web fragments, the type
        // they must report. On news fragments, news is 1, notice 2 and research 3; on web
        // fragments, F10 in any case is 2 and dynamic is 1. Money and component match by class
        // alone.
        Class<?> targetFragment = null;
        int subType = 0;
        if (pendingTabType != null) {
            if ("money".equals(pendingTabType)) {
                targetFragment = MarketStockMoneyFragment.class;
            } else if ("component".equals(pendingTabType)) {
                targetFragment = MarketStockConstituentFragment.class;
            } else if ("news".equals(pendingTabType)) {
                targetFragment = MarketStockNewsFragment.class;
                subType = 1;
            } else if ("notice".equals(pendingTabType)) {
                targetFragment = MarketStockNewsFragment.class;
                subType = 2;
            } else if ("research".equals(pendingTabType)) {
                targetFragment = MarketStockNewsFragment.class;
                subType = 3;
            } else if ("F10".equalsIgnoreCase(pendingTabType)) {
                targetFragment = MarketStockWebFragment.class;
                subType = 2;
            } else if ("dynamic".equals(pendingTabType)) {
                targetFragment = MarketStockWebFragment.class;
                subType = 1;
            }
        }
        // Cleared before any lookup, so a request is used at most once, even when the current
        // stock has no matching tab.
        pendingTabType = null;

        if (targetFragment == null) {
            return;
        }
        // 查找对应的页签
        for (int i = 0; i < tabFragments.length; i++) {
            if (tabFragments[i].getClass() == targetFragment) {
                // For news and web fragments the loop keeps going, so the last tab with the
                // matching type wins; for other classes the first match wins and the loop stops.
                if (targetFragment == MarketStockNewsFragment.class) {
                    if (((MarketStockNewsFragment) tabFragments[i]).getNewsType() == subType) {
                        selectedTabs[tabMode] = i;
                    }
                } else if (targetFragment == MarketStockWebFragment.class) {
                    if (((MarketStockWebFragment) tabFragments[i]).getWebType() == subType) {
                        selectedTabs[tabMode] = i;
                    }
                } else {
                    selectedTabs[tabMode] = i;
                    break;
                }
            }
        }
    }

    /**
     * 将当前 MarketData 推送给当前页签 Fragment
     */
    private void pushDataToFragment() {
        // Only the two base fragment types receive data; others, and the null from an empty list,
        // are skipped.
        Fragment currentFragment = currentFragment();
        if (currentFragment instanceof MarketBaseFragment) {
            ((MarketBaseFragment) currentFragment).setData(stockInfo);
        } else if (currentFragment instanceof MarketBaseWebFragment) {
            ((MarketBaseWebFragment) currentFragment).setData(stockInfo);
        }
    }

    /**
     * 获取当前页签 Fragment
     */
    private Fragment currentFragment() {
        if (tabFragments.length > 0) {
            // Relies on the host's current tab being a valid index into tabFragments, which holds
            // because the host was given this same array.
            return tabFragments[tabHost.getCurrentTab()];
        }
        return null;
    }

    /**
     * 批量设置所有页签 Fragment 的激活状态
     */
    public void setActive(boolean active) {
        // Applies to every tab fragment that implements RefreshablePage, not only the visible one.
        for (Fragment f : tabFragments) {
            if (f instanceof RefreshablePage) {
                ((RefreshablePage) f).setActiveState(active);
            }
        }
    }
}

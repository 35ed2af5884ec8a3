/*
 * Shows a DDE ranking list in which each row's fixed cells and value columns are filled from
 * Indicator fields. Symbol and label are masked unless QuoteFlagUtils reports the flag enabled.
 * Requests go through a retained MarketClient when mKeepRefreshing is set, or through one-shot
 * MarketApi calls otherwise, and both paths feed setDataList. A local broadcast about user rights
 * rechecks the flag and refreshes only when it changed.
 */
package com.velrodor.market.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.QuoteFlagUtils;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.sdk.marketui.util.ColorHelper;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Indicator;
import com.velrodor.user.api.UserFacade;

import java.util.List;

/**
 * DDE资金流向Fragment
 *
 */
public class MarketMoneyDDEFragment extends MarketMoneyBaseFragment<Indicator> {
    /**
     * Cached flag, read in onCreateView and updated by the rights broadcast. It controls masking
     * and item clicks.
     */
    private boolean mIsL2;

    /**
     * This factory leaves mKeepRefreshing false, so data comes from one-shot requests.
     */
    public static MarketMoneyDDEFragment instance(int type, String title) {
        MarketMoneyDDEFragment fragment = new MarketMoneyDDEFragment();
        fragment.mType = type;
        fragment.mTitle = title;
        return fragment;
    }

    /**
     * This factory keeps the default TYPE_OPTIONAL source and leaves mTitle null.
     */
    public static MarketMoneyDDEFragment instance(boolean keepRefreshing) {
        MarketMoneyDDEFragment fragment = new MarketMoneyDDEFragment();
        fragment.mKeepRefreshing = keepRefreshing;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        mIsL2 = QuoteFlagUtils.isFlagEnabled(getContext());
        // Registration is tied to the view's lifetime and undone in onDestroyView.
        registerLocalReceiver(getContext(), "ACTION_USER_RIGHT_CHANGED");

        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unregisterLocalReceiver(getContext());
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        if ("ACTION_USER_RIGHT_CHANGED".equals(intent.getAction())) {
            boolean isL2 = QuoteFlagUtils.isFlagEnabled(getContext());
            // Refreshing only on an actual change avoids a reload for every rights broadcast.
            if (isL2 != mIsL2) {
                mIsL2 = isL2;
                startRefreshData(0);
            }
        }
    }

    @Override
    public void updateFixedView(TextView sortView, TextView symbolView, TextView labelView, Indicator item) {
        // Without the flag both cells show a fixed mask, so the list order stays visible but the
        // codes do not.
        if(mIsL2) {
            sortView.setText(item.symbol);
            symbolView.setText(item.label);
        } else {
            sortView.setText("******");
            symbolView.setText("******");
        }
    }

    @Override
    public void updateView(View contentView, int index, Indicator item) {
        final TextView view = (TextView) contentView;

        // Column 1 shows high to two decimals, and column 2 shows close as a percent. Both are
        // coloured by close. Columns 3 to 10 each show one indicator field through setDDText.
        if (index == 1) {
            view.setText(TextFormatUtils.formatNumber(item.high, 2));
            view.setTextColor(ColorHelper.getColorByValue(getContext(), item.close));
            updateTextSize(view);
        } else if (index == 2) {
            view.setText(TextFormatUtils.formatPercent(item.close, true));
            view.setTextColor(ColorHelper.getColorByValue(getContext(), item.close));
        } else if (index == 3) {
            setDDText(view, item.intercept);
        } else if (index == 4) {
            setDDText(view, item.alpha);
        } else if (index == 5) {
            setDDText(view, item.beta);
        } else if (index == 6) {
            setDDText(view, item.gainValue);
        } else if (index == 7) {
            setDDText(view, item.lossValue);
        } else if (index == 8) {
            setDDText(view, item.ceiling);
        } else if (index == 9) {
            setDDText(view, item.floor);
        } else if (index == 10) {
            setDDText(view, item.spread);
        }
    }

    @Override
    public void updateMarketData(Indicator indicator, MarketData marketData) {
        // Copies mode and label into the MarketData passed on, as marketId and symbol2.
        marketData.marketId = indicator.mode;
        marketData.symbol2 = indicator.label;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_money_rank_list_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        // Widths are fractions of the screen width, with 0.24 as the default. On a 1080 px screen,
        // column 0 gets (int)(1080*0.32)=345 px and column 5 gets (int)(1080*0.24)=259 px.
        float widthScale = 0.24f;
        if (index == 0) {
            widthScale = 0.32f;
        } else if (index == 1) {
            widthScale = 0.22f;
        } else if (index == 2) {
            widthScale = 0.28f;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * widthScale), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    void startRefreshData(StockSubscription subscription) {
        // The retained client is stored in mMonitor so stopRefreshData can cancel it. One-shot
        // MarketApi calls are not tracked.
        if (mKeepRefreshing) {
            if (mMonitor == null) {
                mMonitor = new MarketClient(getContext());
            }
            mMonitor.requestDDERank(-1, subscription, new DataCallback() {
                @Override
                public void onResult(ResponseBundle response) {
                    // Results that arrive after the fragment is detached are dropped, because
                    // setDataList needs an attached fragment.
                    if (!isAdded()) {
                        return;
                    }
                    setDataList(response.getNoticeList(), response.isFirstPage());
                }
            });
        } else {
            MarketApi.requestDDERank(getContext(), subscription, new DataCallback() {
                @Override
                public void onResult(ResponseBundle response) {
                    if (!isAdded()) {
                        return;
                    }
                    setDataList(response.getNoticeList(), response.isFirstPage());
                }
            });
        }
    }

    @Override
    public void onItemClick(List<Indicator> indicators, int position) {
        // With the flag, the click opens the item as usual. Without it, login opens only when
        // there is no account, and otherwise the click does nothing.
        if (mIsL2) {
            super.onItemClick(indicators, position);
        } else if (UserFacade.getAccount(getContext()) == null) {
            LoginHelper.openLogin(getContext());
        }
    }

    @Override
    int getSortColumn(int column) {
        // Maps a column index to the mode sent with the subscription. Column 1 gives 6, column 2
        // gives 1, columns 3 to 10 give 25 to 32 in order, and any other column gives 0.
        if (column == 1) {
            return 6;
        } else if (column == 2) {
            return 1;
        } else if (column == 3) {
            return 25;
        } else if (column == 4) {
            return 26;
        } else if (column == 5) {
            return 27;
        } else if (column == 6) {
            return 28;
        } else if (column == 7) {
            return 29;
        } else if (column == 8) {
            return 30;
        } else if (column == 9) {
            return 31;
        } else if (column == 10) {
            return 32;
        }
        return 0;
    }

    /**
     * Text and colour both come from the same value, so the colour follows that column's own
     * number rather than close.
     */
    private void setDDText(TextView view, double value) {
        view.setText(TextFormatUtils.formatNumber(value, 2));
        view.setTextColor(ColorHelper.getColorByValue(getContext(), value));
    }
}

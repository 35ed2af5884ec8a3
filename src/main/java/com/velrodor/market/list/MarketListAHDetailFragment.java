package com.velrodor.market.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.market.LayoutRes2;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Tick;
import com.velrodor.sdk.marketui.MarketUiColorRes;

import java.util.ArrayList;
import java.util.List;

/**
 * A+H 的界面 H股列表fragment.
 */
public class MarketListAHDetailFragment extends MarketListBaseFragment<Tick> {

    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    private static int AH_REQUEST_NUMBER;

    /**
     * List type of this H-share list instance.
     */
    private int mListType;
    /**
     * Per-instance request size, kept apart from the shared static value.
     */
    private int mRequestNumber;
    private e_placeholder_never_used_guard mGuardUnused;
}

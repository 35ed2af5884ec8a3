/*
 * Hosts one market list screen. onCreate reads the business code, source type, title, set code and
 * stock code from the launching Intent, inflates the layout, sets the title, wires the back and
 * search buttons, then installs a list fragment. Any data URI on the Intent forces business 23 and
 * the inflow title. The init calls must come after setContentView because they look up views in
 * that layout.
 */
package com.velrodor.market.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.market.MarketLayouts;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.list.MarketListAHDetailFragment;
import com.velrodor.market.list.MarketListConstituentFragment;
import com.velrodor.market.list.MarketListDetailFragment;
import com.velrodor.market.list.MarketListFXDetailFragment;
import com.velrodor.market.list.MarketListFundFlowFragment;
import com.velrodor.market.list.MarketListYYDetailFragment;

public class MarketTopActivity extends UPBaseActivity implements View.OnClickListener {
    private int mBusiness = 0;
    private int mSrcType;
    private int mSetCode;
    private String mCode;
    private String mActivityTitle = null;

    private void initActivityTitle() {
        TextView title = findViewById(MarketViewIds.up_market_activity_title);
        title.setText(mActivityTitle);
    }

    private void initView() {
        findViewById(MarketViewIds.up_market_back_btn).setOnClickListener(this);
        findViewById(MarketViewIds.up_market_search_btn).setOnClickListener(this);
    }

    /**
     * Source type 5 is checked before any business code, so it chooses the constituent list even
     * for codes 23 or 40. Codes without a dedicated fragment go to MarketListDetailFragment. The
     * fragment is marked active before being added, and commitAllowingStateLoss does not throw if
     * the activity state has already been saved.
     */
    private void initFragment() {
        MarketBaseFragment fragment;
        if (mSrcType == 5) {
            fragment = MarketListConstituentFragment.instance(mSetCode, mCode, mBusiness);
        }else if (mBusiness == 23 || mBusiness == 24) {
            fragment = MarketListFundFlowFragment.instance(mBusiness);
        } else if (mBusiness == 97) {
            fragment = MarketListYYDetailFragment.instance(mBusiness);
        } else if (mBusiness == 96) {
            fragment = MarketListFXDetailFragment.instance(mBusiness);
        } else if (mBusiness == 40) {
            fragment = MarketListAHDetailFragment.instance(mBusiness);
        } else {
            fragment = MarketListDetailFragment.instance(mBusiness, mSrcType);
        }
        fragment.setActiveState(true);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(MarketViewIds.up_market_fragment_container, fragment);
        ft.commitAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_back_btn) {
            finish();
        } else if (v.getId() == MarketViewIds.up_market_search_btn) {
            LoginHelper.openSearch(this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mBusiness = getIntent().getIntExtra("business", 0);
            // Source type defaults to 1 when the extra is absent, while business and set code
            // default to 0.
            mSrcType = getIntent().getIntExtra("src_type", 1);
            mActivityTitle = getIntent().getStringExtra("title");
            mSetCode = getIntent().getIntExtra("setCode", 0);
            mCode = getIntent().getStringExtra("code");
            // velrodor://market/fundflow?type=hushen: the A-share main net inflow ranking
            if (getIntent().getData() != null) {
                mBusiness = 23;
                mActivityTitle = getString(MarketStringRes.up_market_stock_money_inflow_title);
            }
        }
        setContentView(MarketLayouts.up_market_top_activity);
        initActivityTitle();
        initView();
        initFragment();
    }
}

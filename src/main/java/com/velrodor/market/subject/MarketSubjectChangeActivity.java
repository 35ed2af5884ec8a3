/*
 * Hosts the subject-change list full screen: it fills the shared top-activity layout with this
 * screen's title, wires the back button to finish, hides the search button and puts a
 * MarketSubjectChangeFragment into the fragment container.
 */
package com.velrodor.market.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayouts;
import com.velrodor.market.MarketViewIds;

/**
 * 题材异动列表
 */
public class MarketSubjectChangeActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketLayouts.up_market_top_activity);
        ((TextView) findViewById(MarketViewIds.up_market_activity_title)).setText(getString(com.velrodor.market.MarketStringRes.up_market_subject_change_title));
        findViewById(MarketViewIds.up_market_back_btn).setOnClickListener(this);
        findViewById(MarketViewIds.up_market_search_btn).setVisibility(View.GONE);
        MarketBaseFragment fragment = MarketSubjectChangeFragment.instance(false);
        // The fragment is marked active before the transaction is committed.
        fragment.setActiveState(true);
        // commitAllowingStateLoss avoids the exception a plain commit throws once the activity's
        // state has been saved.
        getSupportFragmentManager().beginTransaction().replace(MarketViewIds.up_market_fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_back_btn) {
            finish();
        }
    }
}

/*
 * Lets the user reorder a list of MarketData, received in the intent's "data" extra, by tapping an
 * entry to move it to the top; the ListView shows only the names. The done button sends the
 * reordered list in a local broadcast and then closes. The back button closes without sending
 * anything.
 */
package com.velrodor.market.hq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.R;
import com.velrodor.market.api.MarketData;

import java.util.ArrayList;

/**
 * 编辑行情首页的指数顺序：点击一项把它置顶，完成后以 ACTION_INDEX_CHANGED 广播新顺序
 */
public class MarketIndexEditActivity extends UPBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ArrayList<MarketData> mIndexList;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketLayoutRes.up_market_index_edit_activity);
        mIndexList = getIntent().getParcelableArrayListExtra("data");
        // A missing extra becomes an empty list, so the adapter and the click handler still work.
        if (mIndexList == null) {
            mIndexList = new ArrayList<>();
        }
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = findViewById(R.id.up_market_index_edit_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        findViewById(MarketViewIds.up_market_back_btn).setOnClickListener(this);
        findViewById(R.id.up_market_index_edit_done).setOnClickListener(this);
        refreshNames();
    }

    /**
     * Rebuilds the names from mIndexList after every change, so the display follows the list's
     * current order.
     */
    private void refreshNames() {
        mAdapter.clear();
        for (MarketData data : mIndexList) {
            mAdapter.add(data.name);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // remove returns the tapped item, which is put back at index 0; tapping C in [A, B, C]
        // gives [C, A, B].
        mIndexList.add(0, mIndexList.remove(position));
        refreshNames();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_index_edit_done) {
            Intent intent = new Intent("ACTION_INDEX_CHANGED");
            intent.putParcelableArrayListExtra("data", mIndexList);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        // This runs for both buttons, so back also finishes, but without a broadcast.
        finish();
    }
}

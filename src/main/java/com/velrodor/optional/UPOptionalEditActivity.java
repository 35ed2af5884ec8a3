/*
 * Hosts one of two editing fragments in the Activity's content view, chosen from the launch
 * intent.
 */
package com.velrodor.optional;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.optional.fragment.UPOptionalEditOptFragment;
import com.velrodor.optional.fragment.UPOptionalEditOptGroupFragment;

/**
 * 自选编辑页: type 0 编辑分组内的自选股, type 1 编辑分组
 */
public class UPOptionalEditActivity extends UPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation; after recreation the FragmentManager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // Any type but 1, including a missing extra, opens the stock editor, with group_id
            // defaulting to 0 and hold_datas possibly null.
            Fragment fragment = getIntent().getIntExtra("type", 0) == 1 ? new UPOptionalEditOptGroupFragment()
                    : UPOptionalEditOptFragment.newInstance(getIntent().getIntExtra("group_id", 0),
                    getIntent().getStringExtra("hold_datas"));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}

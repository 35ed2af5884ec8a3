/*
 * Shows the disclaimer screen. onCreate loads the disclaimer layout and sets the action bar title,
 * and onCreateOptionsMenu then hides the search and refresh buttons on that same bar.
 */
package kds.szkingdom.wo.android.phone.theme;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.common.android.base.Res;
import com.fennovik.modeWO.android.phone.R;

/**
 * 免责声明页面
 */
public class DisclaimerActivity extends BaseSherlockFragmentActivity {
    public ActionBar mActionBar;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimer_layout);
        // The bar is kept in a field because onCreateOptionsMenu reuses it, so that callback
        // depends on onCreate having assigned it first.
        mActionBar = getSupportActionBar();
        mActionBar.setTitle(Res.getString(R.string.kds_wo_disclaimer_title));
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        mActionBar.hideSearchButton();
        mActionBar.hideRefreshButton();
        
        return true;
    }
}

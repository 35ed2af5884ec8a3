/*
 * Sets up a two-tab action bar for a quote section and opens the first tab's fragment on creation.
 * initTabs builds one ActionBarTabConInfo per tab, takes each title from a string array resource
 * by index, and names each tab's fragment by class name. It then hands the array to a new tab
 * manager and registers that manager under the first tab's group key. onCreate runs initTabs after
 * the base class setup and then pushes the first tab's fragment.
 */
package kds.szkingdom.android.phone.geguqiquan;

import android.os.Bundle;

import com.fennovik.activity.basephone.ActionBarTabConInfo;
import com.fennovik.activity.basephone.ActionBarTabSwitchMangger;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

public class GgQqActivity extends BaseSherlockFragmentActivity {

	public ActionBarTabSwitchMangger mKdsGqQqTabManager;

	public final void initTabs() {
		// Once the manager exists, later calls do nothing.
		if (mKdsGqQqTabManager == null) {
			ActionBarTabConInfo[] tabConInfos = new ActionBarTabConInfo[2];
			{
				tabConInfos[0] = new ActionBarTabConInfo();
				tabConInfos[1] = new ActionBarTabConInfo();
			}

			// The array needs at least two entries; entries 0 and 1 become the tab titles.
			String[] tabTitles = Res.getStringArray(R.array.kds_hq_ggqq_topbar_names);
			{
				// KDS_TXing(0), KDS_PT(1);
				tabConInfos[0].groupFunKey    = "KDS_HangQing";
				tabConInfos[0].funKey 	     = "KDS_TXing";
				tabConInfos[0].index         = 0;
				tabConInfos[0].funName 		 = tabTitles[0];
				tabConInfos[0].baseSherlockFragmentContent = "kds.szkingdom.android.phone.geguqiquan.GgQqTSherlockFragmentNew";
				
				tabConInfos[1].groupFunKey    = "KDS_HangQing";
				tabConInfos[1].funKey         = "KDS_PT";
				tabConInfos[1].index         = 1;
				tabConInfos[1].funName         = tabTitles[1];
				tabConInfos[1].baseSherlockFragmentContent  = "kds.szkingdom.android.phone.geguqiquan.GgQqPTSherlockFragmentNewNew";
			}

			mKdsGqQqTabManager = new ActionBarTabSwitchMangger(this);
			mKdsGqQqTabManager.initData(tabConInfos);
			initActionBarTabSwitchMangger(tabConInfos[0].groupFunKey, mKdsGqQqTabManager);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initTabs();

		// The same fragment class as tabConInfos[0], so the first tab's content is shown at start.
		switchFragmentForStack(new GgQqTSherlockFragmentNew());
	}
}

/*
 * Hosts a single TouguEditGroupFragment on the base activity's fragment stack; this activity reads
 * no extras and sets no result itself.
 */
package kds.szkingdom.commons.android.tougu;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

import kds.fennovik.commons.android.tougu.TouguEditGroupFragment;

/**
 * 编辑组合信息页面：装一个 TouguEditGroupFragment（"GroupID"、"Title"），改名成功时结果码1带回新名称
 */
public class TouguEditGroupActivity extends BaseSherlockFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		switchFragmentForStack(new TouguEditGroupFragment());
	}
}

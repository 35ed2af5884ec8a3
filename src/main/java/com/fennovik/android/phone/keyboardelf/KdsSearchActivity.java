/*
 * Search page activity that creates a KdsSearchFragment, keeps it in a public field and hands it
 * to the base class's fragment stack.
 */
package com.fennovik.android.phone.keyboardelf;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

/**
 * 
 * 键盘精灵搜索页
 * 
 */
public class KdsSearchActivity extends BaseSherlockFragmentActivity {

    public KdsSearchFragment mKdsSearchFragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mKdsSearchFragment = new KdsSearchFragment();
        this.initFragmentForStack(mKdsSearchFragment);
    }

}

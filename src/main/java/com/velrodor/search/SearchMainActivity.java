/*
 * Hosts the search screen: a text field whose contents choose between an empty-state fragment and
 * a stock-result fragment, plus a custom keyboard bound to that field. Each text change goes
 * through afterTextChanged, which swaps the visible fragment with showFragment and then forwards
 * the text to the result fragment. The fragments call back through SearchCallback for the current
 * input, the shared SearchManager and whether the activity is destroyed. A connectivity receiver
 * is registered in onStart and removed in onStop, and it tells both fragments when the network
 * comes back. Only one instance is kept alive at a time through the static weak reference.
 */
package com.velrodor.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.market.api.MarketData;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;
import com.velrodor.search.history.SearchHistoryManager;
import com.velrodor.search.manager.SearchManager;
import com.velrodor.search.provider.StockSearchProvider;
import com.velrodor.search.util.SearchUtils;
import com.velrodor.search.view.SearchFrameLayout;

import java.lang.ref.WeakReference;

public class SearchMainActivity extends UPBaseActivity implements TextWatcher, View.OnClickListener, SearchBaseFragment.SearchCallback {

    private final static String TAG_EMPTY = "empty";
    private final static String TAG_RESULT = "result";

    private EditText mEditText;
    private View mClearView;
    private BroadcastReceiver mReceiver;
    private KeyboardManager mKeyboardManager;
    private SearchBaseFragment mEmptyFragment;
    private SearchBaseFragment mResultFragment;
    private SearchManager mManager;
    private boolean mIsDestroyed = false;
    /**
     * Latest instance, held weakly so this static field does not keep a finished activity in
     * memory.
     */
    private static WeakReference<SearchMainActivity> sPreActivity;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only a fresh launch (no saved state) finishes the older instance, so a recreation after
        // a configuration change does not close the screen being restored.
        if (sPreActivity != null && sPreActivity.get() != null && savedInstanceState == null) {
            sPreActivity.get().finish();
        }

        sPreActivity = new WeakReference<>(this);

        super.onCreate(savedInstanceState);

        ActivityUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, SearchColorRes.up_common_content_bg_color));

        setContentView(SearchLayoutRes.up_search_main_activity);

        mEditText = findViewById(ResourceIds.up_search_input);
        mEditText.addTextChangedListener(this);
        mEditText.setOnClickListener(this);

        mClearView = findViewById(ResourceIds.up_market_clear_input);
        mClearView.setOnClickListener(this);
        findViewById(ResourceIds.up_cancel_btn1).setOnClickListener(this);
        findViewById(ResourceIds.up_cancel_btn).setOnClickListener(this);
        View backKeyboardView = findViewById(ResourceIds.up_search_back_keyboard);
        SearchFrameLayout searchFrameLayout = findViewById(ResourceIds.up_search_main_content);
        searchFrameLayout.setOnMotionEventListener(new SearchFrameLayout.OnMotionEventListener() {
            @Override
            public void onTouchDown() {
                mKeyboardManager.hideOnTouch();
            }
        });
        mKeyboardManager = new KeyboardManager(this, getWindow());
        mKeyboardManager.bindInput(mEditText);
        mKeyboardManager.bindView(backKeyboardView);

        // Showing the keyboard is posted so it runs after the field is attached, and the destroyed
        // flag guards against the activity ending before the post runs.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                if (!mIsDestroyed) {
                    mKeyboardManager.show(3);
                }
            }
        });
        initData();
    }

    /**
     * Must run after the views exist, because showFragment adds the empty fragment into the
     * content container.
     */
    private void initData() {
        mManager = new SearchManager(this);
        mManager.setProviders(new StockSearchProvider(this));
        mResultFragment = SearchResultTabFragment.instance(1, this);
        mEmptyFragment = SearchEmptyFragment.instance(this);
        showFragment(mEmptyFragment, TAG_EMPTY);
    }


    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver();
    }

    /**
     * The receiver is rebuilt after each unregister, because unRegisterReceiver clears the field,
     * so every onStart registers exactly one fresh instance.
     */
    private void registerReceiver() {
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only the return of connectivity is forwarded; losing it triggers nothing
                    // here.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        if (mEmptyFragment != null) {
                            mEmptyFragment.onNetworkAvailable();
                        }
                        if (mResultFragment != null) {
                            mResultFragment.onNetworkAvailable();
                        }
                    }
                }
            };
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, intentFilter);

    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterReceiver();
    }

    /**
     * Paired with registerReceiver in onStart, and the null check keeps a second onStop from
     * unregistering twice.
     */
    private void unRegisterReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Example: deleting the last character gives an empty editable, so the empty fragment
        // returns and the clear button hides; typing "a" switches in the result fragment and shows
        // it.
        if (TextUtils.isEmpty(editable)) {
            showFragment(mEmptyFragment, TAG_EMPTY);
            mClearView.setVisibility(View.GONE);
        } else {
            showFragment(mResultFragment, TAG_RESULT);
            mClearView.setVisibility(View.VISIBLE);
        }
        // Called after the swap, and for empty text too; the result fragment only searches while
        // isVisibleToUser() is true and the text differs from its last query.
        mResultFragment.onTextChanged(editable.toString());
    }

    /**
     * Nothing happens for a null fragment, one already visible, or one already in the container;
     * otherwise the transaction adds it when no fragment has its tag, replaces a different
     * fragment holding that tag, or reattaches it when it is the one holding the tag.
     */
    private void showFragment(SearchBaseFragment fragment, String tag) {
        if (fragment != null && !fragment.isVisibleToUser()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            SearchBaseFragment oldFragment = (SearchBaseFragment) fragmentManager.findFragmentById(ResourceIds.up_search_main_content);
            if (oldFragment == fragment) {
                return;
            }

            Fragment toFragment = fragmentManager.findFragmentByTag(tag);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (toFragment == null) {
                fragmentTransaction.add(ResourceIds.up_search_main_content, fragment, tag);
            } else if (toFragment != fragment) {
                if (oldFragment != toFragment) {
                    fragmentTransaction.detach(oldFragment);
                }
                fragmentTransaction.remove(toFragment);
                fragmentTransaction.add(ResourceIds.up_search_main_content, fragment, tag);
            } else {
                if (oldFragment != null) {
                    fragmentTransaction.detach(oldFragment);
                }
                fragmentTransaction.attach(toFragment);
            }
            // The active states are switched before the commit, so the outgoing fragment stops
            // counting as active even though only the commit itself changes the views.
            if (oldFragment != null) {
                oldFragment.setActiveState(false);
            }
            fragment.setActiveState(true);
            // Commits at once, even after state is saved, so the swap is finished before
            // afterTextChanged forwards the text.
            fragmentTransaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceIds.up_market_clear_input) {
            // Clearing the text runs afterTextChanged, which brings back the empty fragment and
            // hides this button.
            mEditText.setText(null);
        } else if (view.getId() == ResourceIds.up_cancel_btn) {
            mKeyboardManager.hide();
            finish();
        } else if (view.getId() == ResourceIds.up_search_input) {
            // Tapping the field reopens the keyboard only if it is closed.
            if (!mKeyboardManager.isShowing()) {
                mKeyboardManager.show(3);
            }
        } else if (view.getId() == ResourceIds.up_cancel_btn1) {
            mKeyboardManager.hide();
            finish();
        }
    }

    @Override
    public boolean isActivityDestroy() {
        return mIsDestroyed;
    }

    @Override
    public String getCurrentInput() {
        return mEditText.getText().toString();
    }

    @Override
    public SearchManager getManager() {
        return mManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy and read by fragments through isActivityDestroy and by the
        // posted keyboard runnable.
        mIsDestroyed = true;
        mManager.quit2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK leads to opening login and closing search.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            LoginHelper.openLogin(this);
            finish();
        }
    }

    @Override
    public int statusBarColorWhenCreate() {
        return Color.WHITE;
    }

    @Override
    public void onBackPressed() {
        // The keyboard manager gets the back press first; the screen closes only when it does not
        // consume it.
        if (!mKeyboardManager.handleBackPress()) {
            super.onBackPressed();
        }
    }

    public void gotoTab(int pos) {
        mResultFragment.gotoTab(pos);
    }

    /**
     * Setting the text runs afterTextChanged, so the fragment swap and search follow; text must be
     * non-null since its length places the cursor at the end.
     */
    public void setInputText(String text) {
        mEditText.setText(text);
        mEditText.setSelection(text.length());
    }

    public void insertToHistory(MarketData marketData) {
        String key = SearchUtils.toKey(marketData);
        // An empty key from SearchUtils.toKey is not written to history.
        if (!TextUtils.isEmpty(key)) {
            SearchHistoryManager.getInstance(this).insert(key);
        }
    }

    @Override
    public void onStockItemClick(MarketData marketData) {
        // Opens the stock first, then records it in search history.
        LoginHelper.openStock(this, marketData.marketId, marketData.symbol2);
        insertToHistory(marketData);

        UserRights rights = UserFacade.getAccount(this);
        if (rights != null) {
            String token = rights.token;
        }
    }

}

/*
 * Shows a stock search screen with an input box that uses a custom in-app keyboard, and a list
 * that shows either saved search history or live results. Each text change goes to the history
 * module when the box is empty, or to the search module otherwise. Both modules report back
 * through this fragment's own OnSearchListener methods, which put the returned array into the
 * adapter. The views, keyboard, adapter and both modules are all set up in onViewCreated, and the
 * listener is set last. Subclasses can override onPushItemstyle and onEditMaxLength to change item
 * styles and the input length.
 */
package com.fennovik.stocksearch.ui;

import android.app.Fragment;
import android.os.Bundle;
import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.module.search.adapter.StockSearchAdapter;
import common.module.search.callback.SearchResultCallback;
import common.module.search.style.ItemStyle;
import common.module.search.request.SessionManager;

import com.fennovik.stocksearch.OnSearchListener;
import com.fennovik.stocksearch.R;
import com.fennovik.stocksearch.StockHistory;
import com.fennovik.stocksearch.StockSearch;
import com.fennovik.stocksearch.bean.StockBean;
import com.fennovik.stocksearch.keyboard.KDS_KeyboardManager;
import com.fennovik.stocksearch.keyboard.Kds_KeyBoardView;

import java.util.Map;

/**
 * 股票搜索界面
 */
@Keep
public class StockSearchFragment extends Fragment implements OnSearchListener, StockSearchAdapter.ItemEventListener, SearchResultCallback {

    /**
     * Set in initView; initKeyBoard needs both, adding the keyboard view to fl_keyboard_parent and
     * passing rl_parent to the manager.
     */
    public RelativeLayout rl_parent;
    public FrameLayout fl_keyboard_parent;
    public EditText editText;
    //搜索结果
    public RecyclerView recyclerView;
    //adapter
    public StockSearchAdapter recyclerViewAdapter;
    //回调
    public OnSearchListener onSearchListener;
    //是否是搜索港股
    public boolean isSearchGG = false;

    //股票搜索模块
    public StockSearch mStockSearch;
    //股票搜索 历史管理模块
    public StockHistory mStockHistory;

    //键盘管理
    public KDS_KeyboardManager keyboardManager;
    //键盘view
    public Kds_KeyBoardView kdsKeyBoardView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout_ attributes on the layout's root element are
        // not resolved against the container.
        return inflater.inflate(R.layout.kds_keyboard_v2_stocksearch_default_ui, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run before initKeyBoard, or the two parent layouts it uses would still be
        // null.
        initView(view);
        initKeyBoard();

        // Binds the custom keyboard to the input box; -1 and null are passed as they stand.
        keyboardManager.bundingKdsKeyboardAndLoad(editText, -1, null);

        // The watcher is attached before onSearchListener is set at the end of this method, so any
        // text change before then returns without searching.
        addTextChangedListener(editText);

        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_search_result);
        recyclerViewAdapter = new StockSearchAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setItemEventListener(this);
        // onPushItemstyle returns null here, so the adapter gets no custom styles unless a
        // subclass overrides it.
        recyclerViewAdapter.setItemStyles(onPushItemstyle());

        // Both modules take the activity and report results through the listener passed to each
        // call.
        mStockSearch = new StockSearch(getActivity());
        mStockHistory = new StockHistory(getActivity());

        //使用接口把模块与模块remind起来
        setOnSearchListener(this);

    }

    /**
     * 初始化View
     *
     * @param view
     */
    private void initView(View view) {

        rl_parent = (RelativeLayout) view.findViewById(R.id.rl_parent);
        fl_keyboard_parent = (FrameLayout) view.findViewById(R.id.fl_keyboard_parent);
        editText = (EditText) view.findViewById(R.id.edt_search);
        // Limits typed text to onEditMaxLength characters, 8 by default, so a search key is never
        // longer than that.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(onEditMaxLength()) });

        ((TextView) view.findViewById(R.id.tv_search_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * 给输入框加监听器
     *
     * @param editText
     */
    public void addTextChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (onSearchListener == null) {
                    return;
                }

                // Deleting the last character gives empty text and reloads history; a non-empty
                // key such as "600" goes to the search module.
                if (TextUtils.isEmpty(str)) {//如果输入框为空 就开始读取记录
                    mStockHistory.searchHistory(onSearchListener);
                } else {
                    if (!TextUtils.isEmpty(str)) {

                        // 搜索
                        if (isSearchGG) {
                            // isSearchGG is read on each change, so a call to setSearchGG takes
                            // effect with the next edit.
                            mStockSearch.searchForGanggu(str, onSearchListener);//搜索港股
                        } else {
                            mStockSearch.search(str, onSearchListener);//搜索a股+美股+港股
                        }
                    } else {//搜索历史记录
                        mStockHistory.searchHistory(onSearchListener);
                    }

                }
            }
        });

    }

    /**
     * 设置回调
     *
     * @param onSearchListener
     */
    public void setOnSearchListener(OnSearchListener onSearchListener) {

        // onViewCreated passes this fragment, so results come back to onSearchSuccess here.
        this.onSearchListener = onSearchListener;
    }

    public Map<String, ItemStyle> onPushItemstyle() {
        return null;
    }

    public int onEditMaxLength() {
        // Default limit read by initView's length filter; a subclass can override it to allow
        // longer keys.
        return 8;
    }

    /**
     * 设置标志位 搜索港股还是a股+港股+美股
     *
     * @param searchGG
     */
    public void setSearchGG(boolean searchGG) {
        isSearchGG = searchGG;
    }

    public boolean isSearchGG() {
        return isSearchGG;
    }

    /**
     * 成功
     *
     * @param key
     * @param results
     */
    @Override
    public void onSearchSuccess(String key, StockBean[] results) {

        // The key "history" marks a history load; the adapter flag is set before the data so rows
        // are shown in the matching mode.
        if ("history".equals(key)) {
            setIsHistory(true);
        } else {
            setIsHistory(false);
        }
        notifyDataSetChanged(results);

        // Returns early when the key is null or matches "kds888" in any letter case, after the
        // list has already been refreshed.
        if (key == null || key.equalsIgnoreCase("kds888")) {
            return;
        }

        // A search that finds exactly one stock also stops here, after the list has been
        // refreshed.
        if (results != null && results.length == 1) {
            return;
        }

        if (results == null || results.length == 0) {
            if (key.length() == 5 || key.length() == 6 || key.length() == 8) {
                key.contains("kds88");
            }
        }


    }

    /**
     * 是否是历史记录还是搜索的结果
     *
     * @param isHistory
     */
    public void setIsHistory(boolean isHistory) {
        // Needs recyclerViewAdapter, which is created in onViewCreated.
        recyclerViewAdapter.setHistory(isHistory);
    }

    /**
     * item的事件
     *
     * @param v
     * @param position
     */
    @Override
    public void onItemClick(View v, int position, StockBean[] data) {

    }


    /**
     * 单个item里的自选删除按钮事件
     */
    @Override
    public void onClickAddDelBtn(View v, int position, StockBean[] data) {

    }

    @Override
    public boolean isHideAddDelBtn(StockBean stockInfoBean) {
        // Returns false for any bean; a subclass can override it to decide per stock.
        return false;
    }

    /**
     * 点击加载更多
     */
    @Override
    public void onItemClickLoadMore() {

    }

    /**
     * 标志位
     *
     * @param stockInfoBean
     * @return
     */
    @Override
    public boolean onShowDellBtn(StockBean stockInfoBean) {
        return false;
    }


    @Override
    public StockBean[] onSearchFuzzyResult(String key, StockBean[] results) {
        // Returns the array as given, so fuzzy results are not changed here.
        return results;
    }

    /**
     * Clears stored history, then refreshes the list with null data.
     */
    @Override
    public void onItemClickClearHistory() {

        //清楚历史
        mStockHistory.clearHistory();
        //UI更新
        notifyDataSetChanged(null);
    }


    /**
     * 更新adapter
     *
     * @param data
     */
    public void notifyDataSetChanged(StockBean[] data) {
        // The data is set before the full refresh so the redraw uses the new array.
        recyclerViewAdapter.setData(data);
        recyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化键盘
     */
    public void initKeyBoard() {
        // Both null checks make repeated calls harmless: the view is created hidden and added to
        // fl_keyboard_parent once, and the manager is built once around it.
        if (kdsKeyBoardView == null) {
            //搜索界面键盘
            kdsKeyBoardView = new Kds_KeyBoardView(getActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            kdsKeyBoardView.setLayoutParams(params);
            kdsKeyBoardView.setVisibility(View.GONE);
            fl_keyboard_parent.addView(kdsKeyBoardView);
        }
        if (keyboardManager == null) {
            keyboardManager = new KDS_KeyboardManager(getActivity(), rl_parent, kdsKeyBoardView);
        }
    }


    /**
     * Reloads history on each resume, before calling super; by then onViewCreated has set
     * onSearchListener and created mStockHistory.
     */
    @Override
    public void onResume() {
        //加载数据
        mStockHistory.searchHistory(onSearchListener);

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the system keyboard and clears the shared session instance when the fragment is
        // destroyed.
        keyboardManager.hideSystemKeyboard();
        SessionManager.getInstance().clear();
    }
}

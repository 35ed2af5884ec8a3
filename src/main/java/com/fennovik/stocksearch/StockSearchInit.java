/*
 * Prepares the search database by copying it into the app's database directory, then tells the
 * listener it is done.
 */
package com.fennovik.stocksearch;

import android.content.Context;
import androidx.annotation.Keep;

import com.fennovik.stocksearch.db.StockSearchDbDao;

/**
 * 搜索初始化
 */
@Keep
public class StockSearchInit {

    public Context context;
    public OnInitCompleteListener mOnInitCompleteListener;

    public StockSearchInit(Context context) {
        this.context = context;
    }

    /**
     * init
     * 复制搜索数据库文件，完成后回调
     */
    public void init(OnInitCompleteListener aOnInitCompleteListener) {
        mOnInitCompleteListener = aOnInitCompleteListener;

        // Runs synchronously on the calling thread, and the copy is skipped when the file already
        // exists.
        StockSearchDbDao.copyDbFile(context, "KeyBoardElf", context.getPackageName());

        // The listener is called whether the copy happened, was skipped or failed, since
        // copyDbFile's result is not checked; null is allowed.
        if (mOnInitCompleteListener != null) {
            mOnInitCompleteListener.initComplete();
        }
    }
}

/*
 * Callback that StockSearchInit.init calls once its database copy step returns.
 */
package com.fennovik.stocksearch;

import androidx.annotation.Keep;

@Keep
public interface OnInitCompleteListener {
    void initComplete();
}

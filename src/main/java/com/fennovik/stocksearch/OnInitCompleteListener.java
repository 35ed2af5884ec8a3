package com.fennovik.stocksearch;

import android.support.annotation.Keep;

@Keep
public interface OnInitCompleteListener {
    void initComplete();
}

/*
 * Declares the calls a sub-tab view answers: its current Activity, two integer IDs, fast trade,
 * going back, refresh and add-stock visibility.
 */
package com.fennovik.common.android.phone;

import android.app.Activity;

public interface ISubTabView {
    Activity getCurrentAct();

    int getFromID();

    int getModeID();

    void fastTrade();

    boolean isEnableFastTrade();

    void setCurrentSubView();

    void goBack();

    boolean AddZixuan();

    boolean delZiXuan();

    void refresh();

    void showOrHideAddStock(boolean show, boolean added);
}

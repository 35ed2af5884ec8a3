/*
 * Contract for a page that gives its title, starts and stops data refreshes, and is told when it
 * is active.
 */
package com.velrodor.common.widget;

import android.content.Context;

public interface RefreshablePage {
    String getFragmentTitle(Context context);
    void startRefreshData(int reason);
    void stopRefreshData();
    void setActiveState(boolean active);
}

package com.fennovik.android.phone.permission;

import java.util.List;

/**
 * Result of a permission request.
 */
public interface OnPermission {
    /** isAll: every requested permission is granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** quick: refused for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}

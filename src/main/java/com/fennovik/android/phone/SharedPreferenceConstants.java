/*
 * Keys for persisted preference values; KEYBOARDELF_UPDATE_TIME is a pattern whose %s forms
 * distinct keys.
 */
package com.fennovik.android.phone;

public interface SharedPreferenceConstants {
    /** 相关数据持久化 **/
    String UUID  = "UUID";
    String KEYBOARDELF_UPDATE_TIME= "KEYBOARDELF_UPDATE_TIME_%s";

    String USER_HOME_FUNS="USER_HOME_FUNS";
}

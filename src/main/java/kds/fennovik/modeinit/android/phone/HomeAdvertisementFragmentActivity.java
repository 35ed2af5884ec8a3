package kds.fennovik.modeinit.android.phone;

import kds.szkingdom.commons.android.tougu.TouguShowH5Activity;

/**
 * The start-page ad's web page (KActivityMgr.webClickSwitch extras: url, title, login flag).
 */
public class HomeAdvertisementFragmentActivity extends TouguShowH5Activity {
}

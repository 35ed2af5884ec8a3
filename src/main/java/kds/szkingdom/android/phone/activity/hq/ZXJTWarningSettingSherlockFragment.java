package kds.szkingdom.android.phone.activity.hq;

/** The price-alert settings page GPYJActivity opens when Warning_isUseNewView is set. */
public class ZXJTWarningSettingSherlockFragment extends WarningSettingSherlockFragment {
}

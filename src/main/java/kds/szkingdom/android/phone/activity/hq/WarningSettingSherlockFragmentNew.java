package kds.szkingdom.android.phone.activity.hq;

/** The stock price-alert settings page, under the name GPYJActivity opens it by. */
public class WarningSettingSherlockFragmentNew extends WarningSettingSherlockFragment {
}

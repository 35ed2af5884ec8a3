package kds.szkingdom.android.phone.activity.hq;

/** The kds-push message centre GPYJActivity shows for warningFlag 5: alert, news and system tabs. */
public class KDSInfoCenterSherlockFragment extends KDSPreWarningInfoSherlockFragmentNew {
}

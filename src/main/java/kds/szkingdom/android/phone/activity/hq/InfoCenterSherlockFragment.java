package kds.szkingdom.android.phone.activity.hq;

/** The message centre GPYJActivity shows for warningFlag 3: the alert message list. */
public class InfoCenterSherlockFragment extends PreWarningInfoSherlockFragment {
}

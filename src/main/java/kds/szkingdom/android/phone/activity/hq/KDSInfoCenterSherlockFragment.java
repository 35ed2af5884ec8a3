package kds.szkingdom.android.phone.activity.hq;

import kds.fennovik.android.phone.activity.hq.KDSPreWarningInfoSherlockFragmentNewNew;

/** The kds-push message centre GPYJActivity shows for warningFlag 5. */
public class KDSInfoCenterSherlockFragment extends KDSPreWarningInfoSherlockFragmentNewNew {
}

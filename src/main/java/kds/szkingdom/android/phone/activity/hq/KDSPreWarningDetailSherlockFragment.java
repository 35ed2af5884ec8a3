package kds.szkingdom.android.phone.activity.hq;

import com.fennovik.activity.basephone.BaseSherlockFragment;

/** The message-detail page of PreWarningInfoActivity (kds_message_center 2, which nothing sets yet). */
public class KDSPreWarningDetailSherlockFragment extends BaseSherlockFragment {
}

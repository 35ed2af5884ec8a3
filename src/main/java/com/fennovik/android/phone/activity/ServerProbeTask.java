/*
 * Starts the speed test on the server page. For each of the first two channels of group 1, it
 * shows that row's progress and sends a ping tagged ping_0 or ping_1, with a ProbeListener bound
 * to the row. A missing channel marks its row 超时 at once.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.channel.ChannelInfo;
import com.fennovik.common.net.channel.ChannelManager;
import com.fennovik.common.net.sender.RequestSender;
import com.fennovik.common.protocol.ping.PINGProtocol;
import com.fennovik.common.protocol.task.RequestTask;

import java.util.List;

/** Pings the first two sites of the first site group; each row shows its time or 超时. */
class ServerProbeTask implements Runnable {
	final ServerSelectActivity activity;

	ServerProbeTask(ServerSelectActivity activity) {
		this.activity = activity;
	}

	public void run() {
		List<ChannelInfo> sites = ChannelManager.getInstance().getChannels(1);
		// Row 0 uses the first status and progress views, and row 1 the second.
		for (int i = 0; i < 2; i++) {
			int status = i == 0 ? R.id.server_first_status : R.id.server_second_status;
			int progress = i == 0 ? R.id.server_first_progress : R.id.server_second_progress;
			// A null list or a short list times out the rows without a channel, e.g. size 1 times
			// out row 1 only.
			if (sites == null || i >= sites.size()) {
				((TextView) activity.findViewById(status)).setText("超时");
				activity.findViewById(progress).setVisibility(View.GONE);
				continue;
			}
			activity.findViewById(progress).setVisibility(View.VISIBLE);
			String tag = "ping_" + i;
			RequestSender.getInstance().send(new RequestTask(tag, ConnectMode.normal, new PINGProtocol(tag),
					sites.get(i).getConnInfo(), false, new ProbeListener(activity, status, progress)));
		}
		// Reset once the requests are sent, before any reply arrives.
		activity.started = false;
	}
}

package app.common.news.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.ANetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;
import com.garraren.widget.UICenterProgressLayout;

import app.common.news.protocol.NewsListProtocol;

/**
 * 资讯请求的应答（在主线程）：成功时 onSuccess2(有无新数据, …) 与 onNetAndDataStatus(0, 数据状态, …)，
 * 失败时 onNetAndDataStatus(1, 1, …)，并在给了内容区时显示内容或"网络不给力"（点击重试 onReloadClick）。
 * 数据状态：0 这次没有数据，2 有数据，1 不确定（非列表应答）
 */
public class ProtocolListener extends ANetReceiveListener {

	private final Handler handler = new Handler(Looper.getMainLooper());
	public UICenterProgressLayout uiCenter;

	public ProtocolListener() {
	}

	public ProtocolListener(UICenterProgressLayout uiCenter) {
		this.uiCenter = uiCenter;
	}

	@Override
	public void onReceive(final ANetMsg msg) {
		handler.post(new Runnable() {
			public void run() {
				onReceive_sub(msg);
			}
		});
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		onShowStatus(status, msg, msg.getProtocol());
		if (status != ANetMsg.STATUS_OK) {
			onNetAndDataStatus(1, 1, msg, msg.getProtocol());
			if (uiCenter != null) {
				uiCenter.showError("网络不给力", "点击屏幕重新加载", "", new View.OnClickListener() {
					public void onClick(View v) {
						onReloadClick(v);
					}
				});
			}
		}
	}

	/** 同 onShowStatus，另带本次的协议 */
	public void onShowStatus(int status, NetMsg msg, AProtocol protocol) {
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		if (uiCenter != null) {
			uiCenter.showContent();
		}
		int dataStatus = 1;
		int record = 1;
		if (protocol instanceof NewsListProtocol) {
			NewsListProtocol p = (NewsListProtocol) protocol;
			dataStatus = p.resp_count > 0 ? 2 : 0;
			record = p.resp_count > 0 || p.direction == 0 ? 1 : 0;
		}
		onSuccess2(record, msg, protocol);
		onNetAndDataStatus(0, dataStatus, msg, protocol);
	}

	/** record 为 1 时有新数据要显示 */
	public void onSuccess2(int record, NetMsg msg, AProtocol protocol) {
	}

	public void onNetAndDataStatus(int netStatus, int dataStatus, NetMsg msg, AProtocol protocol) {
	}

	/** 出错层被点击：显示加载中，子类重新请求 */
	public void onReloadClick(View view) {
		if (uiCenter != null) {
			uiCenter.showLoading();
		}
	}
}

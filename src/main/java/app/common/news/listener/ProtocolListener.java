/*
 * Turns network replies into screen states. Every status goes to the three-argument hook, and a
 * non-OK one swaps the optional layout to an error view that retries. A success shows content
 * first. News-list successes skip the base onSuccess and call onSuccess2 and onNetAndDataStatus
 * instead.
 */
package app.common.news.listener;

import android.view.View;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.YTNetReceiveListener;
import com.garraren.widget.UICenterProgressLayout;

import app.common.news.protocol.NewsListProtocol;

/**
 * 资讯请求的应答（在主线程）：资讯列表按本次条数给出数据状态（0 没有、2 有）；给了内容区时
 * 成功显示内容，失败显示"网络不给力"（点击重试 onReloadClick）
 */
public class ProtocolListener extends YTNetReceiveListener {

	public UICenterProgressLayout uiCenter;

	public ProtocolListener() {
	}

	public ProtocolListener(UICenterProgressLayout uiCenter) {
		this.uiCenter = uiCenter;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		super.onShowStatus(status, msg);
		onShowStatus(status, msg, msg.getProtocol());
		if (status != ANetMsg.STATUS_OK && uiCenter != null) {
			uiCenter.showError("网络不给力", "点击屏幕重新加载", "", new View.OnClickListener() {
				public void onClick(View v) {
					onReloadClick(v);
				}
			});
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
		if (!(protocol instanceof NewsListProtocol)) {
			super.onSuccess(msg, protocol);
			return;
		}
		NewsListProtocol p = (NewsListProtocol) protocol;
		// The first argument is 1 when this page brought items or was a refresh, so an empty
		// refresh still counts. Only an empty load-more gives 0.
		onSuccess2(p.resp_count > 0 || p.direction == 0 ? 1 : 0, msg, protocol);
		onNetAndDataStatus(0, p.resp_count > 0 ? 2 : 0, msg, protocol);
	}

	/** 出错层被点击：显示加载中，子类重新请求 */
	public void onReloadClick(View view) {
		if (uiCenter != null) {
			uiCenter.showLoading();
		}
	}
}

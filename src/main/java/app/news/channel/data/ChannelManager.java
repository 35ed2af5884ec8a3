/*
 * A thin wrapper made fresh on each getManager call. It maps the user and other lists onto the
 * ChannelStore keys "user" and "other".
 */
package app.news.channel.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目管理：用户调整过的栏目存在 ChannelStore，没有时用默认栏目（由宿主页面填入）
 */
public class ChannelManager {

	/**
	 * Mutable static lists shared by every manager. A page must fill them before the first load
	 * for defaults to appear.
	 */
	public static final List<ChannelItem> defaultUserChannels = new ArrayList<ChannelItem>();
	public static final List<ChannelItem> defaultOtherChannels = new ArrayList<ChannelItem>();

	private final ChannelStore store;

	private ChannelManager(ChannelStore store) {
		this.store = store;
	}

	public static ChannelManager getManager(ChannelStore store) {
		return new ChannelManager(store);
	}

	/** 我的栏目 */
	public List<ChannelItem> loadChannels() {
		List<ChannelItem> saved = store.read("user");
		// The defaults are copied, so changing the returned list leaves the shared defaults alone;
		// the items themselves are shared.
		return saved != null ? saved : new ArrayList<ChannelItem>(defaultUserChannels);
	}

	/** 其他栏目 */
	public List<ChannelItem> loadOtherChannels() {
		List<ChannelItem> saved = store.read("other");
		return saved != null ? saved : new ArrayList<ChannelItem>(defaultOtherChannels);
	}

	public void clearChannels() {
		store.clear();
	}

	public void saveUserChannels(List<ChannelItem> items) {
		store.write("user", items);
	}

	public void saveOtherChannels(List<ChannelItem> items) {
		store.write("other", items);
	}
}

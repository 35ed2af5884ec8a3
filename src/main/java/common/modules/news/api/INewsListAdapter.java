package common.modules.news.api;

/** 资讯列表的适配器（分段列表，按资讯类型选卡片） */
public interface INewsListAdapter {
}

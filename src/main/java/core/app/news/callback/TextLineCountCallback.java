package core.app.news.callback;

/** 卡片文字行数的接收方（由宿主设给卡片） */
public interface TextLineCountCallback {
}

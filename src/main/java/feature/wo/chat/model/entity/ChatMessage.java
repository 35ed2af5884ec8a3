/*
 * A plain holder: the constructor copies its five strings as given, with no checks or defaults,
 * and the fields stay public and writable afterwards.
 */
package feature.wo.chat.model.entity;

/**
 * 意见反馈的一条：用户的反馈（内容、时间）及客服的回复（内容、回复人、时间），未有的为空串
 */
public class ChatMessage {
	public String feedbackContent;
	public String feedbackTime;
	public String replyContent;
	public String replyOperator;
	public String replyTime;

	public ChatMessage(String feedbackContent, String feedbackTime, String replyContent, String replyOperator,
			String replyTime) {
		this.feedbackContent = feedbackContent;
		this.feedbackTime = feedbackTime;
		this.replyContent = replyContent;
		this.replyOperator = replyOperator;
		this.replyTime = replyTime;
	}
}

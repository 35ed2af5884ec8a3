/*
 * A mutable bean of two strings with plain getters and setters; the values stay as text without
 * parsing, and unset fields stay null.
 */
package xmpp.model;

/**
 * 排队状态：排队人数与当前客户服务时间（文本）
 */
public class QueueStatus {

	private String queueCount;
	private String serviceTime;

	public String getQueueCount() {
		return queueCount;
	}

	public void setQueueCount(String queueCount) {
		this.queueCount = queueCount;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}
}

/*
 * Holds one queue update as strings. QueueUpdateLis builds it by turning QueueUpdate's position
 * and remaining time into text with string concatenation.
 */
package com.evvirio.vchat.bean;

public class QueueUpdateBean {

	public String position;
	public String remaingTime;
	
	public String errorCode;
	
	public String getErrorCode() {
		return errorCode;
	}
	public String getPosition() {
		return position;
	}
	public String getRemaingTime() {
		return remaingTime;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setRemaingTime(String remaingTime) {
		this.remaingTime = remaingTime;
	}
}

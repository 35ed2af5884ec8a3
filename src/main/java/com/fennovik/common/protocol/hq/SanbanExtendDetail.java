/*
 * A plain holder: getTargetCode returns the public field unchanged.
 */
package com.fennovik.common.protocol.hq;

/**
 * 三板股票的扩展信息（关联的标的代码）
 */
public class SanbanExtendDetail {

	public String targetCode;

	public String getTargetCode() {
		return targetCode;
	}
}

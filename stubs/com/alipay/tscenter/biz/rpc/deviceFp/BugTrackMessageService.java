// Stands in for the Alipay security-center log service interface (the SDK is not served).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String content);
}

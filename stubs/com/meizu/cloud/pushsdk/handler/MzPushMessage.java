// Stands in for the Meizu push SDK's notification message (not served).
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    private String selfDefineContentString;

    /**
     * Nothing ever assigns this field here, so it is always null; the SDK fills it from the
     * received message.
     */
    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }
}

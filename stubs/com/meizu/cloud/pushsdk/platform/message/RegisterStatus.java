// Stands in for the Meizu push SDK's registration status (not served).
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private String pushId;

    /**
     * Nothing ever assigns this field here, so it is always null; in the SDK it holds the push id
     * from registration.
     */
    public String getPushId() {
        return pushId;
    }
}

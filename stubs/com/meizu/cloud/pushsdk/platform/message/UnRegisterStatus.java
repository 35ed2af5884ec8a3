// Stands in for the Meizu push SDK's UnRegisterStatus (not served); only passed to callbacks.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}

// Stands in for the Meizu push SDK's SubTagsStatus (not served); only passed to callbacks.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}

/*
 * Receives each event that VChatEngineApi.dispatchEvent forwards, in registration order.
 */
package com.selmelin.vchatengine;

public abstract interface VChatEventListener {
    public abstract void onEvent(int event, String text, long value1, long value2);
}

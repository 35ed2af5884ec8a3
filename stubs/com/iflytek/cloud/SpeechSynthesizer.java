// Stands in for the iFlytek speech synthesizer (com.iflytek.cloud.SpeechSynthesizer), which no
// registry serves. Plain: parameters are kept, nothing is spoken, and startSpeaking reports the
// engine as unavailable.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    /** Error code returned while no engine is installed. */
    public static final int ERROR_ENGINE_NOT_INSTALLED = 21001;

    private static SpeechSynthesizer instance;
    private final Map<String, String> params = new HashMap<String, String>();

    /**
     * The init listener is never called here, while the SDK reports its init result to it.
     */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, Object initListener) {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, Object listener) {
        return ERROR_ENGINE_NOT_INSTALLED;
    }

    public void stopSpeaking() {
    }
}

/*
 * Bridges a video engine and a listener. Engine events that enter through
 * VchatEngine.OnMessageNotify go to the listener unchanged, and startVCall packs its call details
 * into colon-joined strings for VChatEngineApi.startCall.
 */
package com.evvirio.vchat.api;

import com.selmelin.vchatengine.VChatEngineApi;
import com.selmelin.vchatengine.VChatEventListener;

/**
 * 客户端与视频引擎之间：事件经 getVchatEngine().OnMessageNotify 交给监听者，视频呼叫交给引擎
 */
public class EngineManager {

    /** 事件入口，方法名照引擎回调的写法 */
    public class VchatEngine {
        public void OnMessageNotify(int event, String text, long value1, long value2) {
            listener.onEvent(event, text, value1, value2);
        }
    }

    private final VChatEngineApi engineApi;
    private final VChatEventListener listener;
    private final VchatEngine vchatEngine = new VchatEngine();

    public EngineManager(VChatEngineApi engineApi, VChatEventListener listener) {
        this.engineApi = engineApi;
        this.listener = listener;
    }

    public VchatEngine getVchatEngine() {
        return vchatEngine;
    }

    /** 呼叫坐席：媒体服务器地址和两个端口、主叫、被叫、呼叫类型与房间号交给引擎 */
    public int startVCall(String serverIp, int serverPort, int dataPort, String from, String to, int callType, String roomId) {
        // Example: server "media", ports 9000 and 9001, type 2 and room "r1" give
        // "media:9000:9001" and "2:r1"; a null roomId becomes the text "null".
        return engineApi.startCall(serverIp + ":" + serverPort + ":" + dataPort, from, to, callType + ":" + roomId);
    }
}

package common.mobile.net.protocol;

/**
 * 行情推送（websocket）协议：request()订阅后，服务器每推一次应答，应答填进协议本身后交给ProtocolCallback
 */
public interface BaseProtocol {
}

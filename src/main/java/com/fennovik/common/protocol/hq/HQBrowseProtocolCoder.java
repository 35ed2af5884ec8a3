package com.fennovik.common.protocol.hq;

/** HQBrowseProtocol is coded as HQZX. */
public class HQBrowseProtocolCoder extends HQZXProtocolCoder {
}

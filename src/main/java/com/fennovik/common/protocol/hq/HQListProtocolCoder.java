package com.fennovik.common.protocol.hq;

/** HQListProtocol is coded as HQZX. */
public class HQListProtocolCoder extends HQZXProtocolCoder {
}

package com.fennovik.common.protocol.hq;

/** The reply of a stock-code lookup (DMCX) a quote screen holds on to; screens keep only the reference. */
public class DmcxQueryCallback {
}

package com.fennovik.common.protocol.global;

/** The session state the watchlist screen may keep (none is read yet). */
public class GlobalSession {
}

// Stands in for the Mitake (SSE) market-data SDK, which no registry serves; no SSE server exists here.
package com.mitake.core.network;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Keeps the set of subscribed codes; with no SSE server nothing is pushed for them. */
public class TCPManager {
    private static final TCPManager INSTANCE = new TCPManager();
    final Set<String> subscribed = new HashSet<>();

    public static TCPManager getInstance() {
        return INSTANCE;
    }

    public void unsubscribe(String[] codes) {
        subscribed.removeAll(Arrays.asList(codes));
    }
}

// Stands in for the Mitake (SSE) market-data SDK, which no registry serves; no SSE server exists here.
package com.mitake.core.network;

import com.mitake.core.listener.LevelAndIpChangedListener;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();
    LevelAndIpChangedListener levelListener;
    final List<IPush> pushes = new ArrayList<>();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void SetInfoLevelListener(LevelAndIpChangedListener listener) {
        levelListener = listener;
    }

    public void addIPush(IPush push) {
        pushes.add(push);
    }

    /** Receiver of pushed quotes. */
    public interface IPush {
    }
}

/*
 * Holds a process-wide, synchronized list of showing popups; add ignores null and duplicates, and
 * remove drops one entry.
 */
package com.velrodor.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the popups that are showing so they can be closed together.
 */
public final class DismissManager {

    public interface PopupListener {
        void dismissPopup();

        int getPriority();
    }

    /**
     * This list is static and unbounded, so a popup stays referenced until remove is called for
     * it.
     */
    private static final List<PopupListener> sPopups = new ArrayList<>();

    public static synchronized void add(PopupListener listener) {
        if (listener != null && !sPopups.contains(listener)) {
            sPopups.add(listener);
        }
    }

    public static synchronized void remove(PopupListener listener) {
        sPopups.remove(listener);
    }
}

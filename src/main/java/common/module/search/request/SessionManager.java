/*
 * Keeps one global counter for search sessions. newSession increments it and returns the new
 * value, and isCurrent tells whether a finished search is still the latest one. clear increments
 * it without handing out a number, so every open session becomes stale. All methods synchronize on
 * the single instance.
 */
package common.module.search.request;

/**
 * 搜索会话：每次搜索开一个新会话，只有最新一次的结果交给界面；clear 让还在进行的搜索都作废
 */
public class SessionManager {

    private static final SessionManager instance = new SessionManager();
    private int current;

    public static SessionManager getInstance() {
        return instance;
    }

    public synchronized int newSession() {
        return ++current;
    }

    public synchronized boolean isCurrent(int session) {
        return session == current;
    }

    public synchronized void clear() {
        current++;
    }
}

/*
 * Keeps one process-wide session in a static field. Constructing a SessionManager does not make it
 * current; setInstance must be called for that, and callers of getInstance must handle null.
 */
package session;

import java.util.List;

import tracking.Tracker;

/**
 * The current session and its trackers; getInstance() is null while no session is set.
 */
public class SessionManager {
    private static SessionManager instance;

    /**
     * The list is stored as passed, not copied, so later changes to the caller's list show through
     * getTrackers.
     */
    private final List<Tracker> trackers;

    public SessionManager(List<Tracker> trackers) {
        this.trackers = trackers;
    }

    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * Makes the given session the current one; null ends it.
     */
    public static void setInstance(SessionManager session) {
        instance = session;
    }

    public List<Tracker> getTrackers() {
        return trackers;
    }
}

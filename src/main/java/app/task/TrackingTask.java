/*
 * Stores the event's tracker ids, payload and time as final fields for subclasses and passes the
 * source on to JsonTask. The set and the JSON object are kept as the references given.
 */
package app.task;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * A JsonTask that carries an event: the tracker ids it is meant for, its payload and its time.
 */
public abstract class TrackingTask extends JsonTask {
    protected final HashSet<String> eventNames;
    protected final JSONObject payload;
    protected final long time;

    public TrackingTask(JsonProvider source, HashSet<String> eventNames, JSONObject payload, long time) {
        super(source);
        this.eventNames = eventNames;
        this.payload = payload;
        this.time = time;
    }
}

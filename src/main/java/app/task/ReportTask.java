/*
 * Reports a payload: runTask, on the background thread, returns null when PayloadChecker.isEmpty
 * judges the payload against the provider's JSON, and otherwise passes the payload to the provider
 * and returns its text. On completion, notifyResult sends a non-empty string to each tracker from
 * SessionManager whose id is in eventNames, with the stored time, then notifies the listener.
 */
package app.task;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

import json.PayloadChecker;
import session.SessionManager;
import tracking.Tracker;

/**
 * Hands the payload to the provider unless the check rejects it, then sends it to the matching trackers
 */
public class ReportTask extends TrackingTask {

    public ReportTask(JsonProvider source, HashSet<String> names, JSONObject payload, long time) {
        super(source, names, payload, time);
    }

    private void sendEvent(String data) {
        SessionManager sessionManager = SessionManager.getInstance();
        if (sessionManager != null) {
            for (Tracker tracker : sessionManager.getTrackers()) {
                // Trackers whose ids are not in eventNames are skipped; without a session manager
                // nothing is sent.
                if (eventNames.contains(tracker.getId())) {
                    tracker.getSender().send(data, time);
                }
            }
        }
    }

    @Override
    protected void notifyResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            sendEvent(result);
        }
        super.notifyResult(result);
    }

    protected String runTask(Object... args) {
        if (PayloadChecker.isEmpty(payload, source.getJson())) {
            return null;
        }
        source.onResult(payload);
        return payload.toString();
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return runTask(args);
    }

    @Override
    protected void onPostExecute(Object o) {
        notifyResult((String) o);
    }
}

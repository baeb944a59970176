/*
 * Runs JsonTask subclasses on a one-thread pool and records every provider result, tracker send
 * and listener call in one list, so each test compares the exact order of events. ReportTask is
 * checked against the static SessionManager in three cases: no session, trackers of which only one
 * is named, and an empty payload.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.SessionManager;
import tracking.Tracker;

@RunWith(RobolectricTestRunner.class)
public class ReportTaskTest {
    private final List<String> log = new ArrayList<>();

    private final JsonTask.JsonProvider provider = new JsonTask.JsonProvider() {
        public JSONObject getJson() {
            return new JSONObject();
        }

        public void onResult(JSONObject result) {
            log.add("result " + result);
        }
    };

    private Tracker tracker(String id) {
        // Each tracker logs its id, the data and the time it was given, for example "open {"k":1}
        // 42".
        return new Tracker(id, (data, time) -> log.add(id + " " + data + " " + time));
    }

    private List<String> run(JsonTask task) throws InterruptedException {
        log.clear();
        task.setListener(t -> log.add("done"));
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        task.runOn(pool);
        pool.shutdown();
        // Shutting down and then awaiting termination makes sure the background step has finished.
        // The main looper is then idled, so the callbacks it posted run before the log is copied.
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        return new ArrayList<>(log);
    }

    private ReportTask report(JSONObject payload) {
        // Only trackers whose id is in this set, here "open", should receive the payload, with
        // time 42.
        return new ReportTask(provider, new HashSet<>(Arrays.asList("open")), payload, 42L);
    }

    @Test
    public void reportReachesNamedTrackersOnly() throws Exception {
        JSONObject payload = new JSONObject().put("k", 1);

        SessionManager.setInstance(null);
        assertEquals(Arrays.asList("result {\"k\":1}", "done"), run(report(payload)));

        SessionManager.setInstance(new SessionManager(Arrays.asList(tracker("open"), tracker("other"))));
        assertEquals(Arrays.asList("result {\"k\":1}", "open {\"k\":1} 42", "done"), run(report(payload)));
        // An empty payload reaches neither the provider nor a tracker, but the listener still hears.
        assertEquals(Arrays.asList("done"), run(report(new JSONObject())));
        // The session is static, so it is cleared again to keep it from reaching other tests.
        SessionManager.setInstance(null);
    }

    @Test
    public void emptyJsonTaskHandsNullToProvider() throws Exception {
        // String concatenation turns the null result into "result null".
        assertEquals(Arrays.asList("result null", "done"), run(new EmptyJsonTask(provider)));
    }
}

/*
 * Base for AsyncTask jobs tied to a JsonProvider: a subclass does its work in doInBackground,
 * onPostExecute casts the returned value to String and passes it to notifyResult, and notifyResult
 * tells the optional TaskListener by handing over the task itself. runOn starts the task on a
 * given thread pool.
 */
package app.task;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * Working on separate thread for get/set JSON
 */
public abstract class JsonTask extends AsyncTask {

    public interface TaskListener {
        void onComplete(JsonTask task);
    }

    public interface JsonProvider {
        JSONObject getJson();

        void onResult(JSONObject result);
    }

    private TaskListener listener;
    protected final JsonProvider source;

    public JsonTask(JsonProvider source) {
        this.source = source;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    protected void notifyResult(String result) {
        if (listener != null) {
            listener.onComplete(this);
        }
    }

    public void runOn(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }

    @Override
    protected void onPostExecute(Object o) {
        notifyResult((String) o);
    }
}

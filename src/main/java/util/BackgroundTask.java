package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a worker thread; onPreExecute and onPostExecute run on the main thread.
 */
public abstract class BackgroundTask<Params, Result> {
    private static final ExecutorService worker = Executors.newCachedThreadPool();

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void execute(Params... params) {
        onPreExecute();
        Handler main = new Handler(Looper.getMainLooper());
        worker.execute(() -> {
            Result result = doInBackground(params);
            main.post(() -> onPostExecute(result));
        });
    }
}

package util;

import android.os.AsyncTask;

/**
 * Runs doInBackground on a worker thread; onPreExecute and onPostExecute run on the main thread.
 */
public abstract class BackgroundTask<Params, Result> extends AsyncTask<Params, Void, Result> {
}

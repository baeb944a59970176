/*
 * Runs a timed screen that reports a megabyte figure climbing in quarters toward a randomly chosen
 * total, then stores a timestamp through SettingsHelper. onCreate picks the total and attaches the
 * ad banner. startOptimization starts OptimizeTask on a worker thread, and that task writes
 * progress, statusText and speedText, the observable fields the layout reads through setActivity.
 * A check in SettingsHelper lowers the total's range, and onDestroy cancels the task so a closed
 * screen skips the save.
 */
package de.blinkt.openvpn.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import base.BaseActivity;

import app.binding.OptimizerMainBinding;

import app.AdManager;
import app.AppHolder;

import app.settings.SettingsHelper;

import dev.darwinsoft.marsvpn.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

public class OptimizerActivity extends BaseActivity {

    /**
     * Held so onDestroy can cancel the running sequence; null until startOptimization runs.
     */
    private AsyncTask optimizeTask;
    private OptimizerMainBinding binding;

    /**
     * 0 before the sequence starts, 1 while it runs, 2 once it has finished.
     */
    public ObservableInt progress = new ObservableInt(0);
    public ObservableField<String> statusText = new ObservableField<>("");
    public ObservableField<String> speedText = new ObservableField<>("");
    /**
     * Total in megabytes, kept as text; set in onCreate and parsed back into an int when the
     * sequence starts.
     */
    public ObservableField<String> ramText = new ObservableField<>("0");
    private Context context;
    private AdManager adManager;

    /**
     * Rounds from the float's shortest decimal string rather than its exact binary value, half up;
     * e.g. 2.345f becomes "2.345", then 2.35.
     */
    public static float roundTo(float value, int decimalPlaces) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(value));
        bigDecimal = bigDecimal.setScale(decimalPlaces, RoundingMode.HALF_UP);
        return bigDecimal.floatValue();
    }

    private void showResult(float mb, String text) {
        // A zero figure, which happens when the total is drawn as 0, blanks the speed text instead
        // of showing 0.0 MB.
        if (mb == 0) {
            speedText.set("");
        } else {
            // Whole-number inputs still show one decimal, e.g. 150 is shown as "150.0 MB".
            speedText.set(roundTo(mb, 2) + " MB");
        }

        statusText.set(text);
    }

    public void startOptimization() {
        adManager.loadAd(this);
        // The thread pool executor keeps the task from queueing behind other AsyncTasks on the
        // default serial executor; the empty-string argument is never read.
        optimizeTask = new OptimizeTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    public void cancel() {
        finish();
    }

    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.optimizer_activity);
        binding.setActivity(this);
        context = this;

        Random random = new Random();
        // Default total is 400 to 799 inclusive.
        ramText.set(400 + random.nextInt(400) + "");
        if (SettingsHelper.isTimestampRecentA(AppHolder.database)) {
            // When the SettingsHelper check passes, the total is redrawn as 0 to 199.
            ramText.set(random.nextInt(200) + "");
        }

        adManager = AdManager.getInstance(getApplicationContext());
        adManager.attachBanner(this, binding.rootLayout);
        adManager.bindLifecycle(this);
    }

    /**
     * Shows the optimization steps one after another, pausing between them.
     */
    private class OptimizeTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            // These fields are written from the worker thread, and each step is followed by a
            // pause so the user can see it.
            statusText.set("Evaluating RAM...");
            speedText.set("");
            progress.set(1);

            int ram = Integer.parseInt(ramText.get());

            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The int multiply and divide run before widening to float, so each quarter is
            // truncated: a total of 599 gives 149, 299, 449 and then 599.
            showResult(ram * 1 / 4, getResources().getString(R.string.optimizingSpeed));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            showResult(ram * 2 / 4, getResources().getString(R.string.optimizingSpeed));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            showResult(ram * 3 / 4, getResources().getString(R.string.optimizingSpeed));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            showResult(ram * 4 / 4, getResources().getString(R.string.optimizingSpeed));
            try {
                Thread.sleep(2300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Same figure as the last quarter, now shown with the finished status text.
            showResult(ram, getResources().getString(R.string.optimizedSpeed));
            // Recorded only after the final result has been shown, unless the screen was closed
            // first.
            if (!isCancelled()) {
                SettingsHelper.saveTimestampC(AppHolder.database);
            }
            try {
                Thread.sleep(2600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Moves the layout to its final phase after the pause above.
            progress.set(2);
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

    }

    @Override
    protected void onDestroy() {
        // A sequence still running when the screen closes is cancelled, so it records nothing.
        if (optimizeTask != null) {
            optimizeTask.cancel(true);
        }
        super.onDestroy();
    }
}

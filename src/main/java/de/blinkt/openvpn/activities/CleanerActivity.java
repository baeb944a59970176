/*
 * Shows a timed storage-cleaning sequence built around a random size picked in onCreate; no files
 * are read or removed. onCreate chooses totalSize and splits it into junk, cache and residual
 * parts for the layout. startCleaning runs CleanTask, which sleeps between steps and writes
 * quarter steps of the size into sizeText alongside a message. state moves from 0 to 1 to 2, and a
 * run that finishes uncancelled saves timestamp A.
 */
package de.blinkt.openvpn.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.AdManager;
import app.AppHolder;
import base.BaseActivity;
import app.binding.BaseCleanerBinding;
import app.settings.SettingsHelper;

import dev.darwinsoft.marsvpn.R;

import java.math.BigDecimal;
import java.util.Random;

public class CleanerActivity extends BaseActivity {
    public ObservableInt state = new ObservableInt(0);
    public ObservableField<String> message = new ObservableField<>("");
    public ObservableField<String> sizeText = new ObservableField<>("");
    public ObservableField<String> totalSize = new ObservableField<>("0");
    public ObservableField<String> junkSize = new ObservableField<>("0");
    public ObservableField<String> cacheSize = new ObservableField<>("0");
    public ObservableField<String> residualSize = new ObservableField<>("0");
    private BaseCleanerBinding binding;
    private AsyncTask task;
    private Context context;
    private AdManager adManager;

    private class CleanTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected String doInBackground(String... params) {
            message.set(getString(R.string.evaluating_space));
            sizeText.set("");
            state.set(1);

            int currentTotalSize = Integer.parseInt(totalSize.get());


            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The integer math runs before the float call: a total of 150 shows 37, 75, 112 and
            // 150; a total of 0 shows no size text at any step.
            updateProgress(currentTotalSize * 1 / 4, getResources().getString(R.string.cleaningStorage));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            updateProgress(currentTotalSize * 2 / 4, getResources().getString(R.string.cleaningStorage));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            updateProgress(currentTotalSize * 3 / 4, getResources().getString(R.string.cleaningStorage));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            updateProgress(currentTotalSize * 4 / 4, getResources().getString(R.string.cleaningStorage));
            try {
                Thread.sleep(2300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }



            // Repeats the full size from the previous step and changes only the message.
            updateProgress(currentTotalSize, getResources().getString(R.string.storageCleaned));
            if (!isCancelled()) {
                SettingsHelper.saveTimestampA(AppHolder.database);
            }
            try {
                Thread.sleep(2600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            state.set(2);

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
    }

    /**
     * Building the BigDecimal from the float's shortest decimal text, not its binary value, lets
     * 1.005f round half-up to 1.01 instead of slipping to 1.00.
     */
    public static float roundTo(float value, int decimalPlace) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(value));
        bigDecimal = bigDecimal.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }

    private void updateProgress(float currentTotalSize, String messageText) {
        if (currentTotalSize == 0) {
            sizeText.set("");
        } else {
            // Whole values print with one decimal, so 37f becomes "37.0 MB".
            sizeText.set(roundTo(currentTotalSize, 2) + " MB");
        }
        message.set(messageText);
    }

    public void startCleaning() {
        adManager.loadAd(this);
        // The thread-pool executor runs this beside other AsyncTasks; task keeps only the latest
        // run, which onDestroy cancels.
        task = new CleanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    public void dismiss() {
        finish();
    }



    public void cancel() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.cleaner_activity);
        binding.setActivity(this);
        context = this;
        Random random = new Random();
        // nextInt(300) gives 0 to 299; when the helper reports a timestamp within a day, it is
        // replaced by a value from 0 to 39.
        totalSize.set("" + random.nextInt(300));
        if (SettingsHelper.isTimestampWithinDay(AppHolder.database)) {
            totalSize.set("" + random.nextInt(40));
        }
        // The parts take 7, 3 and 9 nineteenths with integer division, so they sum to the total or
        // slightly less: 190 gives 70, 30 and 90, while 100 gives 36, 15 and 47, which sum to 98.
        junkSize.set((Integer.parseInt(totalSize.get()) * 7 / 19) + "");
        cacheSize.set((Integer.parseInt(totalSize.get()) * 3 / 19) + "");
        residualSize.set((Integer.parseInt(totalSize.get()) * 9 / 19) + "");
        adManager = AdManager.getInstance(getApplicationContext());
        adManager.attachBanner(this, binding.adWrapper);
        adManager.bindLifecycle(this);


    }

    @Override
    protected void onDestroy() {
        // A sequence still running when the screen closes is cancelled, so it records nothing.
        if (task != null) {
            task.cancel(true);
        }
        super.onDestroy();
    }

}

/*
 * Shows a timed battery-saver sequence whose figures all come from one battery reading; the code
 * changes nothing on the device. onCreate registers a one-shot receiver that fills percent and
 * remainingMillis. startEvaluating then runs EvaluateTask, which sleeps between steps and writes
 * rising time estimates into the observable fields handed to the layout through
 * binding.setActivity. state goes from 0 to 1 at the start and to 2 at the end, and onDestroy
 * cancels whichever run is still going.
 */
package de.blinkt.openvpn.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.AdManager;
import app.AppHolder;
import base.BaseActivity;
import app.binding.BatterySaverBinding;
import app.settings.SettingsHelper;

import dev.darwinsoft.marsvpn.R;

import java.util.concurrent.TimeUnit;

public class BatterySaverActivity extends BaseActivity {
    public ObservableInt state = new ObservableInt(0);
    public ObservableField<String> message = new ObservableField<>("");
    public ObservableField<String> time = new ObservableField<>("");
    public ObservableField<String> percent = new ObservableField<>("0");
    private BatterySaverBinding binding;
    private AsyncTask task;
    private Context context;
    private long remainingMillis = 0;
    private AdManager adManager;

    private void registerBatteryReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistering on the first delivery makes this a single read; battery-changed is
                // a sticky broadcast, so registering delivers the current state right away.
                context.unregisterReceiver(this);

                int rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int level = -1;
                // Missing extras leave level at -1, which then shows as percent "-1". Example: raw
                // 3 on scale 5 gives 300 / 5 = 60.
                if (rawlevel >= 0 && scale > 0) {
                    level = (rawlevel * 100) / scale;
                }

                percent.set(level + "");

                long totalTime = 8 * 60 * 60 * 1000; // 8 hours in milliseconds
                // Scales an 8-hour full charge by the percentage: level 50 gives 28,800,000 × 50 /
                // 100 = 14,400,000 ms, shown as 4 hours 0 minutes. Because totalTime is long, the
                // product cannot overflow int.
                remainingMillis = (totalTime * level) / 100;
                time.set(formatDuration(remainingMillis));
            }
        };

        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private class EvaluateTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected String doInBackground(String... params) {
            message.set(getString(R.string.evaluating_ram));
            time.set("");
            state.set(1);

            int batteryPercentage = Integer.parseInt(percent.get());

            try {
                // An interrupt from cancel(true) only ends the current pause early; the exception
                // is caught, the interrupt flag is cleared, and the later steps and pauses still
                // run.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            time.set(formatDuration(remainingMillis));
            // The steps add 300,000, 600,000, 900,000, 1,200,000 and finally 1,320,000 ms, that is
            // 5, 10, 15, 20 and 22 minutes, so a 4 h 0 min reading ends at 4 h 22 min.
            updateStatus(formatDuration(remainingMillis + 300000), getResources().getString(R.string.optimizingBatterySpeed));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            updateStatus(formatDuration(remainingMillis + 600000), getResources().getString(R.string.optimizingBatterySpeed));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            updateStatus(formatDuration(remainingMillis + 900000), getResources().getString(R.string.optimizingBatterySpeed));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            updateStatus(formatDuration(remainingMillis + 1200000), getResources().getString(R.string.optimizingBatterySpeed));
            try {
                Thread.sleep(2300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }



            updateStatus(formatDuration(remainingMillis + 1320000), getResources().getString(R.string.batteryOptimized));
            // Records completion as soon as the final message shows, before the closing pauses,
            // unless the screen was closed first.
            if (!isCancelled()) {
                SettingsHelper.saveTimestampC(AppHolder.database);
            }
            try {
                Thread.sleep(2600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // state 2 comes 2.6 s after the final message, and the thread holds a further 1.5 s
            // before returning; a full run takes about 12.9 s.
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

    private void updateStatus(String timeText, String messageText) {
        time.set(timeText);
        message.set(messageText);
    }

    public void startEvaluating() {
        adManager.loadAd(this);
        // The thread-pool executor runs this beside other AsyncTasks instead of queueing it on the
        // default serial one. task keeps only the latest run, which is the one onDestroy cancels.
        task = new EvaluateTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    public void dismiss() {
        finish();
    }

    @SuppressLint("DefaultLocale")
    public String formatDuration(long millis) {
        Log.e("timet", millis + " time ");
        // Splits into whole hours and leftover minutes, dropping seconds: 14,700,000 ms gives 4
        // hours and 245 - 240 = 5 minutes.
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);

        return String.format(getString(R.string.hours_minutes), hours, minutes);
    }

    public void cancel() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.battery_saver_activity);
        binding.setActivity(this);
        context = this;
        // Until the receiver fires, percent stays "0" and remainingMillis stays 0, which is what a
        // run started earlier would use.
        registerBatteryReceiver();

        // adManager is only set here, and startEvaluating uses it.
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

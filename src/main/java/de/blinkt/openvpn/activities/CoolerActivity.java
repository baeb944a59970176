/*
 * Shows a timed cooling sequence that starts from a CPU temperature and lowers the shown value in
 * fixed steps, changing nothing beyond the app's own settings. computeTargetTemp picks the start
 * from the thermal zone reading, a default of 40, or a stored setting. CoolTask then sleeps
 * between four decrements and writes each value to tempText. A run that finishes uncancelled saves
 * timestamp B and the final temperature as setting E.
 */
package de.blinkt.openvpn.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.AdManager;
import app.AppHolder;
import base.BaseActivity;
import app.binding.CoolerActivityBinding;
import app.settings.SettingsHelper;

import dev.darwinsoft.marsvpn.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;

public class CoolerActivity extends BaseActivity {
    public ObservableInt state = new ObservableInt(0);
    public ObservableField<String> message = new ObservableField<>("");
    public ObservableField<String> tempText = new ObservableField<>("");
    private CoolerActivityBinding binding;
    private AsyncTask task;
    private Context context;
    private AdManager adManager;
    /**
     * Only CoolTask writes this; it carries the running value between steps and holds the final
     * value that is saved.
     */
    float currentTemp;

    private class CoolTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected String doInBackground(String... params) {
            message.set(getString(R.string.detect_temp));
            tempText.set("");
            state.set(1);

            currentTemp = computeTargetTemp();

            // The step is 1 degree, or 0.2 after a recent run: from 45 the steps show 44, 43, 42
            // and 41; from 20 they show 19.8, 19.6, 19.4 and 19.2.
            float change = 1f;
            if (SettingsHelper.isTimestampRecentB(AppHolder.database)) {
                change = 0.2f;
            }

            // Sleep for a bit to simulate the process of waiting for the temperature to drop
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The compound assignment lowers currentTemp first and passes the new value, so the
            // first value shown is already one step down.
            updateTemperature(currentTemp -= change, getResources().getString(R.string.reducingCpuUsage));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            updateTemperature(currentTemp -= change, getResources().getString(R.string.reducingCpuUsage));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            updateTemperature(currentTemp -= change, getResources().getString(R.string.reducingCpuUsage));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            updateTemperature(currentTemp -= change, getResources().getString(R.string.reducingCpuUsage));
            try {
                Thread.sleep(2300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }



            // The last call repeats the fourth value with the finished message.
            updateTemperature(currentTemp, getResources().getString(R.string.cpuCooledDown));
            if (!isCancelled()) {
                SettingsHelper.saveTimestampB(AppHolder.database);
                // The value is stored as its float text, so 41 becomes "41.0".
                SettingsHelper.setSettingValueE(AppHolder.database, currentTemp + "");
            }
            try {
                Thread.sleep(2600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            state.set(2);

            // Sleep for a bit to simulate the process of cooling down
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

    public static float roundTo(float value, int decimalPlace) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(value));
        bigDecimal = bigDecimal.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }

    private void updateTemperature(float temp, String messageText) {
        // A temperature of exactly 0 shows no text.
        if (temp == 0) {
            tempText.set("");
        } else {
            // Rounding to two places hides float drift from repeated 0.2 steps.
            tempText.set(roundTo(temp, 2) + "°C");
        }
        message.set(messageText);
    }

    public void startCooling() {
        adManager.loadAd(this);
        task = new CoolTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    public void dismiss() {
        finish();
    }

    public float computeTargetTemp() {
        float temp = 40;
        float readedTemp = readCpuTemperature();
        // A result of 0 stands for a failed read and falls back to 40.
        if (readedTemp != 0) {
            temp = readedTemp;
        } else {
            temp = 40;
        }
        // After a recent run the stored setting replaces the reading and is raised to at least 20,
        // so a stored 18.4 starts at 20.
        if (SettingsHelper.isTimestampRecentB(AppHolder.database)) {
            temp = SettingsHelper.getFloatSetting(AppHolder.database);
            if (temp < 20) {
                temp = 20;
            }
        }
        return temp;
    }

    public float readCpuTemperature() {
        Process process = null;
        try {
            // The zone file reports millidegrees, so 45000 becomes 45.0 below.
            process = Runtime.getRuntime().exec("cat sys/class/thermal/thermal_zone0/temp");
            // Waiting lets cat finish before its single line is read.
            process.waitFor();

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Empty output makes readLine return null and parseFloat throw, which ends in the 0
            // return like any other failure.
            return Float.parseFloat(bufferedReader.readLine()) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Destroying the process also closes the stream the reader reads.
            if (process != null) {
                process.destroy();
            }
        }
        return 0;
    }

    public void cancel() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.cooler_activity);
        binding.setActivity(this);
        context = this;
        Log.e("temppp", SettingsHelper.getSettingValue(AppHolder.database, "isCooled"));
        // Picks the opening message from the same recent check that later shrinks the step size.
        if (SettingsHelper.isTimestampRecentB(AppHolder.database)) {
            message.set(getString(R.string.cool));
        } else {
            message.set(getString(R.string.very_high));
        }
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

/*
 * Drives each tool activity under Robolectric through one whole run and checks the texts it shows
 * at every stage. Background tasks go to real threads, so run can watch the single worker from the
 * test thread. Each time run finds the worker in Thread.sleep, it drains the main looper, records
 * the shown texts and interrupts the sleep, repeating until the worker ends. assertSteps then
 * matches those seven snapshots against the expected labels and figures. figuresFollowTheirRules
 * checks the starting figures and rounding without running a task.
 */
package de.blinkt.openvpn.activities;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.AppHolder;
import app.settings.SettingsHelper;
import de.blinkt.openvpn.views.BackImageView;
import dev.darwinsoft.marsvpn.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import strings.StringCipher;

/** The four phone-care tools from the start panel through the running panel to the done panel. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Every AsyncTask thread started during one test, in start order. JUnit builds a new test
     * object per test, so the list starts empty each time, and run assumes its first entry is the
     * task the start tap launched.
     */
    private final List<Thread> workers = new ArrayList<>();

    @Before
    public void runTasksOnOwnThreads() {
        // Each task runs at once on its own real thread instead of waiting on a paused Robolectric
        // executor, so its sleeps take real time, show up through getState and can be cut short
        // with interrupt.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread worker = new Thread(task);
            workers.add(worker);
            worker.start();
        });
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also needs every ancestor visible, so texts inside a hidden panel are left out
        // even though the loop below still walks into it; buttons count too, being TextViews.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Clicks the first shown view with a click listener (back=true: the back arrow, else any other). */
    static boolean tap(View view, boolean back) {
        // instanceof binds tighter than ==, so this keeps only back arrows when back is true and
        // only other views when it is false. A qualifying parent is clicked before its children
        // are searched, and performClick is true only when a listener ran.
        if (view.isShown() && view.hasOnClickListeners() && back == view instanceof BackImageView) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), back)) {
                return true;
            }
        }
        return false;
    }

    static void assertShows(List<String> texts, String... expected) {
        assertTrue(texts + " lacks " + asList(expected), texts.containsAll(asList(expected)));
    }

    /** The task's line of the pause the worker is in (not waiting on anything else, such as the database), or null. */
    private static String pause(Thread worker) {
        // A sleeping worker is TIMED_WAITING with a Thread frame named sleep on top; a running
        // worker, or one waiting with a timeout anywhere else, gives null.
        StackTraceElement[] stack = worker.getStackTrace();
        if (worker.getState() != Thread.State.TIMED_WAITING || stack.length == 0
                || !stack[0].getClassName().equals("java.lang.Thread") || !stack[0].getMethodName().startsWith("sleep")) {
            return null;
        }
        // The sleep may pass through several internal Thread frames (sleep0 and the like), so the
        // first frame outside Thread is the task's own call; its text holds class, method, file
        // and line, which tells one pause in the code from another.
        for (StackTraceElement frame : stack) {
            if (!frame.getClassName().equals("java.lang.Thread")) {
                return frame.toString();
            }
        }
        return null;
    }

    /** Taps start and cuts each pause of the task short; gives the texts shown in each pause, then taps done. */
    private List<List<String>> run(Activity activity) {
        // The start control is the first shown clickable view that is not a back arrow; the
        // assertion fails if there is none.
        assertTrue(tap(activity.getWindow().getDecorView(), false));
        Thread worker = workers.get(0);
        List<List<String>> seen = new ArrayList<>();
        while (true) {
            String pause = pause(worker);
            // Spins until the worker is asleep or has ended; yield keeps the spin from starving
            // it.
            while (worker.isAlive() && pause == null) {
                Thread.yield();
                pause = pause(worker);
            }
            if (!worker.isAlive()) {
                break;
            }
            // Updates the task posts to the main thread are applied only when the looper is idled,
            // so this runs before the screen is read.
            shadowOf(getMainLooper()).idle();
            seen.add(texts(activity));
            // interrupt ends the current sleep early, so the test does not wait out each pause.
            worker.interrupt();
            // Each pause is seen once: wait until the worker has left the one it was woken from.
            while (worker.isAlive() && pause.equals(pause(worker))) {
                Thread.yield();
            }
        }
        // Drains what the ended task posted to the main thread, such as its completion, before
        // looking for the done control.
        shadowOf(getMainLooper()).idle();
        assertTrue(tap(activity.getWindow().getDecorView(), false));
        // The done control must finish the activity.
        assertTrue(activity.isFinishing());
        return seen;
    }

    /** seen holds 7 pauses: the first, four steps, the final figure, the done panel (figures: steps, final). */
    private static void assertSteps(List<List<String>> seen, String first, String step, String last, String... figures) {
        // Using seen.toString() as the message prints every snapshot when the count is off.
        assertEquals(seen.toString(), 7, seen.size());
        assertShows(seen.get(0), first);
        for (int i = 0; i < 4; i++) {
            // figures[0] to figures[3] go with snapshots 1 to 4, and figures[4] with snapshot 5;
            // snapshot 6 is left to the caller.
            assertShows(seen.get(i + 1), step, figures[i]);
        }
        assertShows(seen.get(5), last, figures[4]);
    }

    @Test
    public void cleanerCountsTheTotalUpAndEndsOnTheSplit() {
        CleanerActivity a = Robolectric.buildActivity(CleanerActivity.class).setup().get();
        assertShows(texts(a), a.totalSize.get(), a.junkSize.get(), a.cacheSize.get(), a.residualSize.get());
        // Setting the total fixes the figures: the expected steps are the quarters of 150 with the
        // fraction dropped (37.5 shows as 37.0, 112.5 as 112.0), and the last two show the full
        // 150.0 MB.
        a.totalSize.set("150");
        List<List<String>> seen = run(a);
        assertSteps(seen, a.getString(R.string.evaluating_space), a.getString(R.string.cleaningStorage),
                a.getString(R.string.storageCleaned), "37.0 MB", "75.0 MB", "112.0 MB", "150.0 MB", "150.0 MB");
        assertShows(seen.get(6), "150");
    }

    @Test
    public void coolerLowersTheTemperatureInFourSteps() {
        CoolerActivity a = Robolectric.buildActivity(CoolerActivity.class).setup().get();
        assertShows(texts(a), a.getString(R.string.very_high));
        List<List<String>> seen = run(a);
        // The figure falls one degree per step, from 39.0 to 36.0°C, and stays at 36.0 in the
        // final and done snapshots.
        assertSteps(seen, a.getString(R.string.detect_temp), a.getString(R.string.reducingCpuUsage),
                a.getString(R.string.cpuCooledDown), "39.0°C", "38.0°C", "37.0°C", "36.0°C", "36.0°C");
        assertShows(seen.get(6), "36.0°C");
    }

    @Test
    public void batterySaverReadsTheLevelAndAddsToTheEstimate() {
        // A sticky broadcast is kept by the app and handed to a receiver registered later; level
        // 45 of scale 50 is 45/50 = 90%.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        BatterySaverActivity a = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        String format = a.getString(R.string.hours_minutes);
        assertShows(texts(a), "90%", String.format(format, 7, 12));
        List<List<String>> seen = run(a);
        // Each step adds five minutes to the 7 h 12 estimate (17, 22, 27, 32), and the final
        // snapshot adds two more, giving 7 h 34.
        assertSteps(seen, a.getString(R.string.evaluating_ram), a.getString(R.string.optimizingBatterySpeed),
                a.getString(R.string.batteryOptimized), String.format(format, 7, 17), String.format(format, 7, 22),
                String.format(format, 7, 27), String.format(format, 7, 32), String.format(format, 7, 34));
        assertShows(seen.get(6), "90%", String.format(format, 7, 34));
    }

    @Test
    public void optimizerFreesTheRamFigure() {
        OptimizerActivity a = Robolectric.buildActivity(OptimizerActivity.class).setup().get();
        assertShows(texts(a), a.ramText.get());
        // 401 splits into quarters with the fraction dropped: 100.25, 200.5 and 300.75 show as
        // 100.0, 200.0 and 300.0, and the fourth step reaches 401.0.
        a.ramText.set("401");
        List<List<String>> seen = run(a);
        assertSteps(seen, "Evaluating RAM...", a.getString(R.string.optimizingSpeed),
                a.getString(R.string.optimizedSpeed), "100.0 MB", "200.0 MB", "300.0 MB", "401.0 MB", "401.0 MB");
        assertShows(seen.get(6), "401");
    }

    @Test
    public void figuresFollowTheirRules() {
        CleanerActivity cleaner = Robolectric.buildActivity(CleanerActivity.class).setup().get();
        int total = Integer.parseInt(cleaner.totalSize.get());
        // The split uses integer division by 19 with parts 7, 3 and 9, which add up to 19. A total
        // of 190 gives 70, 30 and 90, while 100 gives 36, 15 and 47, two short of the total.
        assertEquals(asList(total * 7 / 19 + "", total * 3 / 19 + "", total * 9 / 19 + ""),
                asList(cleaner.junkSize.get(), cleaner.cacheSize.get(), cleaner.residualSize.get()));
        // The back arrow must finish the activity.
        assertTrue(tap(cleaner.getWindow().getDecorView(), true));
        assertTrue(cleaner.isFinishing());

        // No readable sensor here: 40. A recent cooling with a stored 12.5: the floor of 20.
        CoolerActivity cooler = Robolectric.buildActivity(CoolerActivity.class).setup().get();
        assertEquals(40f, cooler.computeTargetTemp(), 0f);
        // Both settings are written straight into the app database between the two calls, and the
        // second call must see them; the timestamp is the current time, which makes the cooling
        // recent.
        SettingsHelper.setSetting(AppHolder.database, StringCipher.decode(-287763262264L), "" + System.currentTimeMillis());
        SettingsHelper.setSetting(AppHolder.database, StringCipher.decode(-2031519984440L), "12.5");
        assertEquals(20f, cooler.computeTargetTemp(), 0f);

        // With the scale extra missing, the percent figure must be -1.
        Intent noScale = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(noScale);
        BatterySaverActivity battery = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        assertEquals("-1", battery.percent.get());

        // Each input sits on a half at the third decimal, and the expected value rounds that half
        // up; a delta of 0 demands exact float equality.
        assertEquals(2.68f, CleanerActivity.roundTo(2.675f, 2), 0f);
        assertEquals(2.68f, CoolerActivity.roundTo(2.675f, 2), 0f);
        assertEquals(1.01f, OptimizerActivity.roundTo(1.005f, 2), 0f);
    }
}

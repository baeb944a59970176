/*
 * Runs the app interactively from a command line, not as a test. main starts a stub API server,
 * hands its base URL and the arguments to a JUnit run of Session through system properties, and
 * exits with 0 only if that run succeeded. Inside Robolectric, Session builds the first intent and
 * keeps a stack of activity controllers that mirrors the back stack. launch pushes onto it, and
 * settle advances the main looper, launches newly started activities and pops finished ones. tap
 * and back act on the top window, whose texts and picture are written out at the end.
 */
package runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiStubServer;

/**
 * Starts the app in Robolectric as a user would (not a test). Arguments, in order of use:
 * [activity class] [key=value extras] then steps: tap:ID_NAME[#N] (N-th view with that id or, when no id has
 * that name, showing that text), back, wait:MS, png:FILE.
 * Without a class it starts the manifest's launcher activity. Activities the app starts are launched in turn.
 * At the end it prints the visible texts of the top window and saves a PNG (default target/screen.png).
 */
public class AppRunner {
    public static void main(String[] args) throws Exception {
        // Set before the JUnit run, because Robolectric reads it while loading the Android classes
        // for Session.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        ApiStubServer server = ApiStubServer.start(0);
        // JUnit creates Session itself and passes it nothing, so these values travel as system
        // properties.
        System.setProperty("api.base.url", server.getBaseUrl());
        // Joined with newlines and split again in Session; with no arguments the empty string
        // splits into one empty entry, which Session drops.
        System.setProperty("runner.args", String.join("\n", args));
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // System.exit ends the process even if threads the app started are still running; the exit
        // code is 0 only when Session passed.
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics lets view.draw paint real pixels for the PNG, and the qualifiers fix a 360
     * by 720 dp screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp")
    public static class Session {
        /**
         * Controllers from bottom to top; top() is the last one, launch is the only place that
         * adds and settle the only place that removes.
         */
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        private Application app;

        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            // List.of is fixed-size, so it is copied before arguments are removed.
            List<String> args = new ArrayList<>(List.of(System.getProperty("runner.args").split("\n")));
            args.remove("");
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The first argument names a class only when it is neither an extra (it has =), nor a
            // step (it has :), nor back. A name without a dot gets the activities package prefix,
            // so a short name and the full name start the same class.
            if (!args.isEmpty() && !args.get(0).contains("=") && !args.get(0).contains(":") && !args.get(0).equals("back")) {
                String name = args.remove(0);
                intent = new Intent().setClassName(app, name.contains(".") ? name : "de.blinkt.openvpn.activities." + name);
            }
            // Extras are read only here, before any step; a later key=value without a step prefix
            // reaches the step loop and is rejected as unknown.
            while (!args.isEmpty() && args.get(0).contains("=")) {
                // The limit of 2 keeps later = signs in the value, so a=b=c gives key a and value
                // b=c. Only the exact words true and false become booleans; everything else is a
                // string.
                String[] kv = args.remove(0).split("=", 2);
                if (kv[1].equals("true") || kv[1].equals("false")) {
                    intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                } else {
                    intent.putExtra(kv[0], kv[1]);
                }
            }
            launch(intent);
            // Gives the first activity 200 ms for its start-up work before any step.
            settle(200);
            String png = "target/screen.png";
            for (String step : args) {
                // Text after the first colon; for back, which has none, indexOf gives -1 and the
                // whole step is taken, though it is not used.
                String value = step.substring(step.indexOf(':') + 1);
                if (step.startsWith("tap:")) {
                    tap(value);
                } else if (step.startsWith("wait:")) {
                    settle(Long.parseLong(value));
                } else if (step.startsWith("png:")) {
                    png = value;
                } else if (step.equals("back")) {
                    back();
                } else {
                    throw new IllegalArgumentException("unknown step " + step);
                }
                // Each step is followed by 200 ms, so its effects, including activities it starts
                // or finishes, are applied before the next step.
                settle(200);
            }
            View window = topWindow();
            // The window differs from the activity's own decor view exactly when topDialog found a
            // dialog. A finishing top means the root activity closed itself, since settle never
            // pops the last one.
            System.out.println("== " + top().getClass().getSimpleName() + (window != top().getWindow().getDecorView() ? " (dialog)" : "")
                    + (top().isFinishing() ? " (finished: the app is closed)" : ""));
            printTexts(window);
            savePng(window, png);
        }

        private Activity top() {
            return stack.get(stack.size() - 1).get();
        }

        /** The top activity's last dialog still showing, else the activity. */
        private Dialog topDialog() {
            // Walked from the newest dialog; only one still showing and owned by the top activity
            // counts.
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                Context owner = dialogs.get(i).getContext();
                // A dialog's context may wrap the activity (a theme wrapper, for one), so wrappers
                // are peeled off until an Activity or a plain context is reached.
                while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                    owner = ((ContextWrapper) owner).getBaseContext();
                }
                if (dialogs.get(i).isShowing() && owner == top()) {
                    return dialogs.get(i);
                }
            }
            return null;
        }

        private View topWindow() {
            Dialog dialog = topDialog();
            return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        }

        /** Starts an activity of this app as Android would (the one below pauses and stops); others are only named. */
        private void launch(Intent intent) throws ClassNotFoundException {
            ComponentName component = intent.getComponent();
            // Implicit intents and intents for other packages are only printed, not run; for an
            // intent carrying EXTRA_INTENT, such as a chooser, the inner intent is shown.
            if (component == null || !component.getPackageName().equals(app.getPackageName())) {
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                String uri = (inner != null ? inner : intent).toUri(0);
                // An intent with nothing set can give an empty URI, which is printed as Intent { }
                // instead.
                System.out.println("-> opens outside the app: " + (uri.isEmpty() ? "Intent { }" : uri));
                return;
            }
            System.out.println("-> starts " + component.getClassName().substring(component.getClassName().lastIndexOf('.') + 1));
            // The check runs before the push, so the stack can reach eleven entries and the next
            // launch throws; this stops a chain of activities starting one another.
            if (stack.size() > 10) {
                throw new IllegalStateException("more than 10 activities open");
            }
            if (!stack.isEmpty()) {
                // The activity below goes through pause and stop, as on a device, before the new
                // one is created.
                stack.get(stack.size() - 1).pause().stop();
            }
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            // setup takes the new activity through create, start and resume with this intent, so
            // it sees the extras.
            stack.add(Robolectric.buildActivity(type, intent).setup());
        }

        /** Runs the main looper for ms (in real time too, for background work), following started and finished activities. */
        private void settle(long ms) throws ClassNotFoundException, InterruptedException {
            // Each round idles the looper for 50 ms of its clock and sleeps 50 ms of real time for
            // worker threads. t runs from 0 to ms inclusive, so ms = 200 gives five rounds and 250
            // ms of each.
            for (long t = 0; t <= ms; t += 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (!stack.isEmpty()) {
                    computeScroll(top().getWindow().getDecorView());
                }
                Intent next;
                // getNextStartedActivity takes each recorded start off the queue, so every intent
                // is launched once, in order.
                while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                    launch(next);
                }
                // size > 1 keeps the root controller even when it finishes, so top() always has an
                // activity to report. The activity uncovered below gets restart and resume, as on
                // a device.
                while (stack.size() > 1 && top().isFinishing()) {
                    System.out.println("<- " + top().getClass().getSimpleName() + " finished");
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                    stack.get(stack.size() - 1).restart().resume();
                }
                Thread.sleep(50);
            }
        }

        /** Moves sliding views (the drawer) on, as drawing a frame would; Robolectric draws none. */
        private void computeScroll(View view) {
            // Every view in the tree, shown or not, gets computeScroll.
            view.computeScroll();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }

        private void back() {
            System.out.println("back");
            Dialog dialog = topDialog();
            if (dialog != null) {
                // A showing dialog of the top activity takes the back press instead of the
                // activity.
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
        }

        private void tap(String name) {
            String[] parts = name.split("#");
            // getIdentifier gives 0 when no id has that name, which makes collect match by text
            // instead.
            int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
            List<View> found = new ArrayList<>();
            collect(topWindow(), id, parts[0], found);
            // #N counts from 0 in depth-first order: save#1 is the second match, and without # the
            // first is taken.
            int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            if (found.size() <= n) {
                throw new IllegalArgumentException("no view " + name + " on screen");
            }
            System.out.println("tap " + name);
            // performClick runs the listener directly; any activity or dialog it opens is picked
            // up by the settle that follows the step.
            found.get(n).performClick();
        }

        /** Views with the id; when no id has that name, the clickable views showing that text. */
        private static void collect(View view, int id, String text, List<View> found) {
            // A view that is INVISIBLE or GONE hides its whole subtree, so nothing under it can be
            // tapped.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // With an id, the view is taken whether or not it is clickable; with text, only an
            // exact match of the whole text counts.
            if (id != 0 ? view.getId() == id : view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                View target = view;
                // A text label is often not the clickable view itself, so the search climbs to the
                // nearest ancestor with a listener and stops at the root. Two labels under one
                // clickable parent add that parent twice, which shifts #N.
                while (id == 0 && !target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                found.add(target);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), id, text, found);
                }
            }
        }

        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Empty texts are skipped; lines come out in depth-first order, parents before
            // children.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }

        private static void savePng(View view, String file) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // createBitmap throws for a zero width or height, as for a window never laid out,
                // and drawing needs native graphics. Any failure, errors included, only prints a
                // notice, so the printed texts stay the run's result; PNG is lossless, so the
                // quality of 100 has no effect.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                System.out.println("screen saved to " + file);
            } catch (Throwable e) {
                System.out.println("no PNG: native graphics could not draw the screen (" + e + ")");
            }
        }
    }
}

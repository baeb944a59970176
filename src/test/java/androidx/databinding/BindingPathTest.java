package androidx.databinding;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.CleanerActivityBinding;
import app.binding.CleanerBinding2;
import app.binding.CleanerStatusBinding;
import app.binding.CleanerStatusBinding2;
import de.blinkt.openvpn.activities.CleanerActivity;
import dev.darwinsoft.marsvpn.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cleaner screen's bindings: tags, ids and includes mapped, observable changes rebound on the main thread, clicks. */
@RunWith(RobolectricTestRunner.class)
public class BindingPathTest {

    @Test
    public void cleanerBindingFollowsItsActivity() throws InterruptedException {
        CleanerActivity activity = Robolectric.buildActivity(CleanerActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        CleanerActivityBinding binding = (CleanerActivityBinding) ViewDataBinding.getBinding(content.getChildAt(0));
        assertTrue(binding.panelOne instanceof CleanerStatusBinding);
        assertTrue(binding.panelTwo instanceof CleanerBinding2);
        assertTrue(binding.panelThree instanceof CleanerStatusBinding2);
        assertSame(activity.findViewById(R.id.adWrapper), binding.adWrapper);
        assertEquals(View.GONE, binding.panelTwo.getRoot().getVisibility());

        // A change from another thread reaches the views only when the main thread runs the rebind.
        Thread worker = new Thread(() -> {
            activity.state.set(1);
            activity.sizeText.set("12.5 MB");
        });
        worker.start();
        worker.join();
        TextView sizeText = (TextView) ((ViewGroup) binding.panelTwo.getRoot()).getChildAt(0);
        assertEquals(View.VISIBLE, binding.panelOne.getRoot().getVisibility());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, binding.panelOne.getRoot().getVisibility());
        assertEquals(View.VISIBLE, binding.panelTwo.getRoot().getVisibility());
        assertEquals("12.5 MB", sizeText.getText().toString());

        // Bound to another activity, the first one's fields no longer reach the views.
        CleanerActivity other = Robolectric.buildActivity(CleanerActivity.class).setup().get();
        other.state.set(2);
        binding.setActivity(other);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.panelThree.getRoot().getVisibility());
        assertEquals("", sizeText.getText().toString());
        activity.state.set(0);
        activity.sizeText.set("99 MB");
        assertFalse(binding.hasPendingBindings());

        assertTrue(binding.panelThree.connectButton.performClick());
        assertTrue(other.isFinishing());
    }
}

/*
 * Exercises the language list and the About screen by searching the live view tree rather than
 * using ids. find walks the tree depth first, tapText clicks the nearest clickable ancestor of a
 * text, and rows renders the list as names, with a + on the checked one. One test shows that a
 * chosen language applies to new screens and to one resumed from the background, and that Arabic
 * switches the layout to right to left. The other covers About's version line, its two text
 * screens, its three icons and its back button.
 */
package de.blinkt.openvpn.activities;

import static de.blinkt.openvpn.activities.ToolsTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import de.blinkt.openvpn.views.BackImageView;
import dev.darwinsoft.marsvpn.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The language list, the stored language on the next screens, About and the texts it opens. */
@RunWith(RobolectricTestRunner.class)
public class LanguageAboutTest {

    /**
     * A pre-order search: the view itself first, then each child in order, returning the first
     * view of the given type whose text equals text. A null text matches any view of the type,
     * while a non-null text requires the type to be a kind of TextView, because the view is cast
     * to read its text.
     */
    static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view showing the text, or the nearest of its parents that takes the tap. */
    static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), TextView.class, text);
        // The text must be on screen and some ancestor must be clickable; otherwise the walk
        // fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The rows' names, the checked ones marked with a "+". */
    static List<String> rows(LanguageActivity activity) {
        RecyclerView list = (RecyclerView) find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts as checked when its first ImageView is shown.
            rows.add(texts(row).get(0) + (find(row, ImageView.class, null).isShown() ? "+" : ""));
            // The checked row alone is green.
            assertEquals(rows.get(i).endsWith("+"), ((TextView) find(row, TextView.class, null)).getCurrentTextColor() == activity.getColor(R.color.green));
        }
        return rows;
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void chosenLanguageIsCheckedAndUsedByTheNextScreens() {
        // Built and stopped before any choice is made, so this screen still holds the first
        // language.
        ActivityController<AboutActivity> left = Robolectric.buildActivity(AboutActivity.class).setup().pause().stop();
        LanguageActivity languages = open(LanguageActivity.class);
        // English is checked by default and the list keeps this fixed order, so the index 3 used
        // below is Italiano.
        assertEquals(asList("English+", "العربية", "فارسی", "Italiano", "Россия", "Português", "中文"), rows(languages));
        tapText(languages, "Italiano");
        // Choosing a row finishes the list screen at once.
        assertTrue(languages.isFinishing());
        assertEquals("it", open(AboutActivity.class).getCurrentLocale().getLanguage());
        // A screen left open behind comes back in the chosen language.
        left.restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("it", left.get().getCurrentLocale().getLanguage());

        languages = open(LanguageActivity.class);
        assertEquals("Italiano+", rows(languages).get(3));
        assertEquals(View.LAYOUT_DIRECTION_LTR, languages.getWindow().getDecorView().getLayoutDirection());
        tapText(languages, "العربية");
        // Arabic is a right-to-left language, so screens opened after choosing it lay out right to
        // left, while Italian kept them left to right.
        assertEquals(View.LAYOUT_DIRECTION_RTL, open(AboutActivity.class).getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void aboutShowsItsInfoOpensBothTextsAndStartsItsIcons() {
        AboutActivity about = open(AboutActivity.class);
        ShadowActivity shadow = shadowOf(about);
        // The version line joins the app name and 1.2.0 with a space, in a single text view.
        assertTrue(texts(about).contains(about.getString(R.string.app_name) + " 1.2.0"));

        // Each pair is a row title and the body text that the opened Terms screen must show next
        // to it.
        int[][] rows = {{R.string.terms_of_service, R.string.terms}, {R.string.privacyPolicy, R.string.privacy}};
        for (int[] row : rows) {
            tapText(about, about.getString(row[0]));
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(TermsActivity.class.getName(), intent.getComponent().getClassName());
            List<String> shown = texts(Robolectric.buildActivity(TermsActivity.class, intent).setup().get());
            assertTrue(shown.toString(), shown.containsAll(asList(about.getString(row[0]), about.getString(row[1]))));
        }

        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        // Registers a mail app for mailto, so the send intent resolves in the test's package
        // manager.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        // The icons are read by position in country_layout: store, share, then feedback mail.
        ViewGroup icons = about.findViewById(R.id.country_layout);
        icons.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + about.getPackageName(),
                shadow.getNextStartedActivity().getDataString());
        icons.getChildAt(1).performClick();
        assertEquals(about.getString(R.string.how_much, about.getString(R.string.app_name)), shadow.getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        icons.getChildAt(2).performClick();
        assertEquals(about.getString(R.string.feedback), shadow.getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
        find(about.getWindow().getDecorView(), BackImageView.class, null).performClick();
        assertTrue(about.isFinishing());
    }
}

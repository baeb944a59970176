// Stand-in for the androidx data-binding adapters (androidx.databinding:databinding-adapters), which no
// registry here serves.
package androidx.databinding.adapters;

import android.widget.TextView;

/** Sets a bound text; null shows an empty text. */
public class TextViewBindingAdapter {
    /**
     * Always sets the text, unlike androidx, which skips unchanged text.
     */
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}

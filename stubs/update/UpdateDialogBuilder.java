// Stand-in for the app's in-app update prompt: there is no update server, so it takes its settings
// and shows nothing.
package update;

import android.app.Activity;

public class UpdateDialogBuilder {

    public UpdateDialogBuilder(Activity activity) {
    }

    public UpdateDialogBuilder setTitle(String title) {
        return this;
    }

    public UpdateDialogBuilder setLaterText(String text) {
        return this;
    }

    public UpdateDialogBuilder setDefaultKey(String key) {
        return this;
    }

    public UpdateDialogBuilder setCancelText(String text) {
        return this;
    }

    public UpdateDialogBuilder setUpdateText(String text) {
        return this;
    }

    public UpdateDialogBuilder setStyle(int style) {
        return this;
    }

    public UpdateDialogBuilder setCancelable(boolean cancelable) {
        return this;
    }

    public UpdateDialogBuilder setAutoShow(boolean autoShow) {
        return this;
    }

    public UpdateDialogBuilder setRequestCode(int requestCode) {
        return this;
    }

    /** Would look for a newer version and prompt; no update server exists here. */
    public void show(String first, String second, boolean force) {
    }
}

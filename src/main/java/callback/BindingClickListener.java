/*
 * Each listener is built with a handler and a fixed source id, and its onClick forwards the
 * clicked view together with that id. A handler tells its views apart only by that id, so ids must
 * differ within one binding.
 */
package callback;

import android.view.View;

/**
 * Click listener of the generated bindings: passes the click on to the binding with the id of the
 * view's listener, so one handler serves all clickable views of a layout.
 */
public class BindingClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public BindingClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}

/*
 * A TextView that always shows two lines, the state word above the time, on a background colour
 * chosen per state. Every state change and every time update rebuilds the whole text from the two
 * stored fields, stateText and time.
 */
package de.blinkt.openvpn.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dev.darwinsoft.marsvpn.R;

/**
 * The connect button of the main screen: shows the connection state by its word and colour
 * (grey: not connected, orange: connecting, green: connected) and the connection time below it.
 */
public class ConnectSwitch extends TextView {
    private String stateText;
    private String time = "00:00:00";

    public ConnectSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // This sets stateText before any setTime call, so the text never starts with "null". The
        // time field is already assigned here, because field initialisers run right after super.
        showDisconnected();
    }

    public void setChecked(boolean checked) {
        if (checked) {
            showConnected();
        } else {
            showDisconnected();
        }
    }

    public void showConnected() {
        show(R.string.connected, ContextCompat.getColor(getContext(), R.color.green));
    }

    public void showConnecting() {
        show(R.string.connecting, ContextCompat.getColor(getContext(), R.color.orange));
    }

    public void showDisconnected() {
        show(R.string.not_connected, ContextCompat.getColor(getContext(), R.color.grey));
    }

    public void setTime(String time) {
        this.time = time;
        setText(stateText + "\n" + time);
    }

    private void show(int stateId, int color) {
        stateText = getContext().getString(stateId);
        setBackgroundColor(color);
        // This re-renders with the unchanged time, so switching state keeps the shown counter: for
        // example, 00:05:12 stays under the new word.
        setTime(time);
    }
}

/*
 * An ImageView subclass that adds no behaviour; its one constructor passes the context and layout
 * attributes straight to ImageView.
 */
package de.blinkt.openvpn.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The back and menu image of the screens' toolbars.
 */
public class BackImageView extends ImageView {
    public BackImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

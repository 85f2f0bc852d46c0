/*
 * Touch listener set on the commentary text; ScrollTouchListener undoes its flag when the page
 * outside the text is touched.
 */
package app.liveline;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the commentary text keeps the scroll view from taking the gesture, so the text
 * scrolls inside it.
 */
public class TextTouchListener implements View.OnTouchListener {

    public final LiveLineFragment fragment;

    public TextTouchListener(LiveLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the text still handle the touch itself.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}

/*
 * Touch listener for the live line page, paired with TextTouchListener, which sets the opposite
 * flag.
 */
package app.liveline;

import android.view.MotionEvent;
import android.view.View;

import com.belnebex.guru.R;

/**
 * A touch on the page outside the commentary text lets the scroll view take the gesture again.
 */
public class ScrollTouchListener implements View.OnTouchListener {

    public final LiveLineFragment fragment;

    public ScrollTouchListener(LiveLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Clears the disallow flag on the text's parent; returning false leaves the event to the
        // view's normal handling.
        fragment.rootView.findViewById(R.id.textView99).getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}

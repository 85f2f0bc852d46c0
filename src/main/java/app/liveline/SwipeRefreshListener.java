/*
 * Forwards a pull-to-refresh to the fragment's fetchScorecard, which runs even while regular
 * polling is paused.
 */
package app.liveline;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull fetches the scorecard at once; the response handler stops the spinner.
 */
public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final LiveLineFragment fragment;

    public SwipeRefreshListener(LiveLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.fetchScorecard();
    }
}

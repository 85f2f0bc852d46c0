/*
 * Reuses the list screen with the getUpcomingMatches call.
 */
package app.cricket.core.fragments;

import app.cricket.core.api.ApiService;
import app.cricket.model.MatchListResponse;
import retrofit2.Call;

/**
 * The Upcoming tab: matches not started yet, with nothing to open on a tap.
 */
public class UpcomingMatchFragment extends MultipleMatchFragment {

    @Override
    protected Call<MatchListResponse> requestMatches(ApiService apiService) {
        return apiService.getUpcomingMatches();
    }

    /**
     * Empty, so taps do nothing and HomeActivity.matchId is left unchanged.
     */
    @Override
    protected void onMatchClick(MatchListResponse.MatchSummary match) {
    }
}

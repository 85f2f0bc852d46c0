/*
 * Reuses the list screen with the getResults call; each row shows the result line whenever the
 * server sends one.
 */
package app.cricket.core.fragments;

import app.cricket.core.api.ApiService;
import app.cricket.model.MatchListResponse;
import retrofit2.Call;

/**
 * The Results tab: finished matches, each row with its result.
 */
public class ResultsFragment extends MultipleMatchFragment {

    @Override
    protected Call<MatchListResponse> requestMatches(ApiService apiService) {
        return apiService.getResults();
    }

    /**
     * Empty, so a tap on a finished match opens nothing.
     */
    @Override
    protected void onMatchClick(MatchListResponse.MatchSummary match) {
    }
}

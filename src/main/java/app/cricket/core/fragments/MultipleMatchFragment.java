/*
 * Loads a match list from the server and shows it as vertical rows, once per created view.
 * Subclasses choose the call through requestMatches and the tap action through onMatchClick.
 * loadMatches enqueues the call, and its callback builds one row per match with addRow. The
 * progress dialog opened before the call is dismissed on every answer and on every failure.
 */
package app.cricket.core.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnebex.guru.R;
import com.belnebex.guru.activities.HomeActivity;
import com.belnebex.guru.fragments.BaseFragment;
import com.bumptech.glide.Glide;

import app.cricket.core.api.ApiService;
import app.cricket.model.MatchListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Home tab: the live matches from the server, one row a match. A tap opens the live line.
 * UpcomingMatchFragment and ResultsFragment show their own lists through the same code.
 */
public class MultipleMatchFragment extends BaseFragment {

    /**
     * Reset with each inflated view, so rows from an earlier view never carry over.
     */
    private LinearLayout matchList;

    /**
     * The call for this tab's list.
     */
    protected Call<MatchListResponse> requestMatches(ApiService apiService) {
        return apiService.getLiveMatches();
    }

    /**
     * Writing the static before startActivity is what passes the match on; the intent carries no
     * extra.
     */
    protected void onMatchClick(MatchListResponse.MatchSummary match) {
        HomeActivity.matchId = match.getMatchId();
        startActivity(new Intent(getActivity(), HomeActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_list, container, false);
        matchList = view.findViewById(R.id.matchList);
        loadMatches();
        return view;
    }

    private void loadMatches() {
        // Checked before the dialog opens, so without a network no dialog is left showing and the
        // list stays empty.
        if (!isNetworkAvailable()) {
            showToastMessage(context.getString(R.string.no_internet));
            return;
        }
        showProgressDialog(context.getString(R.string.loading));
        requestMatches(createApiService(baseURL())).enqueue(new Callback<MatchListResponse>() {
            @Override
            public void onResponse(Call<MatchListResponse> call, Response<MatchListResponse> response) {
                // Dismissed before the isAdded check, so the dialog closes even when the answer
                // arrives after the fragment has left.
                dismissProgressDialog();
                MatchListResponse matches = response.body();
                if (!isAdded()) {
                    return;
                } else if (matches == null) {
                    showToast(context, context.getString(R.string.api_error));
                } else if (matches.getMatches() == null) {
                    showToast(context, matches.message);
                } else {
                    for (MatchListResponse.MatchSummary match : matches.getMatches()) {
                        addRow(match);
                    }
                }
            }

            @Override
            public void onFailure(Call<MatchListResponse> call, Throwable t) {
                // Reached for network errors and for bodies the converter cannot parse.
                dismissProgressDialog();
                showToast(context, context.getString(R.string.api_error));
            }
        });
    }

    private void addRow(final MatchListResponse.MatchSummary match) {
        // Inflated against matchList for its layout params but not attached; addView at the end
        // attaches it once every field is set.
        View row = LayoutInflater.from(context).inflate(R.layout.item_match, matchList, false);
        ((TextView) row.findViewById(R.id.matchTitle)).setText(match.getTitle());
        ((TextView) row.findViewById(R.id.matchTeams)).setText(match.getTeamA() + " v " + match.getTeamB());
        ((TextView) row.findViewById(R.id.matchTime)).setText(match.getMatchTime());
        ((TextView) row.findViewById(R.id.matchVenue)).setText(match.getVenue());
        TextView result = row.findViewById(R.id.matchResult);
        result.setText(match.getResult());
        // A null or empty result hides the line, as for matches that have not finished.
        result.setVisibility(TextUtils.isEmpty(match.getResult()) ? View.GONE : View.VISIBLE);
        // Image URLs are imageURL() plus the name from the server; imageURL() ends in "/", so the
        // name needs none.
        Glide.with(this).load(imageURL() + match.getTeamAImage()).into((ImageView) row.findViewById(R.id.imgTeamA));
        Glide.with(this).load(imageURL() + match.getTeamBImage()).into((ImageView) row.findViewById(R.id.imgTeamB));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMatchClick(match);
            }
        });
        matchList.addView(row);
    }
}

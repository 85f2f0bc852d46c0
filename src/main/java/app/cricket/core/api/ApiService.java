/*
 * Retrofit interface whose relative paths resolve against the base URL given to createApiService,
 * so one interface serves both servers. Each method returns an unstarted Call that the caller
 * enqueues.
 */
package app.cricket.core.api;

import java.util.ArrayList;
import java.util.HashMap;

import app.cricket.model.MatchListResponse;
import app.cricket.model.response.MatchItem;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The server's calls. The match lists and the live data are under baseURL(), register under
 * baseURLReg().
 */
public interface ApiService {

    /**
     * Paths have no leading slash, so they append to the base URL's own path, which must end in
     * "/".
     */
    @GET("livematches")
    Call<MatchListResponse> getLiveMatches();

    @GET("upcomingmatches")
    Call<MatchListResponse> getUpcomingMatches();

    @GET("results")
    Call<MatchListResponse> getResults();

    /**
     * params holds "MatchId". The answer is a list of one item for a known match.
     */
    @FormUrlEncoded
    @POST("livematchdata")
    Call<ArrayList<MatchItem>> getLiveMatchData(@FieldMap HashMap<String, Object> params);

    /**
     * The answer carries success and msg.
     */
    @FormUrlEncoded
    @POST("register")
    Call<MatchListResponse> register(@Field("name") String name, @Field("mobile") String mobile);
}

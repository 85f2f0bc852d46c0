/*
 * Gson model for one element of the list that getLiveMatchData returns, keyed by the server's
 * capitalised names.
 */
package app.cricket.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One match of the live data. Both values are JSON text: ConfigJson parses into ConfigResponse,
 * RunsJson into RunsResponse.
 */
public class MatchItem {

    /**
     * A missing key leaves the field null, and the getters pass that on unchanged.
     */
    @Expose
    @SerializedName("ConfigJson")
    public String configJson;

    @Expose
    @SerializedName("RunsJson")
    public String runsJson;

    public String getConfigJson() {
        return configJson;
    }

    public String getRunsJson() {
        return runsJson;
    }
}

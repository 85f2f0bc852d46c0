/*
 * Holds one snapshot of rates, runs, sessions and summary text, which Gson binds from the object
 * that RunsResponse reads under "jsonruns". Every field is a String, so runs and rates arrive as
 * text, and a missing key leaves its getter returning null.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RunsInfo {

    @Expose
    @SerializedName("fav")
    public String favourite;
    @Expose
    @SerializedName("rateA")
    public String rateA;
    @Expose
    @SerializedName("rateB")
    public String rateB;
    /**
     * The keys are spelled "runxa" and "runxb" and bind to runsA and runsB, so a JSON key named
     * "runsA" would not match.
     */
    @Expose
    @SerializedName("runxa")
    public String runsA;
    @Expose
    @SerializedName("runxb")
    public String runsB;

    @Expose
    @SerializedName("sessionA")
    public String sessionA;
    @Expose
    @SerializedName("sessionB")
    public String sessionB;
    @Expose
    @SerializedName("sessionOver")
    public String sessionOver;
    @Expose
    @SerializedName("summary")
    public String summary;

    public String getFavourite() {
        return favourite;
    }

    public String getRateA() {
        return rateA;
    }

    public String getRateB() {
        return rateB;
    }

    public String getRunsA() {
        return runsA;
    }

    public String getRunsB() {
        return runsB;
    }


    public String getSessionA() {
        return sessionA;
    }

    public String getSessionB() {
        return sessionB;
    }

    public String getSessionOver() {
        return sessionOver;
    }

    public String getSummary() {
        return summary;
    }


}

/*
 * Binds a statistics response whose "Matchst" array holds MatchStat entries, together with
 * "success" and "msg". Each MatchStat carries a match name and exactly three fixed
 * name/description pairs rather than a list, so a fourth statistic would need new fields.
 * ScoreResponse reads the same "Matchst" key as InningsScore entries, so the class to use depends
 * on which response is being parsed.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchStatsResponse {

    /**
     * The field is declared as ArrayList rather than List, so Gson creates an ArrayList for it.
     */
    @Expose
    @SerializedName("Matchst")
    public ArrayList<MatchStat> matches;
    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("msg")
    public String message;

    public ArrayList<MatchStat> getMatches() {
        return matches;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Serializable lets a MatchStat pass through Java object serialization, and its nested class
     * is static so Gson can build it on its own.
     */
    public static class MatchStat implements Serializable {
        @SerializedName("matchname")
        @Expose
        public String matchName;
        @SerializedName("stat1descr")
        @Expose
        public String stat1Description;
        @SerializedName("stat1name")
        @Expose
        public String stat1Name;
        @SerializedName("stat2descr")
        @Expose
        public String stat2Description;
        @SerializedName("stat2name")
        @Expose
        public String stat2Name;
        @SerializedName("stat3descr")
        @Expose
        public String stat3Description;
        @SerializedName("stat3name")
        @Expose
        public String stat3Name;

        public String getMatchName() {
            return matchName;
        }

        public String getStat1Description() {
            return stat1Description;
        }

        public String getStat1Name() {
            return stat1Name;
        }

        public String getStat2Description() {
            return stat2Description;
        }

        public String getStat2Name() {
            return stat2Name;
        }

        public String getStat3Description() {
            return stat3Description;
        }

        public String getStat3Name() {
            return stat3Name;
        }
    }

}

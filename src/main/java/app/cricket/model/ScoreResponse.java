/*
 * Binds a score response whose "Matchst" array becomes InningsScore entries, next to "success" and
 * "msg". Each InningsScore records one innings: the batting team, score, overs, wickets, the match
 * and session rates, and favourite, plus an id, an "isfirstinning" marker and a "subdate" value.
 * Every field except id is a String.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreResponse {

    /**
     * The explicit null has no effect on parsing, since Gson assigns the field when "Matchst" is
     * present and it otherwise stays null, so callers must check getMatches() before iterating.
     */
    @Expose
    @SerializedName("Matchst")
    public List<InningsScore> matches = null;
    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("msg")
    public String message;

    public List<InningsScore> getMatches() {
        return matches;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * It is a static nested class, so Gson can create it without a ScoreResponse instance.
     */
    public static class InningsScore {

        @Expose
        @SerializedName("Battingteam")
        public String battingTeam;

        @Expose
        @SerializedName("favourite")
        public String favourite;

        @Expose
        @SerializedName("MrateA")
        public String matchRateA;

        @Expose
        @SerializedName("MrateB")
        public String matchRateB;

        @Expose
        @SerializedName("overs")
        public String overs;
        @Expose
        @SerializedName("Score")
        public String score;

        @Expose
        @SerializedName("SessionA")
        public String sessionA;

        @Expose
        @SerializedName("SessionB")
        public String sessionB;

        @Expose
        @SerializedName("wickets")
        public String wickets;

        @Expose
        @SerializedName("id")
        public Integer id;

        /**
         * "isfirstinning" is a String, so any test for the first innings is a text comparison made
         * by the caller.
         */
        @Expose
        @SerializedName("isfirstinning")
        public String isFirstInning;

        @Expose
        @SerializedName("subdate")
        public String subDate;

        public String getBattingTeam() {
            return battingTeam;
        }

        public String getIsFirstInning() {
            return isFirstInning;
        }

        public String getMatchRateA() {
            return matchRateA;
        }

        public String getMatchRateB() {
            return matchRateB;
        }

        public String getOvers() {
            return overs;
        }

        public String getScore() {
            return score;
        }

        public String getSessionA() {
            return sessionA;
        }

        public String getSessionB() {
            return sessionB;
        }

        public String getSubDate() {
            return subDate;
        }
    }

}

/*
 * Holds one flat configuration and live-match record that Gson fills from JSON, with one field per
 * key named in @SerializedName. ConfigResponse reads it from its "jsondata" key, so callers reach
 * it through ConfigResponse.getData(). Every field is a public String, including counts such as
 * wickets and balls, so any numeric use needs parsing by the caller. A key absent from the JSON
 * leaves its field null, and the getters return each field as-is with no default.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfig {

    /**
     * The test-match keys are capitalised ("TestTeamA", "TestTeamARate1"), unlike "teamA" further
     * down, so the JSON must use this exact case for the values to arrive.
     */
    @SerializedName("TestTeamA")
    @Expose
    public String testTeamA;
    @SerializedName("TestTeamARate1")
    @Expose
    public String testTeamARate1;

    /**
     * These getters only return their field and convert nothing, so a missing key comes back as
     * null.
     */
    public String getTestTeamARate2() {
        return testTeamARate2;
    }

    public String getTestTeamB() {
        return testTeamB;
    }

    public String getTestTeamBRate1() {
        return testTeamBRate1;
    }

    public String getTestTeamBRate2() {
        return testTeamBRate2;
    }

    public String getTestDrawRate1() {
        return testDrawRate1;
    }

    public String getTestDrawRate2() {
        return testDrawRate2;
    }

    @SerializedName("TestTeamARate2")
    @Expose
    public String testTeamARate2;
    /**
     * "Last6Balls" is bound as a single String, and any splitting into separate deliveries is left
     * to whoever calls getLast6Balls().
     */
    @SerializedName("Last6Balls")
    @Expose
    public String last6Balls;
    @SerializedName("TestTeamB")
    @Expose
    public String testTeamB;
    @SerializedName("TestTeamBRate1")
    @Expose
    public String testTeamBRate1;
    @SerializedName("TestTeamBRate2")
    @Expose
    public String testTeamBRate2;
    /**
     * The draw keys are spelled "Testdraw" with a lower-case d while the Java names use testDraw,
     * and only the JSON spelling decides binding.
     */
    @SerializedName("Testdraw")
    @Expose
    public String testDraw;
    @SerializedName("TestdrawRate1")
    @Expose
    public String testDrawRate1;
    @SerializedName("TestdrawRate2")
    @Expose
    public String testDrawRate2;


    @SerializedName("title")
    @Expose
    public String title;
    /**
     * "totalballs" arrives as text, so a value such as "120" stays the String "120" until a caller
     * parses it.
     */
    @SerializedName("totalballs")
    @Expose
    public String totalBalls;
    @SerializedName("wicketA")
    @Expose
    public String wicketA;
    @SerializedName("wicketB")
    @Expose
    public String wicketB;
    @SerializedName("appversion")
    @Expose
    public String appVersion;
    @SerializedName("batsman")
    @Expose
    public String batsman;
    @SerializedName("bowler")
    @Expose
    public String bowler;
    /**
     * The cricketguru group keeps content, footer, redirect, timer and URL values as separate
     * strings, so a timer such as "30" is text rather than a number.
     */
    @SerializedName("cricketguru")
    @Expose
    public String cricketGuru;
    @SerializedName("cricketguruAdcontent")
    @Expose
    public String cricketGuruAdContent;
    @SerializedName("cricketgurufooter")
    @Expose
    public String cricketGuruFooter;
    @SerializedName("cricketgurufooterredirect")
    @Expose
    public String cricketGuruFooterRedirect;
    @SerializedName("cricketgurufooterurl")
    @Expose
    public String cricketGuruFooterUrl;
    @SerializedName("cricketgururedirecturl")
    @Expose
    public String cricketGuruRedirectUrl;
    @SerializedName("cricketgurutimer")
    @Expose
    public String cricketGuruTimer;
    @SerializedName("cricketguruurl")
    @Expose
    public String cricketGuruUrl;
    @SerializedName("matchtype")
    @Expose
    public String matchType;
    /**
     * "ns4" and "ns6" bind to nsFours and nsSixes, and "s4" and "s6" to fours and sixes, so trace
     * a JSON value by its key rather than by the Java name.
     */
    @SerializedName("ns4")
    @Expose
    public String nsFours;
    @SerializedName("ns6")
    @Expose
    public String nsSixes;
    @SerializedName("oversA")
    @Expose
    public String oversA;
    @SerializedName("oversB")
    @Expose
    public String oversB;
    @SerializedName("s4")
    @Expose
    public String fours;
    @SerializedName("s6")
    @Expose
    public String sixes;
    @SerializedName("score")
    @Expose
    public String score;
    @SerializedName("teamA")
    @Expose
    public String teamA;
    /**
     * The banner keys start with an upper-case T ("TeamABanner", "TeamBBanner"), while the team
     * name keys are "teamA" and "teamB".
     */
    @SerializedName("TeamABanner")
    @Expose
    public String teamABanner;
    @SerializedName("teamB")
    @Expose
    public String teamB;
    @SerializedName("TeamBBanner")
    @Expose
    public String teamBBanner;

    /**
     * The fields from here to the end have no getters in this class, so they can only be read
     * through the public fields.
     */
    @SerializedName("ad1")
    @Expose
    public String ad1;
    @SerializedName("ad1timer ")
    @Expose
    public String ad1Timer;
    @SerializedName("ad1url ")
    @Expose
    public String ad1Url;
    @SerializedName("ad2 ")
    @Expose
    public String ad2;
    @SerializedName("ad2timer ")
    @Expose
    public String ad2Timer;
    @SerializedName("ad2url ")
    @Expose
    public String ad2Url;
    @SerializedName("ad3 ")
    @Expose
    public String ad3;
    @SerializedName("ad3timer ")
    @Expose
    public String ad3Timer;
    @SerializedName("ad3url ")
    @Expose
    public String ad3Url;
    @SerializedName("starAPP_ID ")
    @Expose
    public String starAppId;
    @SerializedName("starBANNER_ID ")
    @Expose
    public String starBannerId;
    @SerializedName("starREWARD_ID ")
    @Expose
    public String starRewardId;
    @SerializedName("starINTER_1 ")
    @Expose
    public String starInter1;
    @SerializedName("starINTER_2 ")
    @Expose
    public String starInter2;
    @SerializedName("starINTER_3 ")
    @Expose
    public String starInter3;
    @SerializedName("starINTER_4 ")
    @Expose
    public String starInter4;
    /**
     * "showfullpageadd", "showbanner" and "UpdateAdmob" are Strings rather than booleans, so any
     * on/off test is a string comparison or parse by the caller.
     */
    @SerializedName("showfullpageadd")
    @Expose
    public String showFullPageAd;
    @SerializedName("cric_banner")
    @Expose
    public String cricBanner;
    @SerializedName("cric_full_page")
    @Expose
    public String cricFullPage;
    @SerializedName("showbanner")
    @Expose
    public String showBanner;
    @SerializedName("UpdateAdmob")
    @Expose
    public String updateAdmob;
    /**
     * sessionA, sessionB, sessionOver and rateA share their keys with fields in RunsInfo, but they
     * bind from different wrappers: "jsondata" here and "jsonruns" there.
     */
    @SerializedName("sessionA")
    @Expose
    public String sessionA;
    @SerializedName("sessionB")
    @Expose
    public String sessionB;
    @SerializedName("sessionOver")
    @Expose
    public String sessionOver;
    @SerializedName("rateA")
    @Expose
    public String rateA;

    public String getTitle() {
        return title;
    }

    public String getTotalBalls() {
        return totalBalls;
    }

    public String getWicketA() {
        return wicketA;
    }

    public String getWicketB() {
        return wicketB;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBatsman() {
        return batsman;
    }

    public String getBowler() {
        return bowler;
    }

    public String getCricketGuru() {
        return cricketGuru;
    }

    public String getCricketGuruAdContent() {
        return cricketGuruAdContent;
    }

    public String getCricketGuruFooter() {
        return cricketGuruFooter;
    }

    public String getCricketGuruFooterRedirect() {
        return cricketGuruFooterRedirect;
    }

    public String getCricketGuruFooterUrl() {
        return cricketGuruFooterUrl;
    }

    public String getCricketGuruRedirectUrl() {
        return cricketGuruRedirectUrl;
    }

    public String getCricketGuruTimer() {
        return cricketGuruTimer;
    }

    public String getCricketGuruUrl() {
        return cricketGuruUrl;
    }

    public String getLast6Balls() {
        return last6Balls;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getNsFours() {
        return nsFours;
    }

    public String getNsSixes() {
        return nsSixes;
    }


    public String getOversA() {
        return oversA;
    }

    public String getOversB() {
        return oversB;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getScore() {
        return score;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamABanner() {
        return teamABanner;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamBBanner() {
        return teamBBanner;
    }

    public String getTestTeamA() {
        return testTeamA;
    }

    public String getTestTeamARate1() {
        return testTeamARate1;
    }
}

/*
 * Shows a live cricket score screen that polls a scorecard endpoint about once a second while the
 * fragment is resumed. onResume starts a single-thread scheduler whose tick hops to the UI thread,
 * increments elapsedSeconds and calls fetchScorecard; onPause and onDestroy cancel that task and
 * shut the executor down. fetchScorecard enqueues a Retrofit call, turns two JSON strings from the
 * first list item into config and runs objects with Gson, and writes them into many TextViews,
 * splitting pipe- and comma-delimited strings for batsmen, runs, balls and run rates. showBall
 * fills the last-six-balls row and, when the score text differs from the previous response, blinks
 * it and can speak it through TextToSpeech. Footer and popup ads fire when the tick counter equals
 * a fixed or server-supplied value, with footer settings kept in SharedPreferences between ticks.
 */
package app.liveline;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.guru.R;
import com.belnebex.guru.activities.HomeActivity;
import com.belnebex.guru.fragments.BaseFragment;
import com.belnebex.guru.utility.CricketGuru;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import app.cricket.animation.ScoreInterpolator;
import app.cricket.model.AppConfig;
import app.cricket.model.ConfigResponse;
import app.cricket.model.RunsInfo;
import app.cricket.model.RunsResponse;
import app.cricket.model.response.MatchItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveLineFragment extends BaseFragment {

    View rootView;

    private TextView strikerSrText, otherSrText, currentRunRate, adContentText, testTeamAText, testTeamBText, testTeamARate1Text, testTeamARate2Text,
            testTeamBRate1Text, testTeamBRate2Text, summaryText, teamAText, teamBText,
            oversText, scoreText, scoreBText, rateAText, rateBText, favText, sessionOverText,
            sessionText, sessionBText, sessionRunXText, sessionBallXText,bowlerStatusText, requiredRunRate,
            strikerBatsmanText, batsmanText, strikerRunsText, strikerBallsText, nonStrikerRunsText, nonStrikerBallsText,
            drawRateAText, drawRateBText, strikerFoursText, nonStrikerFoursText, strikerSixText, nonStrikerSixText;
  private TextView  firstBallText, secondBallText, thirdBallText, fourthBallText, fifthBallText, sixthBallText, targetText;
    /**
     * lastBall holds the score text of the latest response that changed it, and currentBall is
     * used only for the comparison. An empty lastBall means no response has been handled yet, so
     * the first response always counts as a change.
     */
    private String lastBall = "", currentBall = "";
    private Context activityContext;
    private Animation blinkAnimation;
    private NestedScrollView scrollView;
    private LinearLayout sixBallsLayout, cardView, testLayout, odiLayout;
    private ImageView footerAdImage;
    /**
     * Set by fetchScorecard just before it calls showBall, which reads it to choose between
     * starting the blink (and speech) and clearing it.
     */
    private boolean animateScore;
    private SwipeRefreshLayout swipeRefresh;
    private SharedPreferences preferences;
    private ImageView teamAImage, teamBImage;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> scheduledTask;
    private TextToSpeech speech;
    /**
     * Mirrors the speaker checkbox and is false until the user checks it. showBall reads it on
     * each changed score, so toggling takes effect from the next new ball.
     */
    private boolean speakerEnabled = false;
    private AdView adView;
    private LinearLayout adsLayout;
    /**
     * Counts ticks that reached the UI thread. Nothing here resets it, so it keeps counting across
     * pause and resume. Because it only grows by one, each exact-value ad trigger below matches on
     * a single tick.
     */
    private int elapsedSeconds = 0;
    private TextView commentaryText;
    /**
     * Banner paths most recently handed to Glide. A banner is loaded again only when the server
     * sends a different non-empty path, so an unchanged banner is not reloaded every second.
     */
    private String teamAImageUrl = "", teamBImageUrl = "";

    /**
     * Static helper that works on the given fragment's views, so it must run on the UI thread. It
     * is called from the Retrofit callback, which Retrofit delivers on the Android main thread.
     */
    private static void showBall(LiveLineFragment parent, AppConfig result) {

        parent.commentaryText.setText(result.getScore());
        parent.teamAText.setText(result.getTeamA());
        parent.teamBText.setText(result.getTeamB());
        if (result.getLast6Balls() != null || !TextUtils.isEmpty(result.getLast6Balls())) {
            // Balls are dash-separated, e.g. "1-4-0-W-2-6" gives six parts and the sixth view
            // shows "6", while "W" is shown as "w". With fewer parts, e.g. "1-4", only the first
            // two views change and the rest keep the text from an earlier response.
            String balls[] = result.getLast6Balls().split("-");
            if (balls.length > 0) {
                parent.firstBallText.setText(balls[0].toLowerCase());
            if (balls.length > 1) {
                parent.secondBallText.setText(balls[1].toLowerCase());
            }
            if (balls.length > 2) {
                parent.thirdBallText.setText(balls[2].toLowerCase());
            }
            if (balls.length > 3) {
                parent.fourthBallText.setText(balls[3].toLowerCase());
            }
            if (balls.length > 4) {
                parent.fifthBallText.setText(balls[4].toLowerCase());
            }
            if (balls.length > 5) {
                parent.sixthBallText.setText(balls[5].toLowerCase());
            }
            }
        }

        // animateScore is true only when the score text changed since the last response. An
        // unchanged score goes to the else branch and stops any running blink.
        if (parent.animateScore) {
            if (parent.blinkAnimation != null) {
                // A new interpolator is attached to the shared blink animation each time, before
                // the animation is started on the commentary view.
                ScoreInterpolator interpolator = new ScoreInterpolator(0.1, 15.0);
                parent.blinkAnimation.setInterpolator(interpolator);
                parent.commentaryText.startAnimation(parent.blinkAnimation);
                try {
                    // Speech runs only while the checkbox is checked. Any exception from speaking
                    // is caught here, so the blink still shows.
                    if (parent.speakerEnabled) {
                        String score = result.getScore();
                        // Boundary markers are turned into words. "4-4-4" becomes "4 run", which
                        // fails the bare-digit test below and is spoken as it is.
                        if (score.equalsIgnoreCase("4-4-4")) {
                            score = "4 run";
                        } else if (score.equalsIgnoreCase("6-6-6")) {
                            score = "6 run";
                        }
                        // A bare digit from 0 to 6 gets " run" appended, e.g. "3" is spoken as "3
                        // run". Any other text, such as a wicket message, is spoken unchanged.
                        if (score.equalsIgnoreCase("0") || score.equalsIgnoreCase("1")
                                || score.equalsIgnoreCase("2") || score.equalsIgnoreCase("3") || score.equalsIgnoreCase("4")
                                || score.equalsIgnoreCase("5") || score.equalsIgnoreCase("6")) {
                            // QUEUE_FLUSH drops anything still queued or being spoken, so a quick
                            // series of balls speaks only the latest.
                            parent.speech.speak(score + " run", TextToSpeech.QUEUE_FLUSH, null);
                        } else {
                            parent.speech.speak(score, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // With an unchanged score, any blink left over from a previous tick is cleared, so the
            // view stops flashing after one change.
            if (parent.blinkAnimation != null) {
                parent.commentaryText.clearAnimation();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The scheduler and scheduledTask are set together in startScoreRefresh. cancel(true)
        // interrupts a tick that is running, and nulling the scheduler makes a later stop skip
        // this block.
        if (scheduler != null) {
            scheduledTask.cancel(true);
            scheduler.shutdownNow();
            scheduler = null;
        }
        // Releases the speech engine. onPause leaves it running, so this and onResume are the two
        // places it is shut down.
        if (speech != null) {
            speech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Polling starts before the speech engine is replaced. The first tick runs on the executor
        // at once, but its fetch is posted to the UI thread and runs after onResume returns, by
        // which time the new engine is in place.
        startScoreRefresh();
        // The engine from a previous resume is still alive because onPause keeps it, so it is shut
        // down before a new one is built.
        if (speech != null) {
            speech.shutdown();
        }
        speech = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The UK locale is set only when initialization did not fail. On failure the
                // engine is kept without a language being set.
                if (status != TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.UK);
                }
            }
        });
        super.onResume();
    }

    /**
     * Stops polling but leaves the TextToSpeech running. The next onResume or onDestroy shuts it
     * down.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (scheduler != null) {
            scheduledTask.cancel(true);
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    /**
     * Each call builds a fresh executor and overwrites scheduler and scheduledTask, so it relies
     * on onPause having stopped the previous one. When there is no activity or no network it only
     * shows a toast, and polling waits for the next onResume.
     */
    private synchronized void startScoreRefresh() {
        try {
            if (getActivity() != null && isNetworkAvailable()) {
                try {
                    scheduler = Executors.newSingleThreadScheduledExecutor();
                    // Zero initial delay and a one-second fixed rate. The executor thread does no
                    // network or view work itself; it only posts a Runnable to the UI thread.
                    scheduledTask = scheduler.scheduleAtFixedRate(new Runnable() {
                        @Override
                        public void run() {
                            // While getActivity() returns null the tick posts nothing, but the scheduler
                            // keeps running until onDestroy or onPause stops it.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The counter is incremented before the fetch, so the
                                            // first request sees elapsedSeconds equal to 1 and the
                                            // footer check for 3 matches on the third tick.
                                            elapsedSeconds += 1;
                                            fetchScorecard();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });

                            }
                        }
                    }, 0, 1, TimeUnit.SECONDS);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                Toast.makeText(context, "No internet! Please try again" , Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // method used to save app preferences
    public static void savePreference(LiveLineFragment parent, String keyToSave, String valueToSave) {
        // Writes only when the stored value is empty or differs from the new one. For example,
        // stored "1" and new "1" skips the write, while stored "1" and new "0" writes. With a null
        // preferences object nothing happens.
        if (parent.preferences != null && (TextUtils.isEmpty(parent.preferences.getString(keyToSave, "")) || !parent.preferences.getString(keyToSave, "")
                .equals(valueToSave))) {
            SharedPreferences.Editor editor = parent.preferences.edit();
            editor.putString(keyToSave, valueToSave);
            // apply() commits asynchronously, while the in-memory value is updated at once, so
            // showFooterAd reading right after this sees the new value.
            editor.apply();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_line_main, container, false);
        // showFooterAd and savePreference both check preferences for null and do nothing without
        // it.
        preferences = CricketGuru.getInstance().getPreferences();
        activityContext = getActivity();
        footerAdImage = rootView.findViewById(R.id.adCustomeFooter);
        adsLayout = rootView.findViewById(R.id.llAds);
        CheckBox speaker = rootView.findViewById(R.id.Speaker);
        // The listener only updates speakerEnabled. It does not touch the speech engine, which
        // onResume creates regardless of the checkbox.
        speaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                speakerEnabled = isChecked;
            }
        });
        adView = rootView.findViewById(R.id.adView);
        testLayout = rootView.findViewById(R.id.llTest);
        odiLayout = rootView.findViewById(R.id.llODI);
        testTeamAText = rootView.findViewById(R.id.TestTeamA);
        testTeamBText = rootView.findViewById(R.id.TestTeamB);
        testTeamARate1Text = rootView.findViewById(R.id.TestTeamARate1);
        testTeamARate2Text = rootView.findViewById(R.id.TestTeamARate2);
        testTeamBRate1Text = rootView.findViewById(R.id.TestTeamBRate1);
        testTeamBRate2Text = rootView.findViewById(R.id.TestTeamBRate2);
        drawRateAText = rootView.findViewById(R.id.drawRateA);
        drawRateBText = rootView.findViewById(R.id.drawRateB);
        strikerFoursText = rootView.findViewById(R.id.striker4s);
        nonStrikerFoursText = rootView.findViewById(R.id.nonstriker4s);
        strikerSixText = rootView.findViewById(R.id.strikerSix);
        nonStrikerSixText = rootView.findViewById(R.id.nonstrikerSix);
        scrollView = rootView.findViewById(R.id.scrollView);
        summaryText = rootView.findViewById(R.id.summary);
        adContentText = rootView.findViewById(R.id.addContent);
        teamAText = rootView.findViewById(R.id.teama);
        teamBText = rootView.findViewById(R.id.teamb);
        oversText = rootView.findViewById(R.id.overs);
        currentRunRate = rootView.findViewById(R.id.ccRR);
        scoreText = rootView.findViewById(R.id.score);
        requiredRunRate = rootView.findViewById(R.id.RRR);
        scoreBText = rootView.findViewById(R.id.scoreb);
        rateAText = rootView.findViewById(R.id.rateA);
        rateBText = rootView.findViewById(R.id.rateB);
        favText = rootView.findViewById(R.id.fav);
        sessionOverText = rootView.findViewById(R.id.sessionover);
        sessionText = rootView.findViewById(R.id.session);
        sessionBText = rootView.findViewById(R.id.sessionb);
        sessionRunXText = rootView.findViewById(R.id.sessionrunx);
        sessionBallXText = rootView.findViewById(R.id.sessionballx);
        bowlerStatusText = rootView.findViewById(R.id.bowlerstatus);
        strikerBatsmanText = rootView.findViewById(R.id.strikerbatsman);
        batsmanText = rootView.findViewById(R.id.batsman);
        strikerRunsText = rootView.findViewById(R.id.strikerruns);
        strikerBallsText = rootView.findViewById(R.id.strikerballs);
        nonStrikerRunsText = rootView.findViewById(R.id.nonstrikerruns);
        nonStrikerBallsText = rootView.findViewById(R.id.nonstrikerballs);
        sixBallsLayout = rootView.findViewById(R.id.layout6Balls);
        targetText = rootView.findViewById(R.id.target);
        strikerSrText = rootView.findViewById(R.id.srStriker);
        otherSrText = rootView.findViewById(R.id.srOther);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        firstBallText = rootView.findViewById(R.id.textFirstballScore);
        secondBallText = rootView.findViewById(R.id.textSecondballScore);
        thirdBallText = rootView.findViewById(R.id.textThirdballScore);
        fourthBallText = rootView.findViewById(R.id.textFourthballScore);
        fifthBallText = rootView.findViewById(R.id.textFifthballScore);
        sixthBallText = rootView.findViewById(R.id.textSixthballScore);
        teamAImage = rootView.findViewById(R.id.img_teamA);
        teamBImage = rootView.findViewById(R.id.img_teamB);
        cardView = rootView.findViewById(R.id.card_view2222);
        commentaryText = rootView.findViewById(R.id.textView99);
        // Lets the commentary TextView scroll its own text. The touch listener set below works
        // alongside this scrolling, and the outer scroll view gets a listener of its own.
        commentaryText.setMovementMethod(new ScrollingMovementMethod());
        scrollView.setOnTouchListener(new ScrollTouchListener(this));

        commentaryText.setOnTouchListener(new TextTouchListener(this));
        Animation bounceAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorPrimary);
        // The refresh spinner is shown before any request has started. The response and failure
        // paths in fetchScorecard are where it is stopped.
        startRefresh(swipeRefresh);
        // A default ad request is loaded into the banner. The listener is attached after loadAd is
        // called.
        AdRequest adRequest = new AdRequest.Builder().build();


        adView.loadAd(adRequest);

        adView.setAdListener(new AdLoadListener(this));


        return rootView;
    }


    /**
     * Runs on the UI thread once per tick. Each call enqueues a new request without waiting for
     * the previous one, so responses are applied in the order they arrive.
     */
    void fetchScorecard() {
        try {
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    HashMap<String, Object> params = new HashMap<>();
                    // The match id is read from a static field on HomeActivity and sent as a
                    // string on every request, so changing that field switches the match from the
                    // next tick.
                    params.put("MatchId", HomeActivity.matchId + "");
                    Call<ArrayList<MatchItem>> liveMatchDataCall = createApiService(baseURL()).getLiveMatchData(params);
                    liveMatchDataCall.enqueue(new Callback<ArrayList<MatchItem>>() {
                        @Override
                        public void onResponse(Call<ArrayList<MatchItem>> call, Response<ArrayList<MatchItem>> response) {
                            try {
                                // Only HTTP 200 is parsed. Any other code shows the api_error
                                // toast and stops the spinner.
                                if (response.code() == 200) {
                                    // Only the first list item is read. Its config JSON is parsed
                                    // with Gson, and the version string goes through
                                    // Integer.parseInt. A non-numeric version throws, and the
                                    // outer catch stops the spinner and drops this response.
                                    String configJson = response.body().get(0).getConfigJson();
                                    ConfigResponse configData = new Gson().fromJson(configJson, ConfigResponse.class);
                                    final int version = Integer.parseInt(configData.getData().getAppVersion());
                                    if (response.body().get(0).getConfigJson() != null) {


                                        // The runs JSON fills the odds, session and summary views
                                        // below. result comes from the config, and runsInfo comes
                                        // from the runs JSON.
                                        if (response.body().get(0).getRunsJson() != null) {
                                            RunsResponse runsResponse = new Gson().fromJson(response.body().get(0).getRunsJson(), RunsResponse.class);
                                            final AppConfig result = configData.getData();
                                            final RunsInfo runsInfo = runsResponse.getRuns();
                                            strikerFoursText.setText(result.getFours());
                                            nonStrikerFoursText.setText(result.getNsFours());
                                            strikerSixText.setText(result.getSixes());
                                            nonStrikerSixText.setText(result.getNsSixes());

                                            // A match type of "Test", compared without case, shows
                                            // the Test odds layout with its two rates per team and
                                            // the draw rates. Any other type shows the ODI layout,
                                            // whose rate and session views are filled from
                                            // runsInfo further down.
                                            if (result.getMatchType().equalsIgnoreCase("Test")) {
                                                odiLayout.setVisibility(View.GONE);
                                                testLayout.setVisibility(View.VISIBLE);

                                                testTeamAText.setText(result.getTestTeamA());
                                                testTeamBText.setText(result.getTestTeamB());
                                                testTeamARate1Text.setText(result.getTestTeamARate1());
                                                testTeamARate2Text.setText(result.getTestTeamARate2());
                                                testTeamBRate1Text.setText(result.getTestTeamBRate1());
                                                testTeamBRate2Text.setText(result.getTestTeamBRate2());
                                                drawRateAText.setText(result.getTestDrawRate1());
                                                drawRateBText.setText(result.getTestDrawRate2());
                                            } else {
                                                testLayout.setVisibility(View.GONE);
                                                odiLayout.setVisibility(View.VISIBLE);


                                            }

                                            // Example: first response "1" sets animateScore and
                                            // stores "1". The next "1" turns animation off. A
                                            // following "4" turns it on and stores "4", so
                                            // showBall blinks only on changes.
                                            if (lastBall.equalsIgnoreCase("")) {
                                                animateScore = true;
                                                lastBall = result.getScore();
                                            } else {
                                                currentBall = result.getScore();
                                                if (currentBall.equalsIgnoreCase(lastBall)) {
                                                    animateScore = false;
                                                } else {
                                                    animateScore = true;
                                                    lastBall = result.getScore();
                                                }
                                            }


                                            // a failure here resets both strike rates and skips the rest of this block
                                            try {
                                                // Strike rates are computed from the run and ball
                                                // texts already on screen, and those texts are only
                                                // rewritten later in this handler. The figures
                                                // therefore come from the previous response. A "-"
                                                // in the runs text skips that batsman.
                                                if (!strikerRunsText.getText().toString().contains("-")) {

                                                    if (!TextUtils.isEmpty(strikerRunsText.getText())
                                                            && !TextUtils.isEmpty(strikerBallsText.getText())) {
                                                        double r1 = Integer.parseInt(strikerRunsText.getText().toString().trim());
                                                        double b1 = Integer.parseInt(strikerBallsText.getText().toString().trim());
                                                        // Runs over balls times 100, with the fraction
                                                        // dropped by the int cast and then shown as a
                                                        // double. For example, 45 runs off 30 balls gives
                                                        // "150.0", and 10 off 3 gives 333.33, shown as
                                                        // "333.0".
                                                        double sr = (int) (r1 / b1 * 100.0);
                                                        strikerSrText.setText(sr + "");
                                                    }
                                                }
                                                if (!nonStrikerRunsText.getText().toString().contains("-")) {

                                                    if (!TextUtils.isEmpty(nonStrikerRunsText.getText())
                                                            && !TextUtils.isEmpty(nonStrikerBallsText.getText())) {

                                                        double r1 = Integer.parseInt(nonStrikerRunsText.getText().toString().trim());
                                                        double b1 = Integer.parseInt(nonStrikerBallsText.getText().toString().trim());
                                                        double sr = (int) (r1 / b1 * 100.0);
                                                        otherSrText.setText(sr + "");
                                                    }
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                otherSrText.setText("0.0");
                                                strikerSrText.setText("0.0");
                                            }

                                            try {
                                                // Promotional text is shown only when present. An
                                                // empty value hides the view, so stale text does not
                                                // linger.
                                                if (!TextUtils.isEmpty(result.getCricketGuruAdContent())) {
                                                    adContentText.setVisibility(View.VISIBLE);
                                                    adContentText.setText(result.getCricketGuruAdContent());
                                                } else {
                                                    adContentText.setVisibility(View.GONE);
                                                }

                                                if ((result.getScore().contains("break") || result.getScore().contains("time"))
                                                        && !(result.getLast6Balls().equalsIgnoreCase("------"))) {
                                                    if (result.getTotalBalls().equalsIgnoreCase("00")) {

                                                    }
                                                }
                                                // The team scores, overs and ball row are updated
                                                // only when the score text is non-empty. Otherwise
                                                // the previous values stay. Overs are shown as e.g.
                                                // "17.3 Overs ".
                                                if (commentaryText.getText() != null && result.getScore().length() > 0) {
                                                    scoreText.setText(result.getWicketA());
                                                    scoreBText.setText(result.getWicketB());
                                                    oversText.setText(result.getOversA() + " Overs ");
                                                    // showBall is called after animateScore has been set
                                                    // above for this response, so the blink reflects
                                                    // this tick's comparison.
                                                    LiveLineFragment.showBall(LiveLineFragment.this, result);

                                                }

                                                // The banner URL is teamURL() plus the path from the
                                                // response. noti_logo is shown while loading and on
                                                // error. The path is stored before the load, so a
                                                // failed load is not retried until the path changes.
                                                if (getActivity() != null && !TextUtils.isEmpty(result.getTeamABanner()) && !result.getTeamABanner().equals(teamAImageUrl)) {
                                                    teamAImageUrl = result.getTeamABanner();
                                                    RequestOptions placeholderRequestOptions = new RequestOptions();
                                                    placeholderRequestOptions = placeholderRequestOptions.placeholder(R.drawable.noti_logo).centerCrop();
                                                    placeholderRequestOptions = placeholderRequestOptions.error(R.drawable.noti_logo);
                                                    Glide.with(activityContext).load(teamURL() + result.getTeamABanner())
                                                            .apply(placeholderRequestOptions).into(teamAImage);
                                                }
                                                if (getActivity() != null && !TextUtils.isEmpty(result.getTeamBBanner()) && !result.getTeamBBanner().equals(teamBImageUrl)) {
                                                    teamBImageUrl = result.getTeamBBanner();
                                                    RequestOptions placeholderRequestOptions = new RequestOptions();
                                                    placeholderRequestOptions = placeholderRequestOptions.placeholder(R.drawable.noti_logo).centerCrop();
                                                    placeholderRequestOptions = placeholderRequestOptions.error(R.drawable.noti_logo);
                                                    Glide.with(activityContext).load(teamURL() + result.getTeamBBanner())
                                                            .apply(placeholderRequestOptions).into(teamBImage);
                                                }


                                                // Only the part of the title before "|" is searched.
                                                // Example: "C.RR: 7.50, R.RR: 9.20 | ..." splits
                                                // into "" and ": 7.50, R.RR: 9.20 ", then into ":
                                                // 7.50, " and ": 9.20 ". A title without "|" makes
                                                // substring throw, and the outer catch ends this
                                                // update.
                                                if (result.getTitle().substring(0, result.getTitle().indexOf("|")).contains("C.RR")) {
                                                    String[] strings = result.getTitle().substring(0, result.getTitle().indexOf("|")).split("C.RR");

                                                    String[] runRates = strings[1].split("R.RR");
                                                    String crr = "";
                                                    String rrr = "0.0";
                                                    // Colons and commas are stripped before trimming, so
                                                    // ": 7.50, " is displayed as "C.R.R : 7.50".
                                                    if (runRates[0].contains(":")) {
                                                        crr = runRates[0].replace(":", "");
                                                        if (crr.contains(",")) {
                                                            crr = crr.replace(",", "");
                                                        }
                                                    } else {
                                                        crr = runRates[0];
                                                    }
                                                    currentRunRate.setText("C.R.R : " + crr.trim());
                                                    try {
                                                        // With no "R.RR" segment there is only one part, and
                                                        // the required rate stays at its "0.0" default.
                                                        if (runRates.length >= 2 && runRates[1] != null) {
                                                            if (runRates[1].contains(":")) {
                                                                rrr = runRates[1].replace(":", "");
                                                                if (rrr.contains(",")) {
                                                                    rrr = rrr.replace(",", "");
                                                                }
                                                            } else {
                                                                rrr = runRates[1];
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                    requiredRunRate.setText("R.R.R : " + rrr.trim());
                                                }


                                                // The batsman field is pipe-separated, e.g.
                                                // "Kohli|Rohit": the part before "|" goes to
                                                // strikerBatsmanText and the part after goes to
                                                // batsmanText.
                                                strikerBatsmanText.setText(result.getBatsman().substring(0, result.getBatsman().indexOf("|")));
                                                batsmanText.setText(result.getBatsman().substring(result.getBatsman().indexOf("|") + 1));

                                                // oversB carries runs before "|" and balls after it,
                                                // each as "nonStriker,striker", e.g. "23,45|18,30"
                                                // gives non-striker 23 off 18 and striker 45 off 30.
                                                String runsPart = result.getOversB().substring(0, result.getOversB().indexOf("|"));
                                                if (runsPart != null && runsPart.length() > 0) {
                                                    String[] split = runsPart.split(",");

                                                    if (split.length > 0) {
                                                        if (split[0] != null) {
                                                            nonStrikerRunsText.setText(split[0]);
                                                        }
                                                        if (split.length > 1 && split[1] != null) {
                                                            strikerRunsText.setText(split[1]);
                                                        }
                                                        // The batting card is shown when the runs part
                                                        // yields at least one piece. A runs part made only
                                                        // of commas, e.g. ",,", splits to an empty array and
                                                        // hides the card.
                                                        cardView.setVisibility(View.VISIBLE);

                                                    } else {
                                                        cardView.setVisibility(View.GONE);
                                                    }

                                                }

                                                // The balls part fills the ball counts the same way
                                                // as the runs part, but it never changes the card's
                                                // visibility.
                                                String ballsPart = result.getOversB().substring(result.getOversB().indexOf("|") + 1);
                                                if (ballsPart != null && ballsPart.length() > 0) {

                                                    String[] split = ballsPart.split(",");

                                                    if (split.length > 0) {
                                                        if (split[0] != null) {
                                                            nonStrikerBallsText.setText(split[0]);
                                                        }
                                                        if (split.length > 1 && split[1] != null) {
                                                            strikerBallsText.setText(split[1]);
                                                        }
                                                    }


                                                }


                                                // A bowler value of "0" leaves the previous bowler
                                                // text in place. The same value hides the six-balls
                                                // row further down.
                                                if (result.getBowler() != null && !result.getBowler().equals("0")) {
                                                    bowlerStatusText.setText(result.getBowler());


                                                }

                                                // A total-balls value that is empty or "0" hides the
                                                // target line. "00" leaves the target line's
                                                // visibility and text as they were. Any other value
                                                // shows the line and tries to recompute it.
                                                if (result.getTotalBalls() != null && !result.getTotalBalls().equalsIgnoreCase("") && !result.getTotalBalls().equalsIgnoreCase("0")) {
                                                    if (!result.getTotalBalls().equalsIgnoreCase("00")) {
                                                        targetText.setVisibility(View.VISIBLE);
                                                        try {

                                                            // Runs are read from the score texts set earlier in
                                                            // this handler, up to the "/". Example: team B
                                                            // "180/6" and team A "150/4" give 180 - 150 + 1 = 31
                                                            // runs needed.
                                                            int runsB = Integer.parseInt(scoreBText.getText().toString().substring(0, scoreBText.getText().toString().indexOf("/")));
                                                            int runsA = Integer.parseInt(scoreText.getText().toString().substring(0, scoreText.getText().toString().indexOf("/")));
                                                            int req = runsB - runsA + 1;
                                                            // Overs "17.3" gives 17 * 6 + 3 = 105 balls bowled,
                                                            // so a total of "120" leaves 15 balls. Any parse
                                                            // failure is caught here, and the target line keeps
                                                            // its old text.
                                                            int neededBalls = Integer.parseInt(result.getTotalBalls()) - (Integer.parseInt(result.getOversA().substring(0, result.getOversA().indexOf("."))) * 6 + Integer.parseInt(result.getOversA().substring(result.getOversA().indexOf(".") + 1)));
                                                            targetText.setText(result.getTeamA() + " needs " + req + " runs in " + neededBalls + " balls to win");
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                    }

                                                } else {
                                                    targetText.setVisibility(View.GONE);
                                                }
                                                // Odds, session and summary views are filled from
                                                // the runs JSON. These lines run even when the ODI
                                                // layout is hidden for a Test match.
                                                rateAText.setText(runsInfo.getRateA());
                                                rateBText.setText(runsInfo.getRateB());
                                                sessionText.setText(runsInfo.getSessionA());
                                                sessionBText.setText(runsInfo.getSessionB());
                                                sessionOverText.setText(runsInfo.getSessionOver());
                                                favText.setText(runsInfo.getFavourite());
                                                summaryText.setText(runsInfo.getSummary().trim());
                                                sessionRunXText.setText(runsInfo.getRunsA());
                                                sessionBallXText.setText(runsInfo.getRunsB());

                                                sixBallsLayout.setVisibility(result.getBowler().equalsIgnoreCase("0") ? View.GONE : View.VISIBLE);
                                                if (result.getCricketGuru() != null) {
                                                    if (result.getCricketGuru().trim().equals("1")) {
                                                        // The popup fires only on the tick where the counter
                                                        // equals the server-supplied timer, e.g. timer "10"
                                                        // on the tenth tick. It also needs the flag "1" and
                                                        // a non-empty URL and rateA value.
                                                        if (elapsedSeconds == Integer.parseInt(result.getCricketGuruTimer().trim())) {

                                                            if (!TextUtils.isEmpty(result.rateA) && !TextUtils.isEmpty(result.getCricketGuruUrl())) {
                                                                showAdPopup(result.getCricketGuruUrl().trim(), result.rateA.trim());
                                                            }
                                                        }
                                                    }
                                                }

                                                // The footer settings are saved under fixed keys,
                                                // and showFooterAd reads them back under the same
                                                // keys.
                                                if (!TextUtils.isEmpty(result.getCricketGuruFooter())) {
                                                    savePreference(LiveLineFragment.this, "starMainfooter", result.getCricketGuruFooter());
                                                }

                                                if (!TextUtils.isEmpty(result.getCricketGuruFooterUrl())) {
                                                    savePreference(LiveLineFragment.this, "starMainfooterurl", result.getCricketGuruFooterUrl());
                                                }


                                                if (!TextUtils.isEmpty(result.getCricketGuruFooterRedirect())) {
                                                    savePreference(LiveLineFragment.this, "starMainfooterredirect", result.getCricketGuruFooterRedirect());
                                                    // The footer ad is set up once, on the third tick,
                                                    // and only if a redirect value came in that
                                                    // response. Later responses only refresh the stored
                                                    // preferences.
                                                    if (elapsedSeconds == 3) {
                                                        showFooterAd();
                                                    }
                                                }
                                                // Every exit from a handled response calls
                                                // stopRefresh, so the spinner started in onCreateView does
                                                // not stay visible.
                                                stopRefresh(swipeRefresh);
                                            } catch (Exception ex) {
                                                stopRefresh(swipeRefresh);
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    // A non-200 code stops the spinner and shows a toast. Because
                                    // polling continues, the toast can repeat every second while
                                    // the server keeps failing.
                                    stopRefresh(swipeRefresh);
                                    showToast(activityContext, LiveLineFragment.this.getString(R.string.api_error));
                                }
                            } catch (Exception ex) {
                                stopRefresh(swipeRefresh);
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ArrayList<MatchItem>> call, Throwable t) {
                            // On a transport failure only the message is logged and no toast is
                            // shown. The next tick tries again.
                            stopRefresh(swipeRefresh);
                            Log.e("onFailure ", "" + t.getMessage());
                        }
                    });
                } else {
                    // The no-internet toast is shown on each tick while the network is
                    // unavailable.
                    showToast(activityContext, getString(R.string.no_internet));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the footer from the stored "starMainfooter" flag: "1" shows a custom image footer
     * and hides the ad banner, any other non-empty value shows the ad banner, and an empty or
     * missing value changes nothing.
     */
    private void showFooterAd() {
        try {
            if (preferences != null && !TextUtils.isEmpty(preferences.getString("starMainfooter", ""))) {
                if (preferences.getString("starMainfooter", "").equals("1")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                adsLayout.setVisibility(View.VISIBLE);
                                footerAdImage.setVisibility(View.VISIBLE);
                                adView.setVisibility(View.GONE);
                                // The footer image URL comes from preferences. The memory cache is
                                // skipped, so each call loads the image from Glide's disk cache or
                                // the network.
                                Glide.with(LiveLineFragment.this).load(preferences.getString("starMainfooterurl", "")).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(footerAdImage);
                                footerAdImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (getActivity() != null) {
                                            // The redirect URL is read at click time, so a click
                                            // uses the value saved most recently by
                                            // fetchScorecard, not the one stored when the footer
                                            // was first shown.
                                            openUrl(preferences.getString("starMainfooterredirect", ""));
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The banner layout becomes visible and the custom image is hidden.
                            // The AdView was already loaded in onCreateView, so this only changes
                            // visibility.
                            adsLayout.setVisibility(View.VISIBLE);
                            adView.setVisibility(View.VISIBLE);

                            footerAdImage.setVisibility(View.GONE);

                        }
                    });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}

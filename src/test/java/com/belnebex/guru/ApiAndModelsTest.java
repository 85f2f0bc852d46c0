/*
 * Checks the four base URLs and Retrofit's base URL rule, then parses small JSON strings with Gson
 * to pin how the models map keys and which fields stay null.
 */
package com.belnebex.guru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belnebex.guru.fragments.BaseFragment;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import app.cricket.model.AppConfig;
import app.cricket.model.ConfigResponse;
import app.cricket.model.MatchListResponse;
import app.cricket.model.RunsResponse;
import app.cricket.model.ScoreResponse;

public class ApiAndModelsTest extends AppTestBase {

    @Test
    public void nativeUrlsComeFromTheBuildSettingAndTheClientRefusesAPathWithoutSlash() {
        BaseFragment fragment = new BaseFragment();
        String server = System.getProperty("server.url");
        // Put into a set so that a size of 4 proves the four URLs are all different.
        HashSet<String> urls = new HashSet<>(Arrays.asList(fragment.baseURL(), fragment.baseURLReg(), fragment.imageURL(), fragment.teamURL()));
        assertEquals(4, urls.size());
        for (String url : urls) {
            // Each URL must start with the build's server.url and end in "/", as Retrofit requires
            // of a base.
            assertTrue(url, url.startsWith(server) && url.endsWith("/"));
        }
        assertNotNull(fragment.createApiService(fragment.baseURL()));
        try {
            // Retrofit rejects a base URL without a trailing slash by throwing
            // IllegalArgumentException.
            fragment.createApiService(server + "api");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("baseUrl must end in /: " + server + "api", e.getMessage());
        }
    }

    @Test
    public void modelsKeepTrailingSpaceKeysAndLeaveAbsentKeysNull() {
        Gson gson = new Gson();
        // "ad1timer " with a trailing space fills ad1Timer, while "ad2timer" without one leaves
        // ad2Timer null, so the models match keys character for character.
        AppConfig config = gson.fromJson("{\"jsondata\":{\"ad1timer \":\"30\",\"ad2timer\":\"40\",\"Testdraw\":\"d\",\"rateA\":\"u\"}}",
                ConfigResponse.class).getData();
        assertEquals("30", config.ad1Timer);
        assertNull(config.ad2Timer);
        assertEquals("d", config.testDraw);
        assertEquals("u", config.rateA);
        assertNull(config.getScore());
        assertNull(gson.fromJson("{\"jsonruns\":{\"fav\":\"IND\"}}", RunsResponse.class).getRuns().getSummary());

        // MatchId arrives as a JSON number and reads back as Integer 7.
        MatchListResponse list = gson.fromJson("{\"AllMatch\":[{\"MatchId\":7,\"Result\":\"won\"}]}", MatchListResponse.class);
        // Wrapper types let an absent success stay null rather than false.
        assertNull(list.success);
        assertEquals(Integer.valueOf(7), list.getMatches().get(0).getMatchId());
        ScoreResponse score = gson.fromJson("{\"success\":true}", ScoreResponse.class);
        assertNull(score.getMatches());
        assertEquals(Boolean.TRUE, score.getSuccess());
    }
}

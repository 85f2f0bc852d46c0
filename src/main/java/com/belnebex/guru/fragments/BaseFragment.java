/*
 * Base class for the app's fragments, bundling a Retrofit client factory, network and UI helpers,
 * ad popups and link opening. The static block loads native-lib when the class is first used,
 * before any of the four native URL methods can run. onCreate stores the context that
 * showProgressDialog and showToastMessage read, so call those only after onCreate.
 */
package com.belnebex.guru.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.core.api.ApiService;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment extends Fragment {

    public Context context;
    public Retrofit retrofit;
    public ProgressDialog progressDialog;

    /**
     * Implemented in the native library loaded by the static block.
     */
    public native String baseURL();
    public native String baseURLReg();
    public native String imageURL();
    public native String teamURL();


    /**
     * Each call builds a new OkHttp client with 180-second connect and read timeouts and retry on
     * connection failure. It validates the base URL, replaces the retrofit field, and returns an
     * ApiService whose bodies Gson converts.
     */
    public ApiService createApiService(String baseURL){

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(180L, TimeUnit.SECONDS);
        builder.readTimeout(180L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        Objects.requireNonNull(baseURL, "baseUrl == null");
        HttpUrl baseHttpUrl = HttpUrl.parse(baseURL);
        Objects.requireNonNull(baseHttpUrl, "baseUrl == null");

        List<String> pathSegments = baseHttpUrl.pathSegments();

        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseHttpUrl);
        }

        Call.Factory callFactory = builder.build();
        Objects.requireNonNull(callFactory, "client == null");

            Gson gson =new Gson();

            GsonConverterFactory converterFactory =GsonConverterFactory.create(gson);
            Objects.requireNonNull(converterFactory, "factory == null");

        // Callbacks run on the main thread.
        Executor executor = new Handler(Looper.getMainLooper())::post;

        retrofit = new Retrofit.Builder().callFactory(callFactory).baseUrl(baseHttpUrl)
                .addConverterFactory(converterFactory).callbackExecutor(executor).build();
        return retrofit.create(ApiService.class);
    }

    /**
     * Returns false when the fragment has no activity or there is no connected active network.
     */
    public boolean isNetworkAvailable() {
        boolean isOnline = false;
        ConnectivityManager cm;
        if (getActivity() != null) {
            cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                isOnline = true;
            }
        }
        return isOnline;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each call replaces progressDialog, so dismissProgressDialog only reaches the most recently
     * shown dialog.
     */
    public void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void showToastMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The popup is posted to the UI thread, and an exception such as a missing activity is printed
     * instead of thrown.
     */
    public void showAdPopup(String imageUrl, String url) {
        try {
            getActivity().runOnUiThread(new AdPopup(this, imageUrl, url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows nothing while the fragment has no activity, though the toast itself uses the context
     * argument.
     */
    public void showToast(Context context, String message) {
        if (getActivity() != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both refresh helpers ignore a null layout and only change the state when it differs, so
     * repeated calls have no further effect.
     */
    public void startRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public void stopRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();

    }

    static
    {
        System.loadLibrary("native-lib");
    }

    /**
     * A null or empty url is ignored, and exceptions, including one from having no activity, are
     * printed rather than thrown.
     */
    public void openUrl(String url) {
        try {
            if (!(TextUtils.isEmpty(url))) {
                if (url.length() > 0) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getActivity().startActivity(browserIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

package com.belnebex.guru.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.core.api.ApiService;

import j.a0;
import j.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.d0;
import l.h_2;
import l.v;
import l.z;

/**
 * Shared helpers for the tab fragments: the context, the API client, the progress dialog, toasts,
 * refresh control and links.
 */
public class BaseFragment extends Fragment {

    public Context context;
    public d0 retrofit;
    public ProgressDialog progressDialog;

    /**
     * These are implemented in native-lib, which the static block loads when the class
     * initializes, before any instance can call them.
     */
    public native String baseURL();
    public native String baseURLReg();
    public native String imageURL();
    public native String teamURL();


    /**
     * Each call builds a new client and overwrites the retrofit field. Two client timeouts are set
     * to 180 seconds.
     */
    public ApiService createApiService(String baseURL){

        a0.a builder2 = new a0.a();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder2.x = j.k0.c_2.a("timeout", 180L, timeUnit);
        TimeUnit timeUnit2 = TimeUnit.SECONDS;
        builder2.y = j.k0.c_2.a("timeout", 180L, timeUnit2);
        builder2.f = true;
        z platform = z.c;

        List<h_2.a> converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // baseURL must be non-null and must parse. A null parse result is rejected with the same
        // message.
        Objects.requireNonNull(baseURL, "baseUrl == null");
        w baseHttpUrl = w.l.b(baseURL);
        Objects.requireNonNull(baseHttpUrl, "baseUrl == null");

        List<String> emptySegment = baseHttpUrl.g;

        // The path must end in "/". For example, "/api/" gives segments [api, ""] and passes,
        // while "/api" gives [api] and throws.
        if (!"".equals(emptySegment.get(emptySegment.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseHttpUrl);
        }

        j.e_2.a anObject = new a0(builder2);
        Objects.requireNonNull(anObject, "client == null");
        j.e_2.a anObject2 = anObject;

            e.f.d.j_2 gson =new e.f.d.j_2();

            l.i0.a.a convertorFactory =new l.i0.a.a(gson);
            Objects.requireNonNull(convertorFactory, "factory == null");
            converterFactories.add(convertorFactory);

        j.e_2.a anObject3 = anObject2;

            Objects.requireNonNull(anObject3, "factory == null");
            if (anObject3 == null) {
                anObject3 = new a0(new a0.a());
            }


        Executor executor = platform.a();

        List callALists = new ArrayList(callAdapterFactories);
        callALists.addAll(platform.a(executor));

        // Order decides which converter handles a type first: l.c_2, then the Gson-backed factory,
        // then v.a only when platform.a is true. The capacity matches that count.
        List<h_2.a> converterFactories2 = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        converterFactories2.add(new l.c_2());
        converterFactories2.addAll(converterFactories);
        converterFactories2.addAll(platform.a ? Collections.singletonList(v.a) : Collections.emptyList());



        List<h_2.a> converterList = Collections.unmodifiableList(converterFactories2);
        List callAdapterList = Collections.unmodifiableList(callALists);
        retrofit = new d0(anObject3, baseHttpUrl, converterList, callAdapterList, executor, false);
        return retrofit.a(ApiService.class);
    }

    /**
     * Returns false when detached from an activity or when no active network is connected.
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

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Needs the context set in onCreate. Each call makes a new dialog, and only the newest one can
     * be dismissed through dismissProgressDialog.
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
     * Builds the popup on the UI thread. If the fragment is detached, the resulting exception is
     * only printed.
     */
    public void showAdPopup(String imageUrl, String url) {
        try {
            getActivity().runOnUiThread(new AdPopup(this, imageUrl, url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike showToastMessage, this uses the given context and skips the toast once the fragment
     * is detached.
     */
    public void showToast(Context context, String message) {
        if (getActivity() != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void startRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.c()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public void stopRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.c()) {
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
     * Starts the viewer from the host activity. Null or empty urls are ignored, and failures,
     * including a detached fragment, are only printed.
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

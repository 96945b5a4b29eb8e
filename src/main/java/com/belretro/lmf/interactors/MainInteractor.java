/*
 * Fetches banner data and passes the parsed list of string maps to MainCallback.onGetBanner. The
 * request runs asynchronously; the body is read on OkHttp's worker thread, and parsing and the
 * callback run on the UI thread. Only a non-empty body with a non-empty parse result produces a
 * callback, so a failed request, an empty result or a parse exception reports nothing to the
 * caller.
 */
package com.belretro.lmf.interactors;

import android.app.Activity;

import com.belretro.lmf.callbacks.MainCallback;
import com.belretro.lmf.utilities.JsonUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class MainInteractor {
    OkHttpClient okHttpClient = new OkHttpClient();
    Activity activity;
    MainCallback mainCallback;

    public MainInteractor(Activity activity, MainCallback mainCallback) {
        this.activity = activity;
        this.mainCallback = mainCallback;
    }

    public void executeGetBanner() {
        Request request = new Request.Builder()
                .url("http://ads.us.e-planning.net/eb/4/YOUR_SITE_ID/YOUR_AD_ID?o=f&rnd=$RANDOM&th=YOUR_TH_ID&ma=1")
                .get()
                .build();

        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS); // connect timeout
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);    // socket timeout

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // An IOException from reading the body leaves onResponse, as its throws clause
                // allows, and no banner callback follows.
                final String jsonResponse = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            ArrayList<HashMap<String, String>> banner = JsonUtils.parseBanner(jsonResponse);
                            // For example, a parse that yields two maps calls onGetBanner with
                            // both, while zero maps or null calls nothing.
                            if ((!jsonResponse.isEmpty()) && (banner != null) && (!banner.isEmpty())) {
                                mainCallback.onGetBanner(banner);
                            }
                        } catch (Exception e) {
                            // A parse exception is only logged, and the caller is not told.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


}

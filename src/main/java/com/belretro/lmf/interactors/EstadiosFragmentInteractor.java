/*
 * Downloads the list of stadiums from the remote API and delivers it to an
 * EstadiosFragmentCallback on the Activity's UI thread. executeEstadios enqueues a fixed GET
 * request on the shared client with 30-second timeouts, so the network call never blocks the main
 * thread. The body is read on the OkHttp worker thread, then parsed with JsonUtils.parseEstadios
 * and dispatched inside runOnUiThread. Every failure collapses into onFailGetEstadios.
 */
package com.belretro.lmf.interactors;

import android.app.Activity;

import com.belretro.lmf.callbacks.EstadiosFragmentCallback;
import com.belretro.lmf.models.EstadioModel;
import com.belretro.lmf.utilities.JsonUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class EstadiosFragmentInteractor {

    OkHttpClient okHttpClient = new OkHttpClient();
    Activity activity;
    EstadiosFragmentCallback estadiosFragmentCallback;

    public EstadiosFragmentInteractor(Activity activity, EstadiosFragmentCallback estadiosFragmentCallback) {
        this.activity = activity;
        this.estadiosFragmentCallback = estadiosFragmentCallback;
    }

    public void executeEstadios() {
        Request request = new Request.Builder()
                .url("http://sports-data.example/api/apis/GetEstadios/1")
                .get()
                .build();

        // The timeouts are reapplied to the shared client before each call; a stalled connect or
        // read surfaces through onFailure after 30 seconds.
        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        estadiosFragmentCallback.onFailGetEstadios();
                    }
                });

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body string is captured here so the UI-thread runnable only parses it; an
                // IOException during the read reuses onFailure.
                final String jsonResponse;
                try {
                    jsonResponse = response.body().string();
                } catch (IOException e) {
                    onFailure(response.request(), e);
                    return;
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<EstadioModel> estadiosList = JsonUtils.parseEstadios(jsonResponse);

                        // An empty body, a null parse result or an empty list are all treated as
                        // failure, so the fragment only receives a list with at least one stadium.
                        if (!jsonResponse.isEmpty() && estadiosList != null && !estadiosList.isEmpty()) {
                            estadiosFragmentCallback.onSuccessGetEstadios(estadiosList);
                        } else {
                            estadiosFragmentCallback.onFailGetEstadios();
                        }
                    }
                });
            }
        });
    }
}

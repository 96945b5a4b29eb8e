/*
 * Fetches the current jornada and hands the parsed JornadaActualModel, or an error message, to a
 * HomeFragmentCallback. executeJornada enqueues a GET with 30-second timeouts and reads the body
 * on OkHttp's worker thread. It then parses the body and calls back on the UI thread through the
 * Activity.
 */
package com.belretro.lmf.interactors;

import android.app.Activity;

import com.belretro.lmf.callbacks.HomeFragmentCallback;
import com.belretro.lmf.models.JornadaActualModel;
import com.belretro.lmf.utilities.JsonUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class HomeFragmentInteractor {
    /**
     * One client per interactor; executeJornada sets its timeouts again each time it runs.
     */
    OkHttpClient okHttpClient = new OkHttpClient();
    Activity activity;

    private HomeFragmentCallback homeFragmentCallback;

    public HomeFragmentInteractor(Activity activity, HomeFragmentCallback homeFragmentCallback) {
        this.activity = activity;
        this.homeFragmentCallback = homeFragmentCallback;
    }

    public void executeJornada() {
        final Request request = new Request.Builder()
                .url("http://api.football.example/api/apis/GetJornadaActual/1")
                .get()
                .build();


        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS); // connect timeout
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);    // socket timeout

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        homeFragmentCallback.onFailGetPartidos("Jornada no disponible");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String jsonResponse;
                try {
                    jsonResponse = response.body().string();
                } catch (IOException e) {
                    // Sends a failed body read down the same path as a network failure, so the
                    // fragment gets one message for both. The return is needed because
                    // jsonResponse is unassigned here.
                    onFailure(response.request(), e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        JornadaActualModel jornadaActualModel = JsonUtils.parsePartidos(jsonResponse);
                        // Success needs only a non-empty body and a non-null model, and the
                        // model's contents are not inspected. No try surrounds the parse, so only
                        // these two checks lead to onFailGetPartidos.
                        if ((!jsonResponse.isEmpty()) && (jornadaActualModel!= null)) {
                            homeFragmentCallback.onSuccessGetPartidos(jornadaActualModel);
                        } else {
                            homeFragmentCallback.onFailGetPartidos("Jornada no disponible");
                        }
                    }
                });
            }
        });
    }

}

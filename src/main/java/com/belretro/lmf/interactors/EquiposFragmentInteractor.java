/*
 * Downloads the list of teams from the remote API and reports it to an EquiposFragmentCallback on
 * the Activity's UI thread. executeEquipos enqueues a fixed GET request on the shared client with
 * 30-second timeouts. The body is read on the OkHttp worker thread, then parsed with
 * JsonUtils.parseEquipos and dispatched inside runOnUiThread. Failures carry no message: the
 * callback only learns that the list could not be loaded.
 */
package com.belretro.lmf.interactors;

import android.app.Activity;

import com.belretro.lmf.callbacks.EquiposFragmentCallback;
import com.belretro.lmf.models.EquipoModel;
import com.belretro.lmf.utilities.JsonUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class EquiposFragmentInteractor {

    OkHttpClient okHttpClient = new OkHttpClient();
    Activity activity;
    EquiposFragmentCallback equiposFragmentCallback;

    public EquiposFragmentInteractor(Activity activity, EquiposFragmentCallback equiposFragmentCallback) {
        this.activity = activity;
        this.equiposFragmentCallback = equiposFragmentCallback;
    }

    public void executeEquipos() {

        Request request = new Request.Builder()
                .url("http://sports-data.example/api/apis/GetEquipos/1")
                .get()
                .build();

        // Timeouts mutate the shared client and are reapplied before each call, so a hung request
        // fails after 30 seconds.
        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        equiposFragmentCallback.onFailGetEquipos();
                    }
                });

            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String jsonResponse;
                // Reading the body can throw after a response arrives; routing that to onFailure
                // keeps a single failure path.
                try {
                    jsonResponse = response.body().string();
                } catch (IOException e) {
                    onFailure(response.request(), e);
                    return;
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<EquipoModel> equiposList = JsonUtils.parseEquipos(jsonResponse);

                        // Only a list with at least one team counts as success; an empty body, a
                        // null result or an empty list all call onFailGetEquipos.
                        if (!jsonResponse.isEmpty() && equiposList != null && !equiposList.isEmpty()) {
                            equiposFragmentCallback.onSuccessGetEquipos(equiposList);
                        } else {
                            equiposFragmentCallback.onFailGetEquipos();
                        }
                    }
                });
            }
        });
    }
}

/*
 * Fetches the match calendar from the remote API and hands the outcome to a
 * CalendarioFragmentCallback on the Activity's UI thread. executeGetCalendario enqueues a fixed
 * GET request, so the network work runs off the main thread. The OkHttp callback reads the body on
 * its worker thread, then parses it with JsonUtils.parseJornadas inside runOnUiThread. Any result
 * other than a non-empty list of jornadas ends in onFindError with the same message.
 */
package com.belretro.lmf.interactors;

import android.app.Activity;

import com.belretro.lmf.callbacks.CalendarioFragmentCallback;
import com.belretro.lmf.models.JornadaModel;
import com.belretro.lmf.utilities.JsonUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CalendarioFragmentInteractor {

    OkHttpClient okHttpClient = new OkHttpClient();
    CalendarioFragmentCallback calendarioFragmentCallback;
    Activity activity;

    public CalendarioFragmentInteractor(Activity activity, CalendarioFragmentCallback calendarioFragmentCallback) {
        this.activity = activity;
        this.calendarioFragmentCallback = calendarioFragmentCallback;
    }

    public void executeGetCalendario() {
        Request request = new Request.Builder()
                .url("http://sports-data.example/api/CmsAppData/Getpartidos/1/1")
                .get()
                .build();

        // The timeouts are set on the shared client before each enqueue, so a request that cannot
        // connect, or stalls while reading, fails after 30 seconds and reaches onFailure.
        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        calendarioFragmentCallback.onFindError("Calendario no disponible");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // onResponse is called for any HTTP status, so only the parsed content decides
                // success; a failure while reading the body reuses onFailure, giving the UI the
                // same error as a network failure.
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
                        ArrayList<JornadaModel> jornadasList = JsonUtils.parseJornadas(jsonResponse);

                        // An empty body, a null parse result and an empty list all count as "no
                        // calendar".
                        if (!jsonResponse.isEmpty() && jornadasList != null && !jornadasList.isEmpty()) {
                            calendarioFragmentCallback.onGetCalendario(jornadasList);
                        } else {
                            calendarioFragmentCallback.onFindError("Calendario no disponible");
                        }
                    }
                });
            }

        });
    }

}

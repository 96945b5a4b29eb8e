/*
 * Fetches the previa of one match by id from the league API and hands the parsed PreviaModel, or a
 * fixed error text, to a PreviaCallback. executeGetPrevia queues an OkHttp call with 30-second
 * connect and read timeouts. Both result paths switch to the UI thread through the stored Activity
 * before calling the callback.
 */
package com.belretro.lmf.interactors;

import android.app.Activity;

import com.belretro.lmf.callbacks.PreviaCallback;
import com.belretro.lmf.models.PreviaModel;
import com.belretro.lmf.utilities.JsonUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PreviaInteractor {

    OkHttpClient okHttpClient;
    Activity activity;
    PreviaCallback previaCallback;

    public PreviaInteractor(Activity activity, PreviaCallback mCallback) {
        this.okHttpClient = new OkHttpClient();
        this.activity = activity;
        this.previaCallback = mCallback;
    }

    public void executeGetPrevia(String idPartido) {
        // %1$S is the upper-case conversion, so letters in idPartido are sent upper-cased, and a
        // null id becomes the text "NULL" in the path.
        Request request = new Request.Builder()
                .url(String.format("http://api.football-league.example/api/apis/GetPrevia/%1$S", idPartido))
                .get()
                .build();
        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException throwable) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        previaCallback.onFindError("Previa no disponible");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String jsonResponse;
                try {
                    // A body that cannot be read is routed to onFailure, so the caller gets the
                    // same "Previa no disponible" as for a network failure.
                    jsonResponse = response.body().string();
                } catch (IOException e) {
                    onFailure(response.request(), e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreviaModel previaModel = JsonUtils.parsePrevia(jsonResponse);
                        // There is no list to test here: any non-null model parsed from a
                        // non-empty body counts as success.
                        if (!jsonResponse.isEmpty() && previaModel != null) {
                            previaCallback.onGetPrevia(previaModel);
                        } else {
                            previaCallback.onFindError("Previa no disponible");
                        }
                    }
                });

            }
        });
    }
}

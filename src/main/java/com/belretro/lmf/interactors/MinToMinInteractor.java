/*
 * Fetches a match's score and its minute-by-minute feed for a given match id and delivers them to
 * a MinToMinCallback. Both methods enqueue a GET with 30-second timeouts on the shared client,
 * read the body on OkHttp's worker thread and call back on the UI thread. The two methods do not
 * depend on each other and can run in any order. The score is parsed into a ScoreModel, while the
 * minute-by-minute body is passed on as a raw string.
 */
package com.belretro.lmf.interactors;

import android.app.Activity;

import com.belretro.lmf.callbacks.MinToMinCallback;
import com.belretro.lmf.models.ScoreModel;
import com.belretro.lmf.utilities.JsonUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class MinToMinInteractor {
    OkHttpClient okHttpClient = new OkHttpClient();
    Activity activity;
    MinToMinCallback minToMinCallback;

    public MinToMinInteractor(Activity activity, MinToMinCallback minToMinCallback) {
        this.activity = activity;
        this.minToMinCallback = minToMinCallback;
    }

    public void executeGetScore(String idPartido) {
        // The %1$S conversion inserts the first argument upper-cased. For example, id "ab12" gives
        // .../GetFechasDetalle/AB12, and a null id gives .../NULL.
        Request request = new Request.Builder()
                    .url(String.format("http://api.football.example/api/CmsAppData/GetFechasDetalle/%1$S", idPartido))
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
                        minToMinCallback.onFindError("Marcador no disponible");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String jsonResponse;
                try {
                    jsonResponse = response.body().string();
                } catch (IOException e) {
                    // A failed body read gives the same 'Marcador no disponible' as a network
                    // failure, and the return skips the unassigned string.
                    onFailure(response.request(), e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ScoreModel scoreModel = JsonUtils.parseScore(jsonResponse);
                        // A valid score reaches onGetScore. An empty body or a null ScoreModel
                        // ends the request with no callback at all, so onFindError here comes only
                        // from a network failure or a failed body read.
                        if ((!jsonResponse.isEmpty()) && (scoreModel != null)) {
                            minToMinCallback.onGetScore(scoreModel);
                        }
                    }
                });
            }
        });
    }

    public void executeGetMinToMin(String idPartido) {
        // Same upper-casing %1$S as executeGetScore, placed in the query: "ab12" becomes
        // matchid=AB12.
        Request request = new Request.Builder()
                    .url(String.format("http://api.football.example/widgetEG/minuto2.php?matchid=%1$S", idPartido))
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
                        minToMinCallback.onFindError("Minuto a minuto no disponible");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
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
                        // The raw body is forwarded without any check, so an empty string, or the
                        // body of an HTTP error status, reaches onGetMinToMin as it is.
                        minToMinCallback.onGetMinToMin(jsonResponse);
                    }
                });
            }
        });
    }
}

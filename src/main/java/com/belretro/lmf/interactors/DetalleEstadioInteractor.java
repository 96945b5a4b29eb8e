/*
 * Fetches one stadium's detail from the remote API and passes it to a DetalleEstadioCallback on
 * the Activity's UI thread. executeGetDetalle builds the URL from the stadium id and enqueues the
 * request on the shared client with 30-second timeouts. The body is read on the OkHttp worker
 * thread, then parsed with JsonUtils.parseDetalleEstadio and dispatched inside runOnUiThread.
 * Transport errors, body read errors and unparseable content all end in onFindError.
 */
package com.belretro.lmf.interactors;

import android.app.Activity;

import com.belretro.lmf.callbacks.DetalleEstadioCallback;
import com.belretro.lmf.models.EstadioModel;
import com.belretro.lmf.utilities.JsonUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DetalleEstadioInteractor {

    OkHttpClient okHttpClient = new OkHttpClient();
    DetalleEstadioCallback detalleEstadioCallback;
    Activity activity;

    public DetalleEstadioInteractor(Activity activity, DetalleEstadioCallback detalleEstadioCallback) {
        this.activity = activity;
        this.detalleEstadioCallback = detalleEstadioCallback;
    }

    public void executeGetDetalle(String idEstadio) {

        // %1$S upper-cases the inserted id, so "st7" is requested as ".../GetDetalleEstadio/ST7".
        Request request = new Request.Builder()
                .url(String.format("http://sports-data.example/api/apis/GetDetalleEstadio/%1$S", idEstadio))
                .get()
                .build();


        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        detalleEstadioCallback.onFindError("Equipo no disponible");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {

                // A read failure is sent through onFailure so the callback gets one error path for
                // all failures.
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

                        EstadioModel estadioModel = JsonUtils.parseDetalleEstadio(jsonResponse);

                        // Any HTTP status reaches this point; only a non-empty body that parses to
                        // a non-null model counts as success.
                        if (!jsonResponse.isEmpty() && estadioModel != null) {
                            detalleEstadioCallback.onGetDetalle(estadioModel);
                        } else {
                            detalleEstadioCallback.onFindError("Equipo no disponible");
                        }

                    }
                });

            }
        });
    }
}

/*
 * Loads a team's detail and its squad from the remote API and reports both to one
 * DetalleEquipoCallback on the Activity's UI thread. Both public methods follow the same path:
 * build a GET URL from the team id, set 30-second timeouts on the shared client, enqueue, read the
 * body on the OkHttp worker thread, then parse and dispatch inside runOnUiThread. The two requests
 * are independent and can be in flight together; each has its own success method, but both report
 * errors through onFindError, told apart only by the message text.
 */
package com.belretro.lmf.interactors;

import android.app.Activity;

import com.belretro.lmf.callbacks.DetalleEquipoCallback;
import com.belretro.lmf.models.EquipoModel;
import com.belretro.lmf.models.JugadorModel;
import com.belretro.lmf.utilities.JsonUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DetalleEquipoInteractor {

    /**
     * Shared by both requests, so timeouts set by either method apply to the client as a whole.
     */
    OkHttpClient okHttpClient = new OkHttpClient();
    DetalleEquipoCallback detalleEquipoCallback;
    Activity activity;

    public DetalleEquipoInteractor(Activity activity, DetalleEquipoCallback detalleEquipoCallback) {
        this.activity = activity;
        this.detalleEquipoCallback = detalleEquipoCallback;
    }

    /**
     * The id goes into the URL through %1$S; the upper-case conversion upper-cases it, so "ab12"
     * becomes ".../GetDetalleEquipo/AB12".
     */
    public void executeGetDetalle(String idEquipo) {

        Request request = new Request.Builder()
                .url(String.format("http://sports-data.example/api/apis/GetDetalleEquipo/%1$S", idEquipo))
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
                        detalleEquipoCallback.onFindError("Equipo no disponible");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String jsonResponse;
                try {
                    // The body is read here on the worker thread because runOnUiThread only
                    // receives the final string; if reading throws, onFailure is reused and the UI
                    // sees "Equipo no disponible".
                    jsonResponse = response.body().string();
                } catch (IOException e) {
                    onFailure(response.request(), e);
                    return;
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        EquipoModel equipoModel = JsonUtils.parseDetalleEquipo(jsonResponse);

                        // Success needs a non-empty body and a non-null model from
                        // parseDetalleEquipo; anything else, including an error page that fails to
                        // parse, gives the same error as a network failure.
                        if (!jsonResponse.isEmpty() && equipoModel != null) {
                            detalleEquipoCallback.onGetDetalle(equipoModel);
                        } else {
                            detalleEquipoCallback.onFindError("Equipo no disponible");
                        }
                    }
                });

            }
        });

    }


    /**
     * Same flow as executeGetDetalle against the players endpoint, with the id upper-cased in the
     * same way.
     */
    public void executeGetPlantilla(String idEquipo) {

        Request request = new Request.Builder()
                .url(String.format("http://sports-data.example/api/CmsAppData/GetJugadores/%1$S", idEquipo))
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
                        detalleEquipoCallback.onFindError("Plantilla no disponible");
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
                        ArrayList<JugadorModel> plantilla = JsonUtils.parseJugadores(jsonResponse);

                        // A squad with no players is reported as "Plantilla no disponible", just
                        // like a null parse result or an empty body.
                        if (!jsonResponse.isEmpty() && plantilla != null && !plantilla.isEmpty()) {
                            detalleEquipoCallback.onGetPlantilla(plantilla);
                        } else {
                            detalleEquipoCallback.onFindError("Plantilla no disponible");
                        }
                    }
                });
            }

        });

    }
}

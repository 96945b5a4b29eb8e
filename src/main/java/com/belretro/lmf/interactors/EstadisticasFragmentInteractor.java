/*
 * Fetches tournament statistics, champions, top scorers, the GetGuanteOro list and a video list
 * over HTTP, and hands each parsed result to an EstadisticasFragmentCallback. Every execute method
 * builds a GET request, sets 30-second connect and read timeouts on the one shared OkHttpClient,
 * and enqueues the call so the network work runs off the calling thread. The response body is read
 * to a string on OkHttp's worker thread, and parsing and the callback then run on the UI thread
 * through the Activity's runOnUiThread. A network failure, an empty body, or a null or empty parse
 * result each end in onFindError with a message for that kind of data. The calls do not depend on
 * one another and can be made in any order.
 */
package com.belretro.lmf.interactors;

import android.app.Activity;

import com.belretro.lmf.callbacks.EstadisticasFragmentCallback;
import com.belretro.lmf.models.CampeonModel;
import com.belretro.lmf.models.EstadisticaModel;
import com.belretro.lmf.models.GoleadorModel;
import com.belretro.lmf.models.GuanteOroModel;
import com.belretro.lmf.models.VideoModel;
import com.belretro.lmf.utilities.JsonUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class EstadisticasFragmentInteractor {
    /**
     * Used only to call runOnUiThread, so every callback below reaches the fragment on the main
     * thread and not on OkHttp's worker thread.
     */
    Activity activity;
    /**
     * Receives every result and error from all eight requests. The four statistics requests all
     * report success through onGetEstasTorneo, so the callback alone cannot tell which of them
     * answered.
     */
    EstadisticasFragmentCallback estadisticasFragmentCallback;

    public EstadisticasFragmentInteractor(Activity activity, EstadisticasFragmentCallback estadisticasFragmentCallback) {
        this.activity = activity;
        this.estadisticasFragmentCallback = estadisticasFragmentCallback;
    }

    /**
     * This field is declared after the constructor but is still set before the constructor body
     * runs, because Java runs field initializers first. One client carries every request from this
     * interactor, so the timeout setters in each method change this shared instance.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Returns as soon as the call is queued; the statistics list or an error arrives later through
     * the callback.
     */
    public void executeGetEstadisticasTorneo() {
        Request request = new Request.Builder()
                .url("http://api.football.example/api/CmsAppData/GetEstadisticaTorneo/1")
                .get()
                .build();

        // Each execute method sets the same 30-second values on the shared client, so the order in
        // which the methods are called does not change the timeouts a request gets.
        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS); // connect timeout
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);    // socket timeout

        // OkHttp invokes onFailure or onResponse later, on a background dispatcher thread and not
        // on the thread that called this method.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Posted to the main thread so that a failure reaches the callback on the same
                // thread as a success does.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        estadisticasFragmentCallback.onFindError("Estadisticas no disponibles");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read here on the worker thread because reading it is network I/O,
                // and only the finished string is posted. OkHttp also calls onResponse for HTTP
                // error statuses, so an error page goes through the same parse and checks. If
                // reading throws, onFailure reports it as for a request that got no answer.
                final String jsonResponse;
                try {
                    jsonResponse = response.body().string();
                } catch (IOException e) {
                    // The return is required: on this path the final jsonResponse was never
                    // assigned, so the code below could not use it.
                    onFailure(response.request(), e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Runs on the main thread with the string captured on the worker thread.
                        // The parser is called even for an empty body, before the emptiness test
                        // below.
                        ArrayList<EstadisticaModel> estadisticasTorneo = JsonUtils.parseEstadisticasTorneo(jsonResponse);
                        // All three checks must pass. An empty body, a null result or a zero-item
                        // list each go to onFindError, while a 3-item list, for example, goes to
                        // onGetEstasTorneo with those 3 items. No try surrounds the parse here, so
                        // only these checks decide the error path.
                        if ((!jsonResponse.isEmpty()) && (estadisticasTorneo != null) && (!estadisticasTorneo.isEmpty())) {
                            estadisticasFragmentCallback.onGetEstasTorneo(estadisticasTorneo);
                        } else {
                            estadisticasFragmentCallback.onFindError("Estadisticas no disponibles");
                        }
                    }
                });
            }
        });
    }

    /**
     * Same flow, timeouts and error message as executeGetEstadisticasTorneo, against the
     * GetEstadisticaTorneoLocal endpoint.
     */
    public void executeGetEstadisticasLocal() {
        Request request = new Request.Builder()
                   .url("http://api.football.example/api/CmsAppData/GetEstadisticaTorneoLocal/1")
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
                        estadisticasFragmentCallback.onFindError("Estadisticas no disponibles");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String jsonResponse;
                try {
                    jsonResponse = response.body().string();
                } catch (IOException e) {
                    // As above, a failed body read takes the onFailure path, and the return keeps
                    // the code below from touching the unassigned string.
                    onFailure(response.request(), e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Only this method parses with parseEstadisticasLocal; success still goes
                        // to onGetEstasTorneo.
                        ArrayList<EstadisticaModel> estadisticasTorneo = JsonUtils.parseEstadisticasLocal(jsonResponse);
                        if ((!jsonResponse.isEmpty()) && (estadisticasTorneo != null) && (!estadisticasTorneo.isEmpty())) {
                            estadisticasFragmentCallback.onGetEstasTorneo(estadisticasTorneo);
                        } else {
                            estadisticasFragmentCallback.onFindError("Estadisticas no disponibles");
                        }
                    }
                });
            }
        });
    }

    /**
     * Same flow as the two methods above, against the GetEstadisticaTorneoVisita endpoint.
     */
    public void executeGetEstadisticasVisit() {
        Request request = new Request.Builder()
                .url("http://api.football.example/api/CmsAppData/GetEstadisticaTorneoVisita/1")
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
                        estadisticasFragmentCallback.onFindError("Estadisticas no disponibles");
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

                        // Parsed with parseEstadisticasVisit and, like the other statistics
                        // requests, delivered through onGetEstasTorneo or reported with the shared
                        // statistics message.
                        ArrayList<EstadisticaModel> estadisticasTorneo = JsonUtils.parseEstadisticasVisit(jsonResponse);
                        if ((!jsonResponse.isEmpty()) && (estadisticasTorneo != null) && (!estadisticasTorneo.isEmpty())) {
                            estadisticasFragmentCallback.onGetEstasTorneo(estadisticasTorneo);
                        } else {
                            estadisticasFragmentCallback.onFindError("Estadisticas no disponibles");
                        }
                    }
                });
            }
        });
    }
    /**
     * Same flow against the GetEstadisticaTorneoAcumulado endpoint.
     */
    public void executeGetEstadisticasAcumulada() {
        Request request = new Request.Builder()
                .url("http://api.football.example/api/CmsAppData/GetEstadisticaTorneoAcumulado/1")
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
                        estadisticasFragmentCallback.onFindError("Estadisticas no disponibles");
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

                        // Parses with parseEstadisticasTorneo, the same parser
                        // executeGetEstadisticasTorneo applies, so this body is read as the
                        // tournament statistics format.
                        ArrayList<EstadisticaModel> estadisticasTorneo = JsonUtils.parseEstadisticasTorneo(jsonResponse);
                        if ((!jsonResponse.isEmpty()) && (estadisticasTorneo != null) && (!estadisticasTorneo.isEmpty())) {
                            estadisticasFragmentCallback.onGetEstasTorneo(estadisticasTorneo);
                        } else {
                            estadisticasFragmentCallback.onFindError("Estadisticas no disponibles");
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches champions from a path ending in .xml and reports 'Campeones no disponibles' on every
     * failure path. From this method on, the parse and the callback sit inside a try.
     */
    public void executeGetCampeones() {
        Request request = new Request.Builder()
                .url("http://api.football.example/equipos/estadisticas/campeones.xml")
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
                        estadisticasFragmentCallback.onFindError("Campeones no disponibles");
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

                        // The try also covers onGetCampeones. If that callback throws, the
                        // exception is caught and onFindError follows, so the fragment can see a
                        // success and then an error for one request.
                        try {
                            ArrayList<CampeonModel> campeonesList = JsonUtils.parseCampeones(jsonResponse);
                            if ((!jsonResponse.isEmpty()) && (campeonesList != null) && (!campeonesList.isEmpty())) {
                                estadisticasFragmentCallback.onGetCampeones(campeonesList);
                            } else {
                                estadisticasFragmentCallback.onFindError("Campeones no disponibles");
                            }
                        } catch (Exception e) {
                            // Only logs; what the user sees comes from the onFindError call after
                            // it.
                            e.printStackTrace();
                            estadisticasFragmentCallback.onFindError("Campeones no disponibles");
                        }
                    }
                });
            }
        });
    }


    //GOLEADORES
    public void executeGetGoleadores() {
        // Fetches the top scorers from GetHombreGol and delivers them through onGetGoleadores,
        // with 'Goleadores no disponibles' for a network, read, empty, null or parse failure.
        Request request = new Request.Builder()
                .url("http://api.football.example/api/CmsAppData/GetHombreGol/1")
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
                        estadisticasFragmentCallback.onFindError("Goleadores no disponibles");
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

                        try {
                            ArrayList<GoleadorModel> goleadoresList = JsonUtils.parseGoleadores(jsonResponse);
                            // For example, a body parsed into 10 scorers goes to onGetGoleadores
                            // with all 10, while a body that parses to zero items goes to
                            // onFindError.
                            if ((!jsonResponse.isEmpty()) && (goleadoresList != null) && (!goleadoresList.isEmpty())) {
                                estadisticasFragmentCallback.onGetGoleadores(goleadoresList);
                            } else {
                                estadisticasFragmentCallback.onFindError("Goleadores no disponibles");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            estadisticasFragmentCallback.onFindError("Goleadores no disponibles");
                        }
                    }
                });
            }
        });
    }

    //GUANTE ORO
    public void executeGetGuanteoro() {
        // Fetches the GetGuanteOro list and delivers it through onGetGuanteOro, using one message
        // for every failure path.
        Request request = new Request.Builder()
                .url("http://api.football.example/api/CmsAppData/GetGuanteOro/1")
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
                        estadisticasFragmentCallback.onFindError("Guante de oro no disponibles");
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

                        try {
                            // The list decides between onGetGuanteOro and onFindError by the same
                            // three checks as in executeGetGoleadores, and exceptions are caught
                            // the same way.
                            ArrayList<GuanteOroModel> goleadoresList = JsonUtils.parseGuanteOro(jsonResponse);
                            if ((!jsonResponse.isEmpty()) && (goleadoresList != null) && (!goleadoresList.isEmpty())) {
                                estadisticasFragmentCallback.onGetGuanteOro(goleadoresList);
                            } else {
                                estadisticasFragmentCallback.onFindError("Guante de oro no disponibles");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            estadisticasFragmentCallback.onFindError("Guante de oro no disponibles");
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks the Brightcove library service for one page of five playable videos tagged TOP3, sorted
     * by publish date with the newest first and with only four fields per video. parseVideos turns
     * the reply into VideoModel items.
     */
    public void executeGetVideo() {
        Request request = new Request.Builder()
                .url("http://api.brightcove.com/services/library?command=find_videos_by_tags&page_size=5&from_date=21492000&filter=PLAYABLE&video_fields=FLVURL,thumbnailURL,videoStillURL,name&media_delivery=http&sort_by=PUBLISH_DATE&sort_order=DESC&page_number=0&get_item_count=true&or_tags=TOP3&token=YOUR_BRIGHTCOVE_TOKEN")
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
                        estadisticasFragmentCallback.onFindError("Video no disponible");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String jsonResponse;
                try {
                    jsonResponse = response.body().string();
                } catch (IOException e) {
                    // A failed read ends here with 'Video no disponible' through onFailure.
                    onFailure(response.request(), e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            ArrayList<VideoModel> videosList = JsonUtils.parseVideos(jsonResponse);
                            // If the parse gives null or no items, 'Video no disponible' is
                            // reported, the same message as for a network or parse failure.
                            if ((!jsonResponse.isEmpty()) && (videosList != null) && (!videosList.isEmpty())) {
                                estadisticasFragmentCallback.onGetVideos(videosList);
                            } else {
                                estadisticasFragmentCallback.onFindError("Video no disponible");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            estadisticasFragmentCallback.onFindError("Video no disponible");
                        }
                    }
                });
            }
        });
    }

}

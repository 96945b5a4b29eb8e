/*
 * Fetches a short list of videos over HTTP and reports either the parsed list or a fixed error
 * text to a MultimediaCallback. executeGetVideos builds a GET request, sets 30-second connect and
 * read timeouts on the client and queues the call. OkHttp later calls onFailure or onResponse on a
 * background thread. Both paths post to the UI thread through the stored Activity, so the
 * callback's methods run there.
 */
package com.belretro.lmf.interactors;

import android.app.Activity;

import com.belretro.lmf.callbacks.MultimediaCallback;
import com.belretro.lmf.models.VideoModel;
import com.belretro.lmf.utilities.JsonUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MultimediaInteractor {

    OkHttpClient okHttpClient;
    Activity activity;
    MultimediaCallback multimediaCallback;

    public MultimediaInteractor(Activity activity, MultimediaCallback mCallback) {
        this.okHttpClient = new OkHttpClient();
        this.activity = activity;
        this.multimediaCallback = mCallback;
    }

    public void executeGetVideos() {
        // The query asks for a page of five playable videos for one tag, newest first; other sizes
        // or tags mean editing this string.
        Request request = new Request.Builder()
                .url("http://api.brightcove.com/services/library?command=find_videos_by_tags&page_size=5&from_date=21492000&filter=PLAYABLE&video_fields=FLVURL,thumbnailURL,videoStillURL,name&media_delivery=http&sort_by=PUBLISH_DATE&sort_order=DESC&page_number=0&get_item_count=true&or_tags=egligamayor&token=YOUR_BRIGHTCOVE_TOKEN")
                .get()
                .build();
        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        // enqueue returns at once, so executeGetVideos reports nothing itself; results arrive only
        // through the callback.
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException throwable) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        multimediaCallback.onFindError("Multimedia no disponible");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String jsonResponse;
                try {
                    // A body that cannot be read is passed to onFailure, so the caller sees the
                    // same message as for a network failure.
                    jsonResponse = response.body().string();
                } catch (IOException e) {
                    onFailure(response.request(), e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<VideoModel> videoModels = JsonUtils.parseVideos(jsonResponse);
                        // An empty body, a null list and an empty list all count as failure, so
                        // onGetVideos always receives at least one video.
                        if (!jsonResponse.isEmpty() && videoModels != null && !videoModels.isEmpty()) {
                            multimediaCallback.onGetVideos(videoModels);
                        } else {
                            multimediaCallback.onFindError("Multimedia no disponible");
                        }
                    }
                });

            }
        });
    }
}

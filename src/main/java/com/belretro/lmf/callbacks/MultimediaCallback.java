/*
 * Receives video loading results: an error message or a list of VideoModel.
 */
package com.belretro.lmf.callbacks;

import com.belretro.lmf.models.VideoModel;

import java.util.ArrayList;

public interface MultimediaCallback {

    public void onFindError(String error);
    public void onGetVideos(ArrayList<VideoModel> videos);
}

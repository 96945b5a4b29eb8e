/*
 * Callback contract receiving a list of VideoModel entries or a message string.
 */
package com.belretro.lmf.viewmodels;

import com.belretro.lmf.models.VideoModel;

import java.util.ArrayList;

public interface MultimediaViewmodel {
    void initVideos(ArrayList<VideoModel> videos);
    void showMessage(String msg);
}

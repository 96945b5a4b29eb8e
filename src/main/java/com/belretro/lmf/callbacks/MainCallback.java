/*
 * Receives banner data as a list of maps from String keys to String values.
 */
package com.belretro.lmf.callbacks;

import java.util.ArrayList;
import java.util.HashMap;

public interface MainCallback {

    public void onGetBanner(ArrayList<HashMap<String, String>> bannerMap);
}

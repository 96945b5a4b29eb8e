/*
 * Single callback receiving a list of maps from string keys to string values.
 */
package com.belretro.lmf.viewmodels;

import java.util.ArrayList;
import java.util.HashMap;

public interface MainViewModel {
    void initBanner(ArrayList<HashMap<String, String>> urls);
}

package com.belretro.lmf.models;

/**
 * One video from the video feed: name, still and thumbnail images and the playable address.
 */
public class VideoModel {
    String name;
    String videoStillURL;
    String thumbnailURL;
    String FLVURL;

    public void setName(String name) {
        this.name = name;
    }

    public void setVideoStillURL(String videoStillURL) {
        this.videoStillURL = videoStillURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public String getFLVURL() {
        return FLVURL;
    }

    public void setFLVURL(String FLVURL) {
        this.FLVURL = FLVURL;
    }
}

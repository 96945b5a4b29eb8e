/*
 * Plays the video whose URI arrives in the launching intent, in a VideoView with standard media
 * controls, and closes itself when playback completes.
 */
package com.belretro.lmf.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.belretro.lmf.R;

public class VideoActivity extends AppCompatActivity implements
        MediaPlayer.OnCompletionListener{

    VideoView brightcoveVideoView;
    Bundle bundle;
    String video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        brightcoveVideoView = (VideoView) findViewById(R.id.video_view);
        bundle = getIntent().getExtras();
        // The launching intent must carry a "video" string extra; it is trimmed before parsing
        // because surrounding whitespace would end up in the URI.
        video = bundle.getString("video");

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(brightcoveVideoView);
        brightcoveVideoView.setMediaController(mediaController);

        brightcoveVideoView.setVideoURI(Uri.parse(video.trim()));
        brightcoveVideoView.setOnCompletionListener(this);
        brightcoveVideoView.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Finishing on completion returns straight to the previous screen, with no replay.
        finish();
    }
}

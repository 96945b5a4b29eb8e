/*
 * Runs VideoActivity under Robolectric with an address in the "video" extra and checks, through
 * the VideoView shadow, that the address is set with its surrounding spaces trimmed, that playback
 * is started, and that the activity finishes only after the completion listener fires.
 */
package com.belretro.lmf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.belretro.lmf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void playsTheVideoExtraAndFinishesWhenPlaybackEnds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("video", " http://video.league.example/v7.mp4 ");
        // setup() takes the activity through create, start and resume, so the video is already set
        // and started when the checks run.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity activity = controller.get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view));
        assertEquals("http://video.league.example/v7.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertFalse(activity.isFinishing());

        // Invokes the listener the activity registered, with no player argument, as the end of
        // playback would.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(activity.isFinishing());
        // Takes the activity through the rest of its lifecycle once the checks are done.
        controller.pause().stop().destroy();
    }
}

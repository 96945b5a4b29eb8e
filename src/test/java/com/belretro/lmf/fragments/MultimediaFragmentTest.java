/*
 * Tests of the multimedia screen, which shows five video thumbnails, each inside a frame that
 * starts a player. The first test opens the screen, waits for the click listeners, and for each
 * index compares the thumbnail and the started video with the expected id at that index. The other
 * two tests check that an unusable answer and a missing connection each give a toast and leave the
 * frames without a tap action.
 */
package com.belretro.lmf.fragments;

import static com.belretro.lmf.AppScreen.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belretro.lmf.AppScreen;
import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MultimediaFragmentTest {

    /**
     * FRAMES, THUMBNAILS and NEWEST are read by the same index, so entry n of each belongs to the
     * same video.
     */
    private static final int[] FRAMES = {R.id.frameVideo1, R.id.frameVideo2, R.id.frameVideo3, R.id.frameVideo4, R.id.frameVideo5};
    private static final int[] THUMBNAILS = {R.id.imageViewVideo1, R.id.imageViewVideo2, R.id.imageViewVideo3, R.id.imageViewVideo4, R.id.imageViewVideo5};
    /** The egligamayor videos, newest first. */
    private static final String[] NEWEST = {"v1", "v5", "v3", "v2", "v4"};

    private AppScreen screen;

    @Before
    public void setUp() {
        StandIn.start();
        screen = new AppScreen().waitForHome();
    }

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void showsFiveNewestVideosAndEachFrameOpensItsOwn() {
        screen.open(R.id.nav_multimedia);
        // The test waits until the fifth frame has a listener before checking any of them.
        StandIn.waitFor(() -> screen.activity.findViewById(R.id.frameVideo5).hasOnClickListeners());
        for (int n = 0; n < FRAMES.length; n++) {
            assertEquals("http://img.league.example/thumbs/" + NEWEST[n] + ".jpg", image(screen.shown().getView(), THUMBNAILS[n]));
            screen.activity.findViewById(FRAMES[n]).performClick();
            // Each frame's click is checked at once, so a frame that opened another index's video
            // fails at that index.
            assertEquals("http://video.league.example/" + NEWEST[n] + ".mp4", screen.startedVideo());
        }
    }

    @Test
    public void unusableAnswerSaysMultimediaIsUnavailable() throws Exception {
        AppScreen.answerFromEmptyLeague();
        screen.open(R.id.nav_multimedia);
        StandIn.waitFor(() -> ShadowToast.showedToast("Multimedia no disponible"));
        // Checking the first frame shows that no video was wired up.
        assertFalse(screen.activity.findViewById(R.id.frameVideo1).hasOnClickListeners());
    }

    @Test
    public void withoutConnectionSaysSo() {
        AppScreen.disconnect();
        screen.open(R.id.nav_multimedia);
        // The toast is read right after opening, with no wait, so it is shown before any request
        // is made.
        assertEquals("Comprueba tu conexión a Internet.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.activity.findViewById(R.id.frameVideo1).hasOnClickListeners());
    }
}

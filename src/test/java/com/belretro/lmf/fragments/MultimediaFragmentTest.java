package com.belretro.lmf.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;
import com.belretro.lmf.activities.MainActivity;
import com.belretro.lmf.activities.VideoActivity;
import com.bumptech.glide.request.GenericRequest;
import com.squareup.okhttp.ConnectionPool;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.LeagueStandIn;

@RunWith(RobolectricTestRunner.class)
public class MultimediaFragmentTest {

    private static final int[] FRAMES = {R.id.frameVideo1, R.id.frameVideo2, R.id.frameVideo3, R.id.frameVideo4, R.id.frameVideo5};
    private static final int[] THUMBNAILS = {R.id.imageViewVideo1, R.id.imageViewVideo2, R.id.imageViewVideo3, R.id.imageViewVideo4, R.id.imageViewVideo5};
    /** The egligamayor videos, newest first. */
    private static final String[] NEWEST = {"v1", "v5", "v3", "v2", "v4"};

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private LeagueStandIn broken;

    @Before
    public void setUp() {
        StandIn.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        final ListView partidos = (ListView) activity.findViewById(R.id.listviewPartidos);
        StandIn.waitFor(() -> partidos.getAdapter() != null);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        StandIn.start();
        ConnectionPool.getDefault().evictAll();
        if (broken != null) {
            broken.stop();
        }
    }

    private void openMultimedia() {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_multimedia, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object glideModel(ImageView view) throws Exception {
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(view.getTag());
    }

    private void showsFiveNewestVideosAndEachFrameOpensItsOwn() throws Exception {
        openMultimedia();
        StandIn.waitFor(() -> activity.findViewById(R.id.frameVideo5).hasOnClickListeners());
        for (int n = 0; n < FRAMES.length; n++) {
            assertEquals("http://img.league.example/thumbs/" + NEWEST[n] + ".jpg", glideModel((ImageView) activity.findViewById(THUMBNAILS[n])));
            activity.findViewById(FRAMES[n]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("http://video.league.example/" + NEWEST[n] + ".mp4", started.getStringExtra("video"));
        }
    }

    @Test
    public void phoneShowsFiveNewestVideosAndEachFrameOpensItsOwn() throws Exception {
        showsFiveNewestVideosAndEachFrameOpensItsOwn();
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletShowsFiveNewestVideosAndEachFrameOpensItsOwn() throws Exception {
        showsFiveNewestVideosAndEachFrameOpensItsOwn();
    }

    @Test
    public void unusableAnswerSaysMultimediaIsUnavailable() throws Exception {
        Path data = temp.newFile("league.json").toPath();
        Files.writeString(data, "{\"videos\": [");
        broken = LeagueStandIn.start(0, data);
        StandIn.useProxyPort(broken.port());
        ConnectionPool.getDefault().evictAll();
        openMultimedia();
        StandIn.waitFor(() -> ShadowToast.showedToast("Multimedia no disponible"));
        assertFalse(activity.findViewById(R.id.frameVideo1).hasOnClickListeners());
    }

    @Test
    public void withoutConnectionSaysSo() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openMultimedia();
        assertEquals("Comprueba tu conexión a Internet.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.frameVideo1).hasOnClickListeners());
    }
}

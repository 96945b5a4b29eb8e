package com.belretro.lmf.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;
import com.belretro.lmf.activities.MainActivity;
import com.belretro.lmf.utilities.Utils;
import com.squareup.okhttp.ConnectionPool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import stubs.LeagueStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        useProxy(StandIn.start());
    }

    /** OkHttp keeps connections alive across clients: drop them, or it reuses one to the old proxy. */
    private static void useProxy(int port) {
        ConnectionPool.getDefault().evictAll();
        StandIn.useProxyPort(port);
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private ListView homeList(MainActivity activity) {
        final ListView list = (ListView) activity.findViewById(R.id.listviewPartidos);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** Scrolls the list to a match, as a user does, and returns its row. */
    private static View row(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Fragment tapStatus(MainActivity activity, View row) {
        row.findViewById(R.id.textViewResultado).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private void homeShowsTheJornadaAndOpensPreviaOrMinToMin(int orientation, int rowOrientation) {
        MainActivity activity = start();
        ListView list = homeList(activity);
        assertEquals("Clausura 2017", Utils.getPreferencesString(activity, "torneo"));

        View finished = row(list, 0);
        assertEquals(rowOrientation, ((LinearLayout) finished).getOrientation());
        assertEquals("Deportivo C\u00f3ndor", text(finished, R.id.textViewEquipo1));
        assertEquals("Racing Palmar", text(finished, R.id.textViewEquipo2));
        assertEquals("0 - 3", text(finished, R.id.textViewResultado));
        final ImageView crest = (ImageView) finished.findViewById(R.id.imagenEquipo2);
        StandIn.waitFor(() -> crest.getDrawable() != null);
        assertEquals(R.drawable.placeholder, shadowOf(crest.getDrawable()).getCreatedFromResId());

        View live = row(list, 3);
        assertEquals("En vivo", text(live, R.id.textViewResultado));
        View coming = row(list, 4);
        assertEquals("Previa", text(coming, R.id.textViewResultado));
        assertEquals("29/01/2017 - 17:30 - Estadio Serrano", text(coming, R.id.textViewEstado));

        Fragment previa = tapStatus(activity, coming);
        assertTrue(previa instanceof PreviaFragment);
        assertEquals("p305", previa.getArguments().getString("idPartido"));
        assertEquals(orientation, previa.getArguments().getInt("orientation"));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment minToMin = tapStatus(activity, live);
        assertTrue(minToMin instanceof MinToMinFragment);
        assertEquals("p304", minToMin.getArguments().getString("idPartido"));
    }

    @Test
    public void phoneHomeShowsTheJornadaAndOpensPreviaOrMinToMin() {
        homeShowsTheJornadaAndOpensPreviaOrMinToMin(1, LinearLayout.VERTICAL);
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletHomeShowsTheJornadaInLandRowsAndOpensPreviaOrMinToMin() {
        homeShowsTheJornadaAndOpensPreviaOrMinToMin(2, LinearLayout.HORIZONTAL);
    }

    @Test
    public void withoutConnectionHomeSaysSoAndAsksForNothing() throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.conexion), ShadowToast.getTextOfLatestToast());

        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ListView) activity.findViewById(R.id.listviewPartidos)).getAdapter());
        assertEquals(activity.getString(R.string.conexion), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unusableAnswerOrNoAnswerShowsJornadaNoDisponible() throws IOException {
        Path broken = Files.createTempFile("league", ".json");
        Files.writeString(broken, "{ not json");
        LeagueStandIn brokenServer = LeagueStandIn.start(0, broken);
        try {
            useProxy(brokenServer.port());
            jornadaNoDisponible();
        } finally {
            brokenServer.stop();
            Files.delete(broken);
        }

        controller.pause().stop().destroy();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        useProxy(closedPort);
        jornadaNoDisponible();
    }

    private void jornadaNoDisponible() {
        ShadowToast.reset();
        MainActivity activity = start();
        StandIn.waitFor(() -> "Jornada no disponible".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertNull(((ListView) activity.findViewById(R.id.listviewPartidos)).getAdapter());
    }
}

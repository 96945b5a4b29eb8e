package com.belretro.lmf.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;
import com.belretro.lmf.activities.MainActivity;
import com.belretro.lmf.adapters.ListAdapterAlineacionMin;
import com.belretro.lmf.models.ScoreModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MinToMinFragmentTest {

    private ActivityController<MainActivity> controller;
    private MinToMinFragment fragment;

    /** Starts the app and taps the "En vivo" badge of p304 on Home. */
    @Before
    public void setUp() {
        StandIn.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        final ListView partidos = (ListView) activity.findViewById(R.id.listviewPartidos);
        StandIn.waitFor(() -> partidos.getAdapter() != null && partidos.getAdapter().getCount() == 6);
        TextView badge = (TextView) partidos.getAdapter().getView(3, null, partidos).findViewById(R.id.textViewResultado);
        assertEquals("En vivo", badge.getText().toString());
        badge.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (MinToMinFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The refresh starts once the lineups are in.
        StandIn.waitFor(() -> fragment.MinToMinTimer != null);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean showsScoreAndFeed() {
        ShadowWebView.LoadDataWithBaseURL feed = shadowOf((WebView) view(R.id.webViewMinToMin)).getLastLoadDataWithBaseURL();
        return feed != null && feed.data.contains("Anota Alejandro Medina, 2-2.") && text(R.id.textViewResultado1).equals("2");
    }

    private void showsScoreAndFeedAndRefreshesThem() throws Exception {
        StandIn.waitFor(this::showsScoreAndFeed);
        assertEquals("Independiente Lagos", text(R.id.textViewEquipo1));
        assertEquals("Atl\u00e9tico Ribera", text(R.id.textViewEquipo2));
        assertEquals("2", text(R.id.textViewResultado2));
        Field model = view(R.id.imageViewEscudo1).getTag().getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://img.league.example/escudos/t07.png", model.get(view(R.id.imageViewEscudo1).getTag()));
        assertEquals("http://img.league.example/escudos/t02.png", model.get(view(R.id.imageViewEscudo2).getTag()));

        ((TextView) view(R.id.textViewResultado1)).setText("");
        ((WebView) view(R.id.webViewMinToMin)).loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
        fragment.new MinToMinTask().run();
        StandIn.waitFor(this::showsScoreAndFeed);
    }

    @Test
    public void phoneShowsScoreAndMinuteByMinuteAndRefreshesThem() throws Exception {
        showsScoreAndFeedAndRefreshesThem();
    }

    /** Shirt number and name of a lineup row. */
    private String lineupRow(int list, int position) {
        ListView listView = (ListView) view(list);
        assertTrue(listView.getAdapter() instanceof ListAdapterAlineacionMin);
        View row = listView.getAdapter().getView(position, null, listView);
        return ((TextView) row.findViewById(R.id.textViewCamiseta)).getText() + " "
                + ((TextView) row.findViewById(R.id.textViewNombre)).getText();
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletAlsoShowsCoachesLineupsRefereeStadiumAndSocialPage() throws Exception {
        assertEquals("V\u00edctor Rosales", text(R.id.textViewTecnicoLocal));
        assertEquals("Marcelo Villalta", text(R.id.textViewTecnicoVisit));
        assertEquals("Iv\u00e1n Barrera", text(R.id.textViewArbitro));
        assertEquals("Estadio Tres Lagos", text(R.id.textViewEstadio));
        assertEquals("file:///android_asset/index.html", shadowOf((WebView) view(R.id.webViewTwitter)).getLastLoadedUrl());
        // Goalkeeper, defenders (5 here), midfielders, forwards; no header rows.
        assertEquals(11, ((ListView) view(R.id.listviewLocal)).getAdapter().getCount());
        assertEquals("1 Guillermo Delgado", lineupRow(R.id.listviewLocal, 0));
        assertEquals("6 Sebasti\u00e1n Herrera", lineupRow(R.id.listviewLocal, 5));
        assertEquals("11 Alejandro Medina", lineupRow(R.id.listviewLocal, 10));
        assertEquals(11, ((ListView) view(R.id.listviewVisitante)).getAdapter().getCount());
        assertEquals("1 Sebasti\u00e1n Navarro", lineupRow(R.id.listviewVisitante, 0));
        assertEquals("11 Alberto V\u00e1squez", lineupRow(R.id.listviewVisitante, 10));
        showsScoreAndFeedAndRefreshesThem();
    }

    @Test
    public void emptyOrNullScoreShowsZero() {
        StandIn.waitFor(this::showsScoreAndFeed);
        ScoreModel score = new ScoreModel();
        score.setScore1("");
        score.setScore2("null");
        fragment.initScore(score);
        assertEquals("0", text(R.id.textViewResultado1));
        assertEquals("0", text(R.id.textViewResultado2));
    }

    @Test
    public void leavingTheScreenStopsTheRefresh() {
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            fragment.MinToMinTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 60000);
            fail("the one-minute refresh still runs after leaving Minuto a minuto");
        } catch (IllegalStateException cancelled) {
            // Timer already cancelled.
        }
    }
}

/*
 * Tests of the minute-by-minute screen for the live match. Set-up taps the live badge of the
 * fourth home row and waits until the fragment's MinToMinTimer is set. showsScoreAndFeed checks
 * that the feed web view was loaded with a known line and that the home score reads "2". The
 * refresh helper blanks both, runs MinToMinTask directly and waits for them to come back, which
 * shows the task reloads them. The tablet test also checks coaches, referee, stadium, the side web
 * page and both lineups, and the last test checks that leaving the screen cancels every timer.
 */
package com.belretro.lmf.fragments;

import static com.belretro.lmf.AppScreen.image;
import static com.belretro.lmf.AppScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.belretro.lmf.AppScreen;
import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;
import com.belretro.lmf.adapters.ListAdapterAlineacionMin;
import com.belretro.lmf.models.ScoreModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MinToMinFragmentTest {

    private AppScreen screen;
    private MinToMinFragment fragment;
    private View page;

    /** Starts the app and taps the "En vivo" badge of p304 on Home. */
    @Before
    public void setUp() {
        StandIn.start();
        screen = new AppScreen().waitForHome();
        // Home lists 6 matches, and badge 3 belongs to the fourth, the live one.
        assertEquals(6, screen.home().getAdapter().getCount());
        TextView badge = screen.badge(3);
        assertEquals("En vivo", badge.getText().toString());
        badge.performClick();
        AppScreen.idle();
        fragment = (MinToMinFragment) screen.shown();
        // The page field keeps the first view; tests that rebuild the view do not read it
        // afterwards.
        page = fragment.getView();
        // The refresh starts once the lineups are in.
        StandIn.waitFor(() -> fragment.MinToMinTimer != null);
    }

    @After
    public void tearDown() {
        screen.close();
    }

    private boolean showsScoreAndFeed() {
        ShadowWebView.LoadDataWithBaseURL feed = shadowOf((WebView) page.findViewById(R.id.webViewMinToMin)).getLastLoadDataWithBaseURL();
        // The feed is null until loadDataWithBaseURL has been called, so the check first requires
        // a load and then the expected line and the score.
        return feed != null && feed.data.contains("Anota Alejandro Medina, 2-2.") && text(page, R.id.textViewResultado1).equals("2");
    }

    private void showsScoreAndFeedAndRefreshesThem() {
        // The first load is awaited before the blanking, so the refresh check below cannot be
        // satisfied by the original load.
        StandIn.waitFor(this::showsScoreAndFeed);
        assertEquals("Independiente Lagos", text(page, R.id.textViewEquipo1));
        assertEquals("Atl\u00e9tico Ribera", text(page, R.id.textViewEquipo2));
        assertEquals("2", text(page, R.id.textViewResultado2));
        assertEquals("http://img.league.example/escudos/t07.png", image(page, R.id.imageViewEscudo1));
        assertEquals("http://img.league.example/escudos/t02.png", image(page, R.id.imageViewEscudo2));

        ((TextView) page.findViewById(R.id.textViewResultado1)).setText("");
        ((WebView) page.findViewById(R.id.webViewMinToMin)).loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
        // The task is created as an inner instance of this fragment and run on the test thread
        // instead of waiting for the timer, so only the refresh it triggers can refill the score
        // and feed.
        fragment.new MinToMinTask().run();
        StandIn.waitFor(this::showsScoreAndFeed);
    }

    @Test
    public void phoneShowsScoreAndMinuteByMinuteAndRefreshesThem() {
        showsScoreAndFeedAndRefreshesThem();
    }

    /** Shirt number and name of a lineup row. */
    private String lineupRow(int list, int position) {
        ListView listView = (ListView) page.findViewById(list);
        // The adapter type is checked before its rows are read.
        assertTrue(listView.getAdapter() instanceof ListAdapterAlineacionMin);
        // Each row is built afresh from the adapter with a null convertView.
        View row = listView.getAdapter().getView(position, null, listView);
        return ((TextView) row.findViewById(R.id.textViewCamiseta)).getText() + " "
                + ((TextView) row.findViewById(R.id.textViewNombre)).getText();
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletAlsoShowsCoachesLineupsRefereeStadiumAndSocialPage() {
        assertEquals("V\u00edctor Rosales", text(page, R.id.textViewTecnicoLocal));
        assertEquals("Marcelo Villalta", text(page, R.id.textViewTecnicoVisit));
        assertEquals("Iv\u00e1n Barrera", text(page, R.id.textViewArbitro));
        assertEquals("Estadio Tres Lagos", text(page, R.id.textViewEstadio));
        assertEquals("file:///android_asset/index.html", shadowOf((WebView) page.findViewById(R.id.webViewTwitter)).getLastLoadedUrl());
        // Goalkeeper, defenders (5 here), midfielders, forwards; no header rows.
        assertEquals(11, ((ListView) page.findViewById(R.id.listviewLocal)).getAdapter().getCount());
        assertEquals("1 Guillermo Delgado", lineupRow(R.id.listviewLocal, 0));
        // Position 5 shows shirt number 6 because the goalkeeper and five defenders fill positions
        // 0 to 5.
        assertEquals("6 Sebasti\u00e1n Herrera", lineupRow(R.id.listviewLocal, 5));
        assertEquals("11 Alejandro Medina", lineupRow(R.id.listviewLocal, 10));
        assertEquals(11, ((ListView) page.findViewById(R.id.listviewVisitante)).getAdapter().getCount());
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
        // An empty score and the literal text "null" both show as "0".
        fragment.initScore(score);
        assertEquals("0", text(page, R.id.textViewResultado1));
        assertEquals("0", text(page, R.id.textViewResultado2));
    }

    @Test
    public void leavingTheScreenStopsTheRefresh() {
        // A rebuilt view gets the lineups again, and with them a new refresh.
        Timer first = fragment.MinToMinTimer;
        // Rebuilding the view loads the lineups again, which starts a new timer; the wait below
        // ends only once the field holds a different timer.
        screen.rebuildShown();
        StandIn.waitFor(() -> fragment.MinToMinTimer != first);
        screen.back();
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
        // scheduling a task one minute ahead tests each timer without running anything.
        for (Timer timer : new Timer[] {first, fragment.MinToMinTimer}) {
            try {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 60000);
                fail("a one-minute refresh still runs after leaving Minuto a minuto");
            } catch (IllegalStateException cancelled) {
                // Timer already cancelled.
            }
        }
    }
}

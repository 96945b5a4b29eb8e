package com.belretro.lmf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.ListView;

import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;
import com.belretro.lmf.fragments.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private MainActivity startShowsToolbarDrawerAndHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getLogo());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        String[] sections = {"Calendario", "Estad\u00edsticas", "Equipos", "Multimedia", "Estadios"};
        assertEquals(sections.length, drawer.size());
        for (int i = 0; i < sections.length; i++) {
            assertEquals(sections[i], drawer.getItem(i).getTitle().toString());
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof HomeFragment);
        final ListView partidos = (ListView) activity.findViewById(R.id.listviewPartidos);
        StandIn.waitFor(() -> partidos.getAdapter() != null && partidos.getAdapter().getCount() == 6);
        return activity;
    }

    @Test
    public void phoneStartsInPortraitWithToolbarDrawerAndHome() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, startShowsToolbarDrawerAndHome().getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletStartsInLandscapeWithToolbarDrawerAndHome() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, startShowsToolbarDrawerAndHome().getRequestedOrientation());
    }
}

package com.belretro.lmf;

import static com.belretro.lmf.AppScreen.text;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app, MainActivity as a phone under Robolectric, against the stand-in and prints the
 * matches Home shows. Not part of the test suite: the README's start command runs it, with
 * -Dstub.port=PORT for a stand-in already running on that port, or else it starts one itself with
 * stubs/league.json.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        String port = System.getProperty("stub.port");
        if (port != null) {
            StandIn.useProxyPort(Integer.parseInt(port));
        } else {
            StandIn.start();
        }
        AppScreen screen = new AppScreen().waitForHome();
        ListView partidos = screen.home();
        ListAdapter adapter = partidos.getAdapter();
        System.out.println("Home:");
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, partidos);
            System.out.println("  " + text(row, R.id.textViewEquipo1) + "  [" + text(row, R.id.textViewResultado) + "]  "
                    + text(row, R.id.textViewEquipo2) + "  " + text(row, R.id.textViewEstado));
        }
        screen.close();
    }
}

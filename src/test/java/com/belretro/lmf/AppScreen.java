package com.belretro.lmf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belretro.lmf.activities.MainActivity;
import com.belretro.lmf.activities.VideoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import stubs.LeagueStandIn;

/**
 * MainActivity started against the stand-in (see {@link StandIn}), driven as a user does: drawer
 * items, taps, popup menus, back.
 */
public final class AppScreen {

    private static LeagueStandIn emptyLeague;
    private static ServerSocket cutShort;

    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity activity = controller.get();

    /** Waits for Home's matches. */
    public AppScreen waitForHome() {
        final ListView partidos = home();
        StandIn.waitFor(() -> partidos.getAdapter() != null);
        return this;
    }

    /** Home's list of matches. */
    public ListView home() {
        return (ListView) activity.findViewById(R.id.listviewPartidos);
    }

    /** The status badge (score, "En vivo" or "Previa") of the match at this position of Home's list. */
    public TextView badge(int position) {
        ListView partidos = home();
        return (TextView) partidos.getAdapter().getView(position, null, partidos).findViewById(R.id.textViewResultado);
    }

    /** Opens the drawer and taps this item. */
    public AppScreen open(int drawerItem) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawerItem, 0);
        idle();
        return this;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** A view of the shown screen (Home's rows below it share some ids). */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        return (T) shown().getView().findViewById(id);
    }

    /** Waits for the shown screen's progress bar to go, i.e. for its answer. */
    public AppScreen waitLoaded() {
        final View progress = view(R.id.progressBar);
        StandIn.waitFor(() -> progress.getVisibility() == View.GONE);
        return this;
    }

    /** Taps the team at this position of the Equipos grid. */
    public AppScreen tapTeam(int position) {
        GridView grid = view(R.id.gridViewEquipos);
        grid.setSelection(position);
        idle();
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        idle();
        return this;
    }

    /** Taps the photo of the stadium at this position of the Estadios list (the grid on a tablet). */
    public AppScreen tapStadium(int position) {
        RecyclerView list = view(R.id.recyclerViewEstadios);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageViewEstadio).performClick();
        idle();
        return this;
    }

    /** Destroys the shown screen's view and builds it again, keeping the same fragment. */
    public void rebuildShown() {
        Fragment shown = shown();
        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.beginTransaction().detach(shown).commitNow();
        fragments.beginTransaction().attach(shown).commitNow();
    }

    public void back() {
        activity.onBackPressed();
        idle();
    }

    /** From now on the app finds no network (set before the start, Home sees none either). */
    public static void disconnect() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public void close() {
        controller.pause().stop().destroy();
    }

    /** The address of the video the app last started the player with. */
    public String startedVideo() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("video");
    }

    /** The list of the popup on screen (the last window opened). */
    public static ListView popup() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] roots = windows.getViewRootNames();
        return listIn(windows.getRootView(roots[roots.length - 1]));
    }

    /** Picks the item with this title from the popup menu on screen. */
    public static void choose(String title) {
        ListView menu = popup();
        for (int i = 0; i < menu.getCount(); i++) {
            if (title.equals(menu.getItemAtPosition(i).toString())) {
                menu.performItemClick(menu.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The address Glide was asked to load into the image view. */
    public static Object image(View parent, int id) {
        View view = parent.findViewById(id);
        try {
            Field model = view.getTag().getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(view.getTag());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next toast the app shows. */
    public static String toast() {
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** From now on every answer comes from a league without teams, stadiums, matches or videos. */
    public static synchronized void answerFromEmptyLeague() throws IOException {
        if (emptyLeague == null) {
            Path data = Files.createTempFile("empty-league", ".json");
            data.toFile().deleteOnExit();
            Files.writeString(data, "{\"current_tournament\":\"c\",\"tournaments\":[{\"id\":\"c\"}]}");
            emptyLeague = LeagueStandIn.start(0, data);
        }
        StandIn.useProxyPort(emptyLeague.port());
        ShadowToast.reset();
    }

    /** From now on every request fails to connect. */
    public static void answerNothing() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            StandIn.useProxyPort(closed.getLocalPort());
        }
        ShadowToast.reset();
    }

    /** From now on every answer breaks off in its body: the headers promise more than is sent. */
    public static synchronized void answerCutShort() throws IOException {
        if (cutShort == null) {
            cutShort = new ServerSocket(0);
            Thread server = new Thread(() -> {
                while (true) {
                    try (Socket client = cutShort.accept()) {
                        BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                        String line;
                        while ((line = request.readLine()) != null && !line.isEmpty()) {
                            // The request is read up to its blank line.
                        }
                        client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{".getBytes(StandardCharsets.ISO_8859_1));
                    } catch (IOException e) {
                        // That client went; the next one is served.
                    }
                }
            });
            server.setDaemon(true);
            server.start();
        }
        StandIn.useProxyPort(cutShort.getLocalPort());
        ShadowToast.reset();
    }
}

package com.belretro.lmf.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;
import com.belretro.lmf.activities.MainActivity;
import com.squareup.okhttp.ConnectionPool;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import stubs.LeagueStandIn;

/**
 * MainActivity started against the stand-in with Home loaded, driven as a user does (drawer item,
 * taps, popup menu); shared by the team and stadium screen tests.
 */
final class AppScreen {

    private static LeagueStandIn emptyLeague;

    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity activity = controller.get();

    AppScreen() {
        usePooledConnectionsNoMore();
        final ListView partidos = (ListView) activity.findViewById(R.id.listviewPartidos);
        StandIn.waitFor(() -> partidos.getAdapter() != null);
    }

    AppScreen open(int drawerItem) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawerItem, 0);
        idle();
        return this;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    @SuppressWarnings("unchecked")
    <T extends View> T view(int id) {
        return (T) shown().getView().findViewById(id);
    }

    /** Waits for the shown screen's progress bar to go, i.e. for its answer. */
    AppScreen waitLoaded() {
        final View progress = view(R.id.progressBar);
        StandIn.waitFor(() -> progress.getVisibility() == View.GONE);
        return this;
    }

    /** Taps the team at this position of the Equipos grid. */
    AppScreen tapTeam(int position) {
        GridView grid = view(R.id.gridViewEquipos);
        grid.setSelection(position);
        idle();
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        idle();
        return this;
    }

    /** Taps the photo of the stadium at this position of the Estadios list (the grid on a tablet). */
    AppScreen tapStadium(int position) {
        RecyclerView list = view(R.id.recyclerViewEstadios);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageViewEstadio).performClick();
        idle();
        return this;
    }

    void back() {
        activity.onBackPressed();
        idle();
    }

    void disconnect() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    void close() {
        controller.pause().stop().destroy();
    }

    /** Picks the item with this title from the popup menu on screen. */
    static void choose(String title) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] roots = windows.getViewRootNames();
        ListView menu = listIn(windows.getRootView(roots[roots.length - 1]));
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

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The address Glide was asked to load into the image view. */
    static Object image(View parent, int id) {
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
    static String toast() {
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** From now on every answer comes from a league without teams or stadiums. */
    static synchronized void answerFromEmptyLeague() throws IOException {
        if (emptyLeague == null) {
            Path data = Files.createTempFile("empty-league", ".json");
            data.toFile().deleteOnExit();
            Files.writeString(data, "{\"current_tournament\":\"c\",\"tournaments\":[{\"id\":\"c\"}]}");
            emptyLeague = LeagueStandIn.start(0, data);
        }
        StandIn.useProxyPort(emptyLeague.port());
        usePooledConnectionsNoMore();
    }

    /** From now on every request fails to connect. */
    static void answerNothing() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            StandIn.useProxyPort(closed.getLocalPort());
        }
        usePooledConnectionsNoMore();
    }

    /** OkHttp keeps connections to the last proxy open for reuse: after a proxy change, drop them. */
    private static void usePooledConnectionsNoMore() {
        ConnectionPool.getDefault().evictAll();
        ShadowToast.reset();
    }
}

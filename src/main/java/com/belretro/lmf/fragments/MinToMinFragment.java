/*
 * Shows a live match screen: crests, team names and scores, an HTML feed of match events in one
 * WebView and, in landscape only, both line-ups, the coaches, referee, stadium and a second
 * WebView showing a bundled page. onCreateView binds the views and starts MinToMinPresenter, which
 * calls back into initScore, initEquipos, initMinToMin and showError through MinToMinViewModel.
 * Once initEquipos has run, a Timer posts a refresh to the UI thread each minute that asks the
 * presenter for fresh feed HTML and score, so those callbacks repeat until onDestroy cancels the
 * Timer. The orientation passed at creation, not the live device configuration, decides which
 * landscape views exist.
 */
package com.belretro.lmf.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belretro.lmf.R;
import com.belretro.lmf.adapters.ListAdapterAlineacionMin;
import com.belretro.lmf.models.AlineacionModel;
import com.belretro.lmf.models.EquipoModel;
import com.belretro.lmf.models.JugadorModel;
import com.belretro.lmf.models.PreviaModel;
import com.belretro.lmf.models.ScoreModel;
import com.belretro.lmf.presenters.MinToMinPresenter;
import com.belretro.lmf.viewmodels.MinToMinViewModel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Silences the lint warning raised by the setJavaScriptEnabled(true) calls on both WebViews.
 */
@SuppressLint("SetJavaScriptEnabled")
public class MinToMinFragment extends Fragment implements MinToMinViewModel {

    ImageView imageViewEscudo1;
    ImageView imageViewEscudo2;
    TextView textViewResultado1;
    TextView textViewResultado2;
    /**
     * These two lists and webViewTwitter, like the coach, referee and stadium TextViews below, are
     * looked up only in landscape and stay null otherwise, so every use of them sits behind the
     * same orientation test.
     */
    ListView listviewLocal;
    ListView listviewVisitante;
    WebView webViewTwitter;
    WebView webViewMinToMin;

    TextView textViewArbitro;
    TextView textViewEstadio;
    TextView textViewTecnicoLocal;
    TextView textViewTecnicoVisit;
    TextView textViewEquipo1;
    TextView textViewEquipo2;

    ProgressBar progressBar;

    /**
     * Match id from the arguments, given to the presenter at creation and again on every timed
     * refresh.
     */
    String idPartido;

    /**
     * Host activity captured in onCreate, used as the Glide and resource context and to post Timer
     * work to the UI thread.
     */
    Activity activity;

    Timer MinToMinTimer;

    MinToMinPresenter minToMinPresenter;

    /**
     * Reused across calls; initEquipos clears them first so a second call replaces rows instead of
     * appending.
     */
    ArrayList<AlineacionModel> alineacionListEquipo1 = new ArrayList<>();
    ArrayList<AlineacionModel> alineacionListEquipo2 = new ArrayList<>();

    /**
     * A Configuration.ORIENTATION_* value from newInstance, compared only against
     * ORIENTATION_LANDSCAPE.
     */
    int orientation;

    public MinToMinFragment() {
    }

    /**
     * Id and orientation travel in the argument Bundle, so onCreate reads them back even when the
     * system recreates the fragment from its arguments.
     */
    public static MinToMinFragment newInstance(String idPartido, int orientation) {
        MinToMinFragment fragment = new MinToMinFragment();
        Bundle args = new Bundle();
        args.putString("idPartido", idPartido);
        args.putInt("orientation", orientation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments idPartido stays null and orientation stays 0, which is not
        // ORIENTATION_LANDSCAPE, so only the portrait views are bound.
        if (getArguments() != null) {
            idPartido = getArguments().getString("idPartido");
            orientation = getArguments().getInt("orientation");
        }
        activity=getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_min_to_min, container, false);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        imageViewEscudo1 = (ImageView) rootView.findViewById(R.id.imageViewEscudo1);
        imageViewEscudo2 = (ImageView) rootView.findViewById(R.id.imageViewEscudo2);
        textViewEquipo1 = (TextView) rootView.findViewById(R.id.textViewEquipo1);
        textViewEquipo2 = (TextView) rootView.findViewById(R.id.textViewEquipo2);
        textViewResultado1 = (TextView) rootView.findViewById(R.id.textViewResultado1);
        textViewResultado2 = (TextView) rootView.findViewById(R.id.textViewResultado2);
        webViewMinToMin = (WebView) rootView.findViewById(R.id.webViewMinToMin);
        // The landscape-only views are bound here and nowhere else.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            listviewLocal = (ListView) rootView.findViewById(R.id.listviewLocal);
            listviewVisitante = (ListView) rootView.findViewById(R.id.listviewVisitante);
            textViewTecnicoLocal = (TextView) rootView.findViewById(R.id.textViewTecnicoLocal);
            textViewTecnicoVisit = (TextView) rootView.findViewById(R.id.textViewTecnicoVisit);
            textViewArbitro = (TextView) rootView.findViewById(R.id.textViewArbitro);
            textViewEstadio = (TextView) rootView.findViewById(R.id.textViewEstadio);
            webViewTwitter = (WebView) rootView.findViewById(R.id.webViewTwitter);

            // KitKat and later render the WebView on a hardware layer; older releases use a
            // software layer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webViewTwitter.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                webViewTwitter.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webViewTwitter.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                webViewTwitter.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // A custom client keeps clicked links inside this WebView and drives the progress bar
            // from page start and finish.
            webViewTwitter.setWebViewClient(new FragWebViewClient());
            webViewTwitter.getSettings().setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes each load bypass the cache, so refreshed content is not served
            // from an earlier copy.
            webViewTwitter.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webViewMinToMin.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webViewMinToMin.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webViewMinToMin.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webViewMinToMin.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webViewMinToMin.setWebViewClient(new FragWebViewClient());
        webViewMinToMin.getSettings().setJavaScriptEnabled(true);
        webViewMinToMin.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Created only after every view is bound, because the presenter's callbacks write to them.
        minToMinPresenter = new MinToMinPresenter(activity, MinToMinFragment.this, idPartido);
        minToMinPresenter.onInicialice();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter lifecycle calls mirror the fragment's own.
        minToMinPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        minToMinPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The refresh ends with the screen; left running, it loads into a destroyed activity.
        if (MinToMinTimer != null) {
            MinToMinTimer.cancel();
        }
    }

    @Override
    public void initScore(ScoreModel scoreModel) {
        textViewEquipo1.setText(scoreModel.getEquipo1());
        textViewEquipo2.setText(scoreModel.getEquipo2());
        Glide.with(activity).load(scoreModel.getEscudo1()).crossFade().into(imageViewEscudo1);
        Glide.with(activity).load(scoreModel.getEscudo2()).crossFade().into(imageViewEscudo2);
        // An empty score or the literal text "null" is shown as 0; for example, score1 "null" with
        // score2 "2" displays 0 and 2.
        if (TextUtils.equals(scoreModel.getScore1(), "") || TextUtils.equals(scoreModel.getScore1(), "null")) {
            textViewResultado1.setText("0");
        } else {
            textViewResultado1.setText(scoreModel.getScore1());
        }
        if (TextUtils.equals(scoreModel.getScore2(), "") || TextUtils.equals(scoreModel.getScore2(), "null")) {
            textViewResultado2.setText("0");
        } else {
            textViewResultado2.setText(scoreModel.getScore2());
        }

    }

    @Override
    public void initEquipos(PreviaModel previaModel) {
        EquipoModel equipo1 = previaModel.getEquipo1();
        EquipoModel equipo2 = previaModel.getEquipo2();

        alineacionListEquipo1.clear();
        alineacionListEquipo2.clear();
        // Rows follow a fixed order: goalkeeper, defenders, midfielders, forwards; for example, 1
        // + 4 + 4 + 2 players gives 11 rows, each built with false as its first argument.
        alineacionListEquipo1.add(new AlineacionModel(false, equipo1.getPortero()));
        for (JugadorModel jugador : equipo1.getDefensas()) {
            alineacionListEquipo1.add(new AlineacionModel(false, jugador));
        }
        for (JugadorModel jugador : equipo1.getVolantes()) {
            alineacionListEquipo1.add(new AlineacionModel(false, jugador));
        }
        for (JugadorModel jugador : equipo1.getDelanteros()) {
            alineacionListEquipo1.add(new AlineacionModel(false, jugador));
        }

        alineacionListEquipo2.add(new AlineacionModel(false, equipo2.getPortero()));
        for (JugadorModel jugador : equipo2.getDefensas()) {
            alineacionListEquipo2.add(new AlineacionModel(false, jugador));
        }
        for (JugadorModel jugador : equipo2.getVolantes()) {
            alineacionListEquipo2.add(new AlineacionModel(false, jugador));
        }
        for (JugadorModel jugador : equipo2.getDelanteros()) {
            alineacionListEquipo2.add(new AlineacionModel(false, jugador));
        }
        // The line-up lists are filled in every orientation but displayed only in landscape.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Each coach name is formatted through the text_plantilla_name string resource with
            // first name and last name as its two arguments.
            textViewTecnicoLocal.setText(activity.getResources().getString(R.string.text_plantilla_name, equipo1.getTecnico().getFirst_name(), equipo1.getTecnico().getLast_name()));
            textViewTecnicoVisit.setText(activity.getResources().getString(R.string.text_plantilla_name, equipo2.getTecnico().getFirst_name(), equipo2.getTecnico().getLast_name()));
            listviewLocal.setAdapter(new ListAdapterAlineacionMin(activity, alineacionListEquipo1));
            listviewVisitante.setAdapter(new ListAdapterAlineacionMin(activity, alineacionListEquipo2));
            textViewArbitro.setText(previaModel.getArbitro());
            textViewEstadio.setText(previaModel.getEstadio());
            webViewTwitter.loadUrl("file:///android_asset/index.html");
        }
        // Each call replaces the Timer of the previous one. The first refresh fires after 60000 ms
        // (one minute), then every 60000 ms.
        if (MinToMinTimer != null) {
            MinToMinTimer.cancel();
        }
        MinToMinTimer = new Timer();
        MinToMinTask minToMinTask = new MinToMinTask();
        MinToMinTimer.schedule(minToMinTask, 60000, 60000);
    }

    @Override
    public void initMinToMin(String data) {
        // Renders the presenter's HTML string as UTF-8 text/html, with empty base and history
        // URLs.
        webViewMinToMin.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
    }

    @Override
    public void showError(String error) {
        // Hides the progress bar so a failed load does not leave it showing.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * run() executes on the Timer's background thread, so the presenter calls are posted to the UI
     * thread, where the view callbacks they trigger may update views.
     */
    class MinToMinTask extends TimerTask {
        @Override
        public void run() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    minToMinPresenter.getMinToMin(idPartido);
                    minToMinPresenter.getScore(idPartido);
                }
            });
        }
    }

    /**
     * Shared by both WebViews; the progress bar reflects whichever of them last started or
     * finished a page.
     */
    private class FragWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Blanks the page with about:blank and a reload, then loads the clicked URL in this
            // same WebView; returning true tells WebView the navigation was handled here.
            view.loadUrl("about:blank");
            view.reload();
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished checks for null while onPageStarted does not, so onPageStarted relies
            // on progressBar having been bound in onCreateView.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

}

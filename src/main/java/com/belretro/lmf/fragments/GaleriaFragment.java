/*
 * Shows a team's photo gallery as a web page in a WebView, chosen by the team id given to
 * newInstance. onCreateView loads the page once if there is a connection; otherwise only a toast
 * appears. A private WebViewClient keeps link navigation inside the WebView and shows or hides the
 * progress bar as pages start and finish. onResume reports a screen view to analytics on every
 * resume.
 */
package com.belretro.lmf.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belretro.lmf.R;
import com.belretro.lmf.utilities.Utils;

public class GaleriaFragment extends Fragment{

    /**
     * The key under which newInstance stores the team id and onCreate reads it back.
     */
    private static final String ARG_ID_EQUIPO = "idEquipo";

    WebView webViewGaleria;
    ProgressBar progressBar;

    String idEquipo;
    Activity activity;

    public GaleriaFragment() {
    }

    public static GaleriaFragment newInstance(String idEquipo) {
        GaleriaFragment fragment = new GaleriaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID_EQUIPO, idEquipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments idEquipo stays null.
            idEquipo = getArguments().getString(ARG_ID_EQUIPO);
        }
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_galeria, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        webViewGaleria = (WebView) rootView.findViewById(R.id.webViewGaleria);

        if(Utils.verificaConexion(activity))
            initGaleria();
        else
            Toast.makeText(activity, activity.getResources().getString(R.string.conexion), Toast.LENGTH_SHORT).show();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.reportAnalitycs(activity, "Android - Galeria");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initGaleria(){
        // KitKat and later render the WebView with a hardware layer; older versions use a software
        // layer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            webViewGaleria.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webViewGaleria.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else{
            webViewGaleria.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webViewGaleria.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webViewGaleria.setWebViewClient(new FragWebViewClient());
        // JavaScript is enabled, and the lint warning for that is suppressed on the method.
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        webViewGaleria.getSettings().setJavaScriptEnabled(true);
        webViewGaleria.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The %1$S conversion upper-cases the id as it is inserted into the query, so "abc" is
        // sent as "ABC" and a null id becomes "NULL".
        webViewGaleria.loadUrl(String.format("https://gallery.example/equipos/galeria/index.php?equipo=%1$S", idEquipo));
    }

    private class FragWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Clear the current page before loading the requested URL
            view.loadUrl("about:blank");
            view.reload();
            view.loadUrl(url);
            // Returning true tells the WebView that the app handled the navigation, since loadUrl
            // above has already started it.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the spinner once a page finishes loading; onPageStarted below shows it again
            // for the next page.
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}

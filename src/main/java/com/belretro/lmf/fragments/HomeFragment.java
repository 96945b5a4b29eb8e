/*
 * Shows the current matchday's matches in a list. Unlike the other fragments, the presenter is
 * created and the fetch started in onActivityCreated, after the views are bound. The presenter
 * then calls the progress-bar methods and either setPartidos or failGetPartidos. The orientation
 * from newInstance and the host's FragmentsListener are passed to the list adapter, so taps on a
 * match can reach the host.
 */
package com.belretro.lmf.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belretro.lmf.R;
import com.belretro.lmf.adapters.ListAdapterPartidos;
import com.belretro.lmf.listeners.FragmentsListener;
import com.belretro.lmf.models.JornadaActualModel;
import com.belretro.lmf.presenters.HomeFragmentPresenter;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.HomeFragmentViewModel;

public class HomeFragment extends Fragment implements HomeFragmentViewModel {

    /**
     * Bundle key shared by newInstance and onCreate for the orientation value.
     */
    private static final String ARG_ORIENTACION = "orientacion";

    ListView listViewPartidos;
    ProgressBar progressBar;

    ListAdapterPartidos adapterPartidos;
    FragmentsListener fragmentsListener;
    HomeFragmentPresenter homeFragmentPresenter;

    int orientacion;
    Activity activity;

    public HomeFragment() {
    }

    public static HomeFragment newInstance(int orientacion) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ORIENTACION, orientacion);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails at attach time if the host activity does not implement
            // FragmentsListener, giving a descriptive exception.
            fragmentsListener = (FragmentsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement FragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays 0 when the fragment was created without arguments.
            orientacion = getArguments().getInt(ARG_ORIENTACION);
        }
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        listViewPartidos = (ListView) rootView.findViewById(R.id.listviewPartidos);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        // The views are bound here so they exist before onActivityCreated starts the fetch that
        // shows the progress bar.
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onResume and onPause use this presenter without a null check, so it must be created
        // before they run.
        homeFragmentPresenter = new HomeFragmentPresenter(getActivity(), this);
        homeFragmentPresenter.onInicialice();

        // Offline, nothing is fetched, the list stays empty and only a toast is shown.
        if (Utils.verificaConexion(getActivity()))
            homeFragmentPresenter.getPartidos();
        else
            Toast.makeText(getActivity(), getResources().getString(R.string.conexion), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        homeFragmentPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        homeFragmentPresenter.onPause();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setPartidos(JornadaActualModel jornadaActualModel) {
        // Each successful load writes the tournament under the "torneo" preference key, replacing
        // any earlier value, before the list is built.
        Utils.savePreferenceString(activity, "torneo", jornadaActualModel.getTorneo());
        adapterPartidos = new ListAdapterPartidos(activity, jornadaActualModel.getPartidosList(), orientacion, fragmentsListener);
        listViewPartidos.setAdapter(adapterPartidos);
    }

    @Override
    public void failGetPartidos(String message) {
        // Unlike the fixed texts in the other fragments, this shows the presenter's own message,
        // and for the longer toast duration.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}

/*
 * Shows teams in a grid and opens a team's detail when one is tapped. onCreateView builds a
 * presenter and asks it for the teams. The presenter drives the progress bar through
 * showProgressBar and hideProgressBar and answers with setEquipos or failGetEquipos. onResume and
 * onPause are forwarded to it. The host activity must implement FragmentsListener, which receives
 * the detail fragment, and the orientation given to newInstance is passed on to that detail.
 */
package com.belretro.lmf.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belretro.lmf.R;
import com.belretro.lmf.adapters.GridAdapterEquipos;
import com.belretro.lmf.listeners.FragmentsListener;
import com.belretro.lmf.models.EquipoModel;
import com.belretro.lmf.presenters.EquiposFragmentPresenter;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.EquiposFragmentViewModel;

import java.util.ArrayList;

public class EquiposFragment extends Fragment implements EquiposFragmentViewModel{

    /**
     * newInstance writes and onCreate reads under this key; if the two ever differed, orientacion
     * would keep its default of 0.
     */
    private static final String ARG_ORIENTACION = "orientacion";

    GridView gridViewEquipos;
    ProgressBar progressBar;

    FragmentsListener fragmentListener;
    GridAdapterEquipos adapterEquipos;
    EquiposFragmentPresenter equiposFragmentPresenter;

    int orientacion;
    Activity activity;

    public EquiposFragment() {
    }

    /**
     * Orientation travels in the arguments Bundle, so it is still there when the framework
     * recreates the fragment with the empty constructor.
     */
    public static EquiposFragment newInstance(int orientacion) {
        EquiposFragment fragment = new EquiposFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ORIENTACION, orientacion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails at attach time, so a host without FragmentsListener gets this
            // descriptive exception instead of a failure on the first item click.
            fragmentListener = (FragmentsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment was made with the public constructor there are no arguments, and
        // orientacion stays 0.
        if (getArguments() != null) {
            orientacion = getArguments().getInt(ARG_ORIENTACION);
        }
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_equipos, container, false);
        gridViewEquipos = (GridView) rootView.findViewById(R.id.gridViewEquipos);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        // onResume and onPause call the presenter without a null check, so it must be created
        // here, before either runs.
        equiposFragmentPresenter = new EquiposFragmentPresenter(activity, this);
        equiposFragmentPresenter.onInicialice();

        // When offline no request is made, setEquipos is never called and the grid stays empty;
        // nothing here retries.
        if (Utils.verificaConexion(activity))
            equiposFragmentPresenter.getEquipos();
        else
            Toast.makeText(activity, activity.getResources().getString(R.string.conexion), Toast.LENGTH_SHORT).show();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        equiposFragmentPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        equiposFragmentPresenter.onPause();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar(){
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setEquipos(ArrayList<EquipoModel> equipos){
        // Each call replaces the adapter. The click listener reads adapterEquipos when a tap
        // happens, so positions always resolve against the latest list.
        adapterEquipos = new GridAdapterEquipos(activity, equipos);
        gridViewEquipos.setAdapter(adapterEquipos);
        gridViewEquipos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // position indexes the adapter's list, and getIdEquipo maps it to the team id that
                // the detail fragment receives together with the orientation.
                fragmentListener.onDetalleEquipo(DetalleEquipoFragment.newInstance(orientacion, adapterEquipos.getIdEquipo(position)));
            }
        });
    }

    @Override
    public void failGetEquipos() {
        Toast.makeText(activity, "Ocurrió un error, intente más tarde", Toast.LENGTH_SHORT).show();
    }
}

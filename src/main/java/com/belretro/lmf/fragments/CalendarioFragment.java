/*
 * Shows a calendar of JornadaModel entries in a RecyclerView, as a single list in portrait and as
 * a three-column grid in any other orientation. The orientation travels in the fragment arguments.
 * onCreateView creates a CalendarioFragmentPresenter with this fragment as its view and requests
 * the calendar only when Utils.verificaConexion reports a connection. initCalendario and showError
 * are the CalendarioViewModel callbacks, and both hide the progress bar.
 */
package com.belretro.lmf.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belretro.lmf.R;
import com.belretro.lmf.adapters.RecyclerAdapaterCalendario;
import com.belretro.lmf.listeners.FragmentsListener;
import com.belretro.lmf.models.JornadaModel;
import com.belretro.lmf.presenters.CalendarioFragmentPresenter;
import com.belretro.lmf.utilities.CalendarioSpaceItemDecoration;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.CalendarioViewModel;

import java.util.ArrayList;

public class CalendarioFragment extends Fragment implements CalendarioViewModel {

    Activity activity;
    RecyclerView recyclerViewCalendario;
    CalendarioFragmentPresenter calendarioFragmentPresenter;
    /**
     * Only Configuration.ORIENTATION_PORTRAIT selects the list layout. Every other value selects
     * the grid, including 0 when no arguments were set.
     */
    int orientation;
    ProgressBar progressBar;
    RecyclerAdapaterCalendario recyclerAdapaterCalendario;
    /**
     * Host activity, cast in onAttach and handed to the adapter together with the list.
     */
    FragmentsListener fragmentsListener;

    public CalendarioFragment() {
    }

    /**
     * Puts the orientation in the argument Bundle rather than a field, because the framework keeps
     * arguments when it recreates the fragment through the empty constructor.
     */
    public static CalendarioFragment newInstance(int orientacion) {
        CalendarioFragment jornadasFragment = new CalendarioFragment();
        Bundle args = new Bundle();
        args.putInt("orientacion", orientacion);
        jornadasFragment.setArguments(args);
        return jornadasFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails as soon as the fragment is attached to a host that does not implement
        // FragmentsListener, and rethrows with the host's description in the message.
        try {
            fragmentsListener = (FragmentsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orientation = getArguments().getInt("orientacion");
        }
        // Cached once here; initCalendario and showError use this reference.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calendario, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        recyclerViewCalendario = (RecyclerView) rootView.findViewById(R.id.recyclerViewCalendario);
        // A new presenter is built each time the view is created. onResume and onPause forward to
        // it, which works because onCreateView runs before them in the fragment lifecycle.
        calendarioFragmentPresenter = new CalendarioFragmentPresenter(getActivity(), this);
        calendarioFragmentPresenter.onInicialice();
        // When offline, no request is made and only a short toast is shown.
        if (Utils.verificaConexion(getActivity())) {
            calendarioFragmentPresenter.getCalendario();
        } else {
            Toast.makeText(getActivity(), "Comprueba tu conexión a Internet.", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        calendarioFragmentPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        calendarioFragmentPresenter.onPause();
    }

    @Override
    public void initCalendario(final ArrayList<JornadaModel> jornadasList) {
        progressBar.setVisibility(View.GONE);
        // The vertical_spacin dimension, already in pixels, goes to the item decoration together
        // with the orientation.
        int spacingInPixels = activity.getResources().getDimensionPixelSize(R.dimen.vertical_spacin);
        recyclerAdapaterCalendario = new RecyclerAdapaterCalendario(activity, jornadasList, orientation, fragmentsListener);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerViewCalendario.setLayoutManager(linearLayoutManager);
            recyclerViewCalendario.addItemDecoration(new CalendarioSpaceItemDecoration(spacingInPixels, orientation));
            recyclerViewCalendario.setAdapter(recyclerAdapaterCalendario);
        } else {
            // Three columns: 10 jornadas, for example, fill rows of 3, 3, 3 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
            recyclerViewCalendario.setLayoutManager(gridLayoutManager);
            recyclerViewCalendario.addItemDecoration(new CalendarioSpaceItemDecoration(spacingInPixels, orientation));
            recyclerViewCalendario.setAdapter(recyclerAdapaterCalendario);
        }
    }

    @Override
    public void showError(String mensaje) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, mensaje, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Loads stadiums through a presenter and shows them in a RecyclerView whose layout depends on the
 * orientation given to newInstance. onCreateView creates the presenter and requests data. The
 * presenter then hides the progress bar and calls either setEstadios or failGetEstadios. onResume
 * and onPause are forwarded to it. Outside portrait, the first two stadiums fill fixed header
 * views with their own click handlers and only the rest reach the grid adapter. Detail requests go
 * to the host through FragmentsListener, which the host must implement.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belretro.lmf.R;
import com.belretro.lmf.adapters.RecyclerAdapterEstadios;
import com.belretro.lmf.listeners.FragmentsListener;
import com.belretro.lmf.models.EstadioModel;
import com.belretro.lmf.presenters.EstadiosFragmentPresenter;
import com.belretro.lmf.utilities.EstadioSpacesItemDecoration;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.EstadiosFragmentViewModel;

import java.util.ArrayList;

/**
 * Lists stadiums. Portrait shows one vertical list. Any other orientation shows the first two
 * stadiums in a header and the rest in a four-column grid.
 */
public class EstadiosFragment extends Fragment implements EstadiosFragmentViewModel{

    /**
     * The same key is used by newInstance to store the orientation and by onCreate to read it
     * back.
     */
    private static final String ARG_ORIENTACION = "orientacion";

    RecyclerView recyclerViewEstadios;
    ProgressBar progressBar;

    ImageView imageViewEstadio1, imageViewEstadio2, imageViewEquipo1, imageViewEquipo2;
    TextView textViewEstadio, textViewEstadio2;

    RecyclerAdapterEstadios recyclerAdapterEstadios;
    EstadiosFragmentPresenter estadiosFragmentPresenter;
    FragmentsListener fragmentListener;

    /**
     * Compared against Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE to choose both
     * the header views and the layout manager.
     */
    private int orientacion;
    Activity activity;
    /**
     * Keeps the two header stadiums so the click listeners can still read their ids after those
     * entries are removed from the incoming list. It is cleared on each non-portrait setEstadios,
     * so it holds exactly two entries afterwards.
     */
    ArrayList<EstadioModel> first = new ArrayList<EstadioModel>();

    public EstadiosFragment() {
    }

    public static EstadiosFragment newInstance(int orientacion) {
        EstadiosFragment fragment = new EstadiosFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ORIENTACION, orientacion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Failing here at attach time gives a clear message if the host does not implement
            // FragmentsListener.
            fragmentListener = (FragmentsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orientacion = getArguments().getInt(ARG_ORIENTACION);
        }
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_estadios, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        recyclerViewEstadios = (RecyclerView) rootView.findViewById(R.id.recyclerViewEstadios);

        // The header views exist only in landscape. setEstadios uses them for every
        // orientation other than portrait, so only those two are expected.
        if (orientacion == Configuration.ORIENTATION_LANDSCAPE) {
            imageViewEstadio1 = (ImageView) rootView.findViewById(R.id.imageViewEstadio);
            imageViewEstadio2 = (ImageView) rootView.findViewById(R.id.imageViewEstadio2);
            imageViewEquipo1 = (ImageView) rootView.findViewById(R.id.imageViewEscudo);
            imageViewEquipo2 = (ImageView) rootView.findViewById(R.id.imageViewEscudo2);
            textViewEstadio = (TextView) rootView.findViewById(R.id.textViewEstadio);
            textViewEstadio2 = (TextView) rootView.findViewById(R.id.textViewEstadio2);
        }

        // The presenter must exist before onResume, which calls it without a null check.
        estadiosFragmentPresenter = new EstadiosFragmentPresenter(activity, this);
        estadiosFragmentPresenter.onInicialice();

        // Offline, no request is sent and setEstadios never runs; only the toast appears.
        if (Utils.verificaConexion(activity))
            estadiosFragmentPresenter.getEstadios();
        else
            Toast.makeText(activity, activity.getResources().getString(R.string.conexion), Toast.LENGTH_SHORT).show();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        estadiosFragmentPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        estadiosFragmentPresenter.onPause();
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setEstadios(final ArrayList<EstadioModel> estadios) {

        // The same pixel spacing and the orientation go to the item decoration in both branches,
        // so one decoration class spaces both the list and the grid.
        int spacingInPixels = activity.getResources().getDimensionPixelSize(R.dimen.vertical_spacin);

        // Portrait: every stadium, including the first two, goes into a single vertical list.
        if (orientacion == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerViewEstadios.setLayoutManager(linearLayoutManager);
            recyclerAdapterEstadios = new RecyclerAdapterEstadios(activity, estadios, orientacion, fragmentListener);
            recyclerViewEstadios.addItemDecoration(new EstadioSpacesItemDecoration(spacingInPixels, orientacion));
            recyclerViewEstadios.setAdapter(recyclerAdapterEstadios);
        }
        else {
            // This branch needs at least two stadiums; with fewer, get(1) throws
            // IndexOutOfBoundsException.
            first.clear();
            first.add(estadios.get(0));
            first.add(estadios.get(1));
            textViewEstadio.setText(first.get(0).getEstadio());
            textViewEstadio2.setText(first.get(1).getEstadio());
            // If a picture fails to load, Glide falls back to the placeholder for stadium images
            // and to the ball icon for team crests.
            Glide.with(activity).load(first.get(0).getImagen()).crossFade().error(R.drawable.placeholder).into(imageViewEstadio1);
            Glide.with(activity).load(first.get(1).getImagen()).crossFade().error(R.drawable.placeholder).into(imageViewEstadio2);
            Glide.with(activity).load(first.get(0).getImg_esc_equipo()).crossFade().error(R.drawable.ic_balon).into(imageViewEquipo1);
            Glide.with(activity).load(first.get(1).getImg_esc_equipo()).crossFade().error(R.drawable.ic_balon).into(imageViewEquipo2);

            // The listeners read from first when clicked, not from estadios, which no longer holds
            // these entries after the removals below.
            imageViewEstadio1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stadium detail goes through onDetalleEquipo, the same callback
                    // EquiposFragment uses for team detail.
                    fragmentListener.onDetalleEquipo(DetalleEstadioFragment.newInstance(orientacion, first.get(0).getIdEstadio()));
                }
            });

            imageViewEstadio2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragmentListener.onDetalleEquipo(DetalleEstadioFragment.newInstance(orientacion, first.get(1).getIdEstadio()));
                }
            });

            // Removing index 0 twice drops both header stadiums, so the grid starts at the third
            // one. For example, 10 stadiums leave 8 grid items. The list the presenter passed in
            // is modified in place.
            estadios.remove(0);
            estadios.remove(0);

            // Four columns: the 8 remaining stadiums from that example fill two rows.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
            // Tells RecyclerView that adapter changes do not change its own size, so it can skip
            // re-measuring itself.
            recyclerViewEstadios.setHasFixedSize(true);
            recyclerViewEstadios.setLayoutManager(gridLayoutManager);
            recyclerAdapterEstadios = new RecyclerAdapterEstadios(activity, estadios, orientacion, fragmentListener);
            recyclerViewEstadios.addItemDecoration(new EstadioSpacesItemDecoration(spacingInPixels, orientacion));
            recyclerViewEstadios.setAdapter(recyclerAdapterEstadios);
        }
    }

    @Override
    public void failGetEstadios() {
        Toast.makeText(activity, "Error al cargar datos", Toast.LENGTH_SHORT).show();
    }
}

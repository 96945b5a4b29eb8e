/*
 * Shows two photos and eight text fields of a stadium. The orientation and stadium id travel in
 * the fragment arguments. onCreateView binds the views, creates a DetalleEstadioPresenter with
 * this fragment as its view and requests the stadium only when Utils.verificaConexion reports a
 * connection. initDetalleEstadio fills the screen and picks the portrait or landscape photo pair,
 * while showError hides the progress bar and shows a short toast.
 */
package com.belretro.lmf.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belretro.lmf.R;
import com.belretro.lmf.models.EstadioModel;
import com.belretro.lmf.presenters.DetalleEstadioPresenter;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.DetalleEstadioViewModel;

public class DetalleEstadioFragment extends Fragment implements DetalleEstadioViewModel {

    Activity activity;
    DetalleEstadioPresenter detalleEstadioPresenter;
    /**
     * Only Configuration.ORIENTATION_PORTRAIT takes the portrait branches. Any other value,
     * including 0 when no arguments were set, takes the other branch.
     */
    int orientation;
    ProgressBar progressBar;
    TextView textViewEstadio, textViewHistoria, textViewPropietario, textViewSuperficie, textViewMedidas, textViewCapacidad, textViewApertura, textViewEquipos;
    /**
     * Stadium id from the arguments; null if none were set, and passed as is to the presenter.
     */
    String idEstadio;
    LinearLayout linearContent;
    NestedScrollView nestedContent;
    ImageView imageViewEstadio1, imageViewEstadio2;

    public DetalleEstadioFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps both values in the argument Bundle so they survive the framework recreating the
     * fragment.
     */
    public static DetalleEstadioFragment newInstance(int orientacion, String idEstadio) {
        DetalleEstadioFragment detalleEstadioFragment = new DetalleEstadioFragment();
        Bundle args = new Bundle();
        args.putInt("orientacion", orientacion);
        args.putString("idEstadio",idEstadio);
        detalleEstadioFragment.setArguments(args);
        return detalleEstadioFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orientation = getArguments().getInt("orientacion");
            idEstadio=getArguments().getString("idEstadio");
        }
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detalle_estadio, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        // Only the container of the current orientation is looked up. The other stays null, and
        // initDetalleEstadio touches it only under the same orientation test.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            nestedContent = (NestedScrollView) rootView.findViewById(R.id.nestedContent);
        } else {
            linearContent = (LinearLayout) rootView.findViewById(R.id.linearContent);
        }
        // These ids are bound in both orientations, so both layout variants have to contain them
        // for the setText calls to work.
        textViewEstadio = (TextView) rootView.findViewById(R.id.textViewEstadio);
        textViewHistoria = (TextView) rootView.findViewById(R.id.textViewHistoria);
        imageViewEstadio1 = (ImageView) rootView.findViewById(R.id.imageViewEstadio1);
        imageViewEstadio2 = (ImageView) rootView.findViewById(R.id.imageViewEstadio2);
        textViewPropietario = (TextView) rootView.findViewById(R.id.textViewPropietario);
        textViewSuperficie = (TextView) rootView.findViewById(R.id.textViewSuperficie);
        textViewMedidas = (TextView) rootView.findViewById(R.id.textViewMedidas);
        textViewCapacidad = (TextView) rootView.findViewById(R.id.textViewCapacidad);
        textViewApertura = (TextView) rootView.findViewById(R.id.textViewApertura);
        textViewEquipos = (TextView) rootView.findViewById(R.id.textViewEquipos);
        detalleEstadioPresenter = new DetalleEstadioPresenter(activity, this);
        detalleEstadioPresenter.onInicialice();
        // When offline, no request is made and only a short toast is shown.
        if(Utils.verificaConexion(activity)){
            detalleEstadioPresenter.getDetalleEstadio(idEstadio);
        }else{
            Toast.makeText(activity, "Comprueba tu conexión a Internet.", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter already exists here, since onCreateView runs before onResume.
        detalleEstadioPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        detalleEstadioPresenter.onPause();
    }

    @Override
    public void initDetalleEstadio(EstadioModel estadioModel) {
        progressBar.setVisibility(View.GONE);
        // Portrait loads the Portrait1 and Portrait2 images and any other orientation loads Land1
        // and Land2, into the same two ImageViews.
        if(orientation==Configuration.ORIENTATION_PORTRAIT){
            nestedContent.setVisibility(View.VISIBLE);
            Glide.with(activity).load(estadioModel.getPortrait1()).crossFade().into(imageViewEstadio1);
            Glide.with(activity).load(estadioModel.getPortrait2()).crossFade().into(imageViewEstadio2);
        }else{
            linearContent.setVisibility(View.VISIBLE);
            Glide.with(activity).load(estadioModel.getLand1()).crossFade().into(imageViewEstadio1);
            Glide.with(activity).load(estadioModel.getLand2()).crossFade().into(imageViewEstadio2);
        }
        // The text fields are filled the same way in both orientations, after the photos have
        // started loading.
        textViewEstadio.setText(estadioModel.getEstadio());
        textViewHistoria.setText(estadioModel.getDescripcion());
        textViewPropietario.setText(estadioModel.getPropietario());
        textViewSuperficie.setText(estadioModel.getSuperficie());
        textViewMedidas.setText(estadioModel.getMedida());
        textViewCapacidad.setText(estadioModel.getCapacidad());
        textViewApertura.setText(estadioModel.getApertura());
        textViewEquipos.setText(estadioModel.getEquipo());
    }

    @Override
    public void showError(String mensaje) {
        // Hides the spinner before showing the message, so a failed load no longer looks as if it
        // is in progress.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, mensaje, Toast.LENGTH_SHORT).show();
    }
}

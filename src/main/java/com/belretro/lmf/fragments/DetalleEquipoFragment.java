/*
 * Shows a team's crest, photo and history in both orientations. In portrait the squad, gallery and
 * uniform are reached through a popup menu; in any other orientation they are shown inline.
 * onCreateView binds only the views of the current layout, creates a DetalleEquipoPresenter with
 * this fragment as its view and requests the detail when online, plus the squad outside portrait.
 * initDetalle and initPlantilla are the view callbacks that fill the screen. Navigation to the
 * gallery goes through the host's FragmentsListener.
 */
package com.belretro.lmf.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.belretro.lmf.R;
import com.belretro.lmf.adapters.ListAdapterPlantilla;
import com.belretro.lmf.listeners.FragmentsListener;
import com.belretro.lmf.models.EquipoModel;
import com.belretro.lmf.models.JugadorModel;
import com.belretro.lmf.presenters.DetalleEquipoPresenter;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.DetalleEquipoViewModel;
import com.belretro.lmf.widgets.IconizedMenu;

import java.util.ArrayList;

public class DetalleEquipoFragment extends Fragment implements DetalleEquipoViewModel {

    Activity activity;
    DetalleEquipoPresenter detalleEquipoPresenter;
    ProgressBar progressBar;
    RelativeLayout relativeGaleria;
    ImageView imageViewEscudo, imageViewEquipo, imageViewUniforme;
    /**
     * Bound only in portrait; stays null in any other orientation.
     */
    ImageView imageViewMenu;
    /**
     * Gallery thumbnails, bound only outside portrait.
     */
    ImageView imageViewGal1, imageViewGal2, imageViewGal3, imageViewGal4, imageViewGal5;
    ListView listViewPlantilla;
    /**
     * Created only by the portrait menu's squad option and null until then, which is why
     * initPlantilla and showError check it before dismissing.
     */
    ProgressDialog progressDialog;
    /**
     * Reassigned each time the uniform option is chosen.
     */
    MaterialDialog dialogUniforme;
    LinearLayout linearContent;
    /**
     * Only Configuration.ORIENTATION_PORTRAIT takes the portrait branches. Any other value,
     * including 0 when no arguments were set, takes the inline layout.
     */
    int orientation;
    /**
     * Team id from the arguments, reused for the detail, squad and gallery requests; null if no
     * arguments were set.
     */
    String idEquipo;
    ScrollView scrollEquipo;
    TextView textViewTitulo, textViewHistoria, textViewUniDesc;
    FragmentsListener fragmentListener;

    public DetalleEquipoFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps both values in the argument Bundle so they survive the framework recreating the
     * fragment.
     */
    public static DetalleEquipoFragment newInstance(int orientacion, String idEquipo) {
        DetalleEquipoFragment detalleEquipoFragment = new DetalleEquipoFragment();
        Bundle args = new Bundle();
        args.putInt("orientacion", orientacion);
        args.putString("idEquipo", idEquipo);
        detalleEquipoFragment.setArguments(args);
        return detalleEquipoFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to implement FragmentsListener and rethrows with the host's
        // description otherwise.
        try {
            fragmentListener = (FragmentsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orientation = getArguments().getInt("orientacion");
            idEquipo = getArguments().getString("idEquipo");
        }
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detalle_equipo, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        imageViewEscudo = (ImageView) rootView.findViewById(R.id.imageViewEscudo);
        textViewTitulo = (TextView) rootView.findViewById(R.id.textViewTitulo);
        textViewHistoria = (TextView) rootView.findViewById(R.id.textViewHistoria);
        imageViewEquipo = (ImageView) rootView.findViewById(R.id.imageViewEquipo);
        // Each layout variant holds a different set of views, so only the ids of the current
        // orientation are looked up. The others stay null, and every later use of them sits behind
        // the same orientation test.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            imageViewMenu = (ImageView) rootView.findViewById(R.id.imageViewMenu);
            scrollEquipo = (ScrollView) rootView.findViewById(R.id.scrollEquipo);
        } else {
            linearContent = (LinearLayout) rootView.findViewById(R.id.linearContent);
            listViewPlantilla = (ListView) rootView.findViewById(R.id.listviewPlantilla);
            imageViewUniforme = (ImageView) rootView.findViewById(R.id.imageViewUniforme);
            textViewUniDesc = (TextView) rootView.findViewById(R.id.textViewUniDesc);
            relativeGaleria = (RelativeLayout) rootView.findViewById(R.id.relativeGaleria);
            imageViewGal1 = (ImageView) rootView.findViewById(R.id.imageViewGal1);
            imageViewGal2 = (ImageView) rootView.findViewById(R.id.imageViewGal2);
            imageViewGal3 = (ImageView) rootView.findViewById(R.id.imageViewGal3);
            imageViewGal4 = (ImageView) rootView.findViewById(R.id.imageViewGal4);
            imageViewGal5 = (ImageView) rootView.findViewById(R.id.imageViewGal5);
        }
        detalleEquipoPresenter = new DetalleEquipoPresenter(activity, this);
        detalleEquipoPresenter.onInicialice();
        if (Utils.verificaConexion(activity)) {
            // Outside portrait the squad list is part of the screen, so it is requested together
            // with the detail. In portrait it is fetched only when the menu's squad option is
            // chosen.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                detalleEquipoPresenter.getDetalleEquipo(idEquipo);
            } else {
                detalleEquipoPresenter.getDetalleEquipo(idEquipo);
                detalleEquipoPresenter.getPlantilla(idEquipo);
            }
        } else {
            Toast.makeText(activity, "Comprueba tu conexión a Internet.", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        detalleEquipoPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        detalleEquipoPresenter.onPause();
    }

    @Override
    public void initDetalle(final EquipoModel equipoModel) {
        progressBar.setVisibility(View.GONE);
        // Reveals whichever content container belongs to the current layout once the data has
        // arrived.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            scrollEquipo.setVisibility(View.VISIBLE);
        } else {
            linearContent.setVisibility(View.VISIBLE);
        }
        // The crest and the uniform fall back to the placeholder drawable if loading fails; the
        // team photo and the gallery images have no fallback.
        Glide.with(activity).load(equipoModel.getEscudo()).crossFade().error(R.drawable.placeholder).into(imageViewEscudo);
        textViewHistoria.setText(equipoModel.getDescripcion());
        Glide.with(activity).load(equipoModel.getFoto_equipo()).crossFade().into(imageViewEquipo);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            initMenu(equipoModel);
        } else {
            // Builds the title from the text_title_historia string resource, with the team name as
            // its format argument.
            textViewTitulo.setText(activity.getResources().getString(R.string.text_title_historia, equipoModel.getT_name()));
            // Both this area and the portrait menu's gallery option hand the host a new
            // GaleriaFragment for the same team id.
            relativeGaleria.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragmentListener.onDetalleEquipo(GaleriaFragment.newInstance(idEquipo));
                }
            });
            initGaleria(equipoModel);
            Glide.with(activity).load(equipoModel.getUniforme()).crossFade().error(R.drawable.placeholder).into(imageViewUniforme);
            textViewUniDesc.setText(equipoModel.getDesc_uniforme());
        }
    }

    /**
     * Shows the menu icon and builds a fresh IconizedMenu from R.menu.detalle_equipo on every tap.
     * Each initDetalle call sets a new listener that captures its own model, so the uniform dialog
     * shows the data of the latest detail load.
     */
    private void initMenu(final EquipoModel equipoModel) {
        imageViewMenu.setVisibility(View.VISIBLE);
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IconizedMenu popup = new IconizedMenu(activity, v);
                popup.setOnMenuItemClickListener(new IconizedMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Returns true for the three handled items so the click counts as
                        // consumed, and false for any other id.
                        switch (item.getItemId()) {
                            case R.id.galeria:
                                fragmentListener.onDetalleEquipo(GaleriaFragment.newInstance(idEquipo));
                                return true;
                            case R.id.plantilla:
                                // Kept in a field so initPlantilla or showError can dismiss it. It
                                // is not cancelable, so it stays until the squad's answer arrives.
                                progressDialog = new ProgressDialog(activity);
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressDialog.setMessage("Espere un momento...");
                                progressDialog.setCancelable(false);
                                progressDialog.setIndeterminate(true);
                                progressDialog.show();
                                detalleEquipoPresenter.getPlantilla(idEquipo);
                                return true;
                            case R.id.uniforme:
                                // Unlike the squad spinner, this dialog can be cancelled. The
                                // second customView argument wraps the custom layout in a scroll
                                // view.
                                dialogUniforme = new MaterialDialog.Builder(activity)
                                        .customView(R.layout.dialog_uniforme, true)
                                        .cancelable(true)
                                        .show();
                                // The image and text are looked up in the dialog's custom layout
                                // after it is shown, then filled from the captured model.
                                View view = dialogUniforme.getCustomView();
                                assert view != null;
                                ImageView imageViewUniform = (ImageView) view.findViewById(R.id.imageViewUniforme);
                                TextView textViewDesc = (TextView) view.findViewById(R.id.textViewDesc);
                                Glide.with(activity).load(equipoModel.getUniforme()).crossFade().error(R.drawable.placeholder).into(imageViewUniform);
                                textViewDesc.setText(equipoModel.getDesc_uniforme());
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.detalle_equipo, popup.getMenu());
                popup.show();
            }
        });
    }

    @Override
    public void initPlantilla(ArrayList<JugadorModel> plantilla) {
        // In the inline layout the squad arrives without a spinner, so the dialog is dismissed
        // only if the portrait menu created one.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait lists the players in a dialog titled Plantilla with no item-click callback;
            // the inline layout fills its ListView with the same adapter type.
            new MaterialDialog.Builder(getActivity()).title("Plantilla").adapter(new ListAdapterPlantilla(activity, plantilla, orientation), null).show();
        } else {
            listViewPlantilla.setAdapter(new ListAdapterPlantilla(activity, plantilla, orientation));
        }
    }

    /**
     * Each thumbnail URL is the model's gallery base with a file name appended directly, so the
     * base has to carry any separator. The files are rotated: gal3 to gal5 fill the first three
     * views, gal1 and gal2 the last two. With a base ending in a slash, imageViewGal4 loads that
     * base followed by gal1.jpg.
     */
    private void initGaleria(final EquipoModel equipoModel) {
        Glide.with(activity).load(equipoModel.getUrl_gal() + "gal3.jpg").crossFade().into(imageViewGal1);
        Glide.with(activity).load(equipoModel.getUrl_gal() + "gal4.jpg").crossFade().into(imageViewGal2);
        Glide.with(activity).load(equipoModel.getUrl_gal() + "gal5.jpg").crossFade().into(imageViewGal3);
        Glide.with(activity).load(equipoModel.getUrl_gal() + "gal1.jpg").crossFade().into(imageViewGal4);
        Glide.with(activity).load(equipoModel.getUrl_gal() + "gal2.jpg").crossFade().into(imageViewGal5);
    }

    @Override
    public void showError(String mensaje) {
        // Dismisses a pending squad spinner, which cannot be cancelled by the user, so it does not
        // outlive a failed request. The message uses a long toast.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(activity, mensaje, Toast.LENGTH_LONG).show();
    }
}

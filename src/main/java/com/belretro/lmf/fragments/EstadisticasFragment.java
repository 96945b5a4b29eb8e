/*
 * Shows league statistics, switching between a general standings table and three other tables
 * (champions, top scorers, goalkeepers). onCreateView finds every view, creates the presenter and
 * wires either the landscape side list or the menu icon. Each selection hides the current
 * container, shows the target one, hides the target list and asks the presenter for new data. The
 * presenter answers through the init* callbacks, which show the list again with a new adapter, and
 * through the progress bar and error callbacks. The four tabla* flags and lastPos are the state
 * that links one selection to the next.
 */
package com.belretro.lmf.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belretro.lmf.R;
import com.belretro.lmf.activities.VideoActivity;
import com.belretro.lmf.adapters.LateralAdapter;
import com.belretro.lmf.adapters.ListAdapterCampeones;
import com.belretro.lmf.adapters.ListAdapterGoleador;
import com.belretro.lmf.adapters.ListAdapterPortero;
import com.belretro.lmf.adapters.ListaAdapterTorneoPrimera;
import com.belretro.lmf.models.CampeonModel;
import com.belretro.lmf.models.EstadisticaModel;
import com.belretro.lmf.models.GoleadorModel;
import com.belretro.lmf.models.GuanteOroModel;
import com.belretro.lmf.models.VideoModel;
import com.belretro.lmf.presenters.EstadisticasFragmentPresenter;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.EstadisticasFragmentViewModel;
import com.belretro.lmf.widgets.IconizedMenu;

import java.util.ArrayList;

/**
 * Statistics screen with two layouts chosen by the "orientacion" argument: in landscape a side list
 * picks the table, with any other value a popup menu does. Four containers (general, champions,
 * scorers, goalkeepers) share one spot, and only one is visible at a time. The presenter loads the
 * data and calls back through EstadisticasFragmentViewModel.
 */
public class EstadisticasFragment extends Fragment implements EstadisticasFragmentViewModel{
    /**
     * Host activity captured in onCreate. It is the Context for adapters, toasts, Glide and
     * intents, so it is null until onCreate has run and every later use relies on that order.
     */
    Activity activity;

    //Vista
    RelativeLayout relativeLateral;
    /**
     * Colour strip and caption pairs. The Semis pair is shown only for the tournament table and
     * the Desc pair only for the accumulated table; every other selection hides both.
     */
    RelativeLayout RelativeColorSemis;
    RelativeLayout RelativeColorDesc;
    TextView textViewSemis;
    TextView textViewDesc;
    /**
     * Side list of table choices. It is only given an adapter and click listener in landscape, so
     * in the other mode it is found but never filled.
     */
    ListView listViewLateral;
    /**
     * Four parallel lists holding title, icon, background colour and text colour for each of the
     * seven side-list rows, matched by index. prepareList creates them, and it runs only in
     * landscape, so in the other mode they stay null.
     */
    ArrayList<String> listTitulo;
    ArrayList<Integer> listIcono;
    ArrayList<Integer> listColor;
    ArrayList<Integer> listColorText;
    /**
     * Reads the four lists above. The click handler edits those lists in place and then calls
     * notifyDataSetChanged so the rows are drawn again from them.
     */
    LateralAdapter adapterLateral;
    /**
     * Video thumbnail. It is filled and made clickable by initVideo in every mode except portrait.
     */
    ImageView imageViewVideo;
    RelativeLayout relativeContainer;
    /**
     * Menu icon. It only gets a click listener outside landscape, where it opens the popup of
     * table choices.
     */
    ImageView imageViewMenu;
    /**
     * Container of the general table. listViewTorneo is reused for the tournament, local, away and
     * accumulated data, so it shows whichever of those four loaded last.
     */
    RelativeLayout relativetablaGeneral;
    ListView listViewTorneo;
    ProgressBar progressBar;
    TextView textViewEncabezado;
    RelativeLayout relativeTablaCampeones;
    ListView listViewCampeones;
    RelativeLayout relativeTablaGoleador;
    ListView listViewGoleador;
    RelativeLayout relativeTablaPortero;
    ListView listViewPortero;

    //Datos
    ListaAdapterTorneoPrimera listaAdapterTorneoPrimera;
    ListAdapterCampeones listAdapterCampeones;
    ListAdapterGoleador listAdapterGoleador;
    ListAdapterPortero listAdapterPortero;
    /**
     * Flags for the visible container, where 1 means shown. The general table starts as the only
     * one set. Each handler clears the flag of the container it hides and sets the target's flag,
     * and the if/else-if chains below test a single flag, relying on at most one being 1.
     */
    int tablaTorneo = 1;
    int tablaGol = 0;
    int tablaArco = 0;
    int tablaCamp = 0;
    /**
     * Side-list row picked last, starting at row 0. The next click uses it to put that row back to
     * its plain title, icon and colours before the new row is marked.
     */
    int lastPos = 0;

    //Bundle
    int orientation;
    /**
     * Created in onCreateView. onResume and onPause forward to it, and its get* calls report back
     * through this fragment's callback methods.
     */
    EstadisticasFragmentPresenter estadisticasFragmentPresenter;

    /**
     * Builds the fragment with the layout mode in its arguments. Landscape selects the side-list
     * layout. initVideo also checks for portrait to decide whether a video opens straight away.
     */
    public static EstadisticasFragment newInstance(int orientacion){
        // The mode value travels in the arguments Bundle, not in a field, so onCreate can read it
        // again when the fragment is recreated.
        EstadisticasFragment fragment = new EstadisticasFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate; with a different key getInt would return 0.
        args.putInt("orientacion",orientacion);

        // Fragment arguments are kept by the framework across recreation, unlike plain fields set
        // on the instance.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orientation stays 0. That matches neither the landscape nor the
        // portrait constant, so the menu layout is used and initVideo shows a thumbnail instead of
        // opening the player.
        if (getArguments() != null) {
            orientation = getArguments().getInt("orientacion");
        }

        // getActivity() is read once here. Every later use of activity assumes the fragment was
        // already attached when onCreate ran.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_estadisticas, container, false);
        // All views are looked up whatever the mode. The side list and the menu icon are only
        // wired in the mode that uses them.
        relativeLateral = (RelativeLayout) rootView.findViewById(R.id.RelativeLateral);
        RelativeColorSemis = (RelativeLayout) rootView.findViewById(R.id.RelativeColorSemis);
        RelativeColorDesc = (RelativeLayout) rootView.findViewById(R.id.RelativeColorDesc);
        textViewSemis = (TextView) rootView.findViewById(R.id.textViewSemis);
        textViewDesc = (TextView) rootView.findViewById(R.id.textViewDesc);
        listViewLateral = (ListView) rootView.findViewById(R.id.listViewLateral);
        imageViewVideo = (ImageView) rootView.findViewById(R.id.imageViewVideo);
        relativeContainer = (RelativeLayout) rootView.findViewById(R.id.RelativeContainer);
        imageViewMenu = (ImageView) rootView.findViewById(R.id.imageViewMenu);
        relativetablaGeneral = (RelativeLayout) rootView.findViewById(R.id.relativeTablaGeneral);
        listViewTorneo = (ListView) rootView.findViewById(R.id.listViewEstadistica);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        textViewEncabezado = (TextView) rootView.findViewById(R.id.textViewEncabezado);
        relativeTablaCampeones  = (RelativeLayout) rootView.findViewById(R.id.relativeTablaCampeones);
        listViewCampeones = (ListView) rootView.findViewById(R.id.listViewCampeones);
        relativeTablaGoleador = (RelativeLayout) rootView.findViewById(R.id.relativeTablaGoleador);
        listViewGoleador = (ListView) rootView.findViewById(R.id.listViewGoleador);
        relativeTablaPortero = (RelativeLayout) rootView.findViewById(R.id.relativeTablaPortero);
        listViewPortero = (ListView) rootView.findViewById(R.id.listViewPortero);

        // The presenter is made before either branch below because both branches request data at
        // once. onInicialice is called once, before any get* request.
        estadisticasFragmentPresenter = new EstadisticasFragmentPresenter(activity,this);
        estadisticasFragmentPresenter.onInicialice();

        // The branch follows the orientation argument passed to newInstance, not the device's
        // current configuration.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            // The side list takes a fifth of the screen width. For example, 1920 px gives
            // (int)(1920*0.20) = 384 px, and the cast drops any fraction.
            relativeLateral.getLayoutParams().width = (int) (width*0.20);
            // Must run before the adapter is built, since it creates the four lists the adapter is
            // given.
            prepareList();
            adapterLateral = new LateralAdapter(activity,listTitulo,listIcono,listColor,listColorText);
            listViewLateral.setAdapter(adapterLateral);
            listViewLateral.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 0 to 6 follow the row order of prepareList. Each case resets the
                    // previously picked row (lastPos), marks the clicked row, swaps the visible
                    // container and hides the target list and caption pairs as needed. It then
                    // asks the presenter for that table; the list becomes visible again in the
                    // matching init* callback.
                    switch(position){
                        case 0:
                            // Rows 4 to 6 are marked by colour and icon, and rows 1 to 3 by an
                            // underlined italic title, so the reset depends on the range. Row 0 is
                            // never marked, so lastPos 0 needs no reset.
                            if(lastPos >= 4 && lastPos <7) {
                                listColor.set(lastPos, 0xffaaaaaa);
                                listColorText.set(lastPos, 0xffffffff);
                                if(lastPos==4)
                                    listIcono.set(lastPos,R.drawable.ic_campeones_land);
                                else if(lastPos==5)
                                    listIcono.set(lastPos,R.drawable.ic_goleador_land);
                                else if(lastPos==6)
                                    listIcono.set(lastPos,R.drawable.ic_portero_land);
                            }
                            else if(lastPos==1)
                                listTitulo.set(lastPos,"Local");
                            else if(lastPos==2)
                                listTitulo.set(lastPos,"Visitante");
                            else if(lastPos==3)
                                listTitulo.set(lastPos,"Acumulada 2016-2017");
                            // Makes the adapter redraw from the edited lists; without it the side
                            // list would keep showing the old marks.
                            adapterLateral.notifyDataSetChanged();
                            // Only one flag is acted on per chain. Whichever of the other three
                            // containers is showing is hidden and the general one is shown. If the
                            // general table is already current, it is simply made visible again.
                            if(tablaCamp == 1){
                                relativeTablaCampeones.setVisibility(View.GONE);
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                                tablaCamp = 0;
                            }
                            else if(tablaGol == 1){
                                relativeTablaGoleador.setVisibility(View.GONE);
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                                tablaGol = 0;
                            }
                            else if(tablaArco == 1){
                                relativeTablaPortero.setVisibility(View.GONE);
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                                tablaArco = 0;
                            }
                            else if(tablaTorneo == 1){
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                            }
                            // Set whichever branch ran, so the general table is marked current
                            // even when no flag was set before.
                            tablaTorneo = 1;
                            lastPos = position;
                            // The list stays hidden until initEstadisticasTorneo makes it visible
                            // with the new rows, so old rows are not seen while loading. The
                            // tournament table shows the Semis pair only.
                            listViewTorneo.setVisibility(View.GONE);
                            textViewSemis.setVisibility(View.VISIBLE);
                            textViewDesc.setVisibility(View.GONE);
                            RelativeColorSemis.setVisibility(View.VISIBLE);
                            RelativeColorDesc.setVisibility(View.GONE);
                            // Requested on every click, even when row 0 was already picked, so
                            // each click reloads the table.
                            estadisticasFragmentPresenter.getEstasdisticasTorneo();
                            break;
                        case 1:
                            if (lastPos >= 4 && lastPos < 7) {
                                listColor.set(lastPos, 0xffaaaaaa);
                                listColorText.set(lastPos, 0xffffffff);
                                if(lastPos==4)
                                    listIcono.set(lastPos,R.drawable.ic_campeones_land);
                                else if(lastPos==5)
                                    listIcono.set(lastPos,R.drawable.ic_goleador_land);
                                else if(lastPos==6)
                                    listIcono.set(lastPos,R.drawable.ic_portero_land);
                            }
                            else if(lastPos==2)
                                listTitulo.set(lastPos,"Visitante");
                            else if(lastPos==3)
                                listTitulo.set(lastPos,"Acumulada 2016-2017");
                            // Wrapping the title in underline and italic tags marks the row.
                            // Whichever row is picked next writes the plain text back in its reset
                            // branch.
                            listTitulo.set(position,"<u><i>Local</i></u>");
                            adapterLateral.notifyDataSetChanged();
                            if(tablaCamp == 1){
                                relativeTablaCampeones.setVisibility(View.GONE);
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                                tablaCamp = 0;
                            }
                            else if(tablaGol == 1){
                                relativeTablaGoleador.setVisibility(View.GONE);
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                                tablaGol = 0;
                            }
                            else if(tablaArco == 1){
                                relativeTablaPortero.setVisibility(View.GONE);
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                                tablaArco = 0;
                            }
                            else if(tablaTorneo == 1){
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                            }
                            tablaTorneo = 1;
                            lastPos = position;
                            listViewTorneo.setVisibility(View.GONE);
                            // The local table shows neither caption pair.
                            textViewSemis.setVisibility(View.GONE);
                            textViewDesc.setVisibility(View.GONE);
                            RelativeColorSemis.setVisibility(View.GONE);
                            RelativeColorDesc.setVisibility(View.GONE);
                            // The result arrives through initEstadisticasTorneo like the
                            // tournament data, because all four general tables share
                            // listViewTorneo.
                            estadisticasFragmentPresenter.getEstasdisticasLocal();
                            break;
                        case 2:
                            if (lastPos >= 4 && lastPos < 7) {
                                listColor.set(lastPos, 0xffaaaaaa);
                                listColorText.set(lastPos, 0xffffffff);
                                if(lastPos==4)
                                    listIcono.set(lastPos,R.drawable.ic_campeones_land);
                                else if(lastPos==5)
                                    listIcono.set(lastPos,R.drawable.ic_goleador_land);
                                else if(lastPos==6)
                                    listIcono.set(lastPos,R.drawable.ic_portero_land);
                            }
                            else if(lastPos==1)
                                listTitulo.set(lastPos,"Local");
                            else if(lastPos==3)
                                listTitulo.set(lastPos,"Acumulada 2016-2017");
                            // Same marking as the local row. The reset branches in the other cases
                            // write back the plain away title.
                            listTitulo.set(position,"<u><i>Visitante</i></u>");
                            adapterLateral.notifyDataSetChanged();
                            if(tablaCamp == 1){
                                relativeTablaCampeones.setVisibility(View.GONE);
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                                tablaCamp = 0;
                            }
                            else if(tablaGol == 1){
                                relativeTablaGoleador.setVisibility(View.GONE);
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                                tablaGol = 0;
                            }
                            else if(tablaArco == 1){
                                relativeTablaPortero.setVisibility(View.GONE);
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                                tablaArco = 0;
                            }
                            else if(tablaTorneo == 1){
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                            }
                            tablaTorneo = 1;
                            lastPos = position;
                            listViewTorneo.setVisibility(View.GONE);
                            // The away table shows neither caption pair.
                            textViewSemis.setVisibility(View.GONE);
                            textViewDesc.setVisibility(View.GONE);
                            RelativeColorSemis.setVisibility(View.GONE);
                            RelativeColorDesc.setVisibility(View.GONE);
                            estadisticasFragmentPresenter.getEstasdisticasVisit();
                            break;
                        case 3:
                            if (lastPos >= 4 && lastPos < 7) {
                                listColor.set(lastPos, 0xffaaaaaa);
                                listColorText.set(lastPos, 0xffffffff);
                                if(lastPos==4)
                                    listIcono.set(lastPos,R.drawable.ic_campeones_land);
                                else if(lastPos==5)
                                    listIcono.set(lastPos,R.drawable.ic_goleador_land);
                                else if(lastPos==6)
                                    listIcono.set(lastPos,R.drawable.ic_portero_land);
                            }
                            else if(lastPos==1)
                                listTitulo.set(lastPos,"Local");
                            else if(lastPos==2)
                                listTitulo.set(lastPos,"Visitante");
                            // The plain form of this title appears in three reset branches and in
                            // prepareList, so any change has to be made in all of them.
                            listTitulo.set(position,"<u><i>Acumulada 2016-2017</i></u>");
                            adapterLateral.notifyDataSetChanged();
                            if(tablaCamp == 1){
                                relativeTablaCampeones.setVisibility(View.GONE);
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                                tablaCamp = 0;
                            }
                            else if(tablaGol == 1){
                                relativeTablaGoleador.setVisibility(View.GONE);
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                                tablaGol = 0;
                            }
                            else if(tablaArco == 1){
                                relativeTablaPortero.setVisibility(View.GONE);
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                                tablaArco = 0;
                            }
                            else if(tablaTorneo == 1){
                                relativetablaGeneral.setVisibility(View.VISIBLE);
                            }
                            tablaTorneo = 1;
                            lastPos = position;
                            listViewTorneo.setVisibility(View.GONE);
                            textViewSemis.setVisibility(View.GONE);
                            // The accumulated table is the only one that shows the Desc pair.
                            textViewDesc.setVisibility(View.VISIBLE);
                            RelativeColorSemis.setVisibility(View.GONE);
                            RelativeColorDesc.setVisibility(View.VISIBLE);
                            estadisticasFragmentPresenter.getEstasdisticasAcumulada();
                            break;
                        case 4:
                            // Here > 3 covers the same range as >= 4 in the other cases. Row 4 is
                            // left out of the icon reset because it gets its selected icon just
                            // below anyway.
                            if (lastPos > 3 && lastPos < 7) {
                                listColor.set(lastPos, 0xffaaaaaa);
                                listColorText.set(lastPos, 0xffffffff);
                                if(lastPos==5)
                                    listIcono.set(lastPos,R.drawable.ic_goleador_land);
                                else if(lastPos==6)
                                    listIcono.set(lastPos,R.drawable.ic_portero_land);
                            }
                            else if(lastPos==1)
                                listTitulo.set(lastPos,"Local");
                            else if(lastPos==2)
                                listTitulo.set(lastPos,"Visitante");
                            else if(lastPos==3)
                                listTitulo.set(lastPos,"Acumulada 2016-2017");
                            // A picked row among 4 to 6 switches its background and text colours
                            // and uses a different icon drawable. The reset branches restore the
                            // values that prepareList gave these rows.
                            listColor.set(position,0xffffffff);
                            listColorText.set(position,0xff000000);
                            listIcono.set(position,R.drawable.ic_campeones);
                            adapterLateral.notifyDataSetChanged();
                            // This chain tests tablaTorneo first. If none of the three flags is
                            // set, for example when row 4 is clicked twice, no container changes
                            // and the champions table simply stays visible.
                            if(tablaTorneo == 1){
                                relativetablaGeneral.setVisibility(View.GONE);
                                tablaTorneo = 0;
                                relativeTablaCampeones.setVisibility(View.VISIBLE);
                            }
                            else if(tablaGol == 1){
                                relativeTablaGoleador.setVisibility(View.GONE);
                                relativeTablaCampeones.setVisibility(View.VISIBLE);
                                tablaGol = 0;
                            }
                            else if(tablaArco == 1){
                                relativeTablaPortero.setVisibility(View.GONE);
                                tablaArco = 0;
                                relativeTablaCampeones.setVisibility(View.VISIBLE);
                            }
                            // Set after the chain so a repeat click still leaves the champions
                            // flag as the only one set.
                            tablaCamp = 1;
                            lastPos = position;
                            // The champions list is hidden until initCampeonesList shows it with
                            // the new data.
                            listViewCampeones.setVisibility(View.GONE);
                            textViewSemis.setVisibility(View.GONE);
                            textViewDesc.setVisibility(View.GONE);
                            RelativeColorSemis.setVisibility(View.GONE);
                            RelativeColorDesc.setVisibility(View.GONE);
                            estadisticasFragmentPresenter.getEstadisticasCampeones();
                            break;
                        case 5:
                            // Same reset range as in case 4. Row 5 is skipped in the icon reset
                            // because it is given its selected icon below.
                            if (lastPos > 3 && lastPos < 7) {
                                listColor.set(lastPos, 0xffaaaaaa);
                                listColorText.set(lastPos, 0xffffffff);
                                if(lastPos==4)
                                    listIcono.set(lastPos,R.drawable.ic_campeones_land);
                                else if(lastPos==6)
                                    listIcono.set(lastPos,R.drawable.ic_portero_land);
                            }
                            else if(lastPos==1)
                                listTitulo.set(lastPos,"Local");
                            else if(lastPos==2)
                                listTitulo.set(lastPos,"Visitante");
                            else if(lastPos==3)
                                listTitulo.set(lastPos,"Acumulada 2016-2017");
                            // Marks the top scorer row the same way as the other rows in the 4 to
                            // 6 range.
                            listColor.set(position,0xffffffff);
                            listColorText.set(position,0xff000000);
                            listIcono.set(position,R.drawable.ic_goleador);
                            adapterLateral.notifyDataSetChanged();
                            // If row 5 is clicked again, tablaGol is already 1, none of these
                            // branches runs and the scorers table stays as it is.
                            if(tablaTorneo == 1){
                                relativetablaGeneral.setVisibility(View.GONE);
                                tablaTorneo = 0;
                                relativeTablaGoleador.setVisibility(View.VISIBLE);
                            }
                            else if(tablaCamp == 1){
                                relativeTablaCampeones.setVisibility(View.GONE);
                                relativeTablaGoleador.setVisibility(View.VISIBLE);
                                tablaCamp = 0;
                            }
                            else if(tablaArco == 1){
                                relativeTablaPortero.setVisibility(View.GONE);
                                tablaArco = 0;
                                relativeTablaGoleador.setVisibility(View.VISIBLE);
                            }
                            tablaGol = 1;
                            lastPos = position;
                            // The list is hidden until initGoleadoresList makes it visible again.
                            listViewGoleador.setVisibility(View.GONE);
                            textViewSemis.setVisibility(View.GONE);
                            textViewDesc.setVisibility(View.GONE);
                            RelativeColorSemis.setVisibility(View.GONE);
                            RelativeColorDesc.setVisibility(View.GONE);
                            estadisticasFragmentPresenter.getEstadisticasGoleadores();
                            break;
                        case 6:
                            // Row 6 is skipped in the icon reset because it is set to the selected
                            // goalkeeper icon below.
                            if (lastPos > 3 && lastPos < 7) {
                                listColor.set(lastPos, 0xffaaaaaa);
                                listColorText.set(lastPos, 0xffffffff);
                                if(lastPos==4)
                                    listIcono.set(lastPos,R.drawable.ic_campeones_land);
                                else if(lastPos==5)
                                    listIcono.set(lastPos,R.drawable.ic_goleador_land);
                            }
                            else if(lastPos==1)
                                listTitulo.set(lastPos,"Local");
                            else if(lastPos==2)
                                listTitulo.set(lastPos,"Visitante");
                            else if(lastPos==3)
                                listTitulo.set(lastPos,"Acumulada 2016-2017");
                            // Marks the goalkeeper row with the selected colours and icon.
                            listColor.set(position,0xffffffff);
                            listColorText.set(position,0xff000000);
                            listIcono.set(position,R.drawable.ic_portero);
                            adapterLateral.notifyDataSetChanged();
                            // Hides whichever container is current and shows the goalkeepers one.
                            // If row 6 is already current, nothing changes.
                            if(tablaTorneo == 1){
                                relativetablaGeneral.setVisibility(View.GONE);
                                tablaTorneo = 0;
                                relativeTablaPortero.setVisibility(View.VISIBLE);
                            }
                            else if(tablaCamp == 1){
                                relativeTablaCampeones.setVisibility(View.GONE);
                                relativeTablaPortero.setVisibility(View.VISIBLE);
                                tablaCamp = 0;
                            }
                            else if(tablaGol == 1){
                                relativeTablaGoleador.setVisibility(View.GONE);
                                tablaGol = 0;
                                relativeTablaPortero.setVisibility(View.VISIBLE);
                            }
                            tablaArco = 1;
                            lastPos = position;
                            // The list is hidden until initGuanteOro makes it visible again.
                            listViewPortero.setVisibility(View.GONE);
                            textViewSemis.setVisibility(View.GONE);
                            textViewDesc.setVisibility(View.GONE);
                            RelativeColorSemis.setVisibility(View.GONE);
                            RelativeColorDesc.setVisibility(View.GONE);
                            estadisticasFragmentPresenter.getEstadisticasGuanteOro();
                            break;
                    }
                }
            });
            // With no connection only a toast is shown, and neither the table nor the video is
            // requested. Side-list clicks later call the presenter without this check.
            if(!Utils.verificaConexion(activity)){
                Toast.makeText(activity,"Comprueba tu conexión a Internet.",Toast.LENGTH_SHORT).show();
            }
            else {
                // First landscape load. The progress bar is shown directly, the general list stays
                // hidden until its data arrives and the tournament caption pair is shown. The
                // video is requested alongside the table; in landscape its result only sets the
                // thumbnail.
                progressBar.setVisibility(View.VISIBLE);
                listViewTorneo.setVisibility(View.GONE);
                textViewSemis.setVisibility(View.VISIBLE);
                textViewDesc.setVisibility(View.GONE);
                RelativeColorSemis.setVisibility(View.VISIBLE);
                RelativeColorDesc.setVisibility(View.GONE);
                estadisticasFragmentPresenter.getEstasdisticasTorneo();
                estadisticasFragmentPresenter.getEstadisticaVideo();
            }
        }else{
            // In every mode other than landscape, the menu icon builds a popup on each tap. Its
            // items match the side-list rows, plus a video entry.
            imageViewMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is made per tap, so no menu state carries over. The tabla* flags
                    // are the only state shared with the previous choice, and lastPos is not used
                    // in this mode.
                    final IconizedMenu popup = new IconizedMenu(getActivity(), v);
                    popup.setOnMenuItemClickListener(new IconizedMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()){
                                case R.id.torneo:
                                    // The header takes the stored "torneo" preference, the same
                                    // text given to the first menu item below.
                                    textViewEncabezado.setText(Utils.getPreferencesString(activity,"torneo"));
                                    // Same single-flag chain as in the side-list handler. It hides
                                    // the current non-general container, or re-shows the general
                                    // one if it is already current.
                                    if(tablaCamp == 1){
                                        relativeTablaCampeones.setVisibility(View.GONE);
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                        tablaCamp = 0;
                                    }
                                    else if(tablaGol == 1){
                                        relativeTablaGoleador.setVisibility(View.GONE);
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                        tablaGol = 0;
                                    }
                                    else if(tablaArco == 1){
                                        relativeTablaPortero.setVisibility(View.GONE);
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                        tablaArco = 0;
                                    }
                                    else if(tablaTorneo == 1){
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                    }
                                    tablaTorneo = 1;
                                    // Of all the menu entries, only this one shows the progress
                                    // bar itself before requesting data.
                                    progressBar.setVisibility(View.VISIBLE);
                                    listViewTorneo.setVisibility(View.GONE);
                                    textViewSemis.setVisibility(View.VISIBLE);
                                    textViewDesc.setVisibility(View.GONE);
                                    RelativeColorSemis.setVisibility(View.VISIBLE);
                                    RelativeColorDesc.setVisibility(View.GONE);
                                    estadisticasFragmentPresenter.getEstasdisticasTorneo();
                                    return true;
                                case R.id.local:
                                    // Headers for the local, away, champions, scorer and
                                    // goalkeeper choices come from string resources. The
                                    // accumulated header below is a literal.
                                    textViewEncabezado.setText(activity.getResources().getString(R.string.local));
                                    if(tablaCamp == 1){
                                        relativeTablaCampeones.setVisibility(View.GONE);
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                        tablaCamp = 0;
                                    }
                                    else if(tablaGol == 1){
                                        relativeTablaGoleador.setVisibility(View.GONE);
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                        tablaGol = 0;
                                    }
                                    else if(tablaArco == 1){
                                        relativeTablaPortero.setVisibility(View.GONE);
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                        tablaArco = 0;
                                    }
                                    else if(tablaTorneo == 1){
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                    }
                                    tablaTorneo = 1;
                                    // The list is hidden until initEstadisticasTorneo shows the
                                    // local rows in it, and neither caption pair is shown.
                                    listViewTorneo.setVisibility(View.GONE);
                                    textViewSemis.setVisibility(View.GONE);
                                    textViewDesc.setVisibility(View.GONE);
                                    RelativeColorSemis.setVisibility(View.GONE);
                                    RelativeColorDesc.setVisibility(View.GONE);
                                    estadisticasFragmentPresenter.getEstasdisticasLocal();
                                    return true;
                                case R.id.visitante:
                                    textViewEncabezado.setText(activity.getResources().getString(R.string.visitante));
                                    if(tablaCamp == 1){
                                        relativeTablaCampeones.setVisibility(View.GONE);
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                        tablaCamp = 0;
                                    }
                                    else if(tablaGol == 1){
                                        relativeTablaGoleador.setVisibility(View.GONE);
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                        tablaGol = 0;
                                    }
                                    else if(tablaArco == 1){
                                        relativeTablaPortero.setVisibility(View.GONE);
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                        tablaArco = 0;
                                    }
                                    else if(tablaTorneo == 1){
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                    }
                                    tablaTorneo = 1;
                                    // Same as local, but it requests the away rows, which also
                                    // land in listViewTorneo.
                                    listViewTorneo.setVisibility(View.GONE);
                                    textViewSemis.setVisibility(View.GONE);
                                    textViewDesc.setVisibility(View.GONE);
                                    RelativeColorSemis.setVisibility(View.GONE);
                                    RelativeColorDesc.setVisibility(View.GONE);
                                    estadisticasFragmentPresenter.getEstasdisticasVisit();
                                    return true;
                                case R.id.acumulada:
                                    textViewEncabezado.setText("Acumulada 2016 - 2017");
                                    if(tablaCamp == 1){
                                        relativeTablaCampeones.setVisibility(View.GONE);
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                        tablaCamp = 0;
                                    }
                                    else if(tablaGol == 1){
                                        relativeTablaGoleador.setVisibility(View.GONE);
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                        tablaGol = 0;
                                    }
                                    else if(tablaArco == 1){
                                        relativeTablaPortero.setVisibility(View.GONE);
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                        tablaArco = 0;
                                    }
                                    else if(tablaTorneo == 1){
                                        relativetablaGeneral.setVisibility(View.VISIBLE);
                                    }
                                    tablaTorneo = 1;
                                    // Only the accumulated choice shows the Desc caption pair and
                                    // its colour strip.
                                    listViewTorneo.setVisibility(View.GONE);
                                    textViewSemis.setVisibility(View.GONE);
                                    textViewDesc.setVisibility(View.VISIBLE);
                                    RelativeColorSemis.setVisibility(View.GONE);
                                    RelativeColorDesc.setVisibility(View.VISIBLE);
                                    estadisticasFragmentPresenter.getEstasdisticasAcumulada();
                                    return true;
                                case R.id.campeones:
                                    textViewEncabezado.setText(activity.getResources().getString(R.string.campeones));
                                    // Hides whichever of the other containers is current and shows
                                    // the champions one. If champions is already current, nothing
                                    // changes.
                                    if(tablaTorneo == 1){
                                        relativetablaGeneral.setVisibility(View.GONE);
                                        tablaTorneo = 0;
                                        relativeTablaCampeones.setVisibility(View.VISIBLE);
                                    }
                                    else if(tablaGol == 1){
                                        relativeTablaGoleador.setVisibility(View.GONE);
                                        relativeTablaCampeones.setVisibility(View.VISIBLE);
                                        tablaGol = 0;
                                    }
                                    else if(tablaArco == 1){
                                        relativeTablaPortero.setVisibility(View.GONE);
                                        tablaArco = 0;
                                        relativeTablaCampeones.setVisibility(View.VISIBLE);
                                    }
                                    tablaCamp = 1;
                                    listViewCampeones.setVisibility(View.GONE);
                                    textViewSemis.setVisibility(View.GONE);
                                    textViewDesc.setVisibility(View.GONE);
                                    RelativeColorSemis.setVisibility(View.GONE);
                                    RelativeColorDesc.setVisibility(View.GONE);
                                    estadisticasFragmentPresenter.getEstadisticasCampeones();
                                    return true;
                                case R.id.goleador:
                                    textViewEncabezado.setText(activity.getResources().getString(R.string.goleador));
                                    // This chain tests tablaCamp before tablaTorneo. The order
                                    // makes no difference while at most one flag is set.
                                    if(tablaCamp == 1){
                                        relativeTablaCampeones.setVisibility(View.GONE);
                                        relativeTablaGoleador.setVisibility(View.VISIBLE);
                                        tablaCamp = 0;
                                    }
                                    else if(tablaTorneo == 1){
                                        relativetablaGeneral.setVisibility(View.GONE);
                                        tablaTorneo = 0;
                                        relativeTablaGoleador.setVisibility(View.VISIBLE);
                                    }
                                    else if(tablaArco == 1){
                                        relativeTablaPortero.setVisibility(View.GONE);
                                        tablaArco = 0;
                                        relativeTablaGoleador.setVisibility(View.VISIBLE);
                                    }
                                    tablaGol = 1;
                                    listViewGoleador.setVisibility(View.GONE);
                                    textViewSemis.setVisibility(View.GONE);
                                    textViewDesc.setVisibility(View.GONE);
                                    RelativeColorSemis.setVisibility(View.GONE);
                                    RelativeColorDesc.setVisibility(View.GONE);
                                    estadisticasFragmentPresenter.getEstadisticasGoleadores();
                                    return true;
                                case R.id.arqueros:
                                    textViewEncabezado.setText(activity.getResources().getString(R.string.arquero));
                                    // Same chain for the goalkeepers container. The list is then
                                    // hidden until initGuanteOro arrives.
                                    if(tablaTorneo == 1){
                                        relativetablaGeneral.setVisibility(View.GONE);
                                        tablaTorneo = 0;
                                        relativeTablaPortero.setVisibility(View.VISIBLE);
                                    }
                                    else if(tablaCamp == 1){
                                        relativeTablaCampeones.setVisibility(View.GONE);
                                        relativeTablaPortero.setVisibility(View.VISIBLE);
                                        tablaCamp = 0;
                                    }
                                    else if(tablaGol == 1){
                                        relativeTablaGoleador.setVisibility(View.GONE);
                                        tablaGol = 0;
                                        relativeTablaPortero.setVisibility(View.VISIBLE);
                                    }
                                    tablaArco = 1;
                                    listViewPortero.setVisibility(View.GONE);
                                    textViewSemis.setVisibility(View.GONE);
                                    textViewDesc.setVisibility(View.GONE);
                                    RelativeColorSemis.setVisibility(View.GONE);
                                    RelativeColorDesc.setVisibility(View.GONE);
                                    estadisticasFragmentPresenter.getEstadisticasGuanteOro();
                                    return true;
                                // No container changes here. In portrait, initVideo opens
                                // VideoActivity as soon as the list arrives.
                                case R.id.video:
                                    estadisticasFragmentPresenter.getEstadisticaVideo();
                                    return true;
                                // Unknown items return false, so the click is reported as not
                                // handled.
                                default:return false;
                            }
                        }
                    });
                    // The listener is set before the menu is inflated and shown. The first item's
                    // title is replaced with the stored tournament name so it matches the header
                    // text.
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.estadisticas, popup.getMenu());
                    MenuItem torneoItem = popup.getMenu().findItem(R.id.torneo);
                    torneoItem.setTitle(Utils.getPreferencesString(activity,"torneo"));
                    popup.show();
                }
            });
            // getContext() gives the same host as activity while the fragment is attached.
            textViewEncabezado.setText(Utils.getPreferencesString(getContext(), "torneo"));
            // This first load requests only the general table. The video is fetched only from the
            // menu's video entry; in portrait its arrival opens the player at once, so fetching it
            // here would start playback as soon as the screen appears.
            if(!Utils.verificaConexion(activity)){
                Toast.makeText(activity,"Comprueba tu conexión a Internet.",Toast.LENGTH_SHORT).show();
            }
            else {
                // Unlike the landscape first load, the progress bar is not shown here directly.
                listViewTorneo.setVisibility(View.GONE);
                textViewSemis.setVisibility(View.VISIBLE);
                textViewDesc.setVisibility(View.GONE);
                RelativeColorSemis.setVisibility(View.VISIBLE);
                RelativeColorDesc.setVisibility(View.GONE);
                estadisticasFragmentPresenter.getEstasdisticasTorneo();
            }
        }

        // The root view is returned with either the side list or the menu wired, never both.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView always runs before onResume in the fragment lifecycle, so the presenter
        // exists by the time these calls are forwarded.
        estadisticasFragmentPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        estadisticasFragmentPresenter.onPause();
    }

    @Override
    public void initEstadisticasTorneo(ArrayList<EstadisticaModel> estadisticasTorneo) {
        // Called by the presenter with loaded rows. Making the list visible and attaching a new
        // adapter replaces whichever of the four general tables was shown before.
        listViewTorneo.setVisibility(View.VISIBLE);
        listaAdapterTorneoPrimera = new ListaAdapterTorneoPrimera(activity, estadisticasTorneo);
        listViewTorneo.setAdapter(listaAdapterTorneoPrimera);
    }

    @Override
    public void initCampeonesList(ArrayList<CampeonModel> campeonesList) {
        // Shows the champions list, hidden by the selection handler, with a new adapter for the
        // given rows.
        listViewCampeones.setVisibility(View.VISIBLE);
        listAdapterCampeones = new ListAdapterCampeones(activity,campeonesList);
        listViewCampeones.setAdapter(listAdapterCampeones);
    }

    @Override
    public void initGoleadoresList(ArrayList<GoleadorModel> goleadoresList) {
        // Shows the top scorer list again with a new adapter. The previous adapter is dropped, not
        // updated.
        listViewGoleador.setVisibility(View.VISIBLE);
        listAdapterGoleador = new ListAdapterGoleador(activity,goleadoresList);
        listViewGoleador.setAdapter(listAdapterGoleador);
    }

    @Override
    public void initGuanteOro(ArrayList<GuanteOroModel> guanteOroList) {
        // Shows the goalkeeper list again, built from the presenter's rows.
        listViewPortero.setVisibility(View.VISIBLE);
        listAdapterPortero = new ListAdapterPortero(activity,guanteOroList);
        listViewPortero.setAdapter(listAdapterPortero);
    }

    @Override
    public void initVideo(final ArrayList<VideoModel> videosList) {
        // Only the first video in the list is used, so the list must not be empty. In
        // portrait the player opens at once. In every other mode the thumbnail is shown and
        // the player opens on tap.
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            // The FLV URL is trimmed of surrounding whitespace and passed as the "video" extra
            // that VideoActivity receives.
            String video = videosList.get(0).getFLVURL().trim();
            Intent intent = new Intent(activity, VideoActivity.class);
            intent.putExtra("video",video);
            activity.startActivity(intent);
        }
        else {
            // Glide loads the trimmed thumbnail URL with a cross-fade. If the load fails, the
            // loading drawable is shown instead.
            Glide.with(activity).load(videosList.get(0).getThumbnailURL().trim())
                    .crossFade().error(R.drawable.loading).into(imageViewVideo);
            // The listener keeps the list passed in, so each new initVideo call replaces both the
            // image and the video that a tap opens.
            imageViewVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String video = videosList.get(0).getFLVURL().trim();
                    Intent intent = new Intent(activity, VideoActivity.class);
                    intent.putExtra("video",video);
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void showProgressbar() {
        // Called by the presenter around its requests. The landscape first load also shows the bar
        // directly.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressbar() {
        // Hidden with GONE, so it takes no space in the layout while idle.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        // Presenter errors use a long toast, while the connection check above uses a short one.
        Toast.makeText(activity,error,Toast.LENGTH_LONG).show();
    }

    /**
     * Index order must match the switch cases in the side-list click handler. All four lists must
     * stay the same length because the adapter receives them side by side.
     */
    public void prepareList(){
        listTitulo = new ArrayList<>();
        // Row 0 takes the stored tournament name. Rows 1 to 3 use the plain titles that the click
        // handler writes back on reset, so a change here must also be made there.
        listTitulo.add(Utils.getPreferencesString(getContext(),"torneo"));
        listTitulo.add("Local");
        listTitulo.add("Visitante");
        listTitulo.add("Acumulada 2016-2017");
        listTitulo.add("Todos los campeones");
        listTitulo.add("Hombre gol");
        listTitulo.add("Guante de oro");

        listIcono = new ArrayList<>();
        // Rows 1 to 3 use the ic_nada drawable. Rows 4 to 6 start with their _land icons, which
        // the reset branches restore after the selected icon was shown.
        listIcono.add(R.drawable.ic_torneo_land);
        listIcono.add(R.drawable.ic_nada);
        listIcono.add(R.drawable.ic_nada);
        listIcono.add(R.drawable.ic_nada);
        listIcono.add(R.drawable.ic_campeones_land);
        listIcono.add(R.drawable.ic_goleador_land);
        listIcono.add(R.drawable.ic_portero_land);

        listColor = new ArrayList<>();
        // Rows 0 to 3 share one background value. Rows 4 to 6 start with the value that the reset
        // branches write back when another row is picked.
        listColor.add(0xff000000);
        listColor.add(0xff000000);
        listColor.add(0xff000000);
        listColor.add(0xff000000);
        listColor.add(0xffaaaaaa);
        listColor.add(0xffaaaaaa);
        listColor.add(0xffaaaaaa);

        listColorText = new ArrayList<>();
        // All seven rows start with the same text colour. Only a selected row among 4 to 6
        // switches to the other value until it is reset.
        listColorText.add(0xffffffff);
        listColorText.add(0xffffffff);
        listColorText.add(0xffffffff);
        listColorText.add(0xffffffff);
        listColorText.add(0xffffffff);
        listColorText.add(0xffffffff);
        listColorText.add(0xffffffff);

    }
}

/*
 * Shows the preview of one match, picked by an id passed in arguments. newInstance stores the id
 * and an orientation value, onCreate reads them back, and onCreateView finds the views, then has a
 * PreviaPresenter fetch the preview. The presenter answers through initPrevia, which fills the
 * texts and images and builds the lineup lists, or through showError, which only shows a toast.
 * Lists filled in initPrevia are read later by onClick, which opens a dialog listing the whole
 * eleven or one position group. The orientation value picks which of two view groups the layout
 * exposes and which listeners get set.
 */
package com.belretro.lmf.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.belretro.lmf.R;
import com.belretro.lmf.adapters.ListAdapterAlineacion;
import com.belretro.lmf.models.AlineacionModel;
import com.belretro.lmf.models.EquipoModel;
import com.belretro.lmf.models.JugadorModel;
import com.belretro.lmf.models.PreviaModel;
import com.belretro.lmf.presenters.PreviaPresenter;
import com.belretro.lmf.viewmodels.PreviaViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Silences the lint warning raised because both SimpleDateFormat fields are built without an
 * explicit Locale.
 */
@SuppressLint("SimpleDateFormat")
public class PreviaFragment extends Fragment implements PreviaViewModel,View.OnClickListener{
    /**
     * progressBar and scrollPrevia are toggled together: the bar shows until a result arrives,
     * then initPrevia swaps it for the scroll view.
     */
    ProgressBar progressBar;
    ScrollView scrollPrevia;
    String idPartido;
    PreviaPresenter previaPresenter;

    ImageView imageViewEquipo1,imageViewEquipo2,imageViewUniform1,imageViewUniform2,imageViewTitular1,imageViewTitular2;
    TextView textViewEquipo1,textViewEquipo2,textViewTecnico1,textViewTecnico2,textViewAlineacion1,textViewAlineacion2;
    TextView textViewArbitro,textViewEstadio,textViewFecha,textViewHora;
    /**
     * date holds the last parsed match date; on a parse failure it keeps its previous value while
     * fecha is reset.
     */
    Date date;
    int orientation;
    String fecha = "";
    /**
     * Parses the incoming timestamp, which has no zone. dateformat then renders only its day,
     * month and year, and the hour is shown from a separate field.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Captured once in onCreate and reused for the presenter, resources, Glide and dialogs.
     */
    Activity activity;

    /**
     * These lists are cleared and filled again by each initPrevia, so a preview fetched again by
     * a rebuilt view lists each player once.
     */
    ArrayList<AlineacionModel> alineacionListEquipo1 = new ArrayList<>();
    /**
     * The full list for the second team, built the same way as the first: for each position a
     * labelled row, then that position's players.
     */
    ArrayList<AlineacionModel> alineacionListEquipo2 = new ArrayList<>();

    /**
     * Each per-position list holds one labelled row followed by that position's players. The
     * goalkeeper lists therefore always have exactly two entries.
     */
    ArrayList<AlineacionModel> porteroEquipo1 = new ArrayList<>();
    ArrayList<AlineacionModel> defensasEquipo1 = new ArrayList<>();
    ArrayList<AlineacionModel> volantesEquipo1 = new ArrayList<>();
    ArrayList<AlineacionModel> delanterosEquipo1 = new ArrayList<>();

    ArrayList<AlineacionModel> porteroEquipo2 = new ArrayList<>();
    ArrayList<AlineacionModel> defensasEquipo2 = new ArrayList<>();
    ArrayList<AlineacionModel> volantesEquipo2 = new ArrayList<>();
    ArrayList<AlineacionModel> delanterosEquipo2 = new ArrayList<>();

    /**
     * These views and buttons are only looked up outside portrait.
     */
    ImageView imageViewAlineacion1,imageViewAlineacion2;
    Button buttonPorteroLocal,buttonPorteroVis,buttonDefensasLocal,buttonDefensasVis,buttonVolantesLocal,buttonVolantesVis;
    Button buttonDelanterosLocal,buttonDelanterosVis;




    /**
     * The values go through the arguments bundle, so they are restored when the system recreates
     * the fragment. Portrait selects the uniform and titular views, and any other value
     * selects the formation image and buttons.
     */
    public static PreviaFragment newInstance(String idPartido,int orientation) {
        PreviaFragment fragment = new PreviaFragment();
        Bundle args = new Bundle();
        args.putString("idPartido", idPartido);
        args.putInt("orientation",orientation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built without newInstance, idPartido stays
        // null and orientation stays 0. Zero is not ORIENTATION_PORTRAIT (1), so the non-portrait
        // views are used.
        if (getArguments() != null) {
            idPartido = getArguments().getString("idPartido");
            orientation = getArguments().getInt("orientation");
        }
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passes false because the fragment manager attaches the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_previa, container, false);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        scrollPrevia = (ScrollView) rootView.findViewById(R.id.scrollPrevia);

        imageViewEquipo1 = (ImageView) rootView.findViewById(R.id.imageViewEscudo1);
        imageViewEquipo2 = (ImageView) rootView.findViewById(R.id.imageViewEscudo2);

        textViewEquipo1 = (TextView) rootView.findViewById(R.id.textViewEquipo1);
        textViewEquipo2 = (TextView) rootView.findViewById(R.id.textViewEquipo2);

        textViewTecnico1 = (TextView) rootView.findViewById(R.id.textViewTecnico1);
        textViewTecnico2 = (TextView) rootView.findViewById(R.id.textViewTecnico2);

        textViewAlineacion1 = (TextView) rootView.findViewById(R.id.textViewAlineacion1);
        textViewAlineacion2 = (TextView) rootView.findViewById(R.id.textViewAlineacion2);

        textViewEstadio = (TextView) rootView.findViewById(R.id.textViewEstadio);
        textViewArbitro = (TextView) rootView.findViewById(R.id.textViewArbitro);
        textViewFecha = (TextView) rootView.findViewById(R.id.textViewFecha);
        textViewHora = (TextView) rootView.findViewById(R.id.textViewHora);

        // Only one of these two groups of views exists in the layout, chosen by orientation. The
        // fields of the other group stay null, so any code that touches them must use the same
        // portrait test.
        if (orientation == Configuration.ORIENTATION_PORTRAIT){
            imageViewUniform1 = (ImageView) rootView.findViewById(R.id.imageViewUniforme1);
            imageViewUniform2 = (ImageView) rootView.findViewById(R.id.imageViewUniforme2);

            imageViewTitular1 = (ImageView) rootView.findViewById(R.id.imageViewTitular1);
            imageViewTitular2 = (ImageView) rootView.findViewById(R.id.imageViewTitular2);
        }else{
            imageViewAlineacion1 = (ImageView) rootView.findViewById(R.id.imageViewAlineacion1);
            imageViewAlineacion2 = (ImageView) rootView.findViewById(R.id.imageViewAlineacion2);

            buttonPorteroLocal = (Button) rootView.findViewById(R.id.buttonPorteroLocal);
            buttonDefensasLocal = (Button) rootView.findViewById(R.id.buttonDefensasLocal);
            buttonVolantesLocal = (Button) rootView.findViewById(R.id.buttonVolantesLocal);
            buttonDelanterosLocal = (Button) rootView.findViewById(R.id.buttonDelanterosLocal);

            buttonPorteroVis = (Button) rootView.findViewById(R.id.buttonPorteroVis);
            buttonDefensasVis = (Button) rootView.findViewById(R.id.buttonDefensasVis);
            buttonVolantesVis = (Button) rootView.findViewById(R.id.buttonVolantesVis);
            buttonDelanterosVis = (Button) rootView.findViewById(R.id.buttonDelanterosVis);
        }

        // The presenter is made only after every view field is set, since its initPrevia or
        // showError callback writes to those views. onInicialice is called before getPrevia.
        previaPresenter =new PreviaPresenter(activity,this);
        previaPresenter.onInicialice();
        previaPresenter.getPrevia(idPartido);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // previaPresenter is set in onCreateView, which runs before onResume, so it is not null
        // here.
        previaPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        previaPresenter.onPause();
    }


    @Override
    public void initPrevia(PreviaModel previaModel) {
        // Runs before the fields are filled, so the content becomes visible even if a later step
        // throws.
        progressBar.setVisibility(View.GONE);
        scrollPrevia.setVisibility(View.VISIBLE);


        // If the date text does not match the pattern, the date label is left blank instead of
        // failing.
        try {
            date = format.parse(previaModel.getM_date());
            fecha = dateformat.format(date);
        } catch (ParseException e) {
            fecha = "";
        }

        textViewFecha.setText(fecha);
        // The time is shown exactly as received, with no parsing.
        textViewHora.setText(previaModel.getM_time());

        EquipoModel equipo1 = previaModel.getEquipo1();
        EquipoModel equipo2 = previaModel.getEquipo2();

        textViewEquipo1.setText(equipo1.getT_name());
        textViewEquipo2.setText(equipo2.getT_name());

        // The name resource takes two format arguments, first name then last name.
        textViewTecnico1.setText(activity.getResources().getString(R.string.text_plantilla_name,equipo1.getTecnico().getFirst_name(),equipo1.getTecnico().getLast_name()));
        textViewTecnico2.setText(activity.getResources().getString(R.string.text_plantilla_name,equipo2.getTecnico().getFirst_name(),equipo2.getTecnico().getLast_name()));

        textViewAlineacion1.setText(equipo1.getAlineacion());
        textViewAlineacion2.setText(equipo2.getAlineacion());

        // Crests load through Glide and fade in once fetched.
        Glide.with(activity)
                .load(equipo1.getEscudo())
                .crossFade()
                .into(imageViewEquipo1);

        Glide.with(activity)
                .load(equipo2.getEscudo())
                .crossFade()
                .into(imageViewEquipo2);

        alineacionListEquipo1.clear();
        alineacionListEquipo2.clear();
        porteroEquipo1.clear();
        defensasEquipo1.clear();
        volantesEquipo1.clear();
        delanterosEquipo1.clear();
        porteroEquipo2.clear();
        defensasEquipo2.clear();
        volantesEquipo2.clear();
        delanterosEquipo2.clear();
        // Rows made with a title and true sit before the rows made with false and a player, always
        // in the order Portero, Defensas, Volantes, Delanteros. For example, with 4 defenders, 4
        // midfielders and 2 forwards, this list ends with 4 labelled rows plus 1+4+4+2 players, 15
        // entries in all, while defensasEquipo1 gets 5.
        alineacionListEquipo1.add(new AlineacionModel("Portero",true));
        alineacionListEquipo1.add(new AlineacionModel(false,previaModel.getEquipo1().getPortero()));

        // Every player gets a second, separate AlineacionModel here, so the full list and the
        // position lists share no entries.
        porteroEquipo1.add(new AlineacionModel("Portero",true));
        porteroEquipo1.add(new AlineacionModel(false,previaModel.getEquipo1().getPortero()));

        alineacionListEquipo1.add(new AlineacionModel("Defensas",true));
        for(JugadorModel jugador : previaModel.getEquipo1().getDefensas()){
            alineacionListEquipo1.add(new AlineacionModel(false, jugador));
        }

        defensasEquipo1.add(new AlineacionModel("Defensas",true));
        for(JugadorModel jugador : previaModel.getEquipo1().getDefensas()){
            defensasEquipo1.add(new AlineacionModel(false, jugador));
        }

        alineacionListEquipo1.add(new AlineacionModel("Volantes",true));
        for(JugadorModel jugador : previaModel.getEquipo1().getVolantes()){
            alineacionListEquipo1.add(new AlineacionModel(false, jugador));
        }

        volantesEquipo1.add(new AlineacionModel("Volantes",true));
        for(JugadorModel jugador : previaModel.getEquipo1().getVolantes()){
            volantesEquipo1.add(new AlineacionModel(false, jugador));
        }

        alineacionListEquipo1.add(new AlineacionModel("Delanteros",true));
        for(JugadorModel jugador : previaModel.getEquipo1().getDelanteros()){
            alineacionListEquipo1.add(new AlineacionModel(false, jugador));
        }

        delanterosEquipo1.add(new AlineacionModel("Delanteros",true));
        for(JugadorModel jugador : previaModel.getEquipo1().getDelanteros()){
            delanterosEquipo1.add(new AlineacionModel(false, jugador));
        }

        // The second team's lists repeat the first team's steps with getEquipo2.
        alineacionListEquipo2.add(new AlineacionModel("Portero",true));
        alineacionListEquipo2.add(new AlineacionModel(false,previaModel.getEquipo2().getPortero()));

        porteroEquipo2.add(new AlineacionModel("Portero",true));
        porteroEquipo2.add(new AlineacionModel(false,previaModel.getEquipo2().getPortero()));

        alineacionListEquipo2.add(new AlineacionModel("Defensas",true));
        for(JugadorModel jugador : previaModel.getEquipo2().getDefensas()){
            alineacionListEquipo2.add(new AlineacionModel(false, jugador));
        }

        defensasEquipo2.add(new AlineacionModel("Defensas",true));
        for(JugadorModel jugador : previaModel.getEquipo2().getDefensas()){
            defensasEquipo2.add(new AlineacionModel(false, jugador));
        }

        alineacionListEquipo2.add(new AlineacionModel("Volantes",true));
        for(JugadorModel jugador : previaModel.getEquipo2().getVolantes()){
            alineacionListEquipo2.add(new AlineacionModel(false, jugador));
        }

        volantesEquipo2.add(new AlineacionModel("Volantes",true));
        for(JugadorModel jugador : previaModel.getEquipo2().getVolantes()){
            volantesEquipo2.add(new AlineacionModel(false, jugador));
        }

        alineacionListEquipo2.add(new AlineacionModel("Delanteros",true));
        for(JugadorModel jugador : previaModel.getEquipo2().getDelanteros()){
            alineacionListEquipo2.add(new AlineacionModel(false, jugador));
        }

        delanterosEquipo2.add(new AlineacionModel("Delanteros",true));
        for(JugadorModel jugador : previaModel.getEquipo2().getDelanteros()){
            delanterosEquipo2.add(new AlineacionModel(false, jugador));
        }

        // This test must match the one in onCreateView, because only that branch's view fields are
        // non-null.
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            Glide.with(activity)
                    .load(equipo1.getUniforme())
                    .crossFade()
                    .into(imageViewUniform1);

            Glide.with(activity)
                    .load(equipo2.getUniforme())
                    .crossFade()
                    .into(imageViewUniform2);

            // Listeners are only set once data has arrived, so a tap before that does nothing and
            // never opens an empty dialog.
            imageViewTitular1.setOnClickListener(this);
            imageViewTitular2.setOnClickListener(this);
        }else{
            // Formation image per team: id, formation and L (local) / V (visitor) suffix
            Glide.with(activity)
                    .load(String.format("http://static.sample-host.example/Previa/%1$s_%2$s-%3$s",equipo1.getId(),equipo1.getAlineacion(),"L.png"))
                    .crossFade()
                    .into(imageViewAlineacion1);

            Glide.with(activity)
                    .load(String.format("http://static.sample-host.example/Previa/%1$s_%2$s-%3$s",equipo2.getId(),equipo2.getAlineacion(),"V.png"))
                    .crossFade()
                    .into(imageViewAlineacion2);

            // Each of the eight buttons opens one position list, four per team.
            buttonPorteroLocal.setOnClickListener(this);
            buttonDefensasLocal.setOnClickListener(this);
            buttonVolantesLocal.setOnClickListener(this);
            buttonDelanterosLocal.setOnClickListener(this);

            buttonPorteroVis.setOnClickListener(this);
            buttonDefensasVis.setOnClickListener(this);
            buttonVolantesVis.setOnClickListener(this);
            buttonDelanterosVis.setOnClickListener(this);
        }

        // Referee and stadium are set last, after the orientation-specific views.
        textViewArbitro.setText(previaModel.getArbitro());
        textViewEstadio.setText(previaModel.getEstadio());

    }

    @Override
    public void showError(String error) {
        // Only the spinner is hidden; the scroll view stays hidden, so after an error the fragment
        // shows an empty area under the toast.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(activity,error,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        // Only ids of views given this listener in initPrevia can arrive, so each case opens a
        // dialog over a list already filled. Every dialog uses the same title and builds a fresh
        // ListAdapterAlineacion over the shared list, with a null item callback.
        switch (v.getId()){
            case R.id.imageViewTitular1:
                new MaterialDialog.Builder(activity)
                        .title("Once titular")
                        .adapter(new ListAdapterAlineacion(activity, alineacionListEquipo1), null)
                        .show();
                break;

            case R.id.imageViewTitular2:
                new MaterialDialog.Builder(activity)
                        .title("Once titular")
                        .adapter(new ListAdapterAlineacion(activity, alineacionListEquipo2), null)
                        .show();
                break;

            // From here on, each button opens the list for its position. "Local" buttons read the
            // first team's lists and "Vis" buttons read the second team's.
            case R.id.buttonPorteroLocal:
                new MaterialDialog.Builder(activity)
                        .title("Once titular")
                        .adapter(new ListAdapterAlineacion(activity, porteroEquipo1), null)
                        .show();
                break;

            case R.id.buttonDefensasLocal:
                new MaterialDialog.Builder(activity)
                        .title("Once titular")
                        .adapter(new ListAdapterAlineacion(activity, defensasEquipo1), null)
                        .show();
                break;

            case R.id.buttonVolantesLocal:
                new MaterialDialog.Builder(activity)
                        .title("Once titular")
                        .adapter(new ListAdapterAlineacion(activity, volantesEquipo1), null)
                        .show();
                break;

            case R.id.buttonDelanterosLocal:
                new MaterialDialog.Builder(activity)
                        .title("Once titular")
                        .adapter(new ListAdapterAlineacion(activity, delanterosEquipo1), null)
                        .show();
                break;

            // The visitor cases run in reverse position order, but each id still maps to the list
            // of the same position.
            case R.id.buttonDelanterosVis:
                new MaterialDialog.Builder(activity)
                        .title("Once titular")
                        .adapter(new ListAdapterAlineacion(activity, delanterosEquipo2), null)
                        .show();
                break;

            case R.id.buttonVolantesVis:
                new MaterialDialog.Builder(activity)
                        .title("Once titular")
                        .adapter(new ListAdapterAlineacion(activity, volantesEquipo2), null)
                        .show();
                break;

            case R.id.buttonDefensasVis:
                new MaterialDialog.Builder(activity)
                        .title("Once titular")
                        .adapter(new ListAdapterAlineacion(activity, defensasEquipo2), null)
                        .show();
                break;

            case R.id.buttonPorteroVis:
                new MaterialDialog.Builder(activity)
                        .title("Once titular")
                        .adapter(new ListAdapterAlineacion(activity, porteroEquipo2), null)
                        .show();
                break;
        }
    }
}

/*
 * Shows a match list in which each PartidoModel fills a row with both crests, both team names, a
 * status line and a result label. The row layout, portrait or landscape, is chosen once at
 * inflation from orientacion. The "SI"/"NO" strings from getFinalizado and getEn_vivo select one
 * of three states: finished, pending or live. Each state sets its own status text, label text and
 * label colour. Each state also installs a ClickPartidoListener on the label with the match id,
 * orientation, fragmentsListener and a code. The parsed match date is shared across binds through
 * the date field.
 */
package com.belretro.lmf.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belretro.lmf.R;
import com.belretro.lmf.listeners.ClickPartidoListener;
import com.belretro.lmf.listeners.FragmentsListener;
import com.belretro.lmf.models.PartidoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class ListAdapterPartidos extends BaseAdapter {
    private Activity activity;
    private ArrayList<PartidoModel> partidoModels;
    /**
     * Portrait selects the portrait row layout, and any other value selects the landscape one. The value
     * is fixed per adapter, so every recycled row has the same layout.
     */
    private int orientacion;
    /**
     * Not called by this adapter; it is only handed to each ClickPartidoListener.
     */
    FragmentsListener fragmentsListener;

    /**
     * Parses getFecha_juego values with a four-digit year, a literal T separator and seconds, and
     * with no time zone part.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Renders the parsed date as day/month/year for the status line of pending and live matches.
     */
    SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Shared by every getView call. If a parse fails, the value from the last successful parse
     * stays and is what the status line shows.
     */
    private Date date;

    public ListAdapterPartidos(Activity activity, ArrayList<PartidoModel> partidoModels, int orientacion,FragmentsListener fragmentsListener) {
        this.activity = activity;
        this.partidoModels = partidoModels;
        this.orientacion = orientacion;
        this.fragmentsListener = fragmentsListener;
    }

    public static class ViewHolder {
        public ImageView imageViewEquipo1;
        public TextView txtViewNomEquipo1;
        public ImageView imageViewEquipo2;
        public TextView txtViewNomEquipo2;
        public TextView txtViewResultado;
        public TextView txtViewEstado;
    }

    @Override
    public int getCount() {
        return partidoModels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        LayoutInflater inflator = activity.getLayoutInflater();

        if (convertView == null) {

            view = new ViewHolder();
            if (orientacion == Configuration.ORIENTATION_PORTRAIT) {
                convertView = inflator.inflate(R.layout.list_row_partidos, parent, false);
            } else {
                convertView = inflator.inflate(R.layout.list_row_partidos_land, parent, false);
            }


            view.imageViewEquipo1 = (ImageView) convertView.findViewById(R.id.imagenEquipo1);
            view.txtViewNomEquipo1 = (TextView) convertView.findViewById(R.id.textViewEquipo1);
            view.imageViewEquipo2 = (ImageView) convertView.findViewById(R.id.imagenEquipo2);
            view.txtViewNomEquipo2 = (TextView) convertView.findViewById(R.id.textViewEquipo2);
            view.txtViewResultado = (TextView) convertView.findViewById(R.id.textViewResultado);
            view.txtViewEstado = (TextView) convertView.findViewById(R.id.textViewEstado);

            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }

        Glide.with(activity)
                .load(partidoModels.get(position).getImagen_1_equ_1())
                .crossFade()
                .error(R.drawable.placeholder)
                .into(view.imageViewEquipo1);

        Glide.with(activity)
                .load(partidoModels.get(position).getImagen_1_equ_2())
                .crossFade()
                .error(R.drawable.placeholder)
                .into(view.imageViewEquipo2);

        view.txtViewNomEquipo1.setText(partidoModels.get(position).getEquipo1());
        view.txtViewNomEquipo2.setText(partidoModels.get(position).getEquipo2());

        // A ParseException is only printed, so binding continues with whatever date already holds.
        try {
            date = format.parse(partidoModels.get(position).getFecha_juego());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // getFinalizado must be non-null for equals. "SI" is checked first, so a finished match
        // shows its score whatever getEn_vivo says.
        if (partidoModels.get(position).getFinalizado().equals("SI")) {
            view.txtViewEstado.setText(activity.getResources().getString(R.string.finalizado));
            // text_score takes the goals of team 1 and then team 2.
            view.txtViewResultado.setText(activity.getResources().getString(R.string.text_score,partidoModels.get(position).getGoles_equi_1(),partidoModels.get(position).getGoles_equi_2()));
            // Finished matches use the same colour resource as live ones, and both pass code 2 to
            // the listener.
            view.txtViewResultado.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPartidoVivo));
            // A new listener is installed on every bind and replaces the one from the row's
            // earlier entry.
            view.txtViewResultado.setOnClickListener(new ClickPartidoListener(partidoModels.get(position).getId_partido(),orientacion,fragmentsListener,2));
        } else if (partidoModels.get(position).getFinalizado().equals("NO") &&
                partidoModels.get(position).getEn_vivo().equals("NO")) {
            // Pending needs both flags "NO". text_estado takes the formatted date, getHora_juego
            // and getEstadio in that order.
            view.txtViewEstado.setText(activity.getResources().getString(R.string.text_estado,dateformat.format(date),partidoModels.get(position).getHora_juego(),partidoModels.get(position).getEstadio()));
            view.txtViewResultado.setText(activity.getResources().getString(R.string.previa));
            view.txtViewResultado.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrevia));
            // Only pending matches pass code 1 to the listener.
            view.txtViewResultado.setOnClickListener(new ClickPartidoListener(partidoModels.get(position).getId_partido(),orientacion,fragmentsListener,1));
        } else {
            // Reached when finalizado is "NO" and en_vivo is anything other than "NO", and also
            // when finalizado is neither "SI" nor "NO".
            view.txtViewEstado.setText(activity.getResources().getString(R.string.text_estado,dateformat.format(date),partidoModels.get(position).getHora_juego(),partidoModels.get(position).getEstadio()));
            view.txtViewResultado.setText(activity.getResources().getString(R.string.en_vivo));
            view.txtViewResultado.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPartidoVivo));
            view.txtViewResultado.setOnClickListener(new ClickPartidoListener(partidoModels.get(position).getId_partido(),orientacion,fragmentsListener,2));
        }

        return convertView;
    }
}

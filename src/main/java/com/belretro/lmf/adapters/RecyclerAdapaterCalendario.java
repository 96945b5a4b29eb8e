/*
 * Shows a RecyclerView of rounds (jornadas), one card per round, each card built from the
 * grid_row_calendario layout with a title cell and six fixed match slots. onBindViewHolder first
 * clears the click listeners of the six score cells, then picks a bind routine from the number of
 * matches in the round: 1, 2, 4 or 6 fill that many slots, and any other count hides every slot.
 * Each bind routine calls showHideItems first, so slot visibility matches the count, and then
 * fills each used slot with both team names, a reformatted play date and a score cell. The score
 * cell's text, colour and click listener follow the match state. The fields date, fecha and score
 * are scratch values shared by every slot and rewritten before each use.
 */
package com.belretro.lmf.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belretro.lmf.R;
import com.belretro.lmf.listeners.ClickPartidoListener;
import com.belretro.lmf.listeners.FragmentsListener;
import com.belretro.lmf.models.JornadaModel;
import com.belretro.lmf.models.PartidoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Both formatters are built without an explicit Locale, so they use the device default; the
 * annotation only silences the lint warning about that.
 */
@SuppressLint("SimpleDateFormat")
public class RecyclerAdapaterCalendario extends RecyclerView.Adapter<RecyclerAdapaterCalendario.ViewHolder> {


    /**
     * Used to resolve colours and string resources while binding; the inflater in
     * onCreateViewHolder takes its context from the parent view instead.
     */
    Context context;
    /**
     * Stored as given, not copied: getItemCount and onBindViewHolder read it directly, so changes
     * the caller makes to this list reach the screen when rows are rebound.
     */
    ArrayList<JornadaModel> jornadasList;
    /**
     * The adapter does not read orientacion or fragmentsListener itself; both are only forwarded
     * into each ClickPartidoListener attached to a score cell.
     */
    int orientacion;
    FragmentsListener fragmentsListener;
    /**
     * Parses each match's play timestamp: a dash-separated date, a literal T, then a 24-hour time
     * with seconds. DateFormat.parse(String) reads from the start of the text, so text that fails
     * before the seconds throws ParseException.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Output pattern for the date cell. Only day, month and four-digit year are kept and the time
     * of day is dropped, so a yyyy-MM-dd'T'HH:mm:ss input comes out as dd/MM/yyyy.
     */
    SimpleDateFormat formatLiga = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * date, fecha and score are scratch values for one slot at a time. Each slot block assigns
     * fecha and score on every path before reading them, so no value leaks from one slot or row to
     * the next.
     */
    Date date;
    String fecha;
    String score;

    /**
     * Stores its arguments with no checks; jornadasList must be non-null because getItemCount
     * calls size() on it.
     */
    public RecyclerAdapaterCalendario(Context context, ArrayList<JornadaModel> jornadasList, int orientacion, FragmentsListener fragmentsListener) {
        this.context = context;
        this.jornadasList = jornadasList;
        this.orientacion = orientacion;
        this.fragmentsListener = fragmentsListener;
    }

    /**
     * Every row gets the same layout with room for six match slots, whatever count the round later
     * needs; showHideItems trims it per bind.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row root's layout params be resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_row_calendario, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The holder may be a recycled one that still shows another round, so any cell a bind routine
     * leaves untouched must be reset either here or in showHideItems.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The title is set for every row whatever the match count, so a round with zero matches
        // still shows its name.
        holder.textViewJornada.setText(jornadasList.get(position).getM_name());
        // The title background is the same colour for every row and state, so a recycled holder
        // needs no reset for it.
        holder.textViewJornada.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
        // A recycled holder keeps the listeners of its last round, and the "- -" branch sets none.
        holder.textViewScorePar1.setOnClickListener(null);
        holder.textViewScorePar2.setOnClickListener(null);
        holder.textViewScorePar3.setOnClickListener(null);
        holder.textViewScorePar4.setOnClickListener(null);
        holder.textViewScorePar5.setOnClickListener(null);
        holder.textViewScorePar6.setOnClickListener(null);

        // Dispatch by match count. These cases must stay in step with showHideItems, whose switch
        // uses the same counts 1, 2, 4 and 6 to decide how many slots are visible.
        switch (jornadasList.get(position).getPartidosList().size()) {

            case 1:
                bindFinal(holder, jornadasList.get(position));
                break;
            case 2:
                bindSemiFinal(holder, jornadasList.get(position));
                break;
            case 4:
                bindCuartosFinal(holder,jornadasList.get(position));
                break;
            case 6:
                bindPartido(holder, jornadasList.get(position));
                break;
            // Counts 0, 3, 5 and anything above 6 land here. For example, a round with 3 matches
            // shows only its title, because bindNothing hides every slot rather than filling the
            // first three.
            default:
                bindNothing(holder, jornadasList.get(position));
                break;
        }

    }

    @Override
    public int getItemCount() {
        // One row per round; matches are not rows of their own but slots inside their round's row.
        return jornadasList.size();
    }

    /**
     * Six-match rounds. Fills slots 1 to 6 from list positions 0 to 5, relying on onBindViewHolder
     * having routed only lists of exactly six entries here.
     */
    private void bindPartido(ViewHolder holder, JornadaModel jornada){

        final ArrayList<PartidoModel> partidosList = jornada.getPartidosList();

        // Runs before any text is set so that slots hidden by an earlier, shorter round on this
        // recycled holder become visible again; with a count of six, all 24 match cells are shown.
        showHideItems(holder, partidosList.size());

        holder.textViewEquipo1Par1.setText(partidosList.get(0).getEquipo1());
        holder.textViewEquipo2Par1.setText(partidosList.get(0).getEquipo2());
        // If the timestamp does not parse, the date cell is set to empty text rather than keeping
        // the holder's old date, because fecha is reassigned in the catch as well.
        try {
            // Both formatters use the default time zone, so no zone conversion happens between
            // parsing and formatting.
            date = format.parse(partidosList.get(0).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }

        holder.textViewFechaPar1.setText(fecha);
        // Score cell states are checked in order: live, then finished, then upcoming in the
        // current round, else a placeholder. A match flagged both live and finished therefore
        // shows as live. Values are trimmed before the case-sensitive compare, so " true" matches
        // but "True" or "1" does not.
        if (TextUtils.equals(partidosList.get(0).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            // The live label comes from string resources and follows the device language, unlike
            // the score texts built in code.
            holder.textViewScorePar1.setText(context.getResources().getString(R.string.en_vivo));
            // Live and finished matches get mode 2 and the previa state gets mode 1; the number is
            // handed to ClickPartidoListener unchanged, together with the match id.
            holder.textViewScorePar1.setOnClickListener(new ClickPartidoListener(partidosList.get(0).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(0).getFinalizado().trim(), "true")) {
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            // If either goal count holds the literal four-letter text "null", the whole score
            // becomes the placeholder, so a finished match never shows a half score such as "2 -
            // null".
            if (TextUtils.equals(partidosList.get(0).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(0).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                // Goal counts are joined as text, not parsed as numbers. " 2" and "1 " give "2 -
                // 1" after trimming, and a non-numeric value is shown as it stands.
                score = partidosList.get(0).getGoles_equi_1().trim() + " - " + partidosList.get(0).getGoles_equi_2().trim();
            }
            // Even a finished match with the placeholder score gets a click listener, unlike the
            // plain placeholder state further down.
            holder.textViewScorePar1.setText(score);
            holder.textViewScorePar1.setOnClickListener(new ClickPartidoListener(partidosList.get(0).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(0).getId_jornada())) {
            // colorPrevia is the only background a score cell gets other than colorPartidoVivo, so
            // previa is the one state set apart by colour.
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar1.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar1.setOnClickListener(new ClickPartidoListener(partidosList.get(0).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar1.setText("- -");
        }

        //Partido 2
        holder.textViewEquipo1Par2.setText(partidosList.get(1).getEquipo1());
        // Slots 2 to 6 repeat the slot 1 steps against their own views and list positions 1 to 5.
        // A change to the state rules has to be made in each copy here and in the matching blocks
        // of the other bind methods.
        holder.textViewEquipo2Par2.setText(partidosList.get(1).getEquipo2());
        try {
            date = format.parse(partidosList.get(1).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }

        holder.textViewFechaPar2.setText(fecha);
        if (TextUtils.equals(partidosList.get(1).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar2.setText(context.getResources().getString(R.string.en_vivo));
            holder.textViewScorePar2.setOnClickListener(new ClickPartidoListener(partidosList.get(1).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(1).getFinalizado().trim(), "true")) {
            holder.textViewScorePar2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            if (TextUtils.equals(partidosList.get(1).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(1).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                score = partidosList.get(1).getGoles_equi_1().trim() + " - " + partidosList.get(1).getGoles_equi_2().trim();
            }
            holder.textViewScorePar2.setText(score);
            holder.textViewScorePar2.setOnClickListener(new ClickPartidoListener(partidosList.get(1).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(1).getId_jornada())) {
            holder.textViewScorePar2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar2.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar2.setOnClickListener(new ClickPartidoListener(partidosList.get(1).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar2.setText("- -");
        }

        //Partido 3
        holder.textViewEquipo1Par3.setText(partidosList.get(2).getEquipo1());
        holder.textViewEquipo2Par3.setText(partidosList.get(2).getEquipo2());
        try {
            date = format.parse(partidosList.get(2).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }

        holder.textViewFechaPar3.setText(fecha);
        if (TextUtils.equals(partidosList.get(2).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar3.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar3.setText(context.getResources().getString(R.string.en_vivo));
            holder.textViewScorePar3.setOnClickListener(new ClickPartidoListener(partidosList.get(2).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(2).getFinalizado().trim(), "true")) {
            holder.textViewScorePar3.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            if (TextUtils.equals(partidosList.get(2).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(2).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                score = partidosList.get(2).getGoles_equi_1().trim() + " - " + partidosList.get(2).getGoles_equi_2().trim();
            }
            holder.textViewScorePar3.setText(score);
            holder.textViewScorePar3.setOnClickListener(new ClickPartidoListener(partidosList.get(2).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(2).getId_jornada())) {
            holder.textViewScorePar3.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar3.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar3.setOnClickListener(new ClickPartidoListener(partidosList.get(2).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar3.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar3.setText("- -");
        }

        //Partido 4
        holder.textViewEquipo1Par4.setText(partidosList.get(3).getEquipo1());
        holder.textViewEquipo2Par4.setText(partidosList.get(3).getEquipo2());
        try {
            date = format.parse(partidosList.get(3).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }
        holder.textViewFechaPar4.setText(fecha);
        if (TextUtils.equals(partidosList.get(3).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar4.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar4.setText(context.getResources().getString(R.string.en_vivo));
            holder.textViewScorePar4.setOnClickListener(new ClickPartidoListener(partidosList.get(3).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(3).getFinalizado().trim(), "true")) {
            holder.textViewScorePar4.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            if (TextUtils.equals(partidosList.get(3).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(3).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                score = partidosList.get(3).getGoles_equi_1().trim() + " - " + partidosList.get(3).getGoles_equi_2().trim();
            }
            holder.textViewScorePar4.setText(score);
            holder.textViewScorePar4.setOnClickListener(new ClickPartidoListener(partidosList.get(3).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(3).getId_jornada())) {
            holder.textViewScorePar4.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar4.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar4.setOnClickListener(new ClickPartidoListener(partidosList.get(3).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar4.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar4.setText("- -");
        }

        //Partido 5
        holder.textViewEquipo1Par5.setText(partidosList.get(4).getEquipo1());
        holder.textViewEquipo2Par5.setText(partidosList.get(4).getEquipo2());
        try {
            date = format.parse(partidosList.get(4).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }
        holder.textViewFechaPar5.setText(fecha);
        if (TextUtils.equals(partidosList.get(4).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar5.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar5.setText(context.getResources().getString(R.string.en_vivo));
            holder.textViewScorePar5.setOnClickListener(new ClickPartidoListener(partidosList.get(4).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(4).getFinalizado().trim(), "true")) {
            holder.textViewScorePar5.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            if (TextUtils.equals(partidosList.get(4).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(4).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                score = partidosList.get(4).getGoles_equi_1().trim() + " - " + partidosList.get(4).getGoles_equi_2().trim();
            }
            holder.textViewScorePar5.setText(score);
            holder.textViewScorePar5.setOnClickListener(new ClickPartidoListener(partidosList.get(4).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(4).getId_jornada())) {
            holder.textViewScorePar5.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar5.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar5.setOnClickListener(new ClickPartidoListener(partidosList.get(4).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar5.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar5.setText("- -");
        }

        //Partido 6
        holder.textViewEquipo1Par6.setText(partidosList.get(5).getEquipo1());
        // Slot 6 reads list position 5, the last index of a six-entry list, which is the only size
        // routed to this method.
        holder.textViewEquipo2Par6.setText(partidosList.get(5).getEquipo2());
        try {
            date = format.parse(partidosList.get(5).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }
        holder.textViewFechaPar6.setText(fecha);
        if (TextUtils.equals(partidosList.get(5).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar6.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar6.setText(context.getResources().getString(R.string.en_vivo));
            holder.textViewScorePar6.setOnClickListener(new ClickPartidoListener(partidosList.get(5).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(5).getFinalizado().trim(), "true")) {
            holder.textViewScorePar6.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            if (TextUtils.equals(partidosList.get(5).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(5).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                score = partidosList.get(5).getGoles_equi_1().trim() + " - " + partidosList.get(5).getGoles_equi_2().trim();
            }
            holder.textViewScorePar6.setText(score);
            holder.textViewScorePar6.setOnClickListener(new ClickPartidoListener(partidosList.get(5).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(5).getId_jornada())) {
            holder.textViewScorePar6.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar6.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar6.setOnClickListener(new ClickPartidoListener(partidosList.get(5).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar6.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar6.setText("- -");
        }


    }


    /**
     * Four-match rounds. Applies the same per-slot rules as bindPartido to slots 1 to 4 from list
     * positions 0 to 3. Slots 5 and 6 keep whatever text they last had, but their listeners were
     * cleared in onBindViewHolder and showHideItems sets them GONE.
     */
    private void bindCuartosFinal(ViewHolder holder, JornadaModel jornada){
        final ArrayList<PartidoModel> partidosList = jornada.getPartidosList();

        //para esconder los partidos 5 y 6
        showHideItems(holder, partidosList.size());

        holder.textViewEquipo1Par1.setText(partidosList.get(0).getEquipo1());
        holder.textViewEquipo2Par1.setText(partidosList.get(0).getEquipo2());
        try {
            date = format.parse(partidosList.get(0).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }
        holder.textViewFechaPar1.setText(fecha);
        if (TextUtils.equals(partidosList.get(0).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar1.setText(context.getResources().getString(R.string.en_vivo));
            holder.textViewScorePar1.setOnClickListener(new ClickPartidoListener(partidosList.get(0).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(0).getFinalizado().trim(), "true")) {
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            if (TextUtils.equals(partidosList.get(0).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(0).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                score = partidosList.get(0).getGoles_equi_1().trim() + " - " + partidosList.get(0).getGoles_equi_2().trim();
            }
            holder.textViewScorePar1.setText(score);
            holder.textViewScorePar1.setOnClickListener(new ClickPartidoListener(partidosList.get(0).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(0).getId_jornada())) {
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar1.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar1.setOnClickListener(new ClickPartidoListener(partidosList.get(0).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar1.setText("- -");
        }

        //Partido 2
        holder.textViewEquipo1Par2.setText(partidosList.get(1).getEquipo1());
        holder.textViewEquipo2Par2.setText(partidosList.get(1).getEquipo2());
        try {
            date = format.parse(partidosList.get(1).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }
        holder.textViewFechaPar2.setText(fecha);
        if (TextUtils.equals(partidosList.get(1).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar2.setText(context.getResources().getString(R.string.en_vivo));
            holder.textViewScorePar2.setOnClickListener(new ClickPartidoListener(partidosList.get(1).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(1).getFinalizado().trim(), "true")) {
            holder.textViewScorePar2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            if (TextUtils.equals(partidosList.get(1).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(1).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                score = partidosList.get(1).getGoles_equi_1().trim() + " - " + partidosList.get(1).getGoles_equi_2().trim();
            }
            holder.textViewScorePar2.setText(score);
            holder.textViewScorePar2.setOnClickListener(new ClickPartidoListener(partidosList.get(1).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(1).getId_jornada())) {
            holder.textViewScorePar2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar2.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar2.setOnClickListener(new ClickPartidoListener(partidosList.get(1).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar2.setText("- -");
        }

        //Partido 3
        holder.textViewEquipo1Par3.setText(partidosList.get(2).getEquipo1());
        holder.textViewEquipo2Par3.setText(partidosList.get(2).getEquipo2());
        try {
            date = format.parse(partidosList.get(2).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }
        holder.textViewFechaPar3.setText(fecha);
        if (TextUtils.equals(partidosList.get(2).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar3.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar3.setText(context.getResources().getString(R.string.en_vivo));
            holder.textViewScorePar3.setOnClickListener(new ClickPartidoListener(partidosList.get(2).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(2).getFinalizado().trim(), "true")) {
            holder.textViewScorePar3.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            if (TextUtils.equals(partidosList.get(2).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(2).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                score = partidosList.get(2).getGoles_equi_1().trim() + " - " + partidosList.get(2).getGoles_equi_2().trim();
            }
            holder.textViewScorePar3.setText(score);
            holder.textViewScorePar3.setOnClickListener(new ClickPartidoListener(partidosList.get(2).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(2).getId_jornada())) {
            holder.textViewScorePar3.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar3.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar3.setOnClickListener(new ClickPartidoListener(partidosList.get(2).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar3.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar3.setText("- -");
        }

        //Partido 4
        holder.textViewEquipo1Par4.setText(partidosList.get(3).getEquipo1());
        holder.textViewEquipo2Par4.setText(partidosList.get(3).getEquipo2());
        try {
            date = format.parse(partidosList.get(3).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }
        holder.textViewFechaPar4.setText(fecha);
        if (TextUtils.equals(partidosList.get(3).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar4.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar4.setText(context.getResources().getString(R.string.en_vivo));
            holder.textViewScorePar4.setOnClickListener(new ClickPartidoListener(partidosList.get(3).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(3).getFinalizado().trim(), "true")) {
            holder.textViewScorePar4.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            if (TextUtils.equals(partidosList.get(3).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(3).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                score = partidosList.get(3).getGoles_equi_1().trim() + " - " + partidosList.get(3).getGoles_equi_2().trim();
            }
            holder.textViewScorePar4.setText(score);
            holder.textViewScorePar4.setOnClickListener(new ClickPartidoListener(partidosList.get(3).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(3).getId_jornada())) {
            holder.textViewScorePar4.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar4.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar4.setOnClickListener(new ClickPartidoListener(partidosList.get(3).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar4.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar4.setText("- -");
        }


    }
    /**
     * Two-match rounds. Fills slots 1 and 2 from list positions 0 and 1 with the same rules; slots
     * 3 to 6 are hidden but their text is not cleared.
     */
    private void bindSemiFinal(ViewHolder holder, JornadaModel jornada){
        final ArrayList<PartidoModel> partidosList = jornada.getPartidosList();

        //para esconder los partidos 3,4,5 y 6
        showHideItems(holder, partidosList.size());

        holder.textViewEquipo1Par1.setText(partidosList.get(0).getEquipo1());
        holder.textViewEquipo2Par1.setText(partidosList.get(0).getEquipo2());
        try {
            date = format.parse(partidosList.get(0).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }
        holder.textViewFechaPar1.setText(fecha);
        if (TextUtils.equals(partidosList.get(0).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar1.setText(context.getResources().getString(R.string.en_vivo));
            holder.textViewScorePar1.setOnClickListener(new ClickPartidoListener(partidosList.get(0).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(0).getFinalizado().trim(), "true")) {
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            if (TextUtils.equals(partidosList.get(0).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(0).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                score = partidosList.get(0).getGoles_equi_1().trim() + " - " + partidosList.get(0).getGoles_equi_2().trim();
            }
            holder.textViewScorePar1.setText(score);
            holder.textViewScorePar1.setOnClickListener(new ClickPartidoListener(partidosList.get(0).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(0).getId_jornada())) {
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar1.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar1.setOnClickListener(new ClickPartidoListener(partidosList.get(0).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar1.setText("- -");
        }

        //Partido 2
        holder.textViewEquipo1Par2.setText(partidosList.get(1).getEquipo1());
        holder.textViewEquipo2Par2.setText(partidosList.get(1).getEquipo2());
        try {
            date = format.parse(partidosList.get(1).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }
        holder.textViewFechaPar2.setText(fecha);
        if (TextUtils.equals(partidosList.get(1).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar2.setText(context.getResources().getString(R.string.en_vivo));
            holder.textViewScorePar2.setOnClickListener(new ClickPartidoListener(partidosList.get(1).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(1).getFinalizado().trim(), "true")) {
            holder.textViewScorePar2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            if (TextUtils.equals(partidosList.get(1).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(1).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                score = partidosList.get(1).getGoles_equi_1().trim() + " - " + partidosList.get(1).getGoles_equi_2().trim();
            }
            holder.textViewScorePar2.setText(score);
            holder.textViewScorePar2.setOnClickListener(new ClickPartidoListener(partidosList.get(1).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(1).getId_jornada())) {
            holder.textViewScorePar2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar2.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar2.setOnClickListener(new ClickPartidoListener(partidosList.get(1).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar2.setText("- -");
        }


    }
    /**
     * Single-match rounds. Fills slot 1 only; showHideItems with a count of 1 hides slots 2 to 6.
     */
    private void bindFinal(ViewHolder holder, JornadaModel jornada){
        final ArrayList<PartidoModel> partidosList = jornada.getPartidosList();

        //para esconder los partidos 2,3,4,5 y 6
        showHideItems(holder, partidosList.size());

        holder.textViewEquipo1Par1.setText(partidosList.get(0).getEquipo1());
        holder.textViewEquipo2Par1.setText(partidosList.get(0).getEquipo2());
        try {
            date = format.parse(partidosList.get(0).getFecha_juego());
            fecha = formatLiga.format(date);
        } catch (ParseException e) {
            fecha = "";
        }
        holder.textViewFechaPar1.setText(fecha);
        if (TextUtils.equals(partidosList.get(0).getEn_vivo().trim(), "true")) {
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar1.setText(context.getResources().getString(R.string.en_vivo));
            holder.textViewScorePar1.setOnClickListener(new ClickPartidoListener(partidosList.get(0).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (TextUtils.equals(partidosList.get(0).getFinalizado().trim(), "true")) {
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            if (TextUtils.equals(partidosList.get(0).getGoles_equi_1().trim(), "null") || TextUtils.equals(partidosList.get(0).getGoles_equi_2().trim(), "null")) {
                score = "- -";
            } else {
                score = partidosList.get(0).getGoles_equi_1().trim() + " - " + partidosList.get(0).getGoles_equi_2().trim();
            }
            holder.textViewScorePar1.setText(score);
            holder.textViewScorePar1.setOnClickListener(new ClickPartidoListener(partidosList.get(0).getId_partido(), orientacion, fragmentsListener, 2));
        } else if (jornada.is_current() && TextUtils.equals(jornada.getId(), partidosList.get(0).getId_jornada())) {
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrevia));
            holder.textViewScorePar1.setText(context.getResources().getString(R.string.previa));
            holder.textViewScorePar1.setOnClickListener(new ClickPartidoListener(partidosList.get(0).getId_partido(), orientacion, fragmentsListener, 1));
        } else{
            holder.textViewScorePar1.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPartidoVivo));
            holder.textViewScorePar1.setText("- -");
        }
    }

    /**
     * Called only from the default branch of onBindViewHolder, so the size passed on is never 1,
     * 2, 4 or 6 and showHideItems takes its default branch, hiding all six slots while the title
     * stays set.
     */
    private void bindNothing(ViewHolder holder, JornadaModel jornada){
        final ArrayList<PartidoModel> partidosList = jornada.getPartidosList();

        //Esconde todos los partidos
        showHideItems(holder, partidosList.size());

    }
    /**
     * Sets the visibility of all four cells of every one of the six slots on each call, not only
     * those that changed, because holders are reused across rounds of different sizes. GONE rather
     * than INVISIBLE means hidden slots take no room in the layout.
     */
    private void showHideItems(ViewHolder holder,int numeroPartidos){

        // Counts map to visible slots as 1 to 1, 2 to 2, 4 to 4, 6 to 6, and anything else to
        // none. For example, 4 sets slots 1 to 4 VISIBLE and slots 5 and 6 GONE; each branch makes
        // 24 setVisibility calls.
        switch (numeroPartidos){
            case 1:
                holder.textViewEquipo1Par1.setVisibility(View.VISIBLE);
                holder.textViewScorePar1.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par1.setVisibility(View.VISIBLE);
                holder.textViewFechaPar1.setVisibility(View.VISIBLE);

                holder.textViewEquipo1Par2.setVisibility(View.GONE);
                holder.textViewScorePar2.setVisibility(View.GONE);
                holder.textViewEquipo2Par2.setVisibility(View.GONE);
                holder.textViewFechaPar2.setVisibility(View.GONE);

                holder.textViewEquipo1Par3.setVisibility(View.GONE);
                holder.textViewScorePar3.setVisibility(View.GONE);
                holder.textViewEquipo2Par3.setVisibility(View.GONE);
                holder.textViewFechaPar3.setVisibility(View.GONE);

                holder.textViewEquipo1Par4.setVisibility(View.GONE);
                holder.textViewScorePar4.setVisibility(View.GONE);
                holder.textViewEquipo2Par4.setVisibility(View.GONE);
                holder.textViewFechaPar4.setVisibility(View.GONE);

                holder.textViewEquipo1Par5.setVisibility(View.GONE);
                holder.textViewScorePar5.setVisibility(View.GONE);
                holder.textViewEquipo2Par5.setVisibility(View.GONE);
                holder.textViewFechaPar5.setVisibility(View.GONE);

                holder.textViewEquipo1Par6.setVisibility(View.GONE);
                holder.textViewScorePar6.setVisibility(View.GONE);
                holder.textViewEquipo2Par6.setVisibility(View.GONE);
                holder.textViewFechaPar6.setVisibility(View.GONE);

                break;
            case 2:
                holder.textViewEquipo1Par1.setVisibility(View.VISIBLE);
                holder.textViewScorePar1.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par1.setVisibility(View.VISIBLE);
                holder.textViewFechaPar1.setVisibility(View.VISIBLE);

                holder.textViewEquipo1Par2.setVisibility(View.VISIBLE);
                holder.textViewScorePar2.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par2.setVisibility(View.VISIBLE);
                holder.textViewFechaPar2.setVisibility(View.VISIBLE);

                holder.textViewEquipo1Par3.setVisibility(View.GONE);
                holder.textViewScorePar3.setVisibility(View.GONE);
                holder.textViewEquipo2Par3.setVisibility(View.GONE);
                holder.textViewFechaPar3.setVisibility(View.GONE);

                holder.textViewEquipo1Par4.setVisibility(View.GONE);
                holder.textViewScorePar4.setVisibility(View.GONE);
                holder.textViewEquipo2Par4.setVisibility(View.GONE);
                holder.textViewFechaPar4.setVisibility(View.GONE);

                holder.textViewEquipo1Par5.setVisibility(View.GONE);
                holder.textViewScorePar5.setVisibility(View.GONE);
                holder.textViewEquipo2Par5.setVisibility(View.GONE);
                holder.textViewFechaPar5.setVisibility(View.GONE);

                holder.textViewEquipo1Par6.setVisibility(View.GONE);
                holder.textViewScorePar6.setVisibility(View.GONE);
                holder.textViewEquipo2Par6.setVisibility(View.GONE);
                holder.textViewFechaPar6.setVisibility(View.GONE);


                break;
            case 4:
                holder.textViewEquipo1Par1.setVisibility(View.VISIBLE);
                holder.textViewScorePar1.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par1.setVisibility(View.VISIBLE);
                holder.textViewFechaPar1.setVisibility(View.VISIBLE);

                holder.textViewEquipo1Par2.setVisibility(View.VISIBLE);
                holder.textViewScorePar2.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par2.setVisibility(View.VISIBLE);
                holder.textViewFechaPar2.setVisibility(View.VISIBLE);

                holder.textViewEquipo1Par3.setVisibility(View.VISIBLE);
                holder.textViewScorePar3.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par3.setVisibility(View.VISIBLE);
                holder.textViewFechaPar3.setVisibility(View.VISIBLE);

                holder.textViewEquipo1Par4.setVisibility(View.VISIBLE);
                holder.textViewScorePar4.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par4.setVisibility(View.VISIBLE);
                holder.textViewFechaPar4.setVisibility(View.VISIBLE);

                holder.textViewEquipo1Par5.setVisibility(View.GONE);
                holder.textViewScorePar5.setVisibility(View.GONE);
                holder.textViewEquipo2Par5.setVisibility(View.GONE);
                holder.textViewFechaPar5.setVisibility(View.GONE);

                holder.textViewEquipo1Par6.setVisibility(View.GONE);
                holder.textViewScorePar6.setVisibility(View.GONE);
                holder.textViewEquipo2Par6.setVisibility(View.GONE);
                holder.textViewFechaPar6.setVisibility(View.GONE);


                break;
            case 6:
                holder.textViewEquipo1Par1.setVisibility(View.VISIBLE);
                holder.textViewScorePar1.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par1.setVisibility(View.VISIBLE);
                holder.textViewFechaPar1.setVisibility(View.VISIBLE);

                holder.textViewEquipo1Par2.setVisibility(View.VISIBLE);
                holder.textViewScorePar2.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par2.setVisibility(View.VISIBLE);
                holder.textViewFechaPar2.setVisibility(View.VISIBLE);

                holder.textViewEquipo1Par3.setVisibility(View.VISIBLE);
                holder.textViewScorePar3.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par3.setVisibility(View.VISIBLE);
                holder.textViewFechaPar3.setVisibility(View.VISIBLE);

                holder.textViewEquipo1Par4.setVisibility(View.VISIBLE);
                holder.textViewScorePar4.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par4.setVisibility(View.VISIBLE);
                holder.textViewFechaPar4.setVisibility(View.VISIBLE);

                holder.textViewEquipo1Par5.setVisibility(View.VISIBLE);
                holder.textViewScorePar5.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par5.setVisibility(View.VISIBLE);
                holder.textViewFechaPar5.setVisibility(View.VISIBLE);

                holder.textViewEquipo1Par6.setVisibility(View.VISIBLE);
                holder.textViewScorePar6.setVisibility(View.VISIBLE);
                holder.textViewEquipo2Par6.setVisibility(View.VISIBLE);
                holder.textViewFechaPar6.setVisibility(View.VISIBLE);

                break;
            // Covers every count without its own case, including zero. textViewJornada is not
            // touched in this or any other branch.
            default:
                holder.textViewEquipo1Par1.setVisibility(View.GONE);
                holder.textViewScorePar1.setVisibility(View.GONE);
                holder.textViewEquipo2Par1.setVisibility(View.GONE);
                holder.textViewFechaPar1.setVisibility(View.GONE);

                holder.textViewEquipo1Par2.setVisibility(View.GONE);
                holder.textViewScorePar2.setVisibility(View.GONE);
                holder.textViewEquipo2Par2.setVisibility(View.GONE);
                holder.textViewFechaPar2.setVisibility(View.GONE);

                holder.textViewEquipo1Par3.setVisibility(View.GONE);
                holder.textViewScorePar3.setVisibility(View.GONE);
                holder.textViewEquipo2Par3.setVisibility(View.GONE);
                holder.textViewFechaPar3.setVisibility(View.GONE);

                holder.textViewEquipo1Par4.setVisibility(View.GONE);
                holder.textViewScorePar4.setVisibility(View.GONE);
                holder.textViewEquipo2Par4.setVisibility(View.GONE);
                holder.textViewFechaPar4.setVisibility(View.GONE);

                holder.textViewEquipo1Par5.setVisibility(View.GONE);
                holder.textViewScorePar5.setVisibility(View.GONE);
                holder.textViewEquipo2Par5.setVisibility(View.GONE);
                holder.textViewFechaPar5.setVisibility(View.GONE);

                holder.textViewEquipo1Par6.setVisibility(View.GONE);
                holder.textViewScorePar6.setVisibility(View.GONE);
                holder.textViewEquipo2Par6.setVisibility(View.GONE);
                holder.textViewFechaPar6.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Caches the round title cell and, for each of six slots, the first team, score, second team
     * and date cells, looked up once per inflated row so that binding does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Round title, the one cell that showHideItems never hides.
         */
        public TextView textViewJornada;

        /**
         * Slot fields follow the pattern Equipo1, Score, Equipo2, Fecha for slot numbers 1 to 6,
         * and each group of four is shown or hidden together.
         */
        public TextView textViewEquipo1Par1;
        public TextView textViewScorePar1;
        public TextView textViewEquipo2Par1;
        public TextView textViewFechaPar1;

        public TextView textViewEquipo1Par2;
        public TextView textViewScorePar2;
        public TextView textViewEquipo2Par2;
        public TextView textViewFechaPar2;

        public TextView textViewEquipo1Par3;
        public TextView textViewScorePar3;
        public TextView textViewEquipo2Par3;
        public TextView textViewFechaPar3;

        public TextView textViewEquipo1Par4;
        public TextView textViewScorePar4;
        public TextView textViewEquipo2Par4;
        public TextView textViewFechaPar4;

        public TextView textViewEquipo1Par5;
        public TextView textViewScorePar5;
        public TextView textViewEquipo2Par5;
        public TextView textViewFechaPar5;

        public TextView textViewEquipo1Par6;
        public TextView textViewScorePar6;
        public TextView textViewEquipo2Par6;
        public TextView textViewFechaPar6;



        /**
         * Every id looked up here must exist in grid_row_calendario; findViewById returns null for
         * a missing one, and the first setText or setVisibility on that field then throws.
         */
        public ViewHolder(View view) {
            super(view);

            textViewJornada = (TextView)view.findViewById(R.id.textViewJornada);

            textViewEquipo1Par1 = (TextView)view.findViewById(R.id.textViewEquipo1Par1);
            textViewScorePar1 = (TextView)view.findViewById(R.id.textViewScorePar1);
            textViewEquipo2Par1 = (TextView)view.findViewById(R.id.textViewEquipo2Par1);
            textViewFechaPar1 = (TextView)view.findViewById(R.id.textViewFechaPar1);

            textViewEquipo1Par2 = (TextView)view.findViewById(R.id.textViewEquipo1Par2);
            textViewScorePar2 = (TextView)view.findViewById(R.id.textViewScorePar2);
            textViewEquipo2Par2 = (TextView)view.findViewById(R.id.textViewEquipo2Par2);
            textViewFechaPar2 = (TextView)view.findViewById(R.id.textViewFechaPar2);

            textViewEquipo1Par3 = (TextView)view.findViewById(R.id.textViewEquipo1Par3);
            textViewScorePar3 = (TextView)view.findViewById(R.id.textViewScorePar3);
            textViewEquipo2Par3 = (TextView)view.findViewById(R.id.textViewEquipo2Par3);
            textViewFechaPar3 = (TextView)view.findViewById(R.id.textViewFechaPar3);

            textViewEquipo1Par4 = (TextView)view.findViewById(R.id.textViewEquipo1Par4);
            textViewScorePar4 = (TextView)view.findViewById(R.id.textViewScorePar4);
            textViewEquipo2Par4 = (TextView)view.findViewById(R.id.textViewEquipo2Par4);
            textViewFechaPar4 = (TextView)view.findViewById(R.id.textViewFechaPar4);

            textViewEquipo1Par5 = (TextView)view.findViewById(R.id.textViewEquipo1Par5);
            textViewScorePar5 = (TextView)view.findViewById(R.id.textViewScorePar5);
            textViewEquipo2Par5 = (TextView)view.findViewById(R.id.textViewEquipo2Par5);
            textViewFechaPar5 = (TextView)view.findViewById(R.id.textViewFechaPar5);

            textViewEquipo1Par6 = (TextView)view.findViewById(R.id.textViewEquipo1Par6);
            textViewScorePar6 = (TextView)view.findViewById(R.id.textViewScorePar6);
            textViewEquipo2Par6 = (TextView)view.findViewById(R.id.textViewEquipo2Par6);
            textViewFechaPar6 = (TextView)view.findViewById(R.id.textViewFechaPar6);
        }
    }
}

/*
 * Feeds a ListView with the tournament table, one row per team. Each row is inflated from
 * list_row_torneo once per recycled view, and its rank cell and nine stat cells are cached in a
 * ViewHolder kept as the row's tag. Each bind writes the 1-based rank, the team name and the PJ to
 * PTS values from the model at that position, and tints the rank cell with one of two colours
 * chosen by rank. Rank and tint both come from the list position, so the list must arrive already
 * sorted.
 */
package com.belretro.lmf.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belretro.lmf.R;
import com.belretro.lmf.models.EstadisticaModel;

import java.util.ArrayList;

public class ListaAdapterTorneoPrimera extends BaseAdapter {

    ArrayList<EstadisticaModel> estadisticasTorneo;
    private Activity activity;
    /**
     * Opaque ARGB colour for the rank cell of the first eight rows.
     */
    int semisColor = 0xfff0f4ff;
    /**
     * Opaque white, used for the rank cell of every row from the ninth on.
     */
    int normalColor = 0xffffffff;

    public ListaAdapterTorneoPrimera(Activity activity, ArrayList<EstadisticaModel> estadisticasTorneo) {
        this.estadisticasTorneo = estadisticasTorneo;
        this.activity = activity;
    }

    public static class ViewHolder {
        public RelativeLayout relativeRow;
        public TextView textViewPOS, textViewTitulo, textViewPJ, textViewPG, textViewPE, textViewPP, textViewGA, textViewGC, textViewDIF, textViewPTS;
    }

    @Override
    public int getCount() {
        return estadisticasTorneo.size();
    }

    @Override
    public String getItem(int position) {
        return estadisticasTorneo.get(position).getEquipo();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        LayoutInflater inflator = activity.getLayoutInflater();

        if(convertView==null)
        {
            view = new ViewHolder();
            convertView=inflator.inflate(R.layout.list_row_torneo, parent, false);

            view.relativeRow = (RelativeLayout) convertView.findViewById(R.id.relativeRow);
            view.textViewPOS = (TextView) convertView.findViewById(R.id.textViewPOS);
            view.textViewTitulo = (TextView) convertView.findViewById(R.id.textViewTitulo);
            view.textViewPJ = (TextView) convertView.findViewById(R.id.textViewPJ);
            view.textViewPG = (TextView) convertView.findViewById(R.id.textViewPG);
            view.textViewPE = (TextView) convertView.findViewById(R.id.textViewPE);
            view.textViewPP = (TextView) convertView.findViewById(R.id.textViewPP);
            view.textViewGA = (TextView) convertView.findViewById(R.id.textViewGA);
            view.textViewGC = (TextView) convertView.findViewById(R.id.textViewGC);
            view.textViewDIF = (TextView) convertView.findViewById(R.id.textViewDIF);
            view.textViewPTS = (TextView) convertView.findViewById(R.id.textViewPTS);

            convertView.setTag(view);
        }
        else
        {
            view=(ViewHolder) convertView.getTag();
        }

        // Positions 0 to 7 (ranks 1 to 8) get semisColor, all others get normalColor. Both
        // branches set a colour because a recycled row keeps the colour it last had: a view reused
        // from rank 3 for rank 12 would otherwise stay tinted.
        if (position >= 0 && position <= 7) {
            view.textViewPOS.setBackgroundColor(semisColor);
        } else {
            view.textViewPOS.setBackgroundColor(normalColor);
        }

        // Rank is position plus one, taken from list order only.
        view.textViewPOS.setText(String.valueOf((position+1)));
        view.textViewTitulo.setText(estadisticasTorneo.get(position).getEquipo());
        view.textViewPJ.setText(estadisticasTorneo.get(position).getPJ());
        view.textViewPG.setText(estadisticasTorneo.get(position).getPG());
        view.textViewPE.setText(estadisticasTorneo.get(position).getPE());
        view.textViewPP.setText(estadisticasTorneo.get(position).getPP());
        view.textViewGA.setText(estadisticasTorneo.get(position).getGA());
        view.textViewGC.setText(estadisticasTorneo.get(position).getGC());
        view.textViewDIF.setText(estadisticasTorneo.get(position).getDIF());
        view.textViewPTS.setText(estadisticasTorneo.get(position).getPTS());

        return convertView;
    }
}

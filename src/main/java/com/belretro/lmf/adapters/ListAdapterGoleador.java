/*
 * Shows a top-scorers table, one row per GoleadorModel with rank, player, team and goal count. The
 * rank is not stored in the model; it is derived from the row's position. The caller must
 * therefore supply the list already in ranking order. Rows are reused through a ViewHolder kept in
 * the view tag.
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
import com.belretro.lmf.models.GoleadorModel;

import java.util.ArrayList;

public class ListAdapterGoleador extends BaseAdapter {
    private Activity activity;
    ArrayList<GoleadorModel> goleadoresList;

    public ListAdapterGoleador(Activity activity, ArrayList<GoleadorModel> goleadoresList) {
        this.activity = activity;
        this.goleadoresList = goleadoresList;
    }

    public static class ViewHolder {
        public RelativeLayout relativeRow;
        public TextView textViewPOS;
        public TextView textViewJugador;
        public TextView textViewEquipo;
        public TextView textViewGoles;
    }

    @Override
    public int getCount() {
        return goleadoresList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the player name string rather than the model.
        return goleadoresList.get(position).getJugador();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        LayoutInflater inflator = activity.getLayoutInflater();

        if (convertView == null) {

            view = new ViewHolder();
            convertView = inflator.inflate(R.layout.list_row_goleador, parent, false);

            view.relativeRow = (RelativeLayout) convertView.findViewById(R.id.relativeRow);
            view.textViewPOS = (TextView) convertView.findViewById(R.id.textViewPOS);
            view.textViewJugador = (TextView) convertView.findViewById(R.id.textViewJugador);
            view.textViewEquipo = (TextView) convertView.findViewById(R.id.textViewEquipo);
            view.textViewGoles = (TextView) convertView.findViewById(R.id.textViewGoles);

            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }

        // The rank is position + 1, so index 0 shows "1" and index 4 shows "5". The adapter does
        // no sorting, and tied scorers still get distinct consecutive ranks.
        view.textViewPOS.setText(String.valueOf(position + 1));
        view.textViewJugador.setText(goleadoresList.get(position).getJugador());
        view.textViewEquipo.setText(goleadoresList.get(position).getEquipo());
        view.textViewGoles.setText(goleadoresList.get(position).getGoles());

        return convertView;
    }
}

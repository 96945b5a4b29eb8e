/*
 * Lists past champions, one row per CampeonModel, showing tournament, champion, final result and
 * runner-up. Rows are inflated from list_row_campeones once and reused through a ViewHolder held
 * in the view tag. Each bind overwrites all four text views from the entry at that position. As a
 * result, a recycled row never keeps text from its previous entry.
 */
package com.belretro.lmf.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belretro.lmf.R;
import com.belretro.lmf.models.CampeonModel;

import java.util.ArrayList;

public class ListAdapterCampeones extends BaseAdapter {
    private Activity activity;
    ArrayList<CampeonModel> campeonesList;

    public ListAdapterCampeones(Activity activity, ArrayList<CampeonModel> campeonesList) {
        this.activity = activity;
        this.campeonesList = campeonesList;
    }

    public static class ViewHolder {
        public TextView textViewTorneo;
        public TextView textViewCampeon;
        public TextView textViewResultado;
        public TextView textViewSubcampeon;
    }

    @Override
    public int getCount() {
        return campeonesList.size();
    }

    /**
     * Returns the champion name string, not the CampeonModel, so callers needing the other fields
     * must read the list themselves.
     */
    @Override
    public String getItem(int position) {
        return campeonesList.get(position).getCampeon();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which stays valid only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        LayoutInflater inflator = activity.getLayoutInflater();

        if (convertView == null) {

            view = new ViewHolder();
            convertView = inflator.inflate(R.layout.list_row_campeones, parent, false);

            view.textViewTorneo = (TextView) convertView.findViewById(R.id.textViewTorneo);
            view.textViewCampeon = (TextView) convertView.findViewById(R.id.textViewCampeon);
            view.textViewResultado = (TextView) convertView.findViewById(R.id.textViewResultado);
            view.textViewSubcampeon = (TextView) convertView.findViewById(R.id.textViewSubcampeon);

            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }

        // All four fields are set unconditionally on every bind, so each getter's value replaces
        // whatever the recycled row showed.
        view.textViewTorneo.setText(campeonesList.get(position).getTorneo());
        view.textViewCampeon.setText(campeonesList.get(position).getCampeon());
        view.textViewResultado.setText(campeonesList.get(position).getResultado());
        view.textViewSubcampeon.setText(campeonesList.get(position).getSubcampeon());

        return convertView;
    }
}

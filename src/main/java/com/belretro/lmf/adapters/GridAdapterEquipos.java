/*
 * Binds a list of EquipoModel entries to grid cells, one cell per list entry. Each cell is
 * inflated from grid_row_equipos only when no recycled view is offered, and its views are reused
 * through a ViewHolder kept in the view tag. Every getView call loads the crest with Glide,
 * falling back to a placeholder on error, and sets the team name. getItem and getItemId carry no
 * data, so callers read a team's id through getIdEquipo instead.
 */
package com.belretro.lmf.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belretro.lmf.R;
import com.belretro.lmf.models.EquipoModel;

import java.util.ArrayList;

public class GridAdapterEquipos extends BaseAdapter {
    private Activity activity;
    /**
     * Held by reference and read on every getCount and getView call, so the grid reflects its
     * contents at the time it is redrawn.
     */
    private ArrayList<EquipoModel> equipoModels;

    public GridAdapterEquipos(Activity activity, ArrayList<EquipoModel> equipoModels) {
        this.activity = activity;
        this.equipoModels = equipoModels;
    }

    public static class ViewHolder {
        public ImageView imageViewEquipo;
        public TextView textViewNombre;
    }

    @Override
    public int getCount() {
        return equipoModels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reads straight from the list, so position must lie in 0..getCount()-1 or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public String getIdEquipo(int position){
        return equipoModels.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        LayoutInflater inflator = activity.getLayoutInflater();

        if (convertView == null) {

            view = new ViewHolder();
            convertView = inflator.inflate(R.layout.grid_row_equipos, parent, false);

            view.imageViewEquipo = (ImageView) convertView.findViewById(R.id.imageViewEquipo);
            view.textViewNombre = (TextView) convertView.findViewById(R.id.textViewNombre);

            // The holder in the tag lets a recycled cell skip the findViewById lookups on later
            // binds.
            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }

        // Runs on every bind, recycled cells included, so the image view is pointed at the current
        // team's crest rather than keeping an earlier one.
        Glide.with(activity)
                .load(equipoModels.get(position).getEscudo())
                .crossFade()
                .error(R.drawable.placeholder)
                .into(view.imageViewEquipo);

        view.textViewNombre.setText(equipoModels.get(position).getT_name());

        return convertView;
    }
}

/*
 * Feeds a ListView with one row per player: getView inflates list_row_plantilla only when no
 * recycled row is offered, caches its three views in a ViewHolder stored as the row's tag, then
 * fills in the shirt number and a formatted name. The photo is loaded by Glide, with a placeholder
 * drawable on error, and only in portrait. The orientation is fixed when the adapter is built, so
 * this adapter never switches layouts after a rotation.
 */
package com.belretro.lmf.adapters;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belretro.lmf.R;
import com.belretro.lmf.models.JugadorModel;

import java.util.ArrayList;

public class ListAdapterPlantilla extends BaseAdapter {

    Activity activity;
    ArrayList<JugadorModel> listPlantilla;
    /**
     * Compared only against Configuration.ORIENTATION_PORTRAIT in getView and never updated after
     * construction.
     */
    int orientation;

    public ListAdapterPlantilla(Activity activity, ArrayList<JugadorModel> listPlantilla, int orientation) {
        this.activity = activity;
        this.listPlantilla = listPlantilla;
        this.orientation = orientation;
    }

    public static class ViewHolder {
        public ImageView imageViewJugador;
        public TextView textViewNumero, textViewNombre;
    }

    @Override
    public int getCount() {
        return listPlantilla.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the player's full name rather than the model, so callers asking the list for an
        // item get a String.
        return listPlantilla.get(position).getComplete_name();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        LayoutInflater inflator = activity.getLayoutInflater();

        // A null convertView means there is no row to reuse: inflate one and keep its child views
        // in a ViewHolder in the tag, so later reuses skip the findViewById lookups.
        if(convertView==null)
        {
            view = new ViewHolder();
            convertView=inflator.inflate(R.layout.list_row_plantilla, parent, false);

            view.imageViewJugador = (ImageView) convertView.findViewById(R.id.imageViewJugador);
            view.textViewNumero = (TextView) convertView.findViewById(R.id.textViewNumero);
            view.textViewNombre = (TextView) convertView.findViewById(R.id.textViewNombre);

            convertView.setTag(view);
        }
        else
        {
            // Rows inflated above carry their holder in the tag, which is what makes this cast
            // hold.
            view=(ViewHolder) convertView.getTag();
        }

        // Any orientation other than portrait hides the photo with GONE, so it takes no space in the row.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            view.imageViewJugador.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(listPlantilla.get(position).getDef_img())
                    .crossFade()
                    .error(R.drawable.placeholder)
                    .into(view.imageViewJugador);
        } else {
            view.imageViewJugador.setVisibility(View.GONE);
        }
        view.textViewNumero.setText(listPlantilla.get(position).getNumero_camiseta());

        // The text_plantilla_name format string gets first name and last name as its two
        // arguments, in that order.
        view.textViewNombre.setText(activity.getResources().getString(R.string.text_plantilla_name, listPlantilla.get(position).getFirst_name(), listPlantilla.get(position).getLast_name()));

        return convertView;
    }
}

/*
 * Shows minute-by-minute match commentary, one row per HashMap read through the keys "id_evento",
 * "min_coment" and "comentario". The event id picks an icon for the row, while the minute and the
 * comment are shown as text. Rows are inflated once from list_row_minuto and reused through a
 * ViewHolder in the tag. Every bind sets or clears the icon, so a recycled row never keeps an
 * earlier event's image.
 */
package com.belretro.lmf.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belretro.lmf.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ListAdapterMinuto extends BaseAdapter {
    private Activity activity;
    /**
     * Each map must hold an "id_evento" value, which getView trims and parses. "min_coment" and
     * "comentario" supply the displayed text.
     */
    ArrayList<HashMap<String, String>> listMinuto;

    public ListAdapterMinuto(Activity activity, ArrayList<HashMap<String, String>> listMinuto) {
        this.activity = activity;
        this.listMinuto = listMinuto;
    }

    public static class ViewHolder {
        public ImageView imageViewEvento;
        public TextView textViewMinuto;
        public TextView textViewComentario;
    }

    @Override
    public int getCount() {
        return listMinuto.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the comment text of the entry, not the whole map.
        return listMinuto.get(position).get("comentario");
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
            convertView = inflator.inflate(R.layout.list_row_minuto, parent, false);

            view.imageViewEvento = (ImageView) convertView.findViewById(R.id.imageViewEvento);
            view.textViewMinuto = (TextView) convertView.findViewById(R.id.textViewMinuto);
            view.textViewComentario = (TextView) convertView.findViewById(R.id.textViewComentario);

            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }

        // 2: amarilla
        // 6: roja
        // 7: lesion
        // 8: gol
        // 10: cambio

        if (!listMinuto.get(position).get("id_evento").trim().matches("null")) {
            int idEvento = Integer.parseInt(listMinuto.get(position).get("id_evento").trim());
            if (idEvento == 2) {
                view.imageViewEvento.setImageResource(R.drawable.ic_amarilla);
            } else if (idEvento == 6) {
                view.imageViewEvento.setImageResource(R.drawable.ic_roja);
            } else if (idEvento == 7) {
                view.imageViewEvento.setImageResource(R.drawable.ic_lesion);
            } else if (idEvento == 8) {
                view.imageViewEvento.setImageResource(R.drawable.ic_gol);
            } else if (idEvento == 10) {
                view.imageViewEvento.setImageResource(R.drawable.ic_cambio);
            } else if (idEvento == 12) {
                view.imageViewEvento.setImageResource(R.drawable.ic_cambio);
            } else {
                // Unlisted ids clear the icon so a recycled row does not keep the previous event's
                // image.
                view.imageViewEvento.setImageDrawable(null);
            }
        } else {
            view.imageViewEvento.setImageDrawable(null);
        }

        view.textViewMinuto.setText(listMinuto.get(position).get("min_coment"));
        // Minute and comment are set on every bind; a missing key yields null text.
        view.textViewComentario.setText(listMinuto.get(position).get("comentario"));

        return convertView;
    }
}

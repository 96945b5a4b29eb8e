/*
 * Feeds a ListView with the goalkeeper standings. Each row is inflated from list_row_portero once,
 * with its five TextViews cached in a ViewHolder set as the row's tag. On every bind the row is
 * filled with rank, goalkeeper, team, JJ and Promedio from the model at that position. The rank
 * comes from the list position, so the list must already be in display order.
 */
package com.belretro.lmf.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belretro.lmf.R;
import com.belretro.lmf.models.GuanteOroModel;

import java.util.ArrayList;

public class ListAdapterPortero extends BaseAdapter {

    ArrayList<GuanteOroModel> guanteOroList;
    private Activity activity;

    public ListAdapterPortero(Activity activity, ArrayList<GuanteOroModel> guanteOroList) {
        this.activity = activity;
        this.guanteOroList = guanteOroList;
    }

    public static class ViewHolder {
        public TextView textViewPOS, textViewPortero, textViewEquipo, textViewJJ, textViewPromedio;
    }

    @Override
    public int getCount() {
        return guanteOroList.size();
    }

    @Override
    public String getItem(int position) {
        // Gives the goalkeeper's name, not the model.
        return guanteOroList.get(position).getPortero();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        LayoutInflater inflator = activity.getLayoutInflater();

        // Inflate and cache views only when no recycled row is offered; otherwise reuse the holder
        // stored in the tag.
        if(convertView==null)
        {
            view = new ViewHolder();
            convertView=inflator.inflate(R.layout.list_row_portero, parent, false);

            view.textViewPOS = (TextView) convertView.findViewById(R.id.textViewPOS);
            view.textViewPortero = (TextView) convertView.findViewById(R.id.textViewPortero);
            view.textViewEquipo = (TextView) convertView.findViewById(R.id.textViewEquipo);
            view.textViewJJ = (TextView) convertView.findViewById(R.id.textViewJJ);
            view.textViewPromedio = (TextView) convertView.findViewById(R.id.textViewPromedio);

            convertView.setTag(view);
        }
        else
        {
            view=(ViewHolder) convertView.getTag();
        }

        // Rank is position plus one, so index 0 shows 1; it comes from list order, not from the
        // model.
        view.textViewPOS.setText(String.valueOf((position+1)));
        view.textViewPortero.setText(guanteOroList.get(position).getPortero());
        view.textViewEquipo.setText(guanteOroList.get(position).getEquipo());
        view.textViewJJ.setText(guanteOroList.get(position).getJj());
        view.textViewPromedio.setText(guanteOroList.get(position).getPromedio());

        return convertView;
    }
}

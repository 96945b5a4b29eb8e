/*
 * Shows a compact lineup with only the shirt number and a shortened name for each AlineacionModel.
 * One row layout is used, reused through a ViewHolder kept in the tag. getView reads each entry
 * through getItemAlign, which also gives callers the whole model. getItem, by contrast, returns
 * only the first name.
 */
package com.belretro.lmf.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belretro.lmf.R;
import com.belretro.lmf.models.AlineacionModel;

import java.util.ArrayList;

public class ListAdapterAlineacionMin extends BaseAdapter {
    Activity activity;
    ArrayList<AlineacionModel> alineacionList;

    public ListAdapterAlineacionMin(Activity activity, ArrayList<AlineacionModel> alineacionList) {
        this.activity = activity;
        this.alineacionList = alineacionList;
    }

    public static class ViewHolder {
        public TextView textViewNombre;
        public TextView textViewCamiseta;
    }

    @Override
    public int getCount() {
        return alineacionList.size();
    }

    @Override
    public String getItem(int position) {
        return alineacionList.get(position).getJugadorModel().getFirst_name();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Direct list access, so an out-of-range position throws IndexOutOfBoundsException.
     */
    public AlineacionModel getItemAlign(int position) {
        return alineacionList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        AlineacionModel alineacionModel = getItemAlign(position);
        LayoutInflater inflator = activity.getLayoutInflater();

        if (convertView == null) {

            view = new ViewHolder();
            convertView = inflator.inflate(R.layout.list_row_alineacion_min, parent, false);

            view.textViewNombre = (TextView) convertView.findViewById(R.id.textViewNombre);
            view.textViewCamiseta = (TextView) convertView.findViewById(R.id.textViewCamiseta);

            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }

        // A null shirt number or a null first name leaves that text empty, not the recycled row's.
        if (alineacionModel.getJugadorModel().getNumero_camiseta() != null) {
            view.textViewCamiseta.setText(alineacionModel.getJugadorModel().getNumero_camiseta());
        } else {
            view.textViewCamiseta.setText("");
        }
        if (alineacionModel.getJugadorModel().getFirst_name() != null) {
            String nombre = alineacionModel.getJugadorModel().getFirst_name();
            String apellido = alineacionModel.getJugadorModel().getLast_name();
            // Keeps the text after the first space, so "Juan Carlos" becomes "Carlos". With no
            // space, indexOf gives -1, the +1 makes it 0, and the whole name is kept. The last
            // name is shortened the same way.
            String name = nombre.substring(nombre.indexOf(" ")+1);
            // Only the first name is null-checked, so whenever it is set, getLast_name must be
            // non-null here.
            String ape = apellido.substring(apellido.indexOf(" ")+1);
            // The shortened first and last names fill the two arguments of text_plantilla_name.
            view.textViewNombre.setText(activity.getResources().getString(R.string.text_plantilla_name,name,ape));
        } else {
            view.textViewNombre.setText("");
        }

        return convertView;
    }
}

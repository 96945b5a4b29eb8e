/*
 * Shows a lineup that mixes header rows and player rows, choosing the type from each
 * AlineacionModel's isEncabezado flag. Through getItemViewType and getViewTypeCount, the list
 * recycles a row only into a position of the same type. Each recycled ViewHolder therefore holds
 * the views of the layout that type needs. Player rows load the photo with Glide and build the
 * name from a string resource, while header rows show only the header text.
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
import com.belretro.lmf.models.AlineacionModel;

import java.util.ArrayList;

public class ListAdapterAlineacion extends BaseAdapter {
    Activity activity;
    ArrayList<AlineacionModel> alineacionList;
    /**
     * Type values index the list's recycle pools, so they must stay within
     * 0..getViewTypeCount()-1.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    public ListAdapterAlineacion(Activity activity, ArrayList<AlineacionModel> alineacionList) {
        this.activity = activity;
        this.alineacionList = alineacionList;
    }

    @Override
    public int getItemViewType(int position) {
        return alineacionList.get(position).isEncabezado()?TYPE_SEPARATOR:TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType yields only 0 and 1, so this count of three is an upper bound and the
        // third type is never requested.
        return 3;
    }

    public static class ViewHolder {
        public ImageView imageViewFoto;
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
        // The id is the position, so ids are unique within the list but change when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Computed before inflation so a new row gets the layout of its type and the later switch
        // fills the views that layout has.
        int type = getItemViewType(position);
        ViewHolder view;
        AlineacionModel alineacionModel = alineacionList.get(position);


        LayoutInflater inflator = activity.getLayoutInflater();

        if (convertView == null) {

            view = new ViewHolder();

            // A separator holder sets only textViewNombre, leaving imageViewFoto and
            // textViewCamiseta null. The TYPE_SEPARATOR bind branch below touches only the name.
            switch (type){
                case TYPE_ITEM:
                    convertView = inflator.inflate(R.layout.list_row_alineacion, parent, false);
                    view.textViewNombre = (TextView) convertView.findViewById(R.id.textViewNombre);
                    view.imageViewFoto = (ImageView) convertView.findViewById(R.id.imageViewFoto);
                    view.textViewCamiseta = (TextView) convertView.findViewById(R.id.textViewCamiseta);
                    break;
                case TYPE_SEPARATOR:
                    convertView = inflator.inflate(R.layout.list_row_encabezado, parent, false);
                    view.textViewNombre = (TextView) convertView.findViewById(R.id.textViewNombre);
                    break;
                // Since type is always 0 or 1, this branch is not reached with the current
                // getItemViewType.
                default:
                    convertView = inflator.inflate(R.layout.list_row_alineacion, parent, false);
                    view.textViewNombre = (TextView) convertView.findViewById(R.id.textViewNombre);
                    break;
            }

            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }

        switch (type){
            case TYPE_ITEM:

                Glide.with(activity)
                        .load(alineacionModel.getJugadorModel().getDef_img())
                        .crossFade()
                        .error(R.drawable.placeholder)
                        .into(view.imageViewFoto);

                // text_plantilla_name takes the first name and then the last name as its two
                // format arguments.
                view.textViewNombre.setText(activity.getResources().getString(R.string.text_plantilla_name,alineacionModel.getJugadorModel().getFirst_name(),alineacionModel.getJugadorModel().getLast_name()));
                view.textViewCamiseta.setText(alineacionModel.getJugadorModel().getNumero_camiseta());

                break;
            case TYPE_SEPARATOR:

                // Header rows take their text from getEncabezado and read no player data.
                view.textViewNombre.setText(alineacionModel.getEncabezado());

                break;
            default:
                view.textViewNombre.setText(activity.getResources().getString(R.string.text_plantilla_name,alineacionModel.getJugadorModel().getFirst_name(),alineacionModel.getJugadorModel().getLast_name()));

                break;
        }
        return convertView;
    }
}

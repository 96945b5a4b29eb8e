/*
 * Builds side-menu rows from four parallel lists indexed by position: titles, icon resources,
 * background colours and text colours. getCount uses only the title list, so the other three lists
 * must be at least as long, or getView throws. Each row is inflated from lateral_row once and
 * reused through a ViewHolder in the tag. Titles are parsed as HTML before display.
 */
package com.belretro.lmf.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belretro.lmf.R;

import java.util.ArrayList;

public class LateralAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> listTitulo;
    /**
     * Read only at positions where the icon is shown, but entries for positions 1 to 3 must still
     * exist so that later indices stay aligned with the titles.
     */
    private ArrayList<Integer> listIconos;
    /**
     * Values go straight to setBackgroundColor, so entries are colour ints, not colour resource
     * ids.
     */
    private ArrayList<Integer> listColor;
    private ArrayList<Integer> listColorText;

    public LateralAdapter(Activity activity,ArrayList<String> listTitulo, ArrayList<Integer> listIconos, ArrayList<Integer> listColor, ArrayList<Integer> listColorText) {
        this.activity = activity;
        this.listTitulo = listTitulo;
        this.listIconos = listIconos;
        this.listColor = listColor;
        this.listColorText = listColorText;
    }

    public static class ViewHolder {
        public ImageView imgViewMenu;
        public TextView txtViewTitle;
        public RelativeLayout row;
    }

    @Override
    public int getCount() {
        return listTitulo.size();
    }

    @Override
    public String getItem(int position) {
        return listTitulo.get(position);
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
            convertView = inflator.inflate(R.layout.lateral_row, parent, false);

            view.txtViewTitle = (TextView) convertView.findViewById(R.id.textViewTitulo);
            view.imgViewMenu = (ImageView) convertView.findViewById(R.id.imageicono);
            view.row = (RelativeLayout) convertView.findViewById(R.id.lateral_row);

            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }

        // Positions 1, 2 and 3 hide the icon, and GONE also frees its space. Position 0 and
        // positions 4 onward show the listIconos entry. The else branch resets VISIBLE because a
        // recycled row may come from a hidden position.
        if (position > 0 && position < 4) {
            view.imgViewMenu.setVisibility(View.GONE);
        }else{
            view.imgViewMenu.setVisibility(View.VISIBLE);
            view.imgViewMenu.setImageResource(listIconos.get(position));
        }

        view.row.setBackgroundColor(listColor.get(position));
        view.txtViewTitle.setTextColor(listColorText.get(position));
        // Html.fromHtml turns markup in a title into styled text, so a title holding bold tags
        // shows bold text instead of the tags.
        view.txtViewTitle.setText(Html.fromHtml(listTitulo.get(position)));

        return convertView;
    }
}

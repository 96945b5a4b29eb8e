/*
 * Feeds a RecyclerView with one card per stadium. onCreateViewHolder picks a list or grid layout
 * from the orientation given at construction, and the ViewHolder caches the crest image, the
 * stadium image and the name. onBindViewHolder loads both images with Glide and sets the name.
 * Tapping the stadium image builds a DetalleEstadioFragment for that stadium's id and passes it to
 * the caller's FragmentsListener. The orientation stays fixed for the adapter's life and is passed
 * on to the detail fragment.
 */
package com.belretro.lmf.adapters;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belretro.lmf.R;
import com.belretro.lmf.fragments.DetalleEstadioFragment;
import com.belretro.lmf.listeners.FragmentsListener;
import com.belretro.lmf.models.EstadioModel;

import java.util.ArrayList;

public class RecyclerAdapterEstadios extends RecyclerView.Adapter<RecyclerAdapterEstadios.ViewHolder> {

    Activity activity;
    ArrayList<EstadioModel> estadioModels;
    int orientacion;
    FragmentsListener fragmentsListener;

    public RecyclerAdapterEstadios(Activity activity, ArrayList<EstadioModel> estadioModels, int orientacion, FragmentsListener fragmentsListener) {
        this.activity = activity;
        this.estadioModels = estadioModels;
        this.orientacion = orientacion;
        this.fragmentsListener = fragmentsListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageViewEquipo, imageViewEstadio;
        public TextView textViewEstadio;

        public ViewHolder(View view) {
            super(view);

            imageViewEquipo = (ImageView) view.findViewById(R.id.imageViewEscudo);
            imageViewEstadio = (ImageView) view.findViewById(R.id.imageViewEstadio);
            textViewEstadio = (TextView) view.findViewById(R.id.textViewEstadio);
        }
    }
    @Override
    public RecyclerAdapterEstadios.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;

        // viewType is ignored, so every item uses the same layout. Portrait gives list rows
        // and any other value gives grid rows.
        if (orientacion == Configuration.ORIENTATION_PORTRAIT) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_estadio, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_row_estadio, parent, false);
        }

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both images load with a cross-fade, and no error drawable is set for either.
        Glide.with(activity)
                .load(estadioModels.get(position).getImg_esc_equipo())
                .crossFade()
                .into(holder.imageViewEquipo);

        Glide.with(activity)
                .load(estadioModels.get(position).getImagen())
                .crossFade()
                .into(holder.imageViewEstadio);

        holder.textViewEstadio.setText(estadioModels.get(position).getEstadio());
        // A new listener is set on each bind and replaces the one from the row's previous item, so
        // a recycled holder opens the stadium it currently shows. Only the stadium image gets a
        // click listener.
        holder.imageViewEstadio.setOnClickListener(new ClickListenerEstadio(orientacion, estadioModels.get(position).getIdEstadio()));
    }

    @Override
    public int getItemCount() {
        return estadioModels.size();
    }

    /**
     * Captures the orientation and id at bind time instead of reading a position on click, so the
     * id stays tied to the item that was bound.
     */
    public class ClickListenerEstadio implements View.OnClickListener {

        int orientacion;
        String idEstadio;

        public ClickListenerEstadio(int orientacion, String idEstadio) {
            this.orientacion = orientacion;
            this.idEstadio = idEstadio;
        }

        @Override
        public void onClick(View v) {
            // Hands the new fragment to the caller's listener; this adapter does not show it
            // itself.
            fragmentsListener.onDetalleEquipo(DetalleEstadioFragment.newInstance(orientacion, idEstadio));
        }
    }
}

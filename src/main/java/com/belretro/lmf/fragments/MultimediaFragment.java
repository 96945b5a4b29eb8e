/*
 * Shows five video thumbnails and opens a tapped one in VideoActivity. onCreateView binds five
 * frame and image pairs and creates MultimediaFragmentPresenter; the video list is requested only
 * when Utils.verificaConexion reports a connection, otherwise a short toast appears. The presenter
 * answers through initVideos, which keeps the list, loads the thumbnails and only then registers
 * the click listeners, so taps made before data arrives do nothing. onClick maps each frame id to
 * list index 0 to 4 and passes that item's FLV URL to the video screen.
 */
package com.belretro.lmf.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belretro.lmf.R;
import com.belretro.lmf.activities.VideoActivity;
import com.belretro.lmf.models.VideoModel;
import com.belretro.lmf.presenters.MultimediaFragmentPresenter;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.MultimediaViewmodel;

import java.util.ArrayList;

public class MultimediaFragment extends Fragment implements View.OnClickListener, MultimediaViewmodel {

    /**
     * Null until initVideos sets it; onClick reads it.
     */
    ArrayList<VideoModel> videosList;

    ImageView imageViewVideo1;
    ImageView imageViewVideo2;
    ImageView imageViewVideo3;
    ImageView imageViewVideo4;
    ImageView imageViewVideo5;

    FrameLayout frameVideo1, frameVideo2, frameVideo3, frameVideo4, frameVideo5;

    Activity activity;

    int orientacion;

    MultimediaFragmentPresenter multimediaFragmentPresenter;

    public MultimediaFragment() {
    }

    /**
     * The orientation goes into the argument Bundle under "orientacion" so onCreate can read it
     * back.
     */
    public static MultimediaFragment newInstance(int orientacion) {
        MultimediaFragment fragment = new MultimediaFragment();
        Bundle args = new Bundle();

        args.putInt("orientacion", orientacion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orientacion = getArguments().getInt("orientacion");
        }
        activity=getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_multimedia, container, false);

        frameVideo1 = (FrameLayout) rootView.findViewById(R.id.frameVideo1);
        frameVideo2 = (FrameLayout) rootView.findViewById(R.id.frameVideo2);
        frameVideo3 = (FrameLayout) rootView.findViewById(R.id.frameVideo3);
        frameVideo4 = (FrameLayout) rootView.findViewById(R.id.frameVideo4);
        frameVideo5 = (FrameLayout) rootView.findViewById(R.id.frameVideo5);
        imageViewVideo1 = (ImageView) rootView.findViewById(R.id.imageViewVideo1);
        imageViewVideo2 = (ImageView) rootView.findViewById(R.id.imageViewVideo2);
        imageViewVideo3 = (ImageView) rootView.findViewById(R.id.imageViewVideo3);
        imageViewVideo4 = (ImageView) rootView.findViewById(R.id.imageViewVideo4);
        imageViewVideo5 = (ImageView) rootView.findViewById(R.id.imageViewVideo5);

        multimediaFragmentPresenter=new MultimediaFragmentPresenter(activity,MultimediaFragment.this);
        multimediaFragmentPresenter.onInicialice();
        // With no connection the presenter still exists for the lifecycle calls below, but no
        // videos are requested.
        if (Utils.verificaConexion(activity)) {
            multimediaFragmentPresenter.getVideos();
        }
        else {
            Toast.makeText(getActivity(), getResources().getString(R.string.conexion), Toast.LENGTH_SHORT).show();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        multimediaFragmentPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        multimediaFragmentPresenter.onPause();
    }


    @Override
    public void initVideos(ArrayList<VideoModel> videosList) {
        this.videosList=videosList;
        // Index k fills imageViewVideo(k+1), so the list must hold at least five items; each URL
        // is trimmed, and the loading drawable appears if Glide cannot load the image.
        Glide.with(activity).load(videosList.get(0).getThumbnailURL().trim()).crossFade().error(R.drawable.loading).into(imageViewVideo1);
        Glide.with(activity).load(videosList.get(1).getThumbnailURL().trim()).crossFade().error(R.drawable.loading).into(imageViewVideo2);
        Glide.with(activity).load(videosList.get(2).getThumbnailURL().trim()).crossFade().error(R.drawable.loading).into(imageViewVideo3);
        Glide.with(activity).load(videosList.get(3).getThumbnailURL().trim()).crossFade().error(R.drawable.loading).into(imageViewVideo4);
        Glide.with(activity).load(videosList.get(4).getThumbnailURL().trim()).crossFade().error(R.drawable.loading).into(imageViewVideo5);
        // Listeners are attached only after videosList is set, so onClick never runs while it is
        // null.
        frameVideo1.setOnClickListener(this);
        frameVideo2.setOnClickListener(this);
        frameVideo3.setOnClickListener(this);
        frameVideo4.setOnClickListener(this);
        frameVideo5.setOnClickListener(this);
    }


    @Override
    public void showMessage(String error) {
        // Presenter messages appear as long toasts.
        Toast.makeText(activity,error,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        // For example, tapping frameVideo3 sends the trimmed FLV URL of videosList.get(2) as the
        // "video" extra; any other id matches no case and does nothing.
        switch (v.getId()) {

            case R.id.frameVideo1:
                Intent intent1 = new Intent(activity, VideoActivity.class);
                intent1.putExtra("video", videosList.get(0).getFLVURL().trim());
                activity.startActivity(intent1);
                break;
            case R.id.frameVideo2:
                Intent intent2 = new Intent(activity, VideoActivity.class);
                intent2.putExtra("video", videosList.get(1).getFLVURL().trim());
                activity.startActivity(intent2);
                break;
            case R.id.frameVideo3:
                Intent intent3 = new Intent(activity, VideoActivity.class);
                intent3.putExtra("video", videosList.get(2).getFLVURL().trim());
                activity.startActivity(intent3);
                break;
            case R.id.frameVideo4:
                Intent intent4 = new Intent(activity, VideoActivity.class);
                intent4.putExtra("video", videosList.get(3).getFLVURL().trim());
                activity.startActivity(intent4);
                break;
            case R.id.frameVideo5:
                Intent intent5 = new Intent(activity, VideoActivity.class);
                intent5.putExtra("video", videosList.get(4).getFLVURL().trim());
                activity.startActivity(intent5);
                break;
        }


    }
}

package com.belretro.lmf.utilities;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the calendar items. Portrait is a single column: each row gets the
 * spacing at its sides and below, and the first row above too. Any other orientation is a grid:
 * each cell gets half the spacing on every side, so neighbouring cells sit one spacing apart.
 */
public class CalendarioSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int orientation;

    public CalendarioSpaceItemDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            outRect.set(spacing, parent.getChildAdapterPosition(view) == 0 ? spacing : 0, spacing, spacing);
        } else {
            outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
        }
    }
}

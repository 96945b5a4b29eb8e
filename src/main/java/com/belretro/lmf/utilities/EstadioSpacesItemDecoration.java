package com.belretro.lmf.utilities;

/**
 * Spaces the stadium list (portrait) or grid (landscape) the same way the calendar is spaced.
 */
public class EstadioSpacesItemDecoration extends CalendarioSpaceItemDecoration {

    public EstadioSpacesItemDecoration(int spacing, int orientation) {
        super(spacing, orientation);
    }
}

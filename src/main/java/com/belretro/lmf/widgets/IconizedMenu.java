package com.belretro.lmf.widgets;

import android.content.Context;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * A popup menu anchored on a view that, unlike PopupMenu, shows each item's icon beside its title.
 * Fill getMenu() through getMenuInflater(), then call show().
 */
public class IconizedMenu {

    private final Context context;
    private final MenuBuilder menu;
    private final MenuPopupHelper popup;
    private OnMenuItemClickListener onMenuItemClickListener;

    public IconizedMenu(Context context, View anchor) {
        this.context = context;
        menu = new MenuBuilder(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return onMenuItemClickListener != null && onMenuItemClickListener.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
        popup = new MenuPopupHelper(context, menu, anchor);
        popup.setForceShowIcon(true);
    }

    public Menu getMenu() {
        return menu;
    }

    public MenuInflater getMenuInflater() {
        return new SupportMenuInflater(context);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public void show() {
        popup.show();
    }

    /**
     * Told of the item picked from the popup; returns true when it handled the item.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}

package app.ui;

import android.os.Bundle;
import android.view.View;

import actionmode.ThemedContext;
import menus.MenuListAdapter;
import menus.MenuModel;

/**
 * Mutable holder for one panel's views, menu, resources and open/prepared flags, with no logic of
 * its own.
 */
public final class PanelState
{
    public ThemedContext actionMenuPresenter;
    public int backgroundResId;
    public View createdPanelView;
    public DialogContentFrame decorView;
    public int featureId;
    public Bundle frozenMenuState;
    public int iconResId;
    public boolean isHandled;
    public boolean isOpen;
    public boolean isPrepared;
    public boolean isRefreshed;
    public boolean isStale;
    public View shadowView;
    public MenuListAdapter menuAdapter;
    public MenuModel menu;
    public int windowAnimations;
}

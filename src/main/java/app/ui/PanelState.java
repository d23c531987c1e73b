/*
 * Mutable, method-free record of one panel's state, read and written directly by the delegate and
 * its helpers. decorView is the frame that closes panel 0 when pressed outside, and the boolean
 * flags track whether the panel is open, prepared, handled, refreshed or stale.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;

public final class PanelState
{
    public ContextThemeWrapper listPresenterContext;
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
    public View shownPanelView;
    public ListMenuPresenter listMenuPresenter;
    public MenuBuilder menu;
    public int windowAnimations;
}

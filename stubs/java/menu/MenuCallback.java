// Stand-in for appcompat's MenuPresenter.Callback: hears when a menu closes and decides whether a submenu opens.
package menu;

public interface MenuCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean isActiveMenu(MenuModel menu);
}

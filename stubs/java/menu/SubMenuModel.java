// Stand-in for appcompat's SubMenuBuilder: a menu opened from a parent menu; its root is the parent's root.
package menu;

public class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;

    @Override
    public MenuModel getRoot() {
        return parentMenu.getRoot();
    }
}

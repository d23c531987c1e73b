// Stand-in for appcompat's BaseMenuPresenter: the menu it presents and the callback it reports to.
package toolbar;

import menu.MenuCallback;
import menu.MenuModel;

public class MenuPresenter {
    public MenuModel menu;
    public MenuCallback callback;
}

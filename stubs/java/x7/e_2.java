// Stand-in for Material's SnackbarManager.Callback: how the manager shows and dismisses a bar.
package x7;

public interface e_2 {
    void show();

    void dismiss(int event);
}

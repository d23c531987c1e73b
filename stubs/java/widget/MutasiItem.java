// Stand-in for a library interface that AuthHelper implements and whose members the code never calls (not the app's MutasiItem row).
package widget;

public interface MutasiItem {
}

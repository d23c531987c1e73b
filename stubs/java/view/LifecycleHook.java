// Stand-in for a library interface that AuthHelper implements and whose members the code never calls.
package view;

public interface LifecycleHook {
}

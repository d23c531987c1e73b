// Stand-in for a library factory of Controllers (library not identified).
package factory;

public interface ControllerFactory {
    Object createController();
}

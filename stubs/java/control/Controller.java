// Stand-in for a library controller (library not identified): an engine together with the settings it runs with.
package control;

import app.settings.ConnectionSettings;
import engine.Engine;

public class Controller {
    public Controller(Engine engine, ConnectionSettings settings) {
    }
}

// Stand-in for a library controller (library not identified): an engine together with the settings it runs with.
package control;

import app.settings.ConnectionSettings;
import engine.Engine;

public class Controller {
    public final Engine engine;
    public final ConnectionSettings settings;

    public Controller(Engine engine, ConnectionSettings settings) {
        this.engine = engine;
        this.settings = settings;
    }
}

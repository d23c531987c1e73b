// Stand-in for datatransport's TransportRuntime: the runtime whose name the scheduler's logger takes.
package runtime;

public final class ClientLogger {
}

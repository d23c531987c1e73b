// Stand-in for datatransport's BackendRegistry: the transport backends by name.
package backends;

public interface ServiceRegistry {
}

// Stand-in for datatransport's WorkScheduler: schedules the upload of stored events.
package runtime;

public interface ConnectionSettings {
}

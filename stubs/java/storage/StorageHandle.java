// Stand-in for datatransport's EventStore and SynchronizationGuard: the stored events and the lock over them.
package storage;

public interface StorageHandle {
}

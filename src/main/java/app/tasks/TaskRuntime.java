/*
 * Groups the services a task layer runs with: an executor, a service registry, connection settings
 * and two storage handles. All are set once in the constructor and never changed. The class only
 * holds these values and has no behaviour of its own.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.ClientLogger;
import runtime.ConnectionSettings;

import backends.ServiceRegistry;

import storage.StorageHandle;

public final class TaskRuntime {

    /**
     * Shared by all instances and named after ClientLogger's class, not TaskRuntime's, so its
     * output appears under that logger.
     */
    public static final Logger logger =
            Logger.getLogger(ClientLogger.class.getName());
    public final ServiceRegistry registry;
    public final Executor executor;

    public final StorageHandle primaryStore;
    public final StorageHandle secondaryStore;
    public final ConnectionSettings settings;

    public TaskRuntime(Executor executor,
                       ServiceRegistry registry,
                       ConnectionSettings settings,
                       StorageHandle primaryStore,
                       StorageHandle secondaryStore) {

        this.executor = executor;
        this.registry = registry;
        this.settings = settings;

        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }

}

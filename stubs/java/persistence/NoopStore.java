// Stand-in for Firebase Realtime Database's NoopPersistenceManager: nothing is stored on disk; a transaction just runs its work.
package persistence;

import java.util.concurrent.Callable;

public final class NoopStore {
    private boolean insideTransaction;

    public Object runInTransaction(Callable<?> work) {
        if (insideTransaction) {
            throw new IllegalStateException("runInTransaction called when an existing transaction is already in progress.");
        }
        insideTransaction = true;
        try {
            return work.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            insideTransaction = false;
        }
    }
}

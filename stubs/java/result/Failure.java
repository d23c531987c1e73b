// Stand-in for kotlin-stdlib's Result.Failure: the exception a failed result holds.
package result;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}

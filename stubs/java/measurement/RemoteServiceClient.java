// Stand-in for Play services measurement's service client: calls to the measurement service, run here in the app's own process on the worker.
package measurement;

public final class RemoteServiceClient extends MeasurementComponent {
    public RemoteServiceClient(MeasurementRoot root) {
        super(root);
    }

    /** The measurement service runs in Play services when that app is installed. */
    public boolean usesRemoteService() {
        return utils().serviceVersion() > 0;
    }

    public MeasurementRoot.Utils utils() {
        return measurementRoot().utils;
    }

    public RequestInfo buildRequest(boolean withDiagnostics) {
        return new RequestInfo(context().getPackageName(), measurementRoot().settings.appIdentifier, withDiagnostics);
    }

    public void post(RemoteTask task) {
        measurementRoot().scheduler.post(task);
    }

    public void onAppBackgrounded(RequestInfo request) {
        checkOnWorker();
        log().verbose.noteValue("App backgrounded", request.packageName);
    }
}

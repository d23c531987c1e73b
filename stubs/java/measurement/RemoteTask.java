// Stand-in for an R8-merged Runnable of Play services measurement's service client; kind 2 reports that the app went to the background.
package measurement;

public final class RemoteTask implements Runnable {
    public final RemoteServiceClient client;
    public final RequestInfo request;
    public final int kind;

    public RemoteTask(RemoteServiceClient client, RequestInfo request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                client.onAppBackgrounded(request);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

// Stand-in for Play services measurement's app metadata parcel: which app a call to the measurement service is about.
package measurement;

public final class RequestInfo {
    public final String packageName;

    /**
     * This stub keeps only the package name, while the real parcel also carries the app id.
     */
    public RequestInfo(String packageName, String appIdentifier, boolean withDiagnostics) {
        this.packageName = packageName;
    }
}

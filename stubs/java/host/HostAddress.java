// Stand-in for Firebase Realtime Database's HostInfo: the host, namespace and scheme a connection opens.
package host;

public final class HostAddress {
    public final String host;
    public final String namespace;
    public final boolean secure;

    public HostAddress(String host, String namespace, boolean secure) {
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
    }
}

// Stand-in for Firebase Realtime Database's HostInfo: the host, namespace and scheme a connection opens.
package host;

public final class HostAddress {
    /**
     * All three values are dropped, unlike HostInfo, which keeps them for its getters.
     */
    public HostAddress(String host, String namespace, boolean secure) {
    }
}

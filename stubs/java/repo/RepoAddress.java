// Stand-in for Firebase Realtime Database's RepoInfo: the host and namespace of one database.
package repo;

public final class RepoAddress {
    public final String host;
    public final String namespace;
    public final boolean secure;

    public RepoAddress(String host, String namespace, boolean secure) {
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
    }
}

// Stand-in for Firebase Realtime Database's RepoInfo: the host and namespace of one database.
package repo;

public final class RepoAddress {
    public String host;
    public String namespace;
    public boolean secure;
}

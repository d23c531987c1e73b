// Stand-in for Firebase Realtime Database's Repo: one database's connection, sync trees and .info data, set up on its run loop.
package repo;

import java.time.Clock;

import authui.AuthHelper;
import connection.LiveConnection;
import shared.Toolkit;
import snapshot.NodeKey;
import snapshot.TreeNode;
import structures.SparseTree;
import sync.InboxItem;

public final class DataRepo {
    public RepoAddress info;
    public RepoContext context;
    public Toolkit writeLogger;
    public final Clock clock = Clock.systemUTC();
    public LiveConnection connection;
    /** The .info values; its data is a TreeNode. */
    public AuthHelper infoData;
    public SparseTree onDisconnect;
    public Toolkit transactionTree;
    public InboxItem infoSync;
    public InboxItem serverSync;
    public long nextWriteId = 1L;

    /** Sets one .info value. */
    public void updateInfo(NodeKey key, Object value) {
        // Only infoData changes here; Firebase's Repo also applies the value to its info sync tree
        // and posts the events.
        infoData.data = ((TreeNode) infoData.data).withChild(key, new TreeNode(value));
    }
}

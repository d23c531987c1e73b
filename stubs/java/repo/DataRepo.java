// Stand-in for Firebase Realtime Database's Repo: one database's connection, sync trees and .info data, set up on its run loop.
package repo;

import java.time.Clock;

import androidx.lifecycle.TaskDispatcher;

import authui.AuthHelper;
import connection.LiveConnection;
import loop.LoopHolder;
import shared.Toolkit;
import snapshot.NodeKey;
import snapshot.TreeNode;
import structures.SparseTree;
import sync.InboxItem;
import util.LoopExecutor;

public final class DataRepo {
    public final RepoAddress info;
    public final RepoContext context;
    public final Toolkit writeLogger;
    public final Clock clock = Clock.systemUTC();
    public LiveConnection connection;
    /** The .info values; its data is a TreeNode. */
    public AuthHelper infoData;
    public SparseTree onDisconnect;
    public Toolkit transactionTree;
    public InboxItem infoSync;
    public InboxItem serverSync;
    public long nextWriteId = 1L;

    /** The rest of the set-up (TaskDispatcher task 6) runs on the repo's run loop. */
    public DataRepo(RepoAddress info, RepoContext context) {
        this.info = info;
        this.context = context;
        this.writeLogger = new Toolkit(context.logger, "RepoOperation", null, 0, false);
        ((LoopExecutor) ((LoopHolder) context.loopHolder).executor).execute(new TaskDispatcher(this, 6));
    }

    /** Sets one .info value. */
    public void updateInfo(NodeKey key, Object value) {
        infoData.data = ((TreeNode) infoData.data).withChild(key, new TreeNode(value));
    }
}

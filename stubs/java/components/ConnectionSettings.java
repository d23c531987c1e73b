// Stand-in for Firebase Realtime Database's ConnectionContext: what a connection is made with.
package components;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.g_2;

import compat.LogSink;
import util.LoopExecutor;

public final class ConnectionSettings {
    public LogSink logger;
    public g_2 authTokens;
    public g_2 appCheckTokens;
    public LoopExecutor executor;
    public String userAgent;
    public String applicationId;
    public String sslCacheDir;
}

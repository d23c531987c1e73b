// Stand-in for Firebase Realtime Database's ConnectionContext: what a connection is made with.
package components;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.ConnectionTokenProvider;

import compat.LogSink;
import util.LoopExecutor;

public final class ConnectionSettings {
    public LogSink logger;
    public ConnectionTokenProvider authTokens;
    public ConnectionTokenProvider appCheckTokens;
    public LoopExecutor executor;
    public String userAgent;
    public String applicationId;
    public String sslCacheDir;
}

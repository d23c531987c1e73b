// Stand-in for Firebase Realtime Database's Context: what a repo is set up with (logger, token sources, run loop, user agent, app).
package repo;

import platform.PlatformBridge;

public final class RepoContext {
    public Object logger;
    public Object authTokens;
    public Object appCheckTokens;
    public Object loopHolder;
    public Object userAgent;
    public Object app;
    public PlatformBridge platform;

    public PlatformBridge platform() {
        return platform;
    }
}

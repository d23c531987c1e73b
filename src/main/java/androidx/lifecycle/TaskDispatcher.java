/*
 * Packs many small deferred jobs into one Runnable. The numeric task id picks the job that run()
 * performs, and the target field holds the object that job works on, cast to the type its case
 * expects. The typed constructors fix the id for their target type. The generic constructors rely
 * on the caller to pair id and target correctly, and a mismatch only shows up as a
 * ClassCastException once run() executes. The jobs include delivering pending LiveData values,
 * idle-connection checks, repo connection setup, a websocket handshake and frame writer, menu
 * rebuilding, measurement startup and backgrounding, wake-lock timeouts, list auto-scroll and
 * reference-queue draining.
 */
package androidx.lifecycle;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.ConnectionTokenProvider;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import annotation.AnnotationCollector;
import app.util.AppInstance;
import cache.ReferenceTracker;
import callbacks.CallbackBridge;
import app.ui.DispatchingReceiver;
import compat.LogSink;
import compat.ToolbarHost;
import components.ConnectionSettings;
import components.DropDownList;
import connection.LiveConnection;
import connection.OpenTask;
import connection.RealtimeChannel;
import diagnostics.Problems;
import authui.AuthHelper;
import holders.OwnerRef;
import host.HostAddress;
import listen.InfoListener;
import loop.LoopHolder;
import maps.MapOptionsHolder;
import measurement.AnalyticsModule;
import measurement.BackgroundTask;
import measurement.BatchSender;
import measurement.ConfigStore;
import measurement.EligibilityChecker;
import measurement.EngineBridge;
import measurement.EngineLink;
import measurement.EventStore;
import measurement.FlagValue;
import measurement.Flags;
import measurement.LifecycleTracker;
import measurement.LongPreference;
import measurement.MeasurementEngine;
import measurement.MeasurementLogger;
import measurement.MeasurementRoot;
import measurement.ModuleTask;
import measurement.PendingTrigger;
import measurement.RemoteServiceClient;
import measurement.RemoteTask;
import measurement.RequestInfo;
import measurement.SessionStore;
import measurement.SessionTimer;
import measurement.Settings;
import measurement.UploadPlanner;
import measurement.UploadTrigger;
import persistence.NoopStore;
import platform.PlatformBridge;
import power.TimedWakeLock;
import refs.TrackedReference;
import repo.DataRepo;
import repo.DeferredValues;
import repo.InfoKeys;
import repo.MergeOp;
import repo.MergeSet;
import repo.NodePath;
import repo.OverwriteOp;
import repo.RepoAddress;
import repo.RepoContext;
import repo.WriteRecord;
import scroll.ListAutoScroller;
import scroll.ScrollRamp;
import setup.EngineConfig;
import shared.Toolkit;
import signin.GoogleSignInHelper;
import snapshot.EmptyTree;
import snapshot.TreeNode;
import structures.ListenBridge;
import structures.SparseTree;
import support.Failures;
import sync.InboxItem;
import tokens.ShutdownHook;
import tokens.TokenSource;
import util.Checks;
import util.LoopExecutor;
import util.TreeEntry;
import websocket.FrameWriter;
import websocket.SocketClient;
import websocket.SocketFailure;

public final class TaskDispatcher
implements Runnable {
    /**
     * Fixed at construction and selects the branch in run(); ids 0 to 23 have their own cases, and
     * any other value falls into the default case, which treats the target as a ReferenceTracker.
     */
    public final int taskId;
    /**
     * Public and non-final, so it can be assigned after the one-argument constructor; every case
     * casts it without a type check, so it must match the type its id expects.
     */
    public Object target;

    /**
     * Leaves target null, so run() fails on its first cast or dereference unless target is
     * assigned before the task runs.
     */
    public TaskDispatcher(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Neither argument is checked here; the pairing of id and target is the caller's
     * responsibility.
     */
    public TaskDispatcher(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Always task 5; the null check makes a missing target fail at construction rather than later
     * when the task runs.
     */
    public TaskDispatcher(com.google.android.gms.common.api.internal.v0_2 target) {
        this.taskId = 5;
        Objects.requireNonNull(target);
        this.target = target;
    }

    /**
     * Always task 17, the engine start-up sequence; only the engine is kept as the target.
     */
    public TaskDispatcher(MeasurementEngine target, EngineConfig config) {
        this.taskId = 17;
        this.target = target;
    }

    /**
     * Always task 15, which asks the trigger's service to schedule uploads; only the trigger is
     * kept as the target.
     */
    public TaskDispatcher(UploadTrigger target, boolean flag) {
        this.taskId = 15;
        this.target = target;
    }

    /**
     * Always task 4; like the task 5 constructor, it rejects a null target up front.
     */
    public TaskDispatcher(AnnotationCollector target) {
        this.taskId = 4;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                LiveData liveData = (LiveData) this.target;
                Object pendingValue;
                // The pending value is read and reset to NOT_SET under the data lock, so a value
                // posted while setValue runs starts a fresh pending slot instead of being lost or
                // delivered twice.
                synchronized (liveData.mDataLock) {
                    pendingValue = liveData.mPendingData;
                    liveData.mPendingData = LiveData.NOT_SET;
                }
                // Called outside the lock, so observers notified by setValue cannot block posters
                // waiting on mDataLock.
                liveData.setValue(pendingValue);
                return;
            }
            case 1: {
                LiveConnection connection = (LiveConnection) this.target;
                // Cleared first because this run is that timer firing; scheduleIdleCheck can then
                // install a fresh one.
                connection.idleTimer = null;
                long now = System.currentTimeMillis();
                // drop the connection once it has been idle for a minute
                if (connection.isIdle() && now > connection.lastWriteTime + 60000L) {
                    connection.interrupt("connection_idle");
                } else {
                    // Busy, or idle for 60000 ms or less: for example, lastWriteTime 10000 and now
                    // 70000 is not strictly greater than 70000, so another check is scheduled and
                    // the connection stays open.
                    connection.scheduleIdleCheck();
                }
                return;
            }
            case 2: {
                RequestManager requestManager = (RequestManager) this.target;
                ((com.bumptech.glide.manager.Lifecycle) readField(requestManager, RequestManager.class, "lifecycle")).addListener(requestManager);
                return;
            }
            case 3: {
                ((com.google.android.gms.common.api.internal.f0_2) this.target).c();
                return;
            }
            case 4: {
                com.google.android.gms.common.api.internal.f0_2 apiClient = (com.google.android.gms.common.api.internal.f0_2) ((AnnotationCollector) this.target).payload;
                // The disconnect reason starts with the fully qualified runtime class name and
                // ends with the fixed sign-out suffix.
                String name = apiClient.b.getClass().getName();
                apiClient.b.disconnect(name.concat(" disconnecting because it was signed out."));
                return;
            }
            case 5: {
                // A result with SIGN_IN_REQUIRED and neither a resolution nor a message is built
                // and passed on through the target.
                ConnectionResult outcome = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null, null);
                ((com.google.android.gms.common.api.internal.v0_2) this.target).h.a(outcome);
                return;
            }
            case 6: {
                DataRepo repo = (DataRepo) this.target;
                // Host, namespace and secure flag are copied out of the repo info into the address
                // the connection will use.
                RepoAddress address = repo.info;
                String hostName = address.host;
                String namespace = address.namespace;
                boolean secure = address.secure;
                HostAddress hostAddress = new HostAddress(hostName, namespace, secure);
                RepoContext context = repo.context;
                PlatformBridge platform = context.platform();
                LogSink logger = (LogSink) context.logger;
                TokenSource authTokens = (TokenSource) context.authTokens;
                LoopHolder loopHolder = (LoopHolder) context.loopHolder;
                // The holder's executor drives both token providers and the connection, so setup
                // cannot go on without it.
                if (loopHolder != null) {
                    LoopExecutor executor = (LoopExecutor) loopHolder.executor;
                    // Both token sources are wrapped with the same loop executor, so their
                    // callbacks run on the thread that also drives the connection.
                    ConnectionTokenProvider authProvider = new ConnectionTokenProvider(4,
                            authTokens, executor);
                    TokenSource appCheckTokens = (TokenSource) context.appCheckTokens;
                    ConnectionTokenProvider appCheckProvider = new ConnectionTokenProvider(4,
                            appCheckTokens, executor);
                    String userAgent = (String) context.userAgent;
                    AppInstance app = (AppInstance) context.app;
                    // Called before the app options are read for the application id.
                    app.ensureActive();
                    String applicationId = ((AppInstance.Options) app.options).applicationId;
                    // Android's getDir creates the private "sslcache" directory if it is absent,
                    // so the absolute path handed to the connection always names an existing
                    // directory.
                    String sslCacheDir = ((Context) context.platform().context).getApplicationContext()
                            .getDir("sslcache", Context.MODE_PRIVATE).getAbsolutePath();
                    // Every field is filled before the connection is constructed from these
                    // settings.
                    ConnectionSettings connectionSettings = new ConnectionSettings();
                    connectionSettings.logger = logger;
                    connectionSettings.authTokens = authProvider;
                    connectionSettings.appCheckTokens = appCheckProvider;
                    connectionSettings.executor = executor;
                    connectionSettings.userAgent = userAgent;
                    connectionSettings.applicationId = applicationId;
                    connectionSettings.sslCacheDir = sslCacheDir;
                    LiveConnection connection = new LiveConnection(connectionSettings, hostAddress, repo);
                    ((AppInstance) platform.app).addLifecycleListener(new ShutdownHook(connection));
                    // Stored on the repo before initialize is invoked through repo.connection
                    // below.
                    repo.connection = connection;
                    ((TokenSource) context.authTokens).watch((LoopExecutor) ((LoopHolder) context.loopHolder).executor, new AnnotationCollector(repo, 15));
                    ((TokenSource) context.appCheckTokens).watch((LoopExecutor) ((LoopHolder) context.loopHolder).executor, new MapOptionsHolder(repo, 11));
                    repo.connection.initialize();
                    NoopStore serverPersistence = new NoopStore();
                    AuthHelper infoData = new AuthHelper(15, false);
                    infoData.data = EmptyTree.EMPTY;
                    // The info data starts as an empty tree.
                    repo.infoData = infoData;
                    repo.onDisconnect = new SparseTree(3);
                    TreeEntry rootEntry = new TreeEntry();
                    // The transaction tree starts from a fresh, empty root entry.
                    repo.transactionTree = new Toolkit(null, null, rootEntry, 10, false);
                    NoopStore infoPersistence = new NoopStore();
                    InfoListener infoListener = new InfoListener(3);
                    // The info sync and the server sync each get their own store and listener,
                    // while sharing the repo context.
                    repo.infoSync = new InboxItem(context, infoPersistence, infoListener);
                    ListenBridge serverListener = new ListenBridge(3);
                    repo.serverSync = new InboxItem(context, serverPersistence, serverListener);
                    Toolkit writeLogger = repo.writeLogger;
                    // Collections.EMPTY_LIST is the immutable empty list, so the restore loop
                    // below has no writes to replay here and setup goes straight on to the info
                    // updates.
                    List writes = Collections.EMPTY_LIST;
                    // Server-value placeholders are computed once from the repo clock and shared
                    // by every replayed write.
                    HashMap serverValues = GoogleSignInHelper.serverValues(repo.clock);
                    // Starting at Long.MIN_VALUE lets the first write pass the order check
                    // whatever its id.
                    long lastWriteId = Long.MIN_VALUE;
                    // replay stored writes, which must come in ascending id order
                    for (WriteRecord write : (List<WriteRecord>) writes) {
                        CallbackBridge onComplete = new CallbackBridge(repo, write, 22, false);
                        long writeId = write.writeId;
                        NodePath path = write.path;
                        // Ids must strictly increase: for example, 3 then 5 both pass and leave
                        // nextWriteId at 6, while a repeated 5 or a drop to 4 ends setup with a
                        // problem report and skips the info updates.
                        if (lastWriteId < writeId) {
                            // Kept one past the highest restored id, so new writes get larger ids
                            // than any replayed one.
                            repo.nextWriteId = writeId + 1L;
                            if (write.isOverwrite()) {
                                if (writeLogger.isDebugEnabled()) {
                                    writeLogger.debug(null, "Restoring overwrite with id " + writeId);
                                }
                                // Overwrites are resent with action "p" and merges with "m", and
                                // each uses the completion callback built for its write.
                                repo.connection.put("p", path.segments(), write.overwrite().toValue(true), null, onComplete);
                                TreeNode overwrite = write.overwrite();
                                InboxItem serverSync = repo.serverSync;
                                // The connection receives the unresolved value, while the server
                                // copy stores the value with placeholders resolved against the
                                // current server tree.
                                TreeNode resolved = GoogleSignInHelper.resolveNode(overwrite, new DeferredValues(serverSync, path), serverValues);
                                InboxItem targetSync = repo.serverSync;
                                NodePath writePath = write.path;
                                TreeNode original = write.overwrite();
                                long id = write.writeId;
                                Checks.check("We shouldn't be persisting non-visible writes.", true);
                                ((NoopStore) targetSync.persistence)
                                        .runInTransaction(new OverwriteOp(targetSync, false, writePath, original, id, resolved));
                            } else {
                                if (writeLogger.isDebugEnabled()) {
                                    writeLogger.debug(null, "Restoring merge with id " + writeId);
                                }
                                repo.connection.put("m", path.segments(), write.merge().toValueMap(), null, onComplete);
                                // Merges are resolved the same way before being stored on the
                                // server sync tree.
                                MergeSet resolvedMerge = GoogleSignInHelper.resolveMerge(write.merge(), repo.serverSync, path, serverValues);
                                InboxItem serverSync = repo.serverSync;
                                NodePath writePath = write.path;
                                MergeSet merge = write.merge();
                                long id = write.writeId;
                                ((NoopStore) serverSync.persistence).runInTransaction(new MergeOp(serverSync, writePath, merge, id, resolvedMerge));
                            }
                            // Remembers the accepted id for the next iteration's order check.
                            lastWriteId = writeId;
                            continue;
                        }
                        Problems.report("Write ids were not in order.");
                        return;
                    }
                    // Both flags start false once the stored writes are restored.
                    repo.updateInfo(InfoKeys.AUTHENTICATED, Boolean.FALSE);
                    repo.updateInfo(InfoKeys.CONNECTED, Boolean.FALSE);
                    return;
                } else {
                    // Without a loop holder there is no executor for the token providers or the
                    // connection, so setup is refused.
                    Failures.raise("Custom run loops are not supported!");
                }
                return;
            }
            case 7: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) ((AuthHelper) this.target).data;
                int current = behavior.getState();
                // The state field is forced to 0 through reflection only while the sheet is still
                // settling, bypassing the public setter; any other state is left unchanged.
                if (current == BottomSheetBehavior.STATE_SETTLING) {
                    writeField(behavior, BottomSheetBehavior.class, "state", 0);
                }
                return;
            }
            case 8: {
                ToolbarHost toolbarHost = (ToolbarHost) this.target;
                Window.Callback callback = toolbarHost.windowCallback;
                Menu menu = toolbarHost.menu();
                MenuBuilder menuModel;
                // Only a MenuBuilder can pause change notifications; any other menu is rebuilt
                // with notifications left on.
                if (menu instanceof MenuBuilder) {
                    menuModel = (MenuBuilder) menu;
                } else {
                    menuModel = null;
                }
                if (menuModel != null) {
                    // Pausing dispatch keeps the clear and rebuild from reporting item changes one
                    // at a time.
                    menuModel.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If either create or prepare declines, the menu is cleared again so no
                    // half-built menu stays visible.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // Runs in finally, so dispatch resumes even if a panel callback throws.
                    if (menuModel != null) {
                        menuModel.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 9: {
                // Connects on the calling thread: it creates the socket, writes the handshake,
                // reads and verifies the response headers, then runs the reader loop, which blocks
                // this thread until it ends; finally closes the client on every exit path.
                SocketClient client = (SocketClient) this.target;
                try {
                    Socket socket = client.createSocket();
                    // Holding the client lock means a close that races the connect either sees the
                    // new socket or is seen here as state 5.
                    synchronized (client) {
                        client.socket = socket;
                        // closed while connecting
                        if (client.state == 5) {
                            try {
                                client.socket.close();
                            } catch (IOException e) {
                                // The IOException is rethrown unchecked, reaches the Throwable
                                // branch below and is reported through onError; finally still
                                // closes the client.
                                throw new RuntimeException(e);
                            }
                            client.socket = null;
                            return;
                        }
                    }
                    InputStream inputStream = socket.getInputStream();
                    DataInputStream stream = new DataInputStream(inputStream);
                    OutputStream outputStream = socket.getOutputStream();
                    // The handshake is written in full before any response byte is read.
                    outputStream.write(client.handshake.handshakeBytes());
                    // read the handshake response line by line until an empty line
                    byte[] buffer = new byte[1000];
                    ArrayList<String> headerLines = new ArrayList<>();
                    int handshakeComplete = 0;
                    int position = 0;
                    while (handshakeComplete == 0) {
                        int read = stream.read();
                        if (read == -1) {
                            throw new SocketFailure("Connection closed before handshake was complete");
                        }
                        // Each byte is stored before it is examined, so the bytes of the current
                        // line accumulate in the buffer.
                        byte current = buffer[position] = (byte) read;
                        int next = position + 1;
                        // A line feed (10) ends a line only when the previous byte is a carriage
                        // return (13); for example, "HTTP/1.1 101\r\n" adds a status line, and a
                        // bare "\r\n" trims to empty and ends the header block.
                        if (current == 10) {
                            position--;
                            if (buffer[position] == 13) {
                                Charset charset = SocketClient.CHARSET;
                                // The whole 1000-byte buffer is decoded, including its unused zero
                                // bytes; trim strips those because they fall at or below U+0020.
                                String line = new String(buffer, charset);
                                if (line.trim().equals("")) {
                                    handshakeComplete = 1;
                                } else {
                                    headerLines.add(line.trim());
                                }
                                // Each line gets a fresh zeroed buffer, so bytes from a longer
                                // earlier line cannot leak into the next one.
                                buffer = new byte[1000];
                                position = 0;
                                continue;
                            }
                        }
                        // Reaching 1000 bytes without a CRLF aborts the handshake with a
                        // SocketFailure rather than growing the buffer.
                        if (next == 1000) {
                            Charset charset = SocketClient.CHARSET;
                            String message = "Unexpected long line in handshake: " + new String(buffer, charset);
                            throw new SocketFailure(message);
                        }
                        position = next;
                    }
                    // The first header line is the status line; it is verified and then removed,
                    // so that only header lines are split below.
                    String statusLine = headerLines.get(0);
                    Toolkit.verifyStatusLine(statusLine);
                    headerLines.remove(0);
                    HashMap<String, String> headers = new HashMap<>();
                    for (String headerLine : headerLines) {
                        // The limit of 2 keeps later colons inside the value, so "Key: a: b"
                        // yields the value "a: b"; a line with no ": " leaves parts[1] missing and
                        // the exception is reported through the Throwable branch.
                        String[] parts = headerLine.split(": ", 2);
                        String key = parts[0];
                        Locale locale = Locale.US;
                        // Keys and values are lowercased with Locale.US, so the header checks do
                        // not depend on letter case or the device locale.
                        headers.put(key.toLowerCase(locale), parts[1].toLowerCase(locale));
                    }
                    Toolkit.verifyHeaders(headers);
                    FrameWriter writer = client.writer;
                    // The writer wraps the same output stream that carried the handshake, and the
                    // reader reuses the same input stream, so no bytes are skipped or duplicated.
                    writer.channel = Channels.newChannel(outputStream);
                    client.reader.input = stream;
                    // State 3 is set before the writer thread starts; the writer case closes the
                    // client on an IO error only while it is in this state.
                    client.state = 3;
                    client.writer.thread.start();
                    CallbackBridge handler = client.handler;
                    ((RealtimeChannel) handler.owner).executor.execute(new OpenTask(handler, 0));
                    client.reader.runLoop();
                } catch (SocketFailure failure) {
                    // A SocketFailure is reported as it is; any other error is wrapped with an
                    // "error while connecting" prefix and keeps the original as its cause.
                    client.handler.onError(failure);
                } catch (Throwable error) {
                    CallbackBridge handler = client.handler;
                    String message = "error while connecting: " + error.getMessage();
                    handler.onError(new SocketFailure(message, error));
                } finally {
                    // Also runs after the early return taken when the client was closed during
                    // connect.
                    client.close();
                }
                return;
            }
            case 10: {
                // The frame writer loop runs on the thread the connect task starts.
                FrameWriter writer = (FrameWriter) this.target;
                int index = 0;
                try {
                    while (!writer.stopped && !Thread.interrupted()) {
                        // take blocks until a frame is queued; an interrupt here raises
                        // InterruptedException, which ends the writer without flushing the queue.
                        ByteBuffer buffer = writer.queue.take();
                        writer.channel.write(buffer);
                    }
                    // flush the frames that were still queued when the writer stopped
                    int pending = writer.queue.size();
                    // The pending count is taken once, so exactly the frames queued at that moment
                    // are written; for example, 3 queued frames mean exactly 3 takes.
                    for (; index < pending; index++) {
                        ByteBuffer buffer = writer.queue.take();
                        writer.channel.write(buffer);
                    }
                } catch (IOException e) {
                    SocketFailure failure = new SocketFailure("IO Exception", e);
                    SocketClient client = writer.client;
                    client.handler.onError(failure);
                    // The client is closed only if it is still open (state 3), while the socket is
                    // closed on every IO error.
                    if (client.state == 3) {
                        client.close();
                    }
                    client.closeSocket();
                } catch (InterruptedException e) {
                    // interrupted while waiting for a frame; the writer just stops
                }
                return;
            }
            case 11: {
                DropDownList list = (DropDownList) this.target;
                // The handle is cleared because this run is that posted task; the drawable refresh
                // then recomputes the hover state.
                list.resolveHoverTask = null;
                list.drawableStateChanged();
                return;
            }
            case 12: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is requested only while a show request is pending, and the flag is
                // then cleared, so repeated runs do not reopen it.
                if ((Boolean) readField(autoComplete, SearchView.SearchAutoComplete.class, "mHasPendingShowSoftInputRequest")) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    writeField(autoComplete, SearchView.SearchAutoComplete.class, "mHasPendingShowSoftInputRequest", false);
                }
                return;
            }
            case 13: {
                ((Toolbar) this.target).showOverflowMenu();
                return;
            }
            case 14: {
                IOException timeout = new IOException("TIMEOUT");
                // trySetException fails if the task already completed, so a reply that arrived
                // first wins and no warning is logged.
                if (((TaskCompletionSource) this.target).trySetException(timeout)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 15: {
                ((UploadTrigger) this.target).service.scheduleUploads();
                return;
            }
            case 16: {
                BackgroundTask task = (BackgroundTask) this.target;
                OwnerRef ownerRef = task.ownerRef;
                long timestampMillis = task.timestampMillis;
                long elapsedMillis = task.elapsedMillis;
                ((LifecycleTracker) ownerRef.owner).checkOnWorker();
                LifecycleTracker tracker = (LifecycleTracker) ownerRef.owner;
                SessionTimer sessionTimer = tracker.sessionTimer;
                tracker.log().info.log("Application going to the background");
                // The background flag is persisted before the session timer is stopped.
                tracker.prefs().inBackground.set(true);
                tracker.checkOnWorker();
                tracker.backgrounded = true;
                MeasurementRoot root = (MeasurementRoot) tracker.root;
                Settings settings = root.settings;
                Context appContext = root.context;
                // Unless the timer is disabled, the session time is recorded using the task's
                // elapsed time and the idle timer is cancelled.
                if (!settings.isTimerDisabled()) {
                    sessionTimer.record(false, false, elapsedMillis);
                    sessionTimer.idleTimer.cancel();
                }
                tracker.log().debug.noteValue("Application backgrounded at: timestamp_millis", timestampMillis);
                AnalyticsModule analytics = tracker.analytics();
                analytics.checkOnWorker();
                analytics.initialize();
                MeasurementRoot analyticsRoot = (MeasurementRoot) analytics.root;
                RemoteServiceClient remote = analyticsRoot.remote();
                remote.checkOnWorker();
                remote.initialize();
                // For example, with the remote service in use at version 242599, no request is
                // posted; version 242600 or no remote service at all posts one.
                if (!remote.usesRemoteService() || remote.utils().serviceVersion() >= 242600) {
                    RemoteServiceClient remoteClient = analyticsRoot.remote();
                    remoteClient.checkOnWorker();
                    remoteClient.initialize();
                    RequestInfo request = remoteClient.buildRequest(true);
                    remoteClient.post(new RemoteTask(remoteClient, request, 2));
                }
                if (settings.isEnabled(null, Flags.SGTM_BATCH_UPLOAD)) {
                    long latency;
                    // The sgtm package gets a fixed 1000 ms latency; every other package reads its
                    // latency from the batch-upload flag.
                    if (tracker.utils().isSgtmPackage(appContext.getPackageName(), settings.appIdentifier)) {
                        latency = 1000L;
                    } else {
                        latency = settings.getLong(appContext.getPackageName(), Flags.BATCH_UPLOAD_LATENCY);
                    }
                    tracker.log().verbose.noteValue("[sgtm] Scheduling batch upload with minimum latency in millis", latency);
                    root.uploadScheduler().scheduleUpload(latency);
                }
                return;
            }
            case 17: {
                // Components are created, initialized and stored on the engine in a fixed order
                // before the engine is marked initialized.
                MeasurementEngine engine = (MeasurementEngine) this.target;
                engine.scheduler().checkOnWorker();
                EngineLink link = new EngineLink();
                link.source = engine.host;
                engine.link = link;
                EventStore store = new EventStore(engine);
                store.initialize();
                engine.store = store;
                Settings settings = engine.settings();
                EngineBridge bridge = engine.bridge;
                // checkNotNull throws before a null bridge could reach the settings.
                Preconditions.checkNotNull(bridge);
                settings.bridge = bridge;
                SessionStore sessions = new SessionStore(engine);
                sessions.initialize();
                engine.sessions = sessions;
                UploadPlanner planner = new UploadPlanner(engine);
                planner.initialize();
                engine.planner = planner;
                ConfigStore configs = new ConfigStore(engine);
                configs.initialize();
                engine.configs = configs;
                BatchSender sender = new BatchSender(engine);
                sender.initialize();
                engine.sender = sender;
                engine.uploadTrigger = new UploadTrigger(engine);
                // A count mismatch is only logged; the engine is still marked initialized and
                // start-up continues.
                if (engine.registeredComponents != engine.expectedComponents) {
                    engine.log().error.noteValues("Not all upload components initialized", engine.registeredComponents, engine.expectedComponents);
                }
                engine.initialized = true;
                engine.scheduler().checkOnWorker();
                EventStore purgeStore = engine.store;
                MeasurementEngine.checkComponent(purgeStore);
                purgeStore.purgeOld();
                EventStore triggerStore = engine.store;
                MeasurementEngine.checkComponent(triggerStore);
                triggerStore.checkOnWorker();
                triggerStore.checkInitialized();
                // Stale trigger URIs are pruned only when the database exists and the maximum-age
                // flag is non-zero; zero disables the cleanup.
                if (triggerStore.databaseExists()) {
                    FlagValue maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = triggerStore.database();
                        // Rows whose timestamp differs from now by more than the maximum age in
                        // either direction are deleted; for example, a maximum age of 86400000
                        // with now at 1000000000 removes a row stamped 900000000.
                        int deleted = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()),
                                String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            triggerStore.log().verbose.noteValue("Deleted stale trigger uris. rowsDeleted", deleted);
                        }
                    }
                }
                // Zero means the first-open time was never set, so it is written only once.
                if (engine.sessions.firstOpenTime.get() == 0L) {
                    LongPreference firstOpenTime = engine.sessions.firstOpenTime;
                    firstOpenTime.set(System.currentTimeMillis());
                }
                engine.scheduleUploads();
                return;
            }
            case 18: {
                MeasurementRoot root = (MeasurementRoot) this.target;
                EligibilityChecker eligibility = root.eligibility;
                AnalyticsModule analytics = root.analytics;
                MeasurementRoot.checkActive(eligibility);
                eligibility.checkOnWorker();
                // Only an eligibility value of 1 goes ahead; any other value only logs a warning.
                if (eligibility.triggerEligibility() == 1L) {
                    MeasurementRoot.checkInitialized(analytics);
                    analytics.checkOnWorker();
                    PendingTrigger pendingTrigger = analytics.pendingTrigger;
                    // Any existing pending trigger is cancelled before a new module task starts on
                    // its own thread.
                    if (pendingTrigger != null) {
                        pendingTrigger.cancel();
                    }
                    MeasurementRoot.checkInitialized(analytics);
                    ModuleTask moduleTask = new ModuleTask(4);
                    moduleTask.subject = analytics;
                    new Thread(moduleTask).start();
                } else {
                    MeasurementLogger eventLog = root.logger;
                    MeasurementRoot.checkPresent(eventLog);
                    eventLog.warn.log("registerTrigger called but app not eligible");
                }
                return;
            }
            case 19: {
                ((MeasurementRoot) ((DispatchingReceiver) this.target).target).uploadScheduler().scheduleUpload((Long) Flags.TRIGGER_UPLOAD_DELAY.get(null));
                return;
            }
            case 20: {
                TimedWakeLock wakeLock = (TimedWakeLock) this.target;
                Object lock = wakeLock.lock;
                synchronized (lock) {
                    // Runs under the wake lock's own lock, so the counts cannot change between the
                    // held check and the release.
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseCounts();
                        if (wakeLock.isHeld()) {
                            // If the lock is still held after its counts are released, refCount is
                            // forced to 1 so that a single releaseOnce drops it.
                            wakeLock.refCount = 1;
                            wakeLock.releaseOnce();
                        }
                    }
                }
                return;
            }
            case 21: {
                Iterator iterator = ((FirebaseAuth) this.target).c.iterator();
                if (iterator.hasNext()) {
                    throw com.google.common.util.concurrent.k0_2.h(iterator);
                }
                return;
            }
            case 22: {
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                DropDownList list = autoScroller.target;
                ScrollRamp ramp = autoScroller.ramp;
                if (autoScroller.animating) {
                    // A reset restarts the ramp at the current time; stopTime -1 means no stop is
                    // pending, and deltaTime equal to the start makes the first delta count from
                    // the start.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long startTime = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.deltaTime = startTime;
                        ramp.stopValue = 0.5F;
                    }
                    // Ends once the ramp-down time has passed after a stop or the scroller
                    // declines to animate; nothing is reposted, so the frame loop stops.
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                    } else {
                        if (autoScroller.needsCancel) {
                            // A single cancel event is sent, so the list drops its own touch
                            // tracking while it is scrolled from here.
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent event = MotionEvent.obtain(uptimeMillis,
                                    uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                            list.onTouchEvent(event);
                            event.recycle();
                        }
                        if (ramp.deltaTime != 0L) {
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            float value = ramp.valueAt(now);
                            long elapsed = now - ramp.deltaTime;
                            ramp.deltaTime = now;
                            // The factor 4v - 4v² peaks at 1 when v is 0.5: for example, 16 ms
                            // elapsed at velocity 2.0 gives a delta of 32, and the int cast
                            // truncates toward zero.
                            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.targetVelocityY);
                            autoScroller.listTarget.scrollListBy(delta);
                            // Reposting this same task runs the next step on the next animation
                            // frame.
                            list.postOnAnimation(this);
                        } else {
                            // deltaTime 0 means the ramp was never started, so no delta can be
                            // computed.
                            Failures.raise("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            }
            case 23: {
                View endIcon = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                endIcon.performClick();
                // After the click, drawable animations jump to their end state, so no press
                // transition is shown.
                endIcon.jumpDrawablesToCurrentState();
                return;
            }
            default: {
                // Reference tracker, taken by any task id without a case of its own.
                ReferenceTracker tracker = (ReferenceTracker) this.target;
                // Loops until its thread is interrupted (as at shutdown), blocking on the reference
                // queue and handing each dequeued reference to cleanUp.
                while (true) {
                    try {
                        while (true) {
                            tracker.cleanUp((TrackedReference) ((ReferenceQueue) tracker.referenceQueue).remove());
                        }
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored before returning, so the owning thread
                        // still sees that it was interrupted.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Reads a field that its library keeps to its own package, out of reach of this one.
     */
    private static Object readField(Object owner, Class<?> type, String name) {
        try {
            // getDeclaredField searches only the given class and not its superclasses, so the type
            // must be the declaring class; any reflection failure is wrapped in
            // IllegalStateException.
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes a field that its library keeps to its own package, out of reach of this one.
     */
    private static void writeField(Object owner, Class<?> type, String name, Object value) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // Field.set unboxes the value for a primitive field, so a boxed 0 or false can be
            // written into an int or boolean field.
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

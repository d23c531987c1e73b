/*
 * One class that fills many unrelated callback, builder and writer roles, chosen by the target
 * object and kind given at construction. Each method casts target to the type its role expects, so
 * a method whose role does not match the instance's target fails with ClassCastException. The
 * roles are service calls that complete a Task, menu callbacks, a ContentInfo builder, Gson object
 * constructors, a consent map with its string form, credential sign-in callbacks, analytics
 * session handling, and an ASN.1 byte writer over an OutputStream. kind only picks the initial
 * target in the int constructor and the branches in accept, construct and toString.
 */
package app.core;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.lordedor.indojekuservice.SignIn;
import com.google.android.gms.common.internal.y_2;
import com.google.android.gms.internal.auth_blockstore.zza;
import com.google.android.gms.internal.auth_blockstore.zzc;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.cache.keys.CacheKey;
import app.cache.keys.ClassId;
import app.handler.SignInCallback;

import analytics.ConsentSource;
import analytics.ConsentType;
import analytics.Logger;
import analytics.MeasurementHost;
import analytics.MeasurementPrefs;
import analytics.SessionManager;

import asn1.DefiniteEncoder;
import asn1.Encodable;
import asn1.EncodableObject;
import asn1.PrimitiveValue;

import kotlinx.coroutines.CancellableContinuation;

import checks.Failures;

import android.util.Pair;

import content.ContentBuilder;
import content.ContentPayload;

import control.Controller;

import deserialization.ClassData;
import deserialization.ClassDataFinder;

import engine.Engine;

import factory.ControllerFactory;

import holders.ScopeHolder;

import inject.Dependency;

import layout.Anchor;
import layout.FixedAnchor;
import layout.OffsetAnchor;
import layout.Spacing;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import descriptors.PackageFragment;
import descriptors.PackageFragmentProvider;

import platform.PlatformPayload;

import remote.RemoteClient;
import remote.RemoteService;

import kotlin.Result.Failure;

import app.settings.ConnectionSettings;

import storage.StoreRequest;

import store.StoreCallback;
import store.StoreClient;
import store.StoreService;
import store.StoreServiceProxy;

import tokens.IdTokenCredential;

import toolbar.MenuListener;
import toolbar.MenuPresenter;

import util.Errors;

public class MultiAdapter implements ResponseRunnable, MenuCallback, MenuListener, com.google.android.gms.common.api.internal.t_2, ContentBuilder, ClassDataFinder, CredentialManagerCallback, OnCompleteListener, ObjectConstructor, ControllerFactory {
    /**
     * Branch tag; values used here are 0, 8, 9, 13, 14, 20 and 24, and any other value takes the
     * default branch of each switch.
     */
    public final int kind;
    /**
     * The one wrapped object that every method casts to its own expected type.
     */
    public Object target;

    public MultiAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Copies into a fresh EnumMap keyed by ConsentType, so later setConsent calls change this copy
     * and not the caller's map.
     */
    public MultiAdapter(EnumMap enumMap) {
        this.kind = 9;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        copy.putAll(enumMap);
    }

    /**
     * Kind 8 leaves target null, 9 gets an empty ConsentType EnumMap, 24 a LinkedHashMap, and
     * every other kind an ArrayList.
     */
    public MultiAdapter(int type) {
        this.kind = type;
        switch (type) {
            case 8:
                return;
            case 9:
                this.target = new EnumMap(ConsentType.class);
                return;
            case 24:
                this.target = new LinkedHashMap();
                return;
            default:
                this.target = new ArrayList();
                return;
        }
    }

    public MultiAdapter(ClipData clip, int sourceFlags) {
        kind = 13;
        target = new ContentInfo.Builder(clip, sourceFlags);
    }

    public MultiAdapter(Uri uri, ClipDescription description, Uri linkUri) {
        kind = 14;
        // InputContentInfo is used from API 25; older devices get ConnectionSettings built with mode
        // 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            target = new InputContentInfo(uri, description, linkUri);
        } else {
            target = new ConnectionSettings(uri, description, linkUri, 2);
        }
    }

    /**
     * Calls equals on handlerName, so a null name throws NullPointerException. "DER" and "DL" give
     * a DefiniteEncoder in mode 0 or 1, and any other name gives a plain kind-20 writer.
     */
    public static MultiAdapter createEncoder(String handlerName, OutputStream out) {
        if (handlerName.equals("DER")) {
            return new DefiniteEncoder(out, 0);
        }
        if (handlerName.equals("DL")) {
            return new DefiniteEncoder(out, 1);
        }
        return new MultiAdapter(out, 20);
    }

    @Override
    public void accept(Object client, Object taskSource) {
        try {
            switch (this.kind) {
                case 8: {
                    StoreRequest feature = (StoreRequest) this.target;
                    com.google.android.gms.common.internal.f_2 storeClient = (StoreClient) client;
                    TaskCompletionSource source = (TaskCompletionSource) taskSource;
                    StoreCallback callback = new StoreCallback(1, source);
                    zza service = (StoreServiceProxy) (StoreService) storeClient.getService();
                    Parcel parcel = service.obtainAndWriteInterfaceToken();
                    zzc.zzb(parcel, feature);
                    zzc.zzc(parcel, callback);
                    service.transactAndReadExceptionReturnVoid(3, parcel);
                    return;
                }
                default: {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;
                    zaa service = (RemoteService) ((RemoteClient) client).getService();
                    y_2 data = (y_2) this.target;
                    Parcel parcel = service.zaa();
                    zac.zab(parcel, data);
                    service.zad(1, parcel);
                    taskCompletionSource.setResult(null);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions from the service calls leave accept unwrapped and
            // undeclared.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        // A closing submenu first closes its root menu with close(false), and only then is the
        // presenter's callback told.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRoot().close(false);
        }
        MenuCallback callback = ((MenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new PlatformPayload(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void setUri(Uri uri) {
        ((ContentInfo.Builder) this.target).setLinkUri(uri);
    }

    @Override
    public void setFlags(int flags) {
        ((ContentInfo.Builder) this.target).setFlags(flags);
    }

    /**
     * A FixedAnchor is returned unchanged; any other anchor is wrapped with the negated Spacing
     * size, so size 16 gives OffsetAnchor(-16, anchor).
     */
    public Anchor withNegatedOffset(Anchor anchor) {
        if (anchor instanceof FixedAnchor) {
            return anchor;
        }
        return new OffsetAnchor(-((Spacing) this.target).getSize(), anchor);
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 0:
                Class cls = (Class) this.target;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                Type type = (Type) this.target;
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        return new EnumMap((Class) keyType);
                    }
                    Errors.illegalType(type, "Invalid EnumMap type: ");
                } else {
                    Errors.illegalType(type, "Invalid EnumMap type: ");
                }
                return null;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                // "1" followed by the source code of each consent type
                StringBuilder sb = new StringBuilder("1");
                // Missing entries count as UNSET, so the string holds one code for each
                // ConsentType, in enum declaration order.
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onError(Object obj) {
        GetCredentialException getCredentialException = (GetCredentialException) obj;
        SignIn signIn = (SignIn) this.target;
        signIn.launchGoogleSignIn();
    }

    @Override
    public void onResult(Object obj) {
        GetCredentialResponse response = (GetCredentialResponse) obj;
        SignIn signIn = (SignIn) this.target;
        try {
            Credential credential = response.getCredential();
            if (credential instanceof CustomCredential) {
                if ("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals(credential.getType())) {
                    String idToken = GoogleIdTokenCredential.createFrom(credential.getData()).getIdToken();
                    IdTokenCredential tokenCredential = new IdTokenCredential(idToken, null);
                    signIn.firebaseAuth.signInWithCredential(tokenCredential).addOnCompleteListener(signIn, new SignInCallback(signIn, 0));
                    return;
                }
                signIn.launchGoogleSignIn();
                return;
            }
            signIn.launchGoogleSignIn();
            return;
        } catch (Exception e) {
            signIn.launchGoogleSignIn();
            return;
        }
    }

    @Override
    public Object createController() {
        // target must be a Pair whose first is an Engine and whose second is a ConnectionSettings.
        Pair pair = (Pair) this.target;
        return new Controller((Engine) pair.first, (ConnectionSettings) pair.second);
    }

    @Override
    public ClassData findClassData(CacheKey key) {
        ClassData found;
        ScopeHolder scopeHolder;
        ArrayList arrayList = new ArrayList();
        PackageFragmentProvider provider = (PackageFragmentProvider) this.target;
        ClassId namespace = key.namespace();
        // collect fills the list with the fragments for the key's namespace, and the loop below
        // searches only those.
        provider.collect(namespace, arrayList);
        Iterator it = arrayList.iterator();
        // Fragments are tried in the order collect filled the list, and the first non-null match
        // wins. Fragments that are not ScopeHolders are skipped, and null means none matched.
        while (it.hasNext()) {
            PackageFragment fragment = (PackageFragment) it.next();
            if ((fragment instanceof ScopeHolder) && (found = (scopeHolder = (ScopeHolder) fragment).classDataFinder.findClassData(key)) != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public boolean isActiveMenu(MenuModel menu) {
        // Returns false for the presenter's own menu. Other menus defer to the callback, and are
        // false when no callback is set.
        MenuPresenter presenter = (MenuPresenter) this.target;
        if (menu != presenter.menu) {
            MenuCallback callback = presenter.callback;
            if (callback != null) {
                return callback.isActiveMenu(menu);
            }
        }
        return false;
    }

    /**
     * Maps codes as follows: -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to
     * INITIALIZATION. Any other code stores UNSET, so code 5 records UNSET for the type.
     */
    public void setConsentFromCode(ConsentType type, int code) {
        EnumMap map = (EnumMap) this.target;
        ConsentSource source = ConsentSource.API;
        switch (code) {
            case -30:
                source = ConsentSource.TCF;
                break;
            case -20:
                break;
            case -10:
                source = ConsentSource.MANIFEST;
                break;
            default:
                if (code != 0) {
                    if (code != 30) {
                        source = ConsentSource.UNSET;
                        break;
                    } else {
                        source = ConsentSource.INITIALIZATION;
                        break;
                    }
                }
                break;
        }
        map.put(type, source);
    }

    /**
     * Overwrites any source already stored for the type.
     */
    public void setConsentStatus(ConsentType type, ConsentSource source) {
        ((EnumMap) this.target).put(type, source);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) this.target).setExtras(extras);
    }

    @Override
    public Object get() {
        // target is a Dependency whose get must yield a Context.
        String packageName = ((Context) ((Dependency) this.target).get()).getPackageName();
        // A null package name goes to Failures.failNullPointer, and null is returned only if that
        // call comes back.
        if (packageName != null) {
            return packageName;
        }
        Failures.failNullPointer("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    public void startSession(long timeMillis) {
        SessionManager manager = (SessionManager) this.target;
        manager.checkOnWorkerThread();
        MeasurementHost host = (MeasurementHost) manager.host;
        // Nothing is recorded unless the host is enabled; the thread check above runs first either
        // way.
        if (host.isEnabled()) {
            manager.prefs().activityTime.set(timeMillis);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            manager.log().debug.log("Session started, time", elapsedRealtime);
            // the session id is the start time in seconds
            long sessionId = timeMillis / 1000L;
            // For example, timeMillis 125000 gives session id 125, which is set as user property
            // _sid, stored in prefs and sent with the _s event.
            manager.events().setUserProperty(timeMillis, sessionId, "auto", "_sid");
            manager.prefs().sessionId.set(sessionId);
            // Clearing sessionPending stops recordActivity from starting another session until an
            // expiry sets the flag again.
            manager.prefs().sessionPending.set(false);
            Bundle params = new Bundle();
            params.putLong("_sid", sessionId);
            manager.events().logEvent("auto", "_s", params, timeMillis);
            String ffr = manager.prefs().ffr.get();
            // The stored ffr value is logged as an _ssr event only when it is non-empty.
            if (!TextUtils.isEmpty(ffr)) {
                Bundle referrerParams = new Bundle();
                referrerParams.putString("_ffr", ffr);
                manager.events().logEvent("auto", "_ssr", referrerParams, timeMillis);
            }
        }
    }

    public void checkForegroundSession() {
        SessionManager manager = (SessionManager) this.target;
        manager.checkOnWorkerThread();
        MeasurementPrefs prefs = manager.prefs();
        // On expiry the session is only marked pending. It starts here only when the process is in
        // the foreground, and otherwise waits for recordActivity.
        if (prefs.isExpired(System.currentTimeMillis())) {
            manager.prefs().sessionPending.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                manager.log().debug.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    public void recordActivity(long timeMillis) {
        SessionManager manager = (SessionManager) this.target;
        manager.checkOnWorkerThread();
        // Expiry is tested against the passed time before activityTime is overwritten. A pending
        // flag then starts a session, whether it was set just now or left by
        // checkForegroundSession.
        manager.checkInitialized();
        if (manager.prefs().isExpired(timeMillis)) {
            manager.prefs().sessionPending.set(true);
            ((MeasurementHost) manager.host).sessionTracker().reset();
        }
        manager.prefs().activityTime.set(timeMillis);
        if (manager.prefs().sessionPending.get()) {
            startSession(timeMillis);
        }
    }

    public boolean isDebugLoggable() {
        MeasurementHost host = (MeasurementHost) this.target;
        // Debug logging applies only when no log tag is set and the logger accepts Log.DEBUG.
        if (TextUtils.isEmpty(host.logTag)) {
            Logger logger = host.logger;
            // requireInitialized runs before the logger is asked about Log.DEBUG.
            MeasurementHost.requireInitialized(logger);
            if (logger.isLoggable(Log.DEBUG)) {
                return true;
            }
        }
        return false;
    }

    public DefiniteEncoder derEncoder() {
        // Mode 0 is what createEncoder returns for "DER"; dlEncoder uses mode 1, as for "DL".
        return new DefiniteEncoder(((OutputStream) this.target), 0);
    }

    public MultiAdapter dlEncoder() {
        return new DefiniteEncoder((OutputStream) this.target, 1);
    }

    public void writeByte(int value) {
        try {
            ((OutputStream) this.target).write(value);
        } catch (Throwable thrown) {
            // IOException from the stream passes through unchecked and unwrapped.
            throw rethrow(thrown);
        }
    }

    public void writeBytes(byte[] bytes, int off, int len) {
        try {
            ((OutputStream) this.target).write(bytes, off, len);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void writeEnumeration(Enumeration elements) {
        while (elements.hasMoreElements()) {
            // Each element is turned into its primitive and written with its own tag.
            writeElement(((Encodable) elements.nextElement()).toASN1Primitive(), true);
        }
    }

    public void writeElement(PrimitiveValue primitive, boolean withTag) {
        primitive.encode(this, withTag);
    }

    /**
     * Lengths up to 127 take one byte. Larger lengths count their bytes, then write 128 plus that
     * count, then the bytes themselves. For example, 300 needs two bytes, so it is written as 130,
     * 1, 44.
     */
    public void writeLength(int length) {
        int byteCount = 1;
        if (length <= 127) {
            writeByte((byte) length);
        } else {
            // long form: count of length bytes, then the length big-endian
            int remaining = length;
            while (true) {
                // The unsigned shift counts the bytes needed beyond the first; the loop stops once
                // no bits remain.
                remaining >>>= 8;
                if (remaining == 0) {
                    break;
                }
                byteCount++;
            }
            writeByte((byte) (byteCount | 128));
            for (int shift = (byteCount - 1) * 8; shift >= 0; shift -= 8) {
                writeByte((byte) (length >> shift));
            }
        }
    }

    public void writeObject(EncodableObject object) {
        writeElement(object.toASN1Primitive(), true);
    }

    public void writeOctets(byte[] octets, int flags, int tagNo, boolean withTag) {
        // Writes the identifier, then the length, then the content.
        writeTagAndLength(flags, tagNo, withTag);
        writeLength(octets.length);
        writeBytes(octets, 0, octets.length);
    }

    /**
     * The elements, each with its own tag, go between the 128 length byte and the closing marker.
     */
    public void writeSequence(int tag, boolean withTag, Encodable[] elements) {
        if (withTag) {
            writeByte(tag);
        }
        // indefinite length, closed by two zero bytes
        writeByte(128);
        for (Encodable element : elements) {
            writeElement(element.toASN1Primitive(), true);
        }
        writeByte(0);
        writeByte(0);
    }

    /**
     * Writes only identifier bytes, and only when withTag is set. Tag numbers below 31 share one
     * byte with flags, numbers from 31 to 127 use marker 31 plus one byte, and larger ones use
     * base-128 groups.
     */
    public void writeTagAndLength(int flags, int tagNo, boolean withTag) {
        if (withTag) {
            if (tagNo < 31) {
                writeByte(flags | tagNo);
                return;
            }
            writeByte(flags | 31);
            if (tagNo < 128) {
                writeByte(tagNo);
                return;
            }
            // high tag numbers are written base-128, most significant group first
            byte[] stack = new byte[5];
            // Five slots hold any int in 7-bit groups. For example, 200 gives stack[4]=72 and
            // stack[3]=129, so bytes 129, 72 follow flags|31.
            int pos = 4;
            stack[4] = (byte) (tagNo & 127);
            do {
                tagNo >>= 7;
                pos--;
                stack[pos] = (byte) ((tagNo & 127) | 128);
            } while (tagNo > 127);
            writeBytes(stack, pos, 5 - pos);
        }
    }

    public void writeTaggedBytes(int tag, boolean withTag, byte[] bytes) {
        // Writes a definite-length value: an optional tag byte, then the length, then the bytes.
        if (withTag) {
            writeByte(tag);
        }
        writeLength(bytes.length);
        writeBytes(bytes, 0, bytes.length);
    }

    @Override
    public void onComplete(Task task) {
        CancellableContinuation continuation = (CancellableContinuation) this.target;
        Exception exception = task.getException();
        // The exception is checked before the cancel flag, so a task with an exception resumes
        // with Failure and is never reported as cancelled.
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(new Failure(exception));
        }
    }

    /**
     * The unchecked generic cast lets any Throwable be thrown without being declared. The
     * RuntimeException return type lets callers write throw rethrow(e) so that the branch ends
     * there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

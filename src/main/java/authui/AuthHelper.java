/*
 * Bundles many unrelated callbacks in one class whose behaviour is chosen by kind, with data
 * holding the object each behaviour works on. Constructors fix kind and store a matching payload.
 * Each interface method casts data to the type it expects, so an instance works only through the
 * methods that fit how it was built. Paths shown include Glide loaders and fetchers, binder calls
 * that complete a TaskCompletionSource, reflective object construction, metadata copied into a
 * builder, and a Task continuation that orders an account's sign-in methods against the providers
 * enabled in FlowParams.
 */
package authui;

import metadata.ArrayValueVisitor;
import metadata.TypeMapper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import joiner.KeyValueJoiner;

import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.internal.identity_credentials.zza;
import com.google.android.gms.internal.identity_credentials.zzc;
import com.google.android.gms.internal.identity_credentials.zzh;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;

import collectors.MappingCollector;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.util.LruCache;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.ModelRegistry;
import loader.UriModelLoader;
import loader.ResourceLoader;

import pager.PageAccessibilityProvider;

import app.util.AppInstance;

import identity.DialogDismissListener;
import identity.IdentityClient;
import identity.IdentityService;
import identity.IdentityServiceProxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import widget.ClickAction;
import widget.MutasiItem;
import widget.ScrollCallback;

import logging.ErrorLogger;

import com.firebase.ui.auth.AuthUI;
import authcore.AuthUiException;
import authflow.FlowParams;
import constants.ClassLiteral;
import credential.CredentialRequest;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import header.ArrayCollector;
import header.HeaderKind;
import header.MetadataBuilder;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import messenger.MessengerClient;
import app.cache.keys.ClassId;
import app.cache.keys.MemberRef;
import passkey.PasskeyCallback;
import passkey.PasskeyClient;
import passkeydata.PasskeyRequest;
import providers.SignInMethodsResult;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;
import reporting.Failures;
import kotlin.Unit;
import streams.StreamLoader;
import view.LifecycleHook;

/**
 * Because one class implements every interface, a call through an interface that does not fit the
 * instance still compiles; at run time it fails with a ClassCastException on data or falls to a
 * default branch.
 */
public class AuthHelper implements TypeMapper, Flow, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, Continuation, t_2, MutasiItem, ScrollCallback, LifecycleHook, ObjectConstructor, ClickAction {

    public final int kind;
    /**
     * Payload whose type depends on kind; getFirebaseAuth is the one method shown that replaces it
     * after construction, and only while it is null.
     */
    public Object data;

    public static AuthHelper instance;

    /**
     * Detects a restored install with a marker file in the no-backup directory, which Android
     * leaves out of backups. The file is missing on a fresh install and after a restore, so if
     * creating it succeeds while the preferences already hold entries, those entries are treated
     * as restored state and cleared.
     */
    public AuthHelper(Context ctx) {
        this.kind = 19;
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.data = sharedPreferences;
        File file = new File(ctx.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean isListEmpty;
                        synchronized (this) {
                            isListEmpty = sharedPreferences.getAll().isEmpty();
                        }

                        if (!isListEmpty) {
                            Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        // commit writes synchronously, so the cleared state is on disk before the
                        // constructor returns.
                        sharedPreferences.edit().clear().commit();
                    }
                }
            }

        } catch (IOException e) {
            // A failure to create the file is only logged, and the preferences are kept.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
       }
    }
    }

    /**
     * Performs no checks: the caller must pair kind with a data object of the type that kind's
     * methods cast to.
     */
    public AuthHelper(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    public AuthHelper(BottomSheetBehavior behavior) {
        this.kind = 17;
        this.data = behavior;
        new androidx.lifecycle.TaskDispatcher(this, 7);
    }
    public AuthHelper(PasskeyClient apiClient, PasskeyRequest request) {
        this.kind = 18;
        this.data = request;
    }

    /**
     * Leaves data null, the state getFirebaseAuth expects before its first call; getInstance
     * builds its shared object this way with kind 0.
     */
    public AuthHelper(int kind, boolean ignore) {
        this.kind = kind;
    }

    public AuthHelper(EditText editText) {
        this.kind = 26;
        this.data = new MessengerClient(editText);
    }

    /**
     * Copies request.a into a new HashMap before wrapping it read-only, so later changes to
     * request.a do not show through this object.
     */
    public AuthHelper(androidx.lifecycle.e0_2 request) {
        this.kind = 7;
        this.data = Collections.unmodifiableMap(new HashMap(request.a));
    }

    /**
     * Kind 10 holds an LruCache sized 500. Kind 16 holds a nested kind 10 helper, which is the
     * AuthHelper that createModelLoader's default branch hands to StreamLoader. Every other kind
     * starts with an empty ArrayDeque.
     */
    public AuthHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                data = new LruCache(500L);
                break;
            case 16:
                data = new AuthHelper(10);
                break;
            default:
                data = new ArrayDeque();
        }
    }

    /**
     * True only when the flow asks to verify the user, mAuth.f is non-null and its isVerified()
     * returns true; if any one of these fails the result is false.
     */
    public static boolean hasVerifiedUser(FirebaseAuth mAuth, FlowParams mFlowParams) {
        if (!mFlowParams.verifyUser || mAuth.f == null || !mAuth.f.isVerified()) {
            return false;
        }
        return true;
    }

    // Moves the item to the front or to the end of the list, if the list contains it
    public static void moveToFront(ArrayList list, String item, boolean defaultBelow) {
        // remove drops only the first equal element and returns false when the item is absent,
        // leaving the list untouched; e.g. [a, password, b] with defaultBelow true becomes
        // [password, a, b], and with false [a, b, password].
        if (list.remove(item)) {
            if (defaultBelow) {
                list.add(0, item);
            } else {
                list.add(item);
            }
        }
    }

    /**
     * Locks AuthHelper.class so concurrent first calls create a single instance, built with kind 0
     * and null data; later calls return that same object.
     */
    public static synchronized AuthHelper getInstance() {
        AuthHelper app;
        synchronized (AuthHelper.class) {
            if (instance == null) {
                instance = new AuthHelper(0, false);
            }
            app = instance;
        }
        return app;
    }

    @Override
    public ModelLoader createModelLoader(ModelRegistry multiModelLoaderFactory) {
        switch (this.kind) {
            case 9:
                return new ResourceLoader(0, (AssetManager) data, this);
            case 11:
                // Asks the registry for a Uri to InputStream loader and wraps it with the
                // Resources in data; ModelRegistry.build throws NoModelLoaderAvailableException
                // when no entry matches, and that propagates out of this call.
                return new ResourceLoader((Resources) data, multiModelLoaderFactory.build(Uri.class, InputStream.class));
            case 12:
                return new UriModelLoader(this);
        }
        return new StreamLoader((AuthHelper) data);
    }

    @Override
    public void advancePager(View page) {
        // The next index comes from the page passed in, but the move is applied to the pager held
        // by data's item, and only while that pager accepts user input. For example, current item
        // 2 animates to 3.
        ViewPager2 pager = (ViewPager2) page;
        PageAccessibilityProvider item = (PageAccessibilityProvider) data;
        int next = pager.getCurrentItem() + 1;
        ViewPager2 target = (ViewPager2) item.pager;
        if (target.isUserInputEnabled()) {
            target.setCurrentItem(next, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // Delegates to the MessengerClient built by the EditText constructor, with the collector
        // wrapped in a MappingCollector; a suspension marker is passed back so the coroutine
        // resumes later, otherwise the flow is finished and Unit is returned.
        Object ret = ((MessengerClient) data).collect(new MappingCollector(collector, 0), continuation);
        if (ret == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return ret;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }

    @Override
    public void accept(Object t, Object u) throws RemoteException {
        // t is the connected client and u the TaskCompletionSource handed to the callback object
        // sent with the request; kind 18 sends the passkey request in data, every other kind a
        // CredentialRequest.
        switch (this.kind) {
            case 18:
                ((zzs) ((zzp) t).getService()).zzc(new PasskeyCallback((TaskCompletionSource) u), ((PasskeyRequest) data));
                return;

            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) u;
                CredentialRequest request = (CredentialRequest) this.data;
                f_2 client = (IdentityClient) t;
                DialogDismissListener dialogDismissListener = new DialogDismissListener(0, taskCompletionSource);
                IdentityService service = (IdentityService) client.getService();
                k_2 asInterface = zzh.zza(client.getContext());

                zza proxy = (IdentityServiceProxy) service;
                // The parcel is written after its interface token in a fixed order: listener,
                // request, then the interface from zzh.zza. The receiving side reads in that
                // order, so reordering or adding writes breaks the call sent as transaction 9.
                Parcel obtainAndWriteInterfaceToken = proxy.obtainAndWriteInterfaceToken();
                zzc.zzc(obtainAndWriteInterfaceToken, dialogDismissListener);
                zzc.zzb(obtainAndWriteInterfaceToken, request);
                zzc.zzb(obtainAndWriteInterfaceToken, asInterface);
                proxy.transactAndReadExceptionReturnVoid(9, obtainAndWriteInterfaceToken);
        }
    }


    @Override
    public Object construct() {
        // Kind 27 holds a Type and builds an empty EnumSet from its first type argument; e.g.
        // EnumSet<Color> gives EnumSet.noneOf(Color.class). A raw EnumSet or a non-class argument
        // such as a wildcard goes to Failures.signal and null is returned.
        if (this.kind == 27) {
        Type type = (Type) this.data;
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            Failures.signal(type, "Invalid EnumSet type: ");
            return null;
        }
        Failures.signal(type, "Invalid EnumSet type: ");
        return null;
    } else {
        // Any other kind holds a no-argument Constructor; a null argument array passed to
        // newInstance counts as zero arguments.
        Constructor constructor = (Constructor) this.data;
        Object obj = null;
        try {
            obj = constructor.newInstance(null);
        } catch (InstantiationException e) {
            // An InstantiationException is rethrown wrapped; the other two failures go to
            // ErrorLogger.report, the invocation case with the constructor's own exception, and
            // obj stays null if report returns.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
        } catch (InvocationTargetException e2) {
            ErrorLogger.report("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2.getCause());
        } catch (IllegalAccessException e3) {
            ErrorLogger.report("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
        return obj;
    }
    }

    /**
     * Writes each entry as key=value, both through KeyValueJoiner.toText, with the joiner's
     * separator between entries but not before the first. For example, entries a=1 and b=2 with
     * separator ', ' give 'a=1, b=2', and an empty iterator appends nothing.
     */
    public void appendEntries(StringBuilder sb, Iterator it) throws IOException {
        KeyValueJoiner mapJoiner = (KeyValueJoiner)this.data;
        if (it.hasNext()) {
            Map.Entry next = (Map.Entry)it.next();
            sb.append(KeyValueJoiner.toText(next.getKey()));
            sb.append("=");
            sb.append(KeyValueJoiner.toText(next.getValue()));
            while (it.hasNext()) {
                sb.append(mapJoiner.separator);
                Map.Entry next2 = (Map.Entry)it.next();
                sb.append(KeyValueJoiner.toText(next2.getKey()));
                sb.append("=");
                sb.append(KeyValueJoiner.toText(next2.getValue()));
            }
        }
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return new StreamAssetPathFetcher(assetManager, str);
    }

    @Override
    public void onDetach() {}

    @Override
    public TypeMapper createResponse(ClassId classRef, MemberRef member) {
        return null;
    }

    @Override
    public void onCreated(MemberRef member, ClassLiteral literal) {
    }

    /**
     * Only the member names d1 and d2 get a collector, told apart by the second argument 0 or 1;
     * every other name returns null.
     */
    @Override
    public ArrayValueVisitor getTypeAdapter(MemberRef member) {
        String key = member.asString();
        if ("d1".equals(key)) {
            return new ArrayCollector(this, 0);
        }
        if ("d2".equals(key)) {
            return new ArrayCollector(this, 1);
        }
        return null;
    }

    /**
     * Builds the FirebaseAuth once and caches it in data, and later calls return the cached object
     * without the lookup. data must therefore start null or already be a FirebaseAuth.
     */
    public FirebaseAuth getFirebaseAuth(FlowParams flowParams) {
        if ((FirebaseAuth) this.data == null) {
            AppInstance app = AuthUI.getInstance(flowParams.appName).app;
            AppInstance scratchApp;
            try {
                // getNamed throws IllegalStateException when no app has that name, so the scratch
                // app is then created from the flow's app context and options; later lookups find
                // and reuse it.
                scratchApp = AppInstance.getNamed("FUIScratchApp");
            } catch (IllegalStateException unused) {
                app.ensureActive();
                Context context = app.context;
                app.ensureActive();
                scratchApp = AppInstance.initialize(context, app.options, "FUIScratchApp");
            }
            this.data = FirebaseAuth.getInstance(scratchApp);
        }
        return (FirebaseAuth) this.data;
    }

    @Override
    public void setValue(MemberRef member, Object obj) {
        // data must be a MetadataBuilder. Each key fills its field only when the value has the
        // expected type, so a mistyped value is ignored and the earlier field value kept; an id
        // missing from HeaderKind.byId is stored as UNKNOWN, and an empty xs string is skipped.
        MetadataBuilder builder = (MetadataBuilder)this.data;
        String key = member.asString();
        if ("k".equals(key)) {
            if (obj instanceof Integer) {
                HeaderKind headerKind = (HeaderKind) HeaderKind.byId.get((Integer)obj);
                if (headerKind == null) {
                    headerKind = HeaderKind.UNKNOWN;
                }
                builder.kind = headerKind;
            }
        } else if ("mv".equals(key)) {
            if (obj instanceof int[]) {
                builder.version = (int[])obj;
            }
        } else if ("xs".equals(key)) {
            if ((obj instanceof String) && !((String)obj).isEmpty()) {
                builder.extraString = (String)obj;
            }
        } else if ("xi".equals(key)) {
            if (obj instanceof Integer) {
                builder.extraInt = (Integer)obj;
            }
        } else if ("pn".equals(key)) {
            // Nothing is stored for "pn".
        }
    }

    @Override
    public DataFetcher build(Uri uri) {
        return new FileDescriptorLocalUriFetcher((ContentResolver) this.data, uri);
    }

    @Override
    public Object then(Task task) {
        // data must be the FlowParams listing the enabled providers; a null methods list from the
        // task result is handled as empty.
        FlowParams params = (FlowParams) this.data;
        List<String> list = ((SignInMethodsResult) task.getResult()).methods;
        if (list == null) {
            list = new ArrayList();
        }
        ArrayList arrayList = new ArrayList(params.providers.size());
        Iterator it = params.providers.iterator();
        while (it.hasNext()) {
            arrayList.add(((u3.c_2) it.next()).a);
        }
        ArrayList arrayList2 = new ArrayList(list.size());
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            String str = (String) it2.next();
            String str2 = "google.com";
            char c = 65535;
            // Matches known names by hash and then equals, and the second switch maps each match
            // to the same literal, with the default keeping any other name; in every case str2
            // ends equal to str.
            switch (str.hashCode()) {
                case -1830313082:
                    if (str.equals(str2)) {
                        c = 1;
                        break;
                    }
                    break;
                case -1536293812:
                    if (str.equals("facebook.com")) {
                        c = 2;
                        break;
                    }
                    break;
                case -1307827859:
                    if (str.equals("emailLink")) {
                        c = 6;
                        break;
                    }
                    break;
                case -364826023:
                    if (str.equals("twitter.com")) {
                        c = 0;
                        break;
                    }
                    break;
                case 106642798:
                    if (str.equals("phone")) {
                        c = 3;
                        break;
                    }
                    break;
                case 113011944:
                    if (str.equals("github.com")) {
                        c = 5;
                        break;
                    }
                    break;
                case 561938880:
                    if (str.equals("password")) {
                        c = 4;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    str2 = "twitter.com";
                    break;
                case 1:
                    break;
                case 2:
                    str2 = "facebook.com";
                    break;
                case 3:
                    str2 = "phone";
                    break;
                case 4:
                    str2 = "password";
                    break;
                case 5:
                    str2 = "github.com";
                    break;
                case 6:
                    str2 = "emailLink";
                    break;
                default:
                    str2 = str;
                    break;
            }
            // Each kept name goes to index 0, so names come out in reverse lookup order; e.g.
            // methods [password, phone], both enabled, give [phone, password].
            if (arrayList.contains(str2)) {
                arrayList2.add(0, str2);
            }
        }
        // Adds emailLink at the front when it is enabled and the account has password but not
        // emailLink, so a password account is offered emailLink too.
        if (arrayList.contains("emailLink") && list.contains("password") && !list.contains("emailLink")) {
            arrayList2.add(0, "emailLink");
        }
        // Fails with AuthUiException(3) when the account has methods but none of them is enabled
        // in this flow; an account with no methods gets an empty list instead.
        if (task.isSuccessful() && arrayList2.isEmpty() && !list.isEmpty()) {
            return Tasks.forException(new AuthUiException(3));
        }
        // Order matters: password moves to the front, then google.com ahead of it, then emailLink
        // to the end. For example, [emailLink, phone, password] becomes [password, emailLink,
        // phone], then [password, phone, emailLink].
        moveToFront(arrayList2, "password", true);
        moveToFront(arrayList2, "google.com", true);
        moveToFront(arrayList2, "emailLink", false);
        return Tasks.forResult(arrayList2);
    }

    @Override
    public void onEvent(MemberRef member, ClassId classRef, MemberRef member2) {
    }
}

/*
 * Exercises AuthHelper, one class built from different arguments plus an int, each combination
 * playing a different library role. The Glide test builds model loaders through a ModelRegistry
 * whose entries it fills by hand, then fetches a real asset through a DataFetcher into the Outcome
 * callback. The Gson test constructs objects, and the last test passes sign-in method results to
 * then and reads the returned task. Robolectric supplies the application whose assets, resources
 * and content resolver are passed in.
 */
package authui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import authcore.AuthUiException;
import authflow.FlowParams;
import loader.ModelRegistry;
import loader.UriModelLoader;
import loader.ResourceLoader;
import loader.ModelLoaderEntry;
import providers.SignInMethodsResult;
import streams.StreamLoader;

/** L5: AuthHelper's library roles that compute: Glide loader factories and fetchers, Gson constructors, FirebaseUI's provider order. */
@RunWith(RobolectricTestRunner.class)
public class AuthHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Outcome keeps what a fetcher delivers and turns a failed load into an AssertionError, so a
     * failed fetch fails the test instead of leaving data null.
     */
    private static final class Outcome implements DataFetcher.DataCallback {
        Object data;

        @Override
        public void onDataReady(Object data) {
            this.data = data;
        }

        @Override
        public void onLoadFailed(Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void glideLoaderRolesBuildThroughTheRegistryAndFetchAssets() throws Exception {
        ModelRegistry registry = new ModelRegistry(new Pools.SimplePool(2));
        AuthHelper assets = new AuthHelper(context.getAssets(), 9);
        AuthHelper resources = new AuthHelper(context.getResources(), 11);
        try {
            // With an empty registry there is no Uri-to-InputStream loader to build on, so
            // creation throws.
            resources.createModelLoader(registry);
            fail();
        } catch (Registry.NoModelLoaderAvailableException expected) {
        }

        registry.entries.add(new ModelLoaderEntry(Uri.class, InputStream.class, assets));
        // The resources loader wraps the loader the registry builds from the assets entry. Its
        // helper is therefore another ResourceLoader whose own helper is the assets instance.
        ResourceLoader resourceLoader = (ResourceLoader) resources.createModelLoader(registry);
        ResourceLoader assetLoader = (ResourceLoader) resourceLoader.helper;
        assertEquals(0, assetLoader.kind);
        assertSame(assets, assetLoader.helper);
        AuthHelper descriptors = new AuthHelper(context.getContentResolver(), 12);
        // The content-resolver loader keeps the AuthHelper itself, and the URL loader keeps that
        // helper's data as its model cache; both are checked with assertSame.
        assertSame(descriptors, ((UriModelLoader) descriptors.createModelLoader(registry)).factory);
        AuthHelper urls = new AuthHelper(16);
        assertSame(urls.data, ((StreamLoader) urls.createModelLoader(registry)).modelCache);

        Outcome asset = new Outcome();
        DataFetcher assetFetcher = assets.buildFetcher(context.getAssets(), "data.db");
        // The data is delivered within loadData, which the read right after it relies on. The
        // first 15 bytes are the SQLite file header, and cleanup releases the stream.
        assetFetcher.loadData(Priority.NORMAL, asset);
        byte[] header = new byte[15];
        assertEquals(15, ((InputStream) asset.data).read(header));
        assertEquals("SQLite format 3", new String(header, StandardCharsets.US_ASCII));
        assetFetcher.cleanup();
    }

    public static final class Fare {
        public final int amount;

        public Fare() {
            amount = 15000;
        }
    }

    @Test
    public void gsonConstructorsMakeEnumSetsAndCallNoArgConstructors() throws Exception {
        // The type token keeps the element type, so an EnumSet of TimeUnit is made; adding DAYS
        // succeeds only because that type matches.
        EnumSet set = (EnumSet) new AuthHelper(new TypeToken<EnumSet<TimeUnit>>() {}.getType(), 27).construct();
        assertTrue(set.isEmpty());
        set.add(TimeUnit.DAYS);
        try {
            // A raw EnumSet class has no element type, and the error names the class.
            new AuthHelper(EnumSet.class, 27).construct();
            fail();
        } catch (JsonIOException e) {
            assertEquals("Invalid EnumSet type: class java.util.EnumSet", e.getMessage());
        }

        assertEquals(15000, ((Fare) new AuthHelper(Fare.class.getConstructor(), 0).construct()).amount);
        try {
            // The constructor's exception is wrapped in a RuntimeException whose message names the
            // constructor and whose cause is the original exception.
            new AuthHelper(Thrower.class.getConstructor(), 0).construct();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Failed to invoke constructor '"));
            assertTrue(e.getMessage(), e.getMessage().endsWith("' with no args"));
            assertEquals("no fare", e.getCause().getMessage());
        }
    }

    public static final class Thrower {
        public Thrower() {
            throw new IllegalStateException("no fare");
        }
    }

    @Test
    public void signInMethodsAreSortedAndOnlyEnabledProvidersKept() throws Exception {
        FlowParams params = new FlowParams("app", Arrays.asList(new u3.c_2("password"), new u3.c_2("google.com"), new u3.c_2("emailLink")), false);
        AuthHelper sorter = new AuthHelper(params, 0);

        // facebook.com is not among the enabled providers, so it is dropped.
        Task sorted = (Task) sorter.then(Tasks.forResult(new SignInMethodsResult(Arrays.asList("password", "facebook.com", "google.com"))));
        // emailLink joins a password account; google.com goes first and the email link last.
        assertEquals(Arrays.asList("google.com", "password", "emailLink"), sorted.getResult());

        Task none = (Task) sorter.then(Tasks.forResult(new SignInMethodsResult(Arrays.asList("facebook.com"))));
        // When none of the account's methods is enabled, the task fails with an AuthUiException of
        // code 3.
        assertEquals(3, ((AuthUiException) none.getException()).code);
        // A null method list counts as empty and gives an empty result rather than an error.
        Task empty = (Task) sorter.then(Tasks.forResult(new SignInMethodsResult(null)));
        assertEquals(Arrays.asList(), empty.getResult());
    }
}

// Stand-in for Firebase's FirebaseApp: the apps of this process by name, each holding its components, made once on first request.
package app.util;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppInstance {
    public static final String DEFAULT_NAME = "[DEFAULT]";
    private static final Map<String, AppInstance> apps = new HashMap<>();

    public final Context context;
    public final String name;
    private final Map<Class<?>, Object> components = new HashMap<>();
    private final List<Runnable> lifecycleListeners = new ArrayList<>();
    /** The options the app was made with (FirebaseOptions); null for the default app. */
    public Object options;

    private AppInstance(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** The default app of this process (its application), made on the first call. */
    public static AppInstance initializeApp(Context context) {
        synchronized (apps) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) applicationContext = context;
            AppInstance app = apps.get(DEFAULT_NAME);
            // Firebase returns the existing default app, and gives null when no options are found
            // in resources. This replaces the default app when the application context differs,
            // and never returns null.
            if (app == null || app.context != applicationContext) {
                app = new AppInstance(applicationContext, DEFAULT_NAME);
                apps.put(DEFAULT_NAME, app);
            }
            return app;
        }
    }

    /** initializeApp(Context, FirebaseOptions, String): a new app under that name, which must be free. */
    public static AppInstance initialize(Context context, Object options, String name) {
        synchronized (apps) {
            if (apps.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            Context applicationContext = context.getApplicationContext();
            AppInstance app = new AppInstance(applicationContext == null ? context : applicationContext, name);
            app.options = options;
            apps.put(name, app);
            return app;
        }
    }

    /** getInstance(String): the app of that name, which must have been made. */
    public static AppInstance getNamed(String name) {
        synchronized (apps) {
            AppInstance app = apps.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    /**
     * The default app. Firebase makes it when the process starts (its init
     * provider); here it is made from the process's application on first use.
     */
    public static AppInstance getInstance() {
        return initializeApp(android.app.ActivityThread.currentApplication());
    }

    /** The app's component of that type, made with a constructor taking this app, or none. */
    public synchronized Object get(Class<?> type) {
        // No deleted check runs here, though FirebaseApp.get first calls checkNotDeleted.
        Object component = components.get(type);
        if (component == null) {
            try {
                try {
                    component = type.getConstructor(AppInstance.class).newInstance(this);
                } catch (NoSuchMethodException e) {
                    component = type.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component of type " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }

    public boolean isDataCollectionDefaultEnabled() {
        // Always true here, while Firebase reads its stored data-collection setting.
        return true;
    }

    /** checkNotDeleted(): the app is still the one registered under its name. */
    public void ensureActive() {
        synchronized (apps) {
            if (apps.get(name) != this) {
                throw new IllegalStateException("FirebaseApp was deleted");
            }
        }
    }

    /** addLifecycleEventListener(FirebaseAppLifecycleListener): hooks to run when the app is deleted. */
    public void addLifecycleListener(Runnable listener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(listener);
        }
    }

    /** FirebaseOptions: the settings an app is made with (only what the callers read). */
    public static final class Options {
        public String applicationId;
    }

    /** getPersistenceKey(): the app's name, URL-safe Base64, to keep per-app files apart. */
    public String persistenceKey() {
        // Only the name is encoded here, while Firebase also appends '+' and the encoded
        // application ID from its options.
        return Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}

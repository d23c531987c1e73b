/*
 * Gson type adapter factory that singles out anonymous and local inner classes that are not enums.
 * For those types create returns a DelegatingTypeAdapter with both skip flags set, so their JSON
 * values are skipped on read and written as null. For any other type it runs checkExclusions for
 * both directions and returns null, so Gson goes on to another factory. The shared INSTANCE has
 * empty exclusion lists, so its checks never throw.
 */
package app.core;

import com.google.common.util.concurrent.k0_2;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import util.Errors;

public final class AnonymousClassExcluder implements TypeAdapterFactory, Cloneable {
    public static final AnonymousClassExcluder INSTANCE;

    static {
        AnonymousClassExcluder anonymousClassExcluder = new AnonymousClassExcluder();
        anonymousClassExcluder.deserializeExclusions = Collections.EMPTY_LIST;
        anonymousClassExcluder.serializeExclusions = Collections.EMPTY_LIST;
        INSTANCE = anonymousClassExcluder;
    }

    /**
     * Throws whatever k0_2.h builds from the iterator as soon as the chosen list has any element;
     * an empty list returns normally.
     */
    public final void checkExclusions(boolean serialization) {
        Iterator it = (serialization ? this.serializeExclusions : this.deserializeExclusions).iterator();
        if (it.hasNext()) {
            throw k0_2.h(it);
        }
    }

    @Override
    public final Object clone() {
        try {
            return (AnonymousClassExcluder) super.clone();
        } catch (CloneNotSupportedException e) {
            Errors.fail(e);
            return null;
        }
    }

    @Override
    public final TypeAdapter create(Gson adapterContext, TypeToken typeKey) {
        // skipWrite starts true and is cleared only for types that are not anonymous or local, so
        // an anonymous class keeps both flags true and gets a skipping adapter.
        boolean skipWrite = true;
        boolean skipRead = isAnonymousOrLocal(typeKey.getRawType());
        if (!skipRead) {
            checkExclusions(true);
            skipWrite = false;
        }
        if (!skipRead) {
            checkExclusions(false);
            skipRead = false;
        }
        if (skipWrite || skipRead) {
            return new DelegatingTypeAdapter(this, skipRead, skipWrite, adapterContext, typeKey);
        }
        return null;
    }

    public List serializeExclusions;
    public List deserializeExclusions;

    // True for non-enum inner classes that are anonymous or local
    public static boolean isAnonymousOrLocal(Class<?> clazz) {
        return !Enum.class.isAssignableFrom(clazz) && (clazz.getModifiers() & Modifier.STATIC) == 0 && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }
}

package app.core;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

import json.Adapter;
import json.AdapterContext;
import json.AdapterFactory;

import stream.JsonInput;
import stream.SyntaxException;

import types.TypeKey;

import util.Errors;

/**
 * Serves types that a factory claimed but does not handle itself. The real adapter comes from the
 * next factory in the context and is looked up once, on first use, then kept in delegate.
 */
public final class DelegatingTypeAdapter extends Adapter {
    public final AdapterContext context;
    public final AnonymousClassExcluder factory;
    public final boolean nullValueOnly;
    public final TypeKey typeToken;
    public Adapter delegate;

    public DelegatingTypeAdapter(AnonymousClassExcluder anonymousClassExcluder, boolean skipRead, boolean skipWrite, AdapterContext adapterContext, TypeKey typeKey) {
        this.factory = anonymousClassExcluder;
        this.nullValueOnly = skipRead;
        this.context = adapterContext;
        this.typeToken = typeKey;
    }

    @Override
    public Object write(JsonInput reader) throws MalformedURLException, UnknownHostException, SyntaxException {
        // When nullValueOnly is set, the input value is skipped and null returned, and no delegate
        // is ever looked up.
        if (!this.nullValueOnly) {
            Adapter adapter = this.delegate;
            if (adapter == null) {
                AdapterContext adapterContext = this.context;
                List list = adapterContext.factories;
                // look for the next factory after this one
                Object skipPast = this.factory;
                // If this factory is not registered, the search starts after the fallback factory
                // instead.
                if (!list.contains(skipPast)) {
                    skipPast = adapterContext.fallbackFactory;
                }
                Iterator it = list.iterator();
                boolean found = false;
                while (true) {
                    boolean hasNext = it.hasNext();
                    TypeKey typeKey = this.typeToken;
                    if (!hasNext) {
                        // Reached when no later factory yields an adapter. Null is returned only
                        // if Errors.cannotHandle comes back.
                        Errors.cannotHandle(typeKey, "GSON cannot serialize ");
                        return null;
                    }
                    AdapterFactory candidate = (AdapterFactory) it.next();
                    if (!found) {
                        if (candidate == skipPast) {
                            found = true;
                        }
                    } else {
                        adapter = candidate.create(adapterContext, typeKey);
                        if (adapter != null) {
                            this.delegate = adapter;
                            break;
                        }
                    }
                }
            }
            return adapter.write(reader);
        }
        reader.skipValue();
        return null;
    }
}

package app.core;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Serves types that a factory claimed but does not handle itself. The real adapter comes from the
 * next factory in the context and is looked up once, on first use, then kept in delegate.
 */
public final class DelegatingTypeAdapter extends TypeAdapter {
    public final Gson context;
    public final AnonymousClassExcluder factory;
    public final boolean skipRead;
    public final boolean skipWrite;
    public final TypeToken typeToken;
    public TypeAdapter delegate;

    public DelegatingTypeAdapter(AnonymousClassExcluder anonymousClassExcluder, boolean skipRead, boolean skipWrite, Gson adapterContext, TypeToken typeKey) {
        this.factory = anonymousClassExcluder;
        this.skipRead = skipRead;
        this.skipWrite = skipWrite;
        this.context = adapterContext;
        this.typeToken = typeKey;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // When skipRead is set, the input value is skipped and null returned, and no delegate
        // is ever looked up.
        if (!this.skipRead) {
            TypeAdapter adapter = this.delegate;
            if (adapter == null) {
                // The next factory after this one; if this factory is not registered, the search
                // starts after Gson's @JsonAdapter factory. None: "GSON cannot serialize ...".
                adapter = this.context.getDelegateAdapter(this.factory, this.typeToken);
                this.delegate = adapter;
            }
            return adapter.read(reader);
        }
        reader.skipValue();
        return null;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // A skipped type is written as null; any other goes to the delegate that read uses.
        if (this.skipWrite) {
            writer.nullValue();
            return;
        }
        if (this.delegate == null) {
            this.delegate = this.context.getDelegateAdapter(this.factory, this.typeToken);
        }
        this.delegate.write(writer, value);
    }
}

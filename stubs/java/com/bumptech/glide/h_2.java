// Stand-in for Glide's Registry: what is registered, in order (a append model loader, b/c encoders, d decoder in a bucket, h rewinder, i transcoder).
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

import headers.HeaderParserList;

public final class h_2 {
    public final HeaderParserList g = new HeaderParserList();
    public final List<Object[]> modelLoaders = new ArrayList<>();
    public final List<Object[]> encoders = new ArrayList<>();
    public final List<Object[]> resourceEncoders = new ArrayList<>();
    public final List<Object[]> decoders = new ArrayList<>();
    public final List<Object> rewinders = new ArrayList<>();
    public final List<Object[]> transcoders = new ArrayList<>();

    public void a(Class modelClass, Class dataClass, Object factory) {
        modelLoaders.add(new Object[] {modelClass, dataClass, factory});
    }

    public void b(Class dataClass, Object encoder) {
        encoders.add(new Object[] {dataClass, encoder});
    }

    public void c(Class resourceClass, Object encoder) {
        resourceEncoders.add(new Object[] {resourceClass, encoder});
    }

    public void d(String bucket, Class dataClass, Class resourceClass, Object decoder) {
        decoders.add(new Object[] {bucket, dataClass, resourceClass, decoder});
    }

    public void h(Object rewinderFactory) {
        rewinders.add(rewinderFactory);
    }

    public void i(Class resourceClass, Class transcodeClass, Object transcoder) {
        transcoders.add(new Object[] {resourceClass, transcodeClass, transcoder});
    }

    /** The header parsers registered so far. */
    public ArrayList e() {
        // Gives an empty list when no parser is registered, while Glide's
        // Registry.getImageHeaderParsers throws NoImageHeaderParserException.
        synchronized (g) {
            return new ArrayList(g.parsers);
        }
    }
}

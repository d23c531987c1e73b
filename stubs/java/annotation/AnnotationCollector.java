// Stand-in for an R8-merged callback class: kind 15 is Firebase Realtime Database's auth token listener of a repo; the GoogleApiManager sign-out callback kind carries the API connection as its payload.
package annotation;

import tokens.TokenSource;

public final class AnnotationCollector implements TokenSource.Listener {
    public final Object payload;

    public AnnotationCollector(Object payload, int kind) {
        this.payload = payload;
    }
}

/*
 * Checks the Gson factory that returns an adapter writing and reading null for anonymous and local
 * classes and returns null for everything else, leaving those types to Gson's later factories. The
 * second test wraps the same factory in DelegatingTypeAdapter, which looks up the next factory's
 * adapter on first use and keeps it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.Comparator;

import org.junit.Test;

/** L5: the Gson excluder skips anonymous and local classes; its delegating adapter serves the rest. */
public class AnonymousClassExcluderTest {
    static final class Fare {
        int amount;
    }

    private final Gson gson = new Gson();

    @Test
    public void anonymousAndLocalTypesReadAndWriteAsNullOthersAreLeftToOtherFactories() throws Exception {
        class Local {
            int amount;
        }
        Comparator<String> anonymous = new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return 0;
            }
        };
        // A static nested class is neither anonymous nor local, so the factory declines it.
        assertNull(AnonymousClassExcluder.INSTANCE.create(gson, TypeToken.get(Fare.class)));
        // An enum type is declined too.
        assertNull(AnonymousClassExcluder.INSTANCE.create(gson, TypeToken.get(Thread.State.class)));

        TypeAdapter local = AnonymousClassExcluder.INSTANCE.create(gson, TypeToken.get(Local.class));
        // The first element is a nested object, so skipping it must consume the inner object and
        // array as well.
        JsonReader reader = new JsonReader(new StringReader("[{\"amount\": {\"deep\": [1, 2]}}, 7]"));
        reader.beginArray();
        assertNull(local.read(reader));
        // The skipped value is consumed whole, so the next element follows.
        assertEquals(7, reader.nextInt());
        // Writing an instance of a local class produces the JSON literal null.
        assertEquals("null", local.toJson(new Local()));
        assertEquals("null", AnonymousClassExcluder.INSTANCE.create(gson, TypeToken.get(anonymous.getClass())).toJson(anonymous));
    }

    @Test
    public void theDelegatingAdapterUsesTheNextFactoryOnceFound() throws Exception {
        DelegatingTypeAdapter adapter = new DelegatingTypeAdapter(AnonymousClassExcluder.INSTANCE, false, false, gson, TypeToken.get(Fare.class));

        Fare fare = (Fare) adapter.fromJson("{\"amount\": 15000}");
        assertEquals(15000, fare.amount);
        // The adapter found while reading is kept in the delegate field.
        TypeAdapter found = adapter.delegate;
        assertEquals("{\"amount\":15000}", adapter.toJson(fare));
        // Writing reuses the same adapter instead of looking it up again.
        assertSame(found, adapter.delegate);
    }
}

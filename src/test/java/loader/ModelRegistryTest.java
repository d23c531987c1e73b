/*
 * Checks how the registry chooses loader entries by model and data type and builds loaders from
 * their factories. Entries are added straight to its entries list. build answers with the one
 * matching loader, a ResourceLoader wrapping several, or an exception when none match. While a
 * factory runs, its entry is marked in inProgress, so a factory that asks for its own types gets
 * the empty loader.
 */
package loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** L3: the model-loader registry builds the loaders whose entries accept the model and data types. */
public class ModelRegistryTest {
    /**
     * This same pool must reach a built multi-loader as its helper.
     */
    private final Pools.Pool pool = new Pools.SimplePool(2);
    private final ModelRegistry registry = new ModelRegistry(pool);

    @Test
    public void buildGivesTheOneMatchSeveralAsOneMultiLoaderAndNoneFails() {
        ModelLoader fileLoader = new ModelLoader() {};
        ModelLoader charsLoader = new ModelLoader() {};
        ModelLoader stringLoader = new ModelLoader() {};
        registry.entries.add(new ModelLoaderEntry(File.class, InputStream.class, r -> fileLoader));
        registry.entries.add(new ModelLoaderEntry(CharSequence.class, InputStream.class, r -> charsLoader));
        registry.entries.add(new ModelLoaderEntry(String.class, InputStream.class, r -> stringLoader));

        assertSame(fileLoader, registry.build(File.class, InputStream.class));
        // String matches both the CharSequence and the String entries, in the order they were
        // added, so the two are combined with kind 2.
        ResourceLoader multi = (ResourceLoader) registry.build(String.class, InputStream.class);
        assertEquals(2, multi.kind);
        assertEquals(Arrays.asList(charsLoader, stringLoader), multi.source);
        assertSame(pool, multi.helper);
        // Two entries with the same data class list InputStream once.
        assertEquals(Collections.singletonList(InputStream.class), registry.getDataClasses(String.class));

        try {
            registry.build(Integer.class, InputStream.class);
            fail();
        } catch (Registry.NoModelLoaderAvailableException e) {
            // The exception names the model class that had no entry.
            assertTrue(e.getMessage(), e.getMessage().contains("java.lang.Integer"));
        }
    }

    @Test
    public void anEntryBeingBuiltIsSkippedAndAFailedBuildLeavesNoneMarked() {
        ModelLoader outer = new ModelLoader() {};
        ModelLoader[] nested = new ModelLoader[1];
        boolean[] broken = {true};
        registry.entries.add(new ModelLoaderEntry(String.class, InputStream.class, r -> {
            // A factory that asks the registry for its own types while it is being built.
            nested[0] = r.build(String.class, InputStream.class);
            if (broken[0]) {
                throw new IllegalStateException("factory failed");
            }
            return outer;
        }));

        try {
            registry.build(String.class, InputStream.class);
            fail();
        } catch (IllegalStateException expected) {
        }
        // A throwing factory must still unmark its entry, or the later build would skip it as if
        // it were still being built.
        assertTrue(registry.inProgress.isEmpty());
        broken[0] = false;
        assertSame(outer, registry.build(String.class, InputStream.class));
        // The nested call found the entry being built and got the empty loader instead of
        // recursing.
        assertSame(ModelRegistry.emptyLoader, nested[0]);
    }
}

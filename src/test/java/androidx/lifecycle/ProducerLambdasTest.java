/*
 * Calls ProducerLambda's invoke directly with each kind on plain inputs and checks returned
 * values, thrown messages and effects on shared state. One test also runs TaskDispatcher's cleaner
 * on a real thread. ActiveFiles.paths is static, so it is shared across tests.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import annotations.RetentionKind;
import cache.ReferenceTracker;
import common.StandardNames;
import constants.EnumValue;
import filestore.ActiveFiles;
import javaannotations.JavaAnnotationNames;
import javaannotations.RetentionAnnotation;
import javastructure.EnumArgument;
import jvm.BuiltInsSettings;
import jvm.JvmBuiltIns;
import rendering.RendererImpl;
import rendering.RendererOptions;
import runtime.FileProducer;
import settings.MigrationSettings;
import settings.ReportLevel;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import org.junit.Test;

/** The merged Function0 lambdas of ProducerLambda whose work needs no kotlin-reflect model, and TaskDispatcher's reference cleaner. */
public class ProducerLambdasTest {

    @Test
    public void preferencesFileMustEndInPreferencesPb() {
        File file = new File("data/settings.preferences_pb");
        // Kind 8 accepts a name ending in .preferences_pb and returns its absolute form.
        assertEquals(file.getAbsoluteFile(), new ProducerLambda((FileProducer) () -> file, 8).invoke());

        // Both names are refused: the first has the wrong extension, and the second has no dot, so
        // preferences_pb is its whole name rather than an extension.
        for (String name : new String[] {"data/settings.json", "data/preferences_pb"}) {
            try {
                new ProducerLambda((FileProducer) () -> new File(name), 8).invoke();
                fail(name);
            } catch (IllegalStateException e) {
                assertTrue(e.getMessage(), e.getMessage().endsWith("required extension for Preferences file: preferences_pb"));
            }
        }

        // Kind 1 lets go of a file in use.
        ActiveFiles.paths.add(file.getAbsolutePath());
        // The path is added first so that its removal shows kind 1 acted; the comparison uses the
        // absolute path, which is the form kind 1 removes.
        new ProducerLambda(file, 1).invoke();
        assertFalse(ActiveFiles.paths.contains(file.getAbsolutePath()));
    }

    @Test
    public void settingsAreComputedOnceAndDescribed() {
        JvmBuiltIns builtIns = new JvmBuiltIns();
        BuiltInsSettings settings = new BuiltInsSettings("module", true);
        // Kind 9 runs the stored computation once, returns its result and nulls the field, so a
        // second call finds nothing and throws.
        builtIns.settingsComputation = () -> settings;
        assertSame(settings, new ProducerLambda(builtIns, 9).invoke());
        assertNull(builtIns.settingsComputation);
        try {
            new ProducerLambda(builtIns, 9).invoke();
            fail("second computation");
        } catch (IllegalStateException e) {
            assertEquals("JvmBuiltins instance has not been initialized properly", e.getMessage());
        }

        // A LinkedHashMap fixes the order of user entries, because the description lists them in
        // iteration order after the global level and the under-migration level.
        Map<String, ReportLevel> user = new LinkedHashMap<>();
        user.put("org.example.Nullable", ReportLevel.IGNORE);
        // STRICT, WARN and one IGNORE entry give strict, under-migration:warn and
        // @org.example.Nullable:ignore.
        Object description = new ProducerLambda(new MigrationSettings(ReportLevel.STRICT, ReportLevel.WARN, user), 20).invoke();
        assertArrayEquals(new String[] {"strict", "under-migration:warn", "@org.example.Nullable:ignore"}, (Object[]) description);
        // A null under-migration level and no user entries leave only the global level.
        description = new ProducerLambda(new MigrationSettings(ReportLevel.WARN, null, Collections.emptyMap()), 20).invoke();
        assertArrayEquals(new String[] {"warn"}, (Object[]) description);
    }

    @Test
    public void rendererOptionsAreCopiedLockedWithEnhancedNamesExcluded() {
        RendererOptions options = new RendererOptions();
        FqName own = new FqName("org.example.Hidden");
        options.setExcludedAnnotations(Collections.singleton(own));

        // Kind 11 returns a renderer built on a locked copy of the options, with the two enhanced
        // annotation names added to the excluded set.
        RendererImpl copy = (RendererImpl) new ProducerLambda(new RendererImpl(options), 11).invoke();

        assertTrue(copy.options != options && copy.options.locked);
        assertEquals(new HashSet<>(Arrays.asList(own, StandardNames.enhancedNullability, StandardNames.enhancedMutability)),
                copy.options.getExcludedAnnotations());
        // The original options stay unlocked and keep only their own exclusion, so building the
        // copy never writes back to them.
        assertFalse(options.locked);
        assertEquals(Collections.singleton(own), options.getExcludedAnnotations());
    }

    @Test
    public void javaRetentionMapsToKotlinRetention() {
        EnumArgument runtime = () -> () -> "CLASS";
        // Java's CLASS retention maps to Kotlin's BINARY, stored under retentionKey as an enum
        // value of AnnotationRetention.
        Map<?, ?> mapped = (Map<?, ?>) new ProducerLambda((RetentionAnnotation) () -> runtime, 21).invoke();
        EnumValue value = (EnumValue) mapped.get(JavaAnnotationNames.retentionKey);
        assertEquals(RetentionKind.BINARY.name(), value.enumEntryName.asString());
        assertEquals("kotlin/annotation/AnnotationRetention", value.enumClassId.asString());

        // An unknown entry or an argument that is no enum gives no arguments.
        EnumArgument unknown = () -> () -> "SOMETIMES";
        assertTrue(((Map<?, ?>) new ProducerLambda((RetentionAnnotation) () -> unknown, 21).invoke()).isEmpty());
        // RUNTIME is passed as a bare string rather than as an EnumArgument, so even a known entry
        // name yields nothing.
        assertTrue(((Map<?, ?>) new ProducerLambda((RetentionAnnotation) () -> "RUNTIME", 21).invoke()).isEmpty());
    }

    @Test
    public void theReferenceCleanerEndsWhenItsThreadIsInterrupted() throws InterruptedException {
        Thread cleaner = new Thread(new TaskDispatcher(new ReferenceTracker(), 24));
        // The thread is a daemon, so a loop that never ends cannot keep the test JVM alive.
        cleaner.setDaemon(true);
        cleaner.start();
        cleaner.interrupt();
        // The join waits at most two seconds; if the interrupt did not end the loop, isAlive stays
        // true and the test fails.
        cleaner.join(2000);
        assertFalse(cleaner.isAlive());
    }
}

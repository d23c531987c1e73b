/*
 * Checks ReflectUtils, a set of static helpers that each stand alone, under Robolectric so that
 * the Android types they take (Bundle, Rect, BackEvent) are real. Each test feeds one helper known
 * input and asserts its output. The inputs are Kotlin headers read from compiled classes, the
 * built-ins resource and a hand-written newer-version stream, Bundles copied between map states,
 * task completion from a Status, enum choice from qualifier sets, and small conversions. The tests
 * share no state, so their order does not matter.
 */
package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Rect;
import android.os.Bundle;
import android.window.BackEvent;

import builtinpackages.BuiltinsPackageFragment;
import descriptors.ModuleNode;
import header.HeaderKind;
import navigation.BackEventData;
import reflectclasses.ReflectClass;
import storage.ModuleContext;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectUtilsTest {

    @Test
    public void readsTheKotlinHeaderOfAClass() {
        // Pair is a Kotlin class, so loadClassAnnotations finds its metadata and returns it
        // together with the class it was read from. The header has non-empty data and strings
        // arrays, no incompatible data, and a metadata version whose first part is 2.
        ReflectClass pair = ReflectUtils.loadClassAnnotations(Pair.class);
        assertSame(Pair.class, pair.klass);
        assertEquals(HeaderKind.CLASS, pair.classHeader.kind);
        assertTrue(pair.classHeader.data.length > 0);
        assertTrue(pair.classHeader.strings.length > 0);
        assertNull(pair.classHeader.incompatibleData);
        assertEquals(2, pair.classHeader.metadataVersion.toArray()[0]);

        // CollectionsKt is the facade of a Kotlin multifile class, so its header kind differs from
        // that of an ordinary class.
        assertEquals(HeaderKind.MULTIFILE_CLASS, ReflectUtils.loadClassAnnotations(kotlin.collections.CollectionsKt.class).classHeader.kind);
        // A Java class has no Kotlin header.
        assertNull(ReflectUtils.loadClassAnnotations(String.class));
    }

    @Test
    public void readsBuiltInsOfASupportedVersionOnly() throws Exception {
        ClassId name = ClassId.topLevel(new FqName("kotlin.Any"));
        // The anonymous ModuleContext and ModuleNode add nothing of their own; the assertions look
        // only at the parsed proto and its version.
        ModuleContext storage = new ModuleContext() {
        };
        ModuleNode module = new ModuleNode() {
        };
        // The Kotlin standard library ships its built-in declarations as this resource, so it is a
        // stream in the supported format. The try-with-resources closes it after parsing.
        try (InputStream stream = kotlin.Unit.class.getClassLoader().getResourceAsStream("kotlin/kotlin.kotlin_builtins")) {
            BuiltinsPackageFragment fragment = ReflectUtils.readBuiltinsPackage(name, storage, module, stream);
            assertTrue(fragment.proto.isInitialized());
            assertEquals(1, fragment.version.getMajor());
        }

        // Version 2.0: a newer major than the reader's.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The three ints after the first one make up the version 2.0.0 that the error reports; its
        // major 2 is above the expected 1.
        out.writeInt(3);
        out.writeInt(2);
        out.writeInt(0);
        out.writeInt(0);
        try {
            ReflectUtils.readBuiltinsPackage(name, storage, module, new ByteArrayInputStream(bytes.toByteArray()));
            fail("newer format accepted");
        } catch (UnsupportedOperationException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Kotlin built-in definition format version is not supported: expected 1."));
            assertTrue(e.getMessage(), e.getMessage().contains("actual 2.0.0"));
        }
    }

    @Test
    public void copiesOnlyTheMapStateEntries() {
        Bundle source = new Bundle();
        // Parcelables go in and come out only through the map-state helpers, so the assertions
        // never depend on how they sit inside the Bundle.
        ReflectUtils.putMapStateParcelable(source, "camera", new Rect(1, 2, 3, 4));
        source.putString("position", "top");
        source.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", true);
        source.putString("other", "not copied");
        Bundle target = new Bundle();
        ReflectUtils.putMapStateParcelable(target, "MapOptions", new Rect(9, 9, 9, 9));

        // Only the map-state keys move, here camera, position and the low-bit ambient flag, while
        // other stays behind.
        ReflectUtils.copyMapOptions(source, target);

        assertEquals(new Rect(1, 2, 3, 4), ReflectUtils.getMapStateParcelable(target, "camera"));
        // A key the source lacks leaves the target's entry alone.
        assertEquals(new Rect(9, 9, 9, 9), ReflectUtils.getMapStateParcelable(target, "MapOptions"));
        assertEquals("top", target.getString("position"));
        assertTrue(target.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT"));
        assertFalse(target.containsKey("other"));
        // A missing key reads as null rather than throwing.
        assertNull(ReflectUtils.getMapStateParcelable(new Bundle(), "camera"));
    }

    @Test
    public void setsTheResultOrTheStatusException() {
        TaskCompletionSource<Object> success = new TaskCompletionSource<>();
        // With a successful Status the given value becomes the task's result.
        ReflectUtils.setResultOrException(Status.RESULT_SUCCESS, "done", success);
        assertEquals("done", success.getTask().getResult());

        TaskCompletionSource<Object> failure = new TaskCompletionSource<>();
        // With a failing Status the value is dropped, and the task fails with an ApiException
        // carrying the status code.
        ReflectUtils.setResultOrException(new Status(CommonStatusCodes.TIMEOUT), "ignored", failure);
        assertEquals(CommonStatusCodes.TIMEOUT, ((ApiException) failure.getTask().getException()).getStatusCode());
    }

    @Test
    public void picksTheQualifierEveryoneAgreesOn() {
        Set<Object> onlySource = Collections.singleton(RetentionPolicy.SOURCE);
        // Invariant: the own qualifier joins the set, and only a single agreed value survives.
        assertEquals(RetentionPolicy.SOURCE, ReflectUtils.pickEnum(onlySource, RetentionPolicy.SOURCE, RetentionPolicy.RUNTIME, RetentionPolicy.SOURCE, false));
        // Trace: own RUNTIME joins {SOURCE} to give two values with no single agreed one, so the
        // result is null.
        assertNull(ReflectUtils.pickEnum(onlySource, RetentionPolicy.SOURCE, RetentionPolicy.RUNTIME, RetentionPolicy.RUNTIME, false));
        // A null own adds nothing, so SOURCE stands alone; with an empty set as well, nothing is
        // left and the result is null.
        assertEquals(RetentionPolicy.SOURCE, ReflectUtils.pickEnum(onlySource, RetentionPolicy.SOURCE, RetentionPolicy.RUNTIME, null, false));
        assertNull(ReflectUtils.pickEnum(Collections.emptySet(), RetentionPolicy.SOURCE, RetentionPolicy.RUNTIME, null, false));

        // Covariant: low wins over high, and an own qualifier replaces it unless low meets own == high.
        Set<Object> both = new HashSet<>(Arrays.asList(RetentionPolicy.SOURCE, RetentionPolicy.RUNTIME));
        // Low and high are both present and there is no own value, so low SOURCE is picked.
        assertEquals(RetentionPolicy.SOURCE, ReflectUtils.pickEnum(both, RetentionPolicy.SOURCE, RetentionPolicy.RUNTIME, null, true));
        // Low SOURCE is present and own equals high RUNTIME, so nothing is picked.
        assertNull(ReflectUtils.pickEnum(both, RetentionPolicy.SOURCE, RetentionPolicy.RUNTIME, RetentionPolicy.RUNTIME, true));
        assertEquals(RetentionPolicy.CLASS, ReflectUtils.pickEnum(both, RetentionPolicy.SOURCE, RetentionPolicy.RUNTIME, RetentionPolicy.CLASS, true));
    }

    @Test
    public void smallHelpers() {
        // Each byte becomes two lowercase hex digits of its unsigned value: 0x0a keeps its leading
        // zero and -1 becomes ff.
        assertEquals("0aff7f", ReflectUtils.toHexString(new byte[] {0x0a, -1, 127}));
        assertTrue(ReflectUtils.equalsIgnoreCase('a', 'A', true));
        assertFalse(ReflectUtils.equalsIgnoreCase('a', 'A', false));
        assertTrue(ReflectUtils.isValidUtf8Byte((byte) 0x41));
        // 0xBF has the 10xxxxxx form of a UTF-8 continuation byte and is refused, while 0xC0 is
        // accepted.
        assertFalse(ReflectUtils.isValidUtf8Byte((byte) 0xBF));
        assertTrue(ReflectUtils.isValidUtf8Byte((byte) 0xC0));
        // Each int widens to a long with its sign kept; input that is not an int array gives null.
        assertArrayEquals(new long[] {1L, -2L}, ReflectUtils.toLongArray(new int[] {1, -2}));
        assertNull(ReflectUtils.toLongArray("text"));
        // Swipe edge, progress and touch point are copied as they are, and this event is expected
        // to give a frame time of 0.
        BackEventData back = ReflectUtils.fromBackEvent(new BackEvent(12f, 340f, 0.25f, BackEvent.EDGE_RIGHT));
        assertEquals(BackEvent.EDGE_RIGHT, back.swipeEdge);
        assertEquals(0.25f, back.progress, 0f);
        assertEquals(12f, back.touchX, 0f);
        assertEquals(340f, back.touchY, 0f);
        assertEquals(0L, back.frameTimeMillis);
        try {
            // A null value throws NullPointerException carrying the given message unchanged.
            ReflectUtils.requireNonNull(null, "value is null");
            fail("null accepted");
        } catch (NullPointerException e) {
            assertEquals("value is null", e.getMessage());
        }
    }
}

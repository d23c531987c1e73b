/*
 * Reads typed fields from a parcel laid out as a header int followed by a payload whose size comes
 * from the header, and also holds unrelated top-level helpers: card shadow padding, lenient string
 * formatting, trace gating, instant-app detection, Kotlin-to-JVM type mapping, query flattening
 * and step alignment. Every parcel reader first calls readFieldSize, which may consume one more
 * int, then either checks a fixed size or reads a variable payload and moves the position to
 * payload start plus size so the next header lines up. readObjectHeader returns the end position
 * that enforceNoOverread later compares against. isInstantApp and isTraceEnabled keep cached
 * results in the top-level vars declared here.
 */
@file:JvmName("ParcelReader")

package app.net

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.util.Log
import android.view.Display
import androidx.cardview.widget.CardView
import androidx.fragment.app.a0_2
import annotations.AnnotationDescriptor
import annotations.Annotations
import app.auth.signin.ErrorThrower
import app.cache.keys.ClassId
import app.cache.keys.ClassRegistry
import app.collections.readonly.ArrayUtils2
import app.collections.readonly.CollectionSize
import app.registry.ErrorClasses
import boxing.TypeBoxing
import builtins.BuiltIns
import builtins.FunctionTypes
import builtins.StandardNames
import builtins.SuspendFunctionTypes
import card.RoundRectBackground
import card.ShadowDrawable
import com.google.common.util.concurrent.k0_2
import core.Strategy
import descriptorimpl.ClassDescriptor
import descriptorimpl.PackageFragmentImpl
import descriptorimpl.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import descriptors.PackageFragment
import descriptors.TypeParameter
import display.RoundedCornerInfo
import checks.Failures
import functionkinds.SuspendFunction
import functions.GenericTypeWriter
import javamapping.JavaToKotlinClassMap
import javamapping.PlatformMutabilityMapping
import jvmprimitives.JvmClassName
import jvmprimitives.JvmPrimitiveType
import jvmtype.JvmType
import jvmtype.JvmTypes
import jvmtype.ObjectJvmType
import jvmtype.TypeMappingMode
import com.google.android.gms.common.util.PlatformVersion
import resolveutil.DescriptorNames
import resolveutil.InlineClassHelper
import result.Failure
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import shared.CardDelegate
import shared.JvmAnnotationNames
import strategies.AlternateStrategy
import strategies.DefaultStrategy
import text.NumberFormatter
import tracing.TraceApi29
import typeconfig.NoOpTypeWriter
import types.IntersectionTypeConstructor
import types.KotlinType
import types.KotlinTypeFactory
import types.TypeAttributes
import types.TypeConstructor
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import typeutil.TypeSystem
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.BigInteger
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.ceil

/**
 * Application context for which instantAppCache was computed; isInstantApp reuses the cached flag
 * only when the caller's application context is this same object.
 */
@JvmField
var appContext: Context? = null
/**
 * Cached instant-app result; null means not yet computed, and it is cleared before each
 * recomputation.
 */
@JvmField
var instantAppCache: Boolean? = null

/**
 * A zero size means the field was written as absent and yields null; any other size must be
 * exactly 8 or checkExpectedSize throws a ParseException.
 */
fun readDoubleOrNull(header: Int, parcel: Parcel): Double? {
    val fieldSize = readFieldSize(header, parcel)
    if (fieldSize == 0) return null
    parcel.checkExpectedSize(fieldSize, 8)
    return parcel.readDouble()
}

/**
 * Unlike readDoubleOrNull there is no null case, so a size of 0 also throws because it differs
 * from 8.
 */
fun readDouble(header: Int, parcel: Parcel): Double {
    parcel.validateFieldSize(header, 8)
    return parcel.readDouble()
}

/**
 * Same pattern as readDoubleOrNull with a 4-byte payload: size 0 gives null, size 4 reads,
 * anything else throws.
 */
fun readFloatOrNull(header: Int, parcel: Parcel): Float? {
    val fieldSize = readFieldSize(header, parcel)
    if (fieldSize == 0) return null
    parcel.checkExpectedSize(fieldSize, 4)
    return parcel.readFloat()
}

fun readFloat(header: Int, parcel: Parcel): Float {
    parcel.validateFieldSize(header, 4)
    return parcel.readFloat()
}

/**
 * The position is taken after readFieldSize, so an extended-size header's extra int is already
 * consumed and the jump below is measured from the payload start, whatever readStrongBinder itself
 * consumed.
 */
fun readBinder(header: Int, parcel: Parcel): IBinder? {
    val fieldSize = readFieldSize(header, parcel)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) return null
    val binder = parcel.readStrongBinder()
    parcel.setDataPosition(dataPosition + fieldSize)
    return binder
}

/**
 * Size 0 gives null, size 4 reads the int, any other size throws.
 */
fun readIntOrNull(header: Int, parcel: Parcel): Int? {
    val fieldSize = readFieldSize(header, parcel)
    if (fieldSize == 0) return null
    parcel.checkExpectedSize(fieldSize, 4)
    return parcel.readInt()
}

fun readInt(header: Int, parcel: Parcel): Int {
    parcel.validateFieldSize(header, 4)
    return parcel.readInt()
}

/**
 * Size 0 gives null, size 8 reads the long, any other size throws.
 */
fun readLongOrNull(header: Int, parcel: Parcel): Long? {
    val fieldSize = readFieldSize(header, parcel)
    if (fieldSize == 0) return null
    parcel.checkExpectedSize(fieldSize, 8)
    return parcel.readLong()
}

fun readLong(header: Int, parcel: Parcel): Long {
    parcel.validateFieldSize(header, 8)
    return parcel.readLong()
}

// A header whose upper half is 0xffff keeps the field size in the following int.
fun readFieldSize(header: Int, parcel: Parcel): Int {
    // Example: header 0x00100003 has upper half 0x0010, so the size is 16 with no extra read;
    // header 0xffff0003 masks to 0xffff0000, so the size is the next int in the parcel. The short
    // form therefore holds sizes below 0xffff only.
    return if ((header and -0x10000) != -0x10000) {
        (header shr 16) and 0xffff
    } else {
        parcel.readInt()
    }
}

/**
 * The card background's padding field takes the elevation value; bounds are recomputed and a
 * redraw requested only when that value or either card flag changed, then the shadow insets are
 * applied to the card.
 */
fun CardDelegate.updateElevation(value: Float) {
    val background = cardBackground as RoundRectBackground
    val cardView = this.cardView as CardView
    val useCompatPadding = cardView.useCompatPadding
    val preventCornerOverlap = cardView.preventCornerOverlap
    if (
        value != background.padding
        || background.insetForPadding != useCompatPadding
        || background.insetForRadius != preventCornerOverlap
    ) {
        background.padding = value
        background.insetForPadding = useCompatPadding
        background.insetForRadius = preventCornerOverlap
        background.updateBounds(null)
        background.invalidateSelf()
    }
    // Without compat padding the card gets no shadow inset at all, whatever the elevation.
    if (!cardView.useCompatPadding) {
        setShadowPadding(0, 0, 0, 0)
        return
    }
    // Reads back from the background so the values just stored, not the argument, drive the inset
    // arithmetic.
    val currentBackground = cardBackground as RoundRectBackground
    val padding = currentBackground.padding
    val radius = currentBackground.radius
    val horizontalPadding: Float
    if (cardView.preventCornerOverlap) {
        // With corner-overlap prevention, a (1 - cos45) share of the corner radius is added so
        // content stays clear of the rounded corner.
        horizontalPadding = ((1.0 - ShadowDrawable.cos45) * radius + padding).toFloat()
    } else {
        horizontalPadding = padding
    }
    // Insets are rounded up to whole pixels; for example padding 10 without overlap prevention
    // gives left 10 and top ceil(15) = 15.
    val left = ceil(horizontalPadding.toDouble()).toInt()
    // The vertical inset uses 1.5 times the padding, so top and bottom are larger than left and
    // right for the same elevation.
    val verticalPadding = if (cardView.preventCornerOverlap) {
        ((1.0 - ShadowDrawable.cos45) * radius + padding * 1.5f).toFloat()
    } else {
        padding * 1.5f
    }
    val top = ceil(verticalPadding.toDouble()).toInt()
    setShadowPadding(left, top, left, top)
}

/**
 * Skips a field of any type using only its size; readFieldSize runs before dataPosition is read,
 * so an extended-size int is not counted twice.
 */
fun skipField(header: Int, parcel: Parcel) {
    val fieldSize = readFieldSize(header, parcel)
    parcel.setDataPosition(parcel.dataPosition() + fieldSize)
}

/**
 * Rethrows the exception held by a Failure; any other value, null included, returns normally.
 */
fun Any?.throwOnFailure() {
    if (this is Failure) {
        throw exception
    }
}

/**
 * Reads the header and its size before checking the low 16 bits, so a bad header has already
 * consumed the size int when the exception is thrown. Returns the absolute end position of the
 * object's fields, which callers pass to enforceNoOverread.
 */
fun Parcel.readObjectHeader(): Int {
    val header = readInt()
    val size = readFieldSize(header, this)
    val start = dataPosition()
    if (header and 0xffff != 0x4f45) {
        throw ParseException("Expected object header. Got 0x${Integer.toHexString(header)}", this)
    }
    // Example: start 100 and size 40 give end 140; with dataSize 120 this throws because the
    // object would extend past the parcel.
    val end = start + size
    // A size that wraps Int past its maximum makes end smaller than start. An end beyond dataSize
    // would read past the parcel.
    if (end < start || end > dataSize()) {
        throw ParseException("Size read is invalid start=$start end=$end", this)
    }
    return end
}

/**
 * When the receiver is false, throws an a0_2 whose message is lenientFormat of the template with
 * arguments; a null message then fails on the non-null assertion instead.
 */
fun Boolean.requireArgument(message: String?, arguments: Any?) {
    if (!this) {
        throw a0_2(lenientFormat(message!!, arguments))
    }
}

/**
 * Used by the non-null readers: reads the size from the header and throws a ParseException with
 * the size in decimal and hex unless it equals the expected size.
 */
fun Parcel.validateFieldSize(
    header: Int,
    size: Int
) {
    val fieldSize = readFieldSize(header, this)
    if (fieldSize == size) return
    throw ParseException("Expected size $size got $fieldSize (0x${Integer.toHexString(fieldSize)})", this)
}

/**
 * Used by the nullable readers after they have read the size and ruled out zero, so the size is
 * not read twice.
 */
fun Parcel.checkExpectedSize(
    fieldSize: Int,
    expectedSize: Int
) {
    if (fieldSize == expectedSize) return
    throw ParseException("Expected size $expectedSize got $fieldSize (0x${Integer.toHexString(fieldSize)})", this)
}

/**
 * Each %s in the template is replaced, in order, by the next argument's string form; leftover %s
 * stay literal and surplus arguments are appended in brackets. Example: ("a %s b %s", 1) gives "a
 * 1 b %s", and ("x %s", 1, 2) gives "x 1 [2]".
 */
@Suppress("UNCHECKED_CAST")
fun lenientFormat(template: String, vararg args: Any?): String {
    // The argument array is overwritten in place with string forms; a null entry becomes "null".
    val values = args as Array<Any?>
    for (i in values.indices) {
        values[i] = values[i]?.let {
            try {
                // A toString that throws is replaced by a marker naming the class, identity hash
                // and exception type, and the failure is logged at WARNING.
                it.toString()
            } catch (e: Exception) {
                val id = it.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(it))
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for $id", e
                )

                "<$id threw ${e::class.java.name}>"
            }
        } ?: "null"
    }

    // Reserves about 16 characters per argument on top of the template length.
    val builder = StringBuilder(template.length + (16 * values.size))
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        // Each search starts after the previous placeholder, so substituted text is never scanned
        // for %s again.
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i++])
        templateStart = placeholderStart + 2
    }
    // Copies the template tail after the last substituted placeholder, including any %s left
    // unmatched.
    builder.append(template, templateStart, template.length)

    // Arguments without a placeholder are kept rather than dropped: they follow the text as " [a,
    // b]".
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}

fun String.beginTrace() {
    // Section names longer than 127 characters are cut to 127, the limit Trace.beginSection
    // accepts.
    Trace.beginSection(if (length > 127) substring(0, 127) else this)
}

/**
 * Builds the JVM internal name of a class: package segments joined by '/', nested classes appended
 * after '$'. Example: class Inner inside Outer in package a.b gives "a/b/Outer$Inner"; in the root
 * package a top-level class gives its bare name. Null or special names are replaced by
 * ClassRegistry.noNameProvided.
 */
fun ClassDescriptor.buildInternalName(
    sourceReference: JvmTypes,
): String? {
    val container = getContainingDeclaration()
    var name = getName()
    if (name != null) {
        if (name.isSpecial) {
            name = ClassRegistry.noNameProvided
        }
    } else {
        name = ClassRegistry.noNameProvided
    }
    val identifier = name.asString()
    if (container is PackageFragment) {
        val packageName = (container as PackageFragmentImpl).fqName
        if (packageName.isRoot()) {
            return identifier
        }
        return packageName.asString().replace('.', '/') + "/" + identifier
    }
    val outerClass = if (container is ClassDescriptor) container else null
    if (outerClass != null) {
        // Recurses through each enclosing class until a package fragment is reached.
        return outerClass.buildInternalName(sourceReference) + "\$" + identifier
    }
    // Any container other than a package fragment or class is reported through Failures.unexpected
    // and yields null.
    Failures.unexpected("Unexpected container: ", container, " for ", this)
    return null
}

/**
 * The payload is the unscaled value as a big-endian two's-complement byte array followed by an int
 * scale; for example bytes 0x04 0xD2 with scale 2 give 12.34.
 */
fun readBigDecimal(header: Int, parcel: Parcel): BigDecimal? {
    val fieldSize = readFieldSize(header, parcel)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val bytes = parcel.createByteArray()
    val scale = parcel.readInt()
    // The position is reset from the recorded payload start, so the next read starts at the
    // following header whatever the two reads consumed.
    parcel.setDataPosition(dataPosition + fieldSize)
    return BigDecimal(BigInteger(bytes!!), scale)
}

/**
 * Size 0 gives null; otherwise the bundle is read and the position is moved to the payload end.
 */
fun readBundle(header: Int, parcel: Parcel): Bundle? {
    val fieldSize = readFieldSize(header, parcel)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val bundle = parcel.readBundle()
    parcel.setDataPosition(dataPosition + fieldSize)
    return bundle
}

/**
 * Same skip-to-end pattern as readBundle, for a length-prefixed byte array.
 */
fun readByteArray(header: Int, parcel: Parcel): ByteArray? {
    val fieldSize = readFieldSize(header, parcel)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val array = parcel.createByteArray()
    parcel.setDataPosition(dataPosition + fieldSize)
    return array
}

/**
 * Only type 1 selects AlternateStrategy; 0, negative and any other value get DefaultStrategy.
 */
fun createStrategy(type: Int): Strategy {
    if (type != 0) {
        if (type != 1) {
            return DefaultStrategy()
        }
        return AlternateStrategy()
    }
    return DefaultStrategy()
}

/**
 * Wraps the throwable so throwOnFailure can rethrow it later.
 */
fun Throwable.wrapFailure(): Failure = Failure(this)

/**
 * Same skip-to-end pattern, for an int array.
 */
fun readIntArray(header: Int, parcel: Parcel): IntArray? {
    val fieldSize = readFieldSize(header, parcel)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val array = parcel.createIntArray()
    parcel.setDataPosition(dataPosition + fieldSize)
    return array
}

/**
 * The creator parses the payload; the position is then set to the recorded end, so a creator that
 * reads fewer bytes than the size still leaves the parcel aligned on the next header.
 */
fun <T: Parcelable> Parcel.readParcelable(header: Int, creator: Parcelable.Creator<T>): T? {
    val fieldSize = readFieldSize(header, this)
    val dataPosition = dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val parcelable = creator.createFromParcel(this)
    setDataPosition(dataPosition + fieldSize)
    return parcelable
}

/**
 * Size 0 gives null; otherwise the string is read and the position moved to the payload end.
 */
fun readString(header: Int, parcel: Parcel): String? {
    val fieldSize = readFieldSize(header, parcel)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val string = parcel.readString()
    parcel.setDataPosition(dataPosition + fieldSize)
    return string
}

/**
 * Same pattern for a string list; the list itself comes from createStringArrayList.
 */
fun readStringList(header: Int, parcel: Parcel): ArrayList<String>? {
    val fieldSize = readFieldSize(header, parcel)
    val dataPosition = parcel.dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val strings = parcel.createStringArrayList()
    parcel.setDataPosition(dataPosition + fieldSize)
    return strings
}

/**
 * Elements are built by the creator through createTypedArray; the position then moves to the
 * payload end.
 */
fun <T> Parcel.readTypedArray(
    header: Int,
    creator: Parcelable.Creator<T>
): Array<T>? {
    val fieldSize = readFieldSize(header, this)
    val dataPosition = dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val items = createTypedArray(creator)
    setDataPosition(dataPosition + fieldSize)
    return items
}

/**
 * As readTypedArray, but collects into an ArrayList.
 */
fun <T: Parcelable> Parcel.readTypedList(
    header: Int,
    creator: Parcelable.Creator<T>
): ArrayList<T>? {
    val fieldSize = readFieldSize(header, this)
    val dataPosition = dataPosition()
    if (fieldSize == 0) {
        return null
    }
    val items = createTypedArrayList(creator)
    setDataPosition(dataPosition + fieldSize)
    return items
}

/**
 * expectedSize is the absolute end position returned by readObjectHeader; any mismatch, whether
 * the reader stopped short or went past it, throws.
 */
fun enforceNoOverread(expectedSize: Int, parcel: Parcel) {
    val currentPosition = parcel.dataPosition()
    if (currentPosition == expectedSize) return
    // 26 is the length of the "Overread allowed size end=" prefix, so the builder fits the prefix
    // and the digits.
    val builder = StringBuilder(expectedSize.toString().length + 26)
    builder.append("Overread allowed size end=")
    throw ParseException(builder.append(expectedSize).toString(), parcel)
}

fun Annotations.findMatchingBinding(classId: ClassId): AnnotationDescriptor? {
    // Returns the first annotation whose fqName() equals the given classId, or null when none
    // match.
    return (this as Iterable<*>).firstOrNull { (it as AnnotationDescriptor).fqName() == classId } as AnnotationDescriptor?
}

/**
 * Returns the last element of the progression start, start+step, … that does not pass end.
 * Example: start 0, end 10, step 3 gives mod1 1, mod2 0, remainder 1, so the result is 9; with
 * start 1 the remainder is 0 and the result is 10.
 */
fun alignToStep(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        // An empty or single-element range returns end unchanged.
        if (start >= end) return end
        val moduloEnd = end % step
        // Kotlin % keeps the dividend's sign, so a negative remainder is shifted up by step; for
        // example -7 % 3 is -1 and becomes 2.
        val mod1 = if (moduloEnd < 0) {
            moduloEnd + step
        } else moduloEnd
        val moduloStart = start % step
        val mod2 = if (moduloStart < 0) {
            moduloStart + step
        } else moduloStart
        val difference = (mod1 - mod2) % step
        val remainder = if (difference < 0) {
            difference + step
        } else difference

        return end - remainder
    }

    if (step < 0) {
        // Descending case, mirrored: start 10, end 0, step -3 gives remainder 1 and result 1, the
        // last of 10, 7, 4, 1.
        if (start <= end) return end
        val moduloStep = -step
        val moduloStart = start % (moduloStep)
        val mod1 = if (moduloStart < 0) {
            moduloStart + moduloStep
        } else moduloStart

        val moduloEnd = end % moduloStep
        val mod2 = if (moduloEnd < 0) {
            moduloEnd + moduloStep
        } else moduloEnd
        val difference = (mod1 - mod2) % moduloStep
        val remainder = if (difference < 0) {
            difference + moduloStep
        } else difference
        return end + remainder
    }
    // A zero step is reported through ErrorThrower.fail; 0 is returned only if that call returns.
    ErrorThrower.fail("Step is zero.")
    return 0
}

fun Display.getRoundedCornerInfo(position: Int): RoundedCornerInfo? {
    // Rounded-corner data is read only on API 31 and later; older versions and displays with no
    // corner at the requested position give null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val c = getRoundedCorner(position)
        if (c != null) {
            val position1 = c.position
            // The four positions 0–3 are passed through unchanged; any other value is reported
            // through ErrorThrower.fail and yields null.
            val cornerPosition = when (position1) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                else -> {
                    ErrorThrower.fail(k0_2.i(position1, "Invalid position: "))
                    return null
                }
            }
            return RoundedCornerInfo(cornerPosition, c.radius, c.center)
        }
    }
    return null
}

/**
 * True when findAnnotation returns a non-null annotation for the class id.
 */
fun Annotations.hasAnnotation(classId: ClassId): Boolean {
    return findAnnotation(classId) != null
}

/**
 * TRACE_TAG_APP read by reflection on first use and passed to isTagEnabled on every later call.
 */
@JvmField
var traceTag = 0L
/**
 * Stays null until the reflective lookup succeeds and doubles as the first-use flag; traceTag is
 * assigned before it, so a failed method lookup is retried on the next call.
 */
@JvmField
var isTagEnabledMethod: Method? = null

// Before API 29 Trace.isTagEnabled is hidden and is reached through reflection.
fun isTraceEnabled(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        TraceApi29.isEnabled()
    } else {
        try {
            if (isTagEnabledMethod == null) {
                traceTag = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                isTagEnabledMethod = Trace::class.java.getMethod(
                    "isTagEnabled",
                    java.lang.Long.TYPE)
            }
            isTagEnabledMethod!!.invoke(null, traceTag) as Boolean
        } catch (exception: Exception) {
            // InvocationTargetException wraps what isTagEnabled itself threw: a RuntimeException
            // cause is rethrown unwrapped and any other cause goes to a_2.t, while lookup failures
            // are only logged; unless a_2.t throws, the result is false.
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                com.google.android.gms.internal.auth.a_2.t(cause)
            } else {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", exception)
            }
            false
        }
    }
}

/**
 * Synchronized so the context and flag pair is read and written as a unit.
 */
@Synchronized
fun isInstantApp(context: Context): Boolean {
    val applicationContext = context.applicationContext
    val cachedContext = appContext
    if (cachedContext != null) {
        val b = instantAppCache
        // A hit needs both a cached flag and the identical application context object; a different
        // context forces recomputation.
        if (b != null && cachedContext === applicationContext) {
            return b
        }
    }
    instantAppCache = null
    // From API 26 the package manager answers directly; earlier, the result depends on whether the
    // context's class loader can load the named runtime class.
    val value = if (PlatformVersion.isAtLeastO()) {
        applicationContext.packageManager.isInstantApp
    } else {
        try {
            context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
    instantAppCache = value
    appContext = applicationContext
    // The flag was just assigned, so the assertion cannot fail.
    return instantAppCache!!
}

/**
 * Maps a Kotlin type to its JVM type by trying cases in a fixed order: suspend function rewrite,
 * primitives and built-ins, intersection types, error classes, arrays, inline classes, KClass in
 * annotations, ordinary classes, type parameters and type aliases; anything else fails. Several
 * cases recurse with a changed type or mode, and the found type is passed to
 * typeMappingConfiguration.write for built-ins, KClass and ordinary classes.
 */
fun mapKotlinType(
    kotlinType: KotlinType,
    mode: TypeMappingMode,
    typeMappingConfiguration: GenericTypeWriter,
): Any? {
    val jvmDescriptorTypeWriter = JvmTypes.instance
    val isForAnnotationParameter = mode.isForAnnotationParameter
    val functionClassifier = kotlinType.getConstructor().declarationDescriptor()
    val functionKind = if (functionClassifier != null) FunctionTypes.functionKind(functionClassifier) else null
    val suspendFunction = SuspendFunction.INSTANCE
    if (functionKind == suspendFunction) {
        // A suspend function type is mapped as a plain function type with a trailing continuation parameter.
        val builtIns = com.bumptech.glide.c_2.p(kotlinType)
        val annotations = kotlinType.getAnnotations()
        val receiverType = FunctionTypes.receiverType(kotlinType)
        val contextReceiverTypes = FunctionTypes.contextReceiverTypes(kotlinType)
        val parameterProjections = FunctionTypes.valueParameterProjections(kotlinType) as Iterable<*>
        val parameterTypes = ArrayList<Any?>(CollectionSize.sizeOrDefault(parameterProjections))
        for (projection in parameterProjections) {
            parameterTypes.add((projection as TypeProjection).type())
        }
        val attributes = TypeAttributes.EMPTY
        val continuationConstructor = SuspendFunctionTypes.fakeContinuationClass.typeConstructor()
        FunctionTypes.returnType(kotlinType)
        // The continuation's type argument is the last type argument of the original function
        // type. Example: suspend (Int) -> String is rewritten to (Int, Continuation<String>) ->
        // Any?, keeping receiver, context receivers, annotations and nullability, and then mapped
        // again.
        val returnType = (ArrayUtils2.last(kotlinType.getArguments()) as TypeProjection).type()
        val allParameterTypes = ArrayUtils2.plus(
            parameterTypes,
            KotlinTypeFactory.simpleType(
                listOf(TypeProjectionImpl(returnType)),
                attributes, continuationConstructor, false
            )
        )
        val nullableAnyType = com.bumptech.glide.c_2.p(kotlinType).nullableAnyType()
        return mapKotlinType(
            kotlinType = FunctionTypes.createFunctionType(
                builtIns, annotations, receiverType, contextReceiverTypes, allParameterTypes, nullableAnyType, false
            ).makeNullableAsSpecified(kotlinType.isMarkedNullable()),
            mode = mode,
            typeMappingConfiguration = typeMappingConfiguration
        )
    }
    // A flexible type is mapped through its lower bound; the final assertion only runs when
    // neither form applies.
    val simpleType = TypeSystem.asSimpleType(kotlinType)
        ?: TypeSystem.asFlexibleType(kotlinType)?.let { TypeSystem.lowerBound(it) }
        ?: TypeSystem.asSimpleType(kotlinType)!!
    val typeConstructor = TypeSystem.typeConstructor(simpleType)
    // Primitives, primitive arrays and built-in classes with a Java counterpart
    val builtinType: Any? = run builtin@{
        // Non-class constructors skip the built-in checks and fall through to the general cases
        // below.
        if (!TypeSystem.isClassTypeConstructor(typeConstructor)) {
            return@builtin null
        }
        val primitiveType = if (typeConstructor is TypeConstructor) {
            BuiltIns.getPrimitiveType(typeConstructor.declarationDescriptor() as ClassDescriptor)
        } else {
            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(typeConstructor)
                .append(", ")
            Failures.illegalArgument(
                NumberFormatter.appendClassName(kotlin.jvm.internal.t_2.a, typeConstructor.javaClass, builder)
            )
            null
        }
        if (primitiveType != null) {
            // Primitive ordinals 0–7 map in order to boolean, char, byte, short, int, float, long
            // and double; any other ordinal fails and returns null from mapKotlinType.
            val jvmPrimitive = when (primitiveType.ordinal) {
                0 -> JvmType.BOOLEAN
                1 -> JvmType.CHAR
                2 -> JvmType.BYTE
                3 -> JvmType.SHORT
                4 -> JvmType.INT
                5 -> JvmType.FLOAT
                6 -> JvmType.LONG
                7 -> JvmType.DOUBLE
                else -> {
                    Failures.noWhenBranchMatched()
                    return null
                }
            }
            // A primitive marked nullable, or carrying the enhanced-nullability annotation, is
            // boxed; Int? therefore maps to the wrapper class, not int.
            val nullable = if (!TypeSystem.isNullableType(kotlinType)) {
                TypeSystem.hasAnnotation(kotlinType, JvmAnnotationNames.enhancedNullability)
            } else {
                true
            }
            return@builtin TypeBoxing.boxIfNeeded(jvmPrimitive, nullable)
        }
        val primitiveArrayType = if (typeConstructor is TypeConstructor) {
            BuiltIns.getPrimitiveArrayType(typeConstructor.declarationDescriptor() as ClassDescriptor)
        } else {
            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(typeConstructor)
                .append(", ")
            Failures.illegalArgument(
                NumberFormatter.appendClassName(kotlin.jvm.internal.t_2.a, typeConstructor.javaClass, builder)
            )
            null
        }
        if (primitiveArrayType != null) {
            val jvmPrimitiveType = JvmPrimitiveType.byPrimitiveType[primitiveArrayType] as JvmPrimitiveType?
            if (jvmPrimitiveType == null) {
                JvmPrimitiveType.reportNull(4)
                throw NullPointerException()
            }
            // A primitive array becomes "[" plus the element descriptor, so IntArray gives "[I".
            return@builtin JvmTypes.fromDescriptor("[" + jvmPrimitiveType.descriptor)
        }
        val isBuiltInClass = if (typeConstructor is TypeConstructor) {
            val descriptor = typeConstructor.declarationDescriptor()
            descriptor != null && BuiltIns.isUnderKotlinPackage(descriptor)
        } else {
            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(typeConstructor)
                .append(", ")
            Failures.illegalArgument(
                NumberFormatter.appendClassName(kotlin.jvm.internal.t_2.a, typeConstructor.javaClass, builder)
            )
            false
        }
        if (!isBuiltInClass) {
            return@builtin null
        }
        val fqName = if (typeConstructor is TypeConstructor) {
            val classDescriptor = typeConstructor.declarationDescriptor() as ClassDescriptor
            DescriptorNames.fqNameUnsafe(classDescriptor)!!
        } else {
            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(typeConstructor)
                .append(", ")
            Failures.illegalArgument(
                NumberFormatter.appendClassName(kotlin.jvm.internal.t_2.a, typeConstructor.javaClass, builder)
            )
            null
        }
        // Only classes under the kotlin package that have a Java counterpart get here; others fall
        // through to the general class mapping.
        val javaClassId = JavaToKotlinClassMap.mapKotlinToJava(fqName) ?: return@builtin null
        // Read-only and mutable collections share the Java class unless the mode asks for Java collections.
        if (!mode.kotlinCollectionsToJavaCollections &&
            (JavaToKotlinClassMap.mutabilityMappings as Iterable<*>).any {
                (it as PlatformMutabilityMapping).javaClassId == javaClassId
            }
        ) {
            return@builtin null
        }
        // Yields the counterpart's internal name, for example java/lang/String for kotlin.String.
        ObjectJvmType(JvmClassName.byClassId(javaClassId).internalName())
    }
    if (builtinType != null) {
        // Boxing is applied a second time when the mode requires primitive boxing, for example for
        // generic arguments.
        val boxed = TypeBoxing.boxIfNeeded(builtinType, mode.needPrimitiveBoxing)
        typeMappingConfiguration.write(kotlinType, boxed, mode)
        return boxed
    }
    val constructor = kotlinType.getConstructor()
    // An intersection maps through its alternative type when it has one; otherwise this is an
    // illegal-state failure.
    if (constructor is IntersectionTypeConstructor) {
        val alternativeType = constructor.alternativeType
        if (alternativeType != null) {
            return mapKotlinType(com.bumptech.glide.c_2.A(alternativeType), mode, typeMappingConfiguration)
        }
        val intersectedTypes = constructor.intersectedTypes
        Failures.failIllegalState("There should be no intersection type in existing descriptors, but found: " +
                ArrayUtils2.joinToString(intersectedTypes, null, null, null, null, 63))
        return null
    }
    val descriptor = constructor.declarationDescriptor()
    if (descriptor == null) {
        ErrorThrower.failOn(kotlinType, "no descriptor for type constructor of ")
        return null
    }
    if (ErrorClasses.isError(descriptor)) {
        // Unresolved classes map to a fixed placeholder name rather than failing.
        val errorType = ObjectJvmType("error/NonExistentClass")
        return errorType
    }
    val isClass = descriptor is ClassDescriptor
    if (isClass && BuiltIns.isArray(kotlinType)) {
        if (kotlinType.getArguments().size == 1) {
            val memberProjection = kotlinType.getArguments()[0] as TypeProjection
            val projectionType = memberProjection.type()
            // Example: Array<in String> maps to [Ljava/lang/Object; because an in-projection's
            // element is Object, while Array<String> maps its element recursively to
            // [Ljava/lang/String;.
            val elementType: Any? = if (memberProjection.projectionKind() == Variance.IN_VARIANCE) {
                ObjectJvmType("java/lang/Object")
            } else {
                val projectionKind = memberProjection.projectionKind()
                // Outside annotation parameters the element's mode is chosen by projection ordinal
                // 0 or 1 or otherwise, each falling back to the current mode when unset.
                val argumentMode = if (!isForAnnotationParameter) {
                    when (projectionKind.ordinal) {
                        0 -> mode.genericInvariantArgumentMode ?: mode
                        1 -> mode.genericContravariantArgumentMode ?: mode
                        else -> mode.genericArgumentMode ?: mode
                    }
                } else {
                    mode
                }
                mapKotlinType(projectionType, argumentMode, typeMappingConfiguration)
            }
            return JvmTypes.fromDescriptor("[" + JvmTypes.toDescriptor(elementType as JvmType?))
        }
        // An array type with a type-argument count other than one is reported as unsupported.
        Failures.unsupportedOperation("arrays must have one type argument")
        return null
    }
    if (isClass) {
        // Inline classes are replaced by their substituted underlying type unless the mode
        // requires wrapping; the recursion uses a mode rebuilt from the current one's fields.
        if (InlineClassHelper.isInlineClass(descriptor) && !mode.needInlineClassWrapping) {
            val substitutedUnderlyingType = KotlinTypeFactory.underlyingType(
                kotlinType, HashSet<Any?>()
            ) as KotlinType?
            if (substitutedUnderlyingType != null) {
                return mapKotlinType(
                    kotlinType = substitutedUnderlyingType,
                    mode = TypeMappingMode(
                        mode.needPrimitiveBoxing, true, mode.isForAnnotationParameter,
                        mode.skipDeclarationSiteWildcards, mode.skipDeclarationSiteWildcardsIfPossible,
                        mode.genericArgumentMode, mode.kotlinCollectionsToJavaCollections,
                        mode.genericContravariantArgumentMode, mode.genericInvariantArgumentMode, 512
                    ),
                    typeMappingConfiguration = typeMappingConfiguration
                )
            }
        }
        // KClass inside annotation parameters maps to java/lang/Class
        if (isForAnnotationParameter) {
            val annotationClass = descriptor as ClassDescriptor
            if (BuiltIns.classFqNameEquals(annotationClass, StandardNames.kClass)) {
                val type = ObjectJvmType("java/lang/Class")
                typeMappingConfiguration.write(kotlinType, type, mode)
                return type
            }
        }
        var classBeforeFakes = descriptor as ClassDescriptor
        classBeforeFakes.getOriginal()
        // An enum entry maps to its containing enum class.
        if (classBeforeFakes.getKind() == ClassKind.ENUM_ENTRY) {
            classBeforeFakes = classBeforeFakes.getContainingDeclaration() as ClassDescriptor
        }
        val original = classBeforeFakes.getOriginal()
        // The original declaration's internal name is used, built by buildInternalName.
        val internalName = original.buildInternalName(jvmDescriptorTypeWriter)
        val name = ObjectJvmType(internalName)
        typeMappingConfiguration.write(kotlinType, name, mode)
        return name
    }
    if (descriptor is TypeParameter) {
        val upperBound = com.bumptech.glide.c_2.r(descriptor)
        // A type parameter is mapped through the type c_2.r gives for it, made nullable when the
        // use site is; the NoOpTypeWriter keeps that inner mapping from being recorded.
        return mapKotlinType(
            kotlinType = if (kotlinType.isMarkedNullable()) TypeUtils.makeNullableAsSpecified(
                upperBound, true
            ) else upperBound,
            mode = mode,
            typeMappingConfiguration = NoOpTypeWriter.INSTANCE
        )
    }
    // Aliases are expanded only when the mode allows it; otherwise they reach the unknown-type
    // failure.
    if (descriptor is TypeAliasDescriptor && mode.mapTypeAliases) {
        return mapKotlinType(descriptor.expandedType(), mode, typeMappingConfiguration)
    }
    ErrorThrower.failOn(kotlinType, "Unknown type ")
    return null
}

/**
 * Flattens query parameters into one map; a "link" or "continueUrl" value, matched
 * case-insensitively, is parsed as a URI and its own parameters are merged in place of that key,
 * recursively.
 */
fun parseQueryParams(uri: Uri): HashMap<String, String> {
    val parameters = HashMap<String, String>()
    try {
        val names = uri.queryParameterNames
        for (key in names) {
            if (key.equals("link", ignoreCase = true) ||
                key.equals("continueUrl", ignoreCase = true)) {
                val linkUri = Uri.parse(uri.getQueryParameter(key))
                val linkParameters = parseQueryParams(linkUri)
                // Later keys overwrite earlier ones, so a nested parameter can replace an outer
                // one with the same name.
                parameters.putAll(linkParameters)
            } else {
                val value = uri.getQueryParameter(key)
                if (value != null) {
                    parameters[key] = value
                }
            }
        }
    } catch (e: Exception) {}
    return parameters
}

/**
 * Booleans are stored as a 4-byte int; any non-zero value reads as true.
 */
fun readBoolean(header: Int, parcel: Parcel): Boolean {
    parcel.validateFieldSize(header, 4)
    return parcel.readInt() != 0
}

/**
 * Size 0 gives null; otherwise the size must be 4 and any non-zero int is true.
 */
fun readBooleanOrNull(header: Int, parcel: Parcel): Boolean? {
    val fieldSize = readFieldSize(header, parcel)
    if (fieldSize == 0) return null
    parcel.checkExpectedSize(fieldSize, 4)
    return parcel.readInt() != 0
}

/**
 * Stored as a 4-byte int and truncated to its low 8 bits; for example 0x1FF reads as -1.
 */
fun readByte(header: Int, parcel: Parcel): Byte {
    parcel.validateFieldSize(header, 4)
    return parcel.readInt().toByte()
}

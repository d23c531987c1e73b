/*
 * Bundles many unrelated adapters in one class: each constructor stores a fixed integer `type` and
 * fills the two untyped slots `primary` and `secondary`, and every method casts those slots to the
 * types it needs. A method therefore works only on an instance built by the matching constructor.
 * Binder-based methods marshal a Parcel to a delegate and hand RemoteException to a reporter
 * instead of throwing. The many single-letter overrides form a Kotlin type-system context that
 * mostly forwards to the classic context. The rest are flow collection, task callbacks,
 * action-mode callbacks around an AppCompatDelegateImpl, and a cursor-based writer of protobuf
 * extension fields.
 */
package messenger

import ab.k0_2
import android.app.Application
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.Choreographer
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.app.AppCompatCallback
import androidx.appcompat.view.ActionMode
import androidx.collection.ArrayMap
import androidx.core.provider.FontsContractCompat
import androidx.core.view.ViewCompat
import com.lordedor.indojekuservice.ChooseLocation
import com.firebase.ui.auth.ui.email.WelcomeBackEmailLinkPrompt
import com.firebase.ui.auth.ui.email.WelcomeBackPasswordPrompt
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.measurement.zzdw
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.z_2
import g2.s_2
import g3.b0_2
import app.ui.AppCompatDelegateImpl
import authcore.AuthUiException
import authflow.FlowParams
import id.j_2
import id.n_2
import j1.m_2
import j1.v_2
import j1.x_2
import java.io.IOException
import java.util.Objects
import java.util.Vector
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import app.util2.f_2
import q5.g_2
import q6.f2_2
import q6.i2_2
import q6.p2_2
import q6.q1_2
import q6.y3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.RawType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.SpecialTypesKt
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext.INSTANCE as classic
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import com.bumptech.glide.load.Options
import ve.x0
import ve.y0

/**
 * Nothing in the class checks that a caller uses an instance through the interface its constructor
 * prepared it for; the cast inside the called method is the only check.
 */
class MessengerClient : ActionMode.Callback, OnSuccessListener<Any?>, m_2, yd.b_2, Flow<Any?>, Continuation<Any?, Any?>, f2_2, z_2 {
    /**
     * Fixed at construction. Most constructors set a constant, and collect and onSuccess choose
     * their branch from it: 17 and 18 pick the two special collect paths, and 6 picks the
     * email-provider path in onSuccess.
     */
    val type: Int
    /**
     * Untyped slots whose meaning depends on the constructor used. A method called on an instance
     * built by another constructor fails with ClassCastException, or with NullPointerException
     * when a null slot is cast to a non-null type.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Accepts either messenger flavor of a binder. The descriptor is compared with Objects.equals,
     * so a null descriptor matches neither flavor and ends in RemoteException.
     */
    constructor(binder: IBinder) {
        this.type = 23
        val interfaceDescriptor = binder.getInterfaceDescriptor()
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            // Exactly one of the two slots holds the endpoint afterwards; the other is set to null
            // explicitly.
            this.primary = Messenger(binder)
            this.secondary = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                // Any other descriptor is logged and rejected by throwing, so the constructor
                // never returns an instance with neither slot set.
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".plus(interfaceDescriptor.toString()))
                throw RemoteException()
            }
            this.secondary = g_2(binder)
            this.primary = null
        }
    }

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(secondary: Any?, type: Int) {
        this.type = type
        this.secondary = secondary
    }

    constructor(primary: Any?, secondary: Any?, type: Int, flag: Boolean) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The parameter order here puts secondary before primary, unlike the four-argument constructor
     * above.
     */
    constructor(type: Int, secondary: Any?, primary: Any?) {
        this.type = type
        this.secondary = secondary
        this.primary = primary
    }

    constructor(fragment: SupportMapFragment, fragmentDelegate: m6.g_2) {
        this.type = 14
        this.secondary = fragmentDelegate
        com.google.android.gms.common.internal.Preconditions.checkNotNull(fragment)
        this.primary = fragment
    }

    constructor(mapDelegate: f_2) {
        this.type = 13
        com.google.android.gms.common.internal.Preconditions.checkNotNull(mapDelegate)
        this.primary = mapDelegate
    }

    /**
     * Prepares the state c0 reads: the map links type constructors that count as equal, and the
     * checker is asked before the map.
     */
    constructor(mapping: HashMap<*, *>, checker: KotlinTypeChecker.TypeConstructorEquality) {
        this.type = 11
        this.primary = mapping
        this.secondary = checker
    }

    /**
     * Each instance starts with its own empty map; nothing is shared between instances.
     */
    constructor(c: w9.d_2) {
        this.type = 15
        this.primary = HashMap<Any?, Any?>()
        this.secondary = c
    }

    /**
     * secondary is fetched from the context by the name EventRaiser.
     */
    constructor(context: d9.d_2) {
        this.type = 7
        this.primary = context.d as n6.a_2
        this.secondary = context.c("EventRaiser")
    }

    /**
     * Copies two parallel lists into arrays of the colors' size. positions needs at least as many
     * entries as colors, or IndexOutOfBoundsException is thrown; extra positions are ignored.
     * Elements that are not Int or Float fail the cast.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        this.type = 2
        val size = colors.size
        this.primary = IntArray(size)
        this.secondary = FloatArray(size)
        for (index in 0 until size) {
            (this.primary as IntArray)[index] = colors[index] as Int
            (this.secondary as FloatArray)[index] = positions[index] as Float
        }
    }

    /**
     * Two colors get stops at 0 and 1, one at each end.
     */
    constructor(startColor: Int, endColor: Int) {
        this.type = 2
        this.primary = intArrayOf(startColor, endColor)
        this.secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Type 21 gets an empty reference and an empty ArrayMap. Every other value captures the
     * current thread's Choreographer and Looper, and Choreographer.getInstance throws
     * IllegalStateException on a thread without a Looper.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            21 -> {
                this.primary = AtomicReference<Any?>()
                this.secondary = ArrayMap<Any?, Any?>(0)
            }

            else -> {
                this.primary = Choreographer.getInstance()
                this.secondary = Looper.myLooper()
            }
        }
    }

    /**
     * Three colors get evenly spaced stops 0, 0.5 and 1, so the center color sits exactly halfway.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        this.type = 2
        this.primary = intArrayOf(startColor, centerColor, endColor)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Attaches a watcher to the field, then installs a factory on it that all instances share.
     */
    constructor(text: EditText) {
        this.type = 12
        this.primary = text
        val watcher = l1.i(text)
        this.secondary = watcher
        text.addTextChangedListener(watcher)
        // Double-checked initialization: the factory is built once under the lock on l1.a_2.a. The
        // outer check skips locking once it exists, and the inner check stops a second thread that
        // waited on the lock from building another.
        if (l1.a_2.b == null) {
            synchronized(l1.a_2.a) {
                if (l1.a_2.b == null) {
                    val factory = l1.a_2()
                    try {
                        // Class.forName with initialize set to false only looks the class up
                        // without running its static code. If the lookup fails, l1.a_2.c keeps its
                        // prior value and the factory is still stored.
                        l1.a_2.c = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false,
                            l1.a_2::class.java.classLoader)
                    } catch (e: Throwable) {
                        // Ignored when the class is not available.
                    }
                    // Assigned after the lookup attempt, so the lookup runs at most once for all
                    // instances that reach the inner check.
                    l1.a_2.b = factory
                }
            }
        }
        // Runs for every instance, including when the factory already existed.
        text.setEditableFactory(l1.a_2.b)
    }

    /**
     * Sets up the cursor that writeFieldsUntil advances: primary holds the entry iterator and
     * secondary the current entry. For an empty map, secondary stays null, so every later write
     * returns at once.
     */
    constructor(document: id.m_2) {
        this.type = 8
        val fields = document.a
        val iterator = fields.a.entries.iterator()
        this.primary = iterator
        if (iterator.hasNext()) {
            this.secondary = iterator.next() as Map.Entry<*, *>
        }
    }

    /**
     * Any drawable that is not an AnimatedImageDrawable is reported with an IOException.
     */
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(source: ImageDecoder.Source, width: Int, height: Int, options: Options): b0_2? {
            // The decoder gets f3.b_2 built from the requested size and options. The type check
            // below runs only after the whole decode has finished, so a non-animated image is
            // still fully decoded before it is rejected.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, f3.b_2(width, height, options))
            if (drawable is AnimatedImageDrawable) {
                return b0_2(drawable, 2)
            } else {
                throw IOException("Received unexpected drawable type for animated image, failing: " + drawable)
            }
        }
    }

    override fun A(simpleType: SimpleTypeMarker): Boolean {
        return classic.isClassTypeConstructor(classic.typeConstructor(simpleType))
    }

    /**
     * Sends the single int 1 through transaction 22 of the delegate in primary. A RemoteException
     * is caught and passed to s_2.j instead of reaching the caller.
     */
    fun sendAck() {
        try {
            val mapDelegate = primary as f_2
            val parcel = mapDelegate.zza()
            parcel.writeInt(1)
            mapDelegate.zzc(22, parcel)
        } catch (e: RemoteException) {
            s_2.j(e)
        }
    }

    override fun B(projection: TypeArgumentMarker): TypeVariance {
        return classic.getVariance(projection)
    }

    /**
     * Writes pending entries in iterator order and advances the shared cursor until an entry's
     * field number reaches limit; that entry stays pending for the next call. Example: pending
     * numbers 1, 3 and 7 with limit 5 write 1 and 3 and stop at 7; a later call with limit 10
     * writes 7 and leaves the cursor null. Entries after the stopping one are not checked, even if
     * their numbers are lower.
     */
    fun writeFieldsUntil(limit: Int, output: CodedOutputStream) {
        val iterator = primary as Iterator<*>
        while (true) {
            // A null cursor means the iterator is exhausted, and the method returns without
            // writing anything.
            val entry = secondary as Map.Entry<*, *>?
            if (entry == null || (entry.key as n_2).a >= limit) {
                return
            }
            val key = (secondary as Map.Entry<*, *>).key as n_2
            val value = (secondary as Map.Entry<*, *>).value
            val fieldType = key.b
            val fieldNumber = key.a
            // key.c marks a list value. Each element gets its own tag, so a list of three numbers
            // writes three tag-value pairs under the same field number.
            if (key.c) {
                for (element in value as List<*>) {
                    // Groups are framed by a start tag with wire type 3 and an end tag with wire
                    // type 4 around the nested message, instead of a length prefix.
                    if (fieldType == WireFormat.FieldType.GROUP) {
                        val group = element as MessageLite
                        output.writeTag(fieldNumber, 3)
                        group.writeTo(output)
                        output.writeTag(fieldNumber, 4)
                        continue
                    }
                    // All other field types take the wire type from the field type, and j_2.k
                    // writes the value after the tag.
                    output.writeTag(fieldNumber, fieldType.wireType)
                    j_2.k(output, fieldType, element)
                }
            } else if (fieldType == WireFormat.FieldType.GROUP) {
                val group = value as MessageLite
                output.writeTag(fieldNumber, 3)
                group.writeTo(output)
                output.writeTag(fieldNumber, 4)
            } else {
                output.writeTag(fieldNumber, fieldType.wireType)
                j_2.k(output, fieldType, value)
            }
            // Moves the cursor to the next entry for the next pass or the next call; null marks
            // the end.
            if (iterator.hasNext()) {
                secondary = iterator.next() as Map.Entry<*, *>
                continue
            }
            secondary = null
        }
    }

    override fun C(simpleType: SimpleTypeMarker, nullable: Boolean): SimpleTypeMarker {
        return classic.withNullability(simpleType, nullable)
    }

    /**
     * Adds the trigger's c-to-b pair to the array from F0, then copies every entry into two
     * parallel arrays. Index i of sources and timestamps always comes from the same entry, and
     * every value must be a Long or the cast fails.
     */
    fun sendUriTriggers() {
        val service = secondary as i2_2
        val array = service.v0().F0()
        val trigger = primary as y3
        array.put(trigger.c, trigger.b)
        val registry = service.v0()
        // Both arrays take their length from array.size() after the put, so the new trigger is
        // included.
        val sources = IntArray(array.size())
        val timestamps = LongArray(array.size())
        for (index in 0 until array.size()) {
            sources[index] = array.keyAt(index)
            timestamps[index] = array.valueAt(index) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", timestamps)
        registry.w.I(bundle)
    }

    override fun D(typeConstructor: TypeConstructorMarker): Boolean {
        return classic.isNothingConstructor(typeConstructor)
    }

    override fun E(): Any? {
        return primary as x_2?
    }

    /**
     * Returns null rather than throwing when the index is out of range; for example, index 2 on a
     * type with two arguments gives null.
     */
    override fun F(simpleType: SimpleTypeMarker, index: Int): TypeArgumentMarker? {
        if (index >= 0 && index < classic.argumentsCount(simpleType)) {
            return classic.getArgument(simpleType, index)
        }
        return null
    }

    override fun G(capturedType: CapturedTypeMarker): Boolean {
        return capturedType is CapturedType
    }

    /**
     * Casts to SimpleType before the conversion, so any other marker implementation fails the
     * cast.
     */
    override fun H(simpleType: SimpleTypeMarker): SimpleType {
        return SpecialTypesKt.makeSimpleTypeDefinitelyNotNullOrNotNull(simpleType as SimpleType, false)
    }

    /**
     * A flexible type gives its upper bound. Otherwise the simple type is used, and `!!` throws
     * when there is neither.
     */
    override fun I(type: KotlinTypeMarker): SimpleTypeMarker {
        val flexibleType = classic.asFlexibleType(type)
        if (flexibleType != null) {
            val bound = classic.upperBound(flexibleType)
            if (bound != null) {
                return bound
            }
        }
        return classic.asRigidType(type)!!
    }

    override fun J(typeConstructor: TypeConstructorMarker): Boolean {
        return classic.isClassTypeConstructor(typeConstructor)
    }

    override fun K(simpleType: SimpleTypeMarker): CapturedTypeMarker? {
        return classic.asCapturedType(simpleType)
    }

    override fun L(typeConstructor: TypeConstructorMarker): Boolean {
        return classic.isDenotable(typeConstructor)
    }

    /**
     * True only for a rigid type that is also a captured type; a flexible input gives null from
     * asRigidType and so false.
     */
    override fun M(simpleType: SimpleTypeMarker): Boolean {
        val simple = classic.asRigidType(simpleType)
        return (if (simple != null) classic.asCapturedType(simple) else null) != null
    }

    override fun N(type: KotlinTypeMarker, index: Int): TypeArgumentMarker {
        return classic.getArgument(type, index)
    }

    /**
     * True only for a non-nullable Nothing: Nothing gives true, Nothing? gives false. j finds the
     * constructor from the rigid type or from the lower bound.
     */
    override fun O(simpleType: SimpleTypeMarker): Boolean {
        return classic.isNothingConstructor(j(simpleType)) && !classic.isNullableType(simpleType)
    }

    override fun P(capturedType: CapturedTypeMarker): Boolean {
        return classic.isProjectionNotNull(capturedType)
    }

    override fun Q(typeConstructor: TypeConstructorMarker): Boolean {
        return classic.isIntersection(typeConstructor)
    }

    /**
     * An unsupported argument list throws IllegalStateException.
     */
    override fun R(arguments: TypeArgumentListMarker, index: Int): TypeArgumentMarker? {
        if (arguments is SimpleTypeMarker) {
            return classic.getArgument(arguments as KotlinTypeMarker, index)
        }
        if (arguments is ArgumentList) {
            return arguments.get(index) as TypeArgumentMarker
        }
        val builder = StringBuilder("unknown type argument list type: ").append(arguments)
        val argumentsClass = arguments.javaClass
        error(builder.append(", ").append(argumentsClass.kotlin))
    }

    /**
     * An empty list throws IllegalStateException. A single type is returned unchanged. For several
     * types, the result is their intersection.
     */
    override fun S(list: ArrayList<*>): UnwrappedType? {
        val size = list.size
        if (size != 0) {
            if (size != 1) {
                val lowerBounds = ArrayList<SimpleType>(list.size)
                val iterator = list.iterator()
                var hasErrorType = false
                var hasFlexibleType = false
                while (iterator.hasNext()) {
                    val unwrapped = iterator.next() as UnwrappedType
                    // Once any element is an error type, the flag stays set.
                    hasErrorType = hasErrorType || KotlinTypeKt.isError(unwrapped)
                    val simple: SimpleType
                    if (unwrapped is SimpleType) {
                        simple = unwrapped
                    } else {
                        // Any element that is neither a SimpleType nor a FlexibleType aborts the
                        // whole intersection with NoWhenBranchMatchedException.
                        if (unwrapped !is FlexibleType) {
                            throw NoWhenBranchMatchedException()
                        }
                        simple = unwrapped.lowerBound
                        hasFlexibleType = true
                    }
                    lowerBounds.add(simple)
                }
                if (hasErrorType) {
                    return ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, list.toString())
                }
                val intersector = TypeIntersector.INSTANCE
                // When no element was a FlexibleType, one intersection is enough. Otherwise a
                // second intersection is built from the upper bound of every element, and the two
                // are combined.
                if (!hasFlexibleType) {
                    return intersector.`intersectTypes$descriptors`(lowerBounds)
                }
                val upperBounds = ArrayList<SimpleType>(list.size)
                val upperIterator = list.iterator()
                while (upperIterator.hasNext()) {
                    upperBounds.add(FlexibleTypesKt.upperIfFlexible(upperIterator.next() as UnwrappedType))
                }
                return KotlinTypeFactory.flexibleType(intersector.`intersectTypes$descriptors`(lowerBounds), intersector.`intersectTypes$descriptors`(upperBounds))
            }
            return list.single() as UnwrappedType
        }
        error("Expected some types")
    }

    override fun T(simpleType: SimpleTypeMarker): Boolean {
        return classic.isSingleClassifierType(simpleType)
    }

    override fun U(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean {
        return classic.identicalArguments(first, second)
    }

    /**
     * An unsupported argument list throws IllegalStateException.
     */
    override fun V(arguments: TypeArgumentListMarker): Int {
        if (arguments is SimpleTypeMarker) {
            return classic.argumentsCount(arguments as KotlinTypeMarker)
        }
        if (arguments is ArgumentList) {
            return arguments.size
        }
        val builder = StringBuilder("unknown type argument list type: ").append(arguments)
        val argumentsClass = arguments.javaClass
        error(builder.append(", ").append(argumentsClass.kotlin))
    }

    override fun W(type: KotlinTypeMarker): Boolean {
        // Compares the marked nullability of the lower bound from r with that of the upper bound
        // from I. A flexible String..String? differs and gives true; a non-flexible type yields
        // the same rigid type from both, which gives false.
        return classic.isMarkedNullable(r(type)) != classic.isMarkedNullable(I(type))
    }

    /**
     * The wrapped callback in primary does the work; secondary must be an AppCompatDelegateImpl
     * for the prepare and destroy paths.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return (primary as ActionMode.Callback).onCreateActionMode(mode, menu)
    }

    override fun Y(type: KotlinTypeMarker): TypeArgumentMarker {
        return classic.asTypeArgument(type)
    }

    override fun Z(typeConstructor: TypeConstructorMarker): TypeParameterMarker? = classic.getTypeParameterClassifier(typeConstructor)

    /**
     * Covers start to end with a v_2 span built from the metadata and returns true in every case.
     * Metadata whose c has the 4 bit set adds no span.
     */
    override fun a(sequence: CharSequence, start: Int, end: Int, metadata: j1.u_2): Boolean {
        if ((metadata.c and 4) > 0) {
            return true
        }
        // The x_2 wrapper is created on first use and then reused: text that is already Spannable
        // is wrapped as is, and other text is copied into a SpannableString. E returns the
        // wrapper, or null if no span was ever added.
        if ((primary as x_2?) == null) {
            primary = x_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = v_2(metadata)
        (primary as x_2).setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return true
    }

    override fun a0(simpleType: SimpleTypeMarker): Boolean {
        return classic.isMarkedNullable(simpleType)
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(mode, item)
    }

    override fun b0(type: KotlinTypeMarker): FlexibleTypeMarker? {
        return classic.asFlexibleType(type)
    }

    override fun c(simpleType: SimpleTypeMarker) {
        classic.isStubType(simpleType)
    }

    /**
     * Both constructors must be TypeConstructors; otherwise IllegalArgumentException is thrown.
     * Two constructors match if they are equal, if the checker accepts them, or if
     * either one maps to the other in `primary`.
     */
    override fun c0(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean {
        if (first is TypeConstructor) {
            if (second is TypeConstructor) {
                if (!classic.areEqualTypeConstructors(first, second)) {
                    // A null map is allowed and only skips the lookup step.
                    val mapping = primary as Map<*, *>?
                    if (!(secondary as KotlinTypeChecker.TypeConstructorEquality).equals(first, second)) {
                        if (mapping != null) {
                            val firstMapped = mapping[first] as TypeConstructor?
                            val secondMapped = mapping[second] as TypeConstructor?
                            if (firstMapped != null && firstMapped == second || secondMapped != null && secondMapped == first) {
                                // Each map entry works in one direction, but both directions are
                                // tried: a map holding A to B makes both (A, B) and (B, A) match.
                                return true
                            }
                        }
                        return false
                    }
                }
                return true
            }
            throw IllegalArgumentException("Failed requirement.")
        } else {
            throw IllegalArgumentException("Failed requirement.")
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each branch casts the slots differently, so the type given at construction decides which
        // slot shapes are required.
        when (type) {
            17 -> {
                // Type 17 runs the stored block on a wrapper collector, releasing it in finally
                // even if the block throws. It then collects the flow in secondary straight into
                // the original collector, so the block's emissions come before the flow's.
                val safeCollector = oe.f_2(collector, coroutineContext)
                try {
                    (primary as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                (secondary as Flow<Any?>).collect(collector)
            }

            18 -> {
                // Type 18 creates a fresh flag for each collection and shares it with the
                // collector built around secondary's predicate. primary must be another
                // MessengerClient, whose collect supplies the values.
                val flag = Ref.BooleanRef()
                (primary as MessengerClient).collect(ne.k_2(flag, collector, secondary as suspend (Any?) -> Boolean))
            }

            else -> {
                // Other types wrap the collector with secondary's predicate. An oe.a_2 thrown
                // during collection is swallowed only when its a field is this same wrapper,
                // compared by identity.
                val limited = ne.n_2(secondary as suspend (Any?) -> Boolean, collector)
                try {
                    (primary as MessengerClient).collect(limited)
                } catch (abort: oe.a_2) {
                    // Only aborts raised by this collector end the flow quietly.
                    if (abort.a !== limited) {
                        throw abort
                    }
                }
            }
        }
    }

    override fun d(type: KotlinTypeMarker): Int {
        return classic.argumentsCount(type)
    }

    override fun d0(flexibleType: FlexibleTypeMarker): SimpleTypeMarker {
        return classic.upperBound(flexibleType)
    }

    override fun e(typeConstructor: TypeConstructorMarker, index: Int): TypeParameterMarker {
        return classic.getParameter(typeConstructor, index)
    }

    override fun e0(typeConstructor: TypeConstructorMarker): Boolean {
        return classic.isCommonFinalClassConstructor(typeConstructor)
    }

    override fun f(typeParameter: TypeParameterDescriptor): TypeVariance {
        return classic.getVariance(typeParameter as TypeParameterMarker)
    }

    override fun f0(typeConstructor: TypeConstructorMarker): Boolean {
        return classic.isAnyConstructor(typeConstructor)
    }

    override fun g(type: KotlinTypeMarker) {
        classic.asFlexibleType(type)
    }

    override fun g0(capturedType: CapturedTypeMarker): KotlinTypeMarker? {
        return classic.lowerType(capturedType)
    }

    override fun h(simpleType: SimpleTypeMarker): TypeArgumentListMarker {
        return classic.asArgumentList(simpleType)
    }

    override fun h0(simpleType: SimpleTypeMarker): Boolean {
        return classic.isIntegerLiteralTypeConstructor(classic.typeConstructor(simpleType))
    }

    override fun i(type: KotlinTypeMarker): SimpleTypeMarker? {
        return classic.asRigidType(type)
    }

    /**
     * Gives the definitely-not-null type's original when both are present. Otherwise the input is
     * returned as is.
     */
    override fun i0(simpleType: SimpleTypeMarker): SimpleTypeMarker {
        val marker = classic.asDefinitelyNotNullType(simpleType)
        if (marker != null) {
            val original = classic.original(marker)
            if (original != null) {
                return original
            }
        }
        return simpleType
    }

    /**
     * A rigid type gives its own constructor; anything else, such as a flexible type, uses the
     * constructor of its lower bound through r.
     */
    override fun j(type: KotlinTypeMarker): TypeConstructorMarker {
        val simple = classic.asRigidType(type)
        return classic.typeConstructor(simple ?: r(type))
    }

    /**
     * Insets are requested before the wrapped callback prepares the menu.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        val view = (secondary as AppCompatDelegateImpl).subDecor
        view.requestApplyInsets()
        return (primary as ActionMode.Callback).onPrepareActionMode(mode, menu)
    }

    override fun k(projection: TypeArgumentMarker): Boolean {
        return classic.isStarProjection(projection)
    }

    override fun k0(capturedType: CapturedTypeMarker): CapturedTypeConstructorMarker {
        return classic.typeConstructor(capturedType)
    }

    override fun l(marker: CapturedTypeConstructorMarker): TypeArgumentMarker {
        return classic.projection(marker)
    }

    override fun l0(typeConstructor: TypeConstructorMarker): Int {
        return classic.parametersCount(typeConstructor)
    }

    override fun m(typeParameter: TypeParameterDescriptor, typeConstructor: TypeConstructorMarker): Boolean {
        return classic.hasRecursiveBounds(typeParameter, typeConstructor)
    }

    /**
     * Reads the original directly, so it needs the concrete DefinitelyNotNullType, unlike i0,
     * which works on any marker.
     */
    override fun m0(marker: DefinitelyNotNullType): SimpleType {
        return marker.original
    }

    override fun n(typeConstructor: TypeConstructorMarker): Boolean {
        return classic.isIntegerLiteralTypeConstructor(typeConstructor)
    }

    override fun n0(capturedType: CapturedTypeMarker): CaptureStatus {
        return classic.captureStatus(capturedType)
    }

    override fun o(simpleType: SimpleTypeMarker) {
        classic.isStubTypeForBuilderInference(simpleType)
    }

    override fun o0(type: KotlinTypeMarker): KotlinTypeMarker {
        return classic.makeDefinitelyNotNullOrNotNull(type)
    }

    /**
     * Sorts the failure into three results and acts on each; primary is the trigger and secondary
     * the service that owns the queue and back-off counter.
     */
    override fun onFailure(error: Throwable) {
        val trigger = primary as y3
        val service = secondary as i2_2
        service.x0()
        service.q = false
        val app = service.a_3 as q1_2
        val result: Int
        // The error is inspected only when the G0 check passes; otherwise the result is 2.
        // IllegalStateException, a message containing garbage collected, or a class named
        // ServiceUnavailableException give 1. A SecurityException whose message does not end in
        // READ_DEVICE_CONFIG gives 3, and anything else, including a null message, gives 2.
        if (app.o.G0(null, q6.z_2.T0)) {
            val message = error.message
            // v is cleared before sorting, so it ends up true only for a result-1 error whose
            // message contains Background.
            service.v = false
            if (message != null) {
                if (error is IllegalStateException || message.contains("garbage collected")
                    || error.javaClass.simpleName == "ServiceUnavailableException") {
                    if (message.contains("Background")) {
                        service.v = true
                    }
                    result = 1
                } else if (error is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    result = 3
                } else {
                    result = 2
                }
            } else {
                result = 2
            }
        } else {
            result = 2
        }
        // Shifts the result to start at 0: result 1 takes the retriable path at the bottom, 2 the
        // back-off path, and 3 the path that drops the URI.
        val outcome = result - 1
        if (outcome != 0) {
            if (outcome != 1) {
                if (outcome != 2) {
                    return
                }
                // Result 3 does not re-queue the trigger; the stored triggers are still written
                // out, and the back-off counter is reset to 1.
                service.zzj().f.c("registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                    q6.q0_2.D0(app.j().E0()), error)
                sendUriTriggers()
                service.r = 1
                service.W0()
                return
            }
            // Result 2 puts the trigger back into R0 first, so it is kept whether or not a retry
            // is scheduled.
            service.R0().add(trigger)
            // Once r exceeds the limit read from q6.z_2.q0, r resets to 1 and no retry is
            // scheduled, although the trigger stays queued.
            if (service.r > (q6.z_2.q0.a(null) as Int)) {
                service.r = 1
                service.zzj().q.c("registerTriggerAsync failed. May try later. App ID, throwable",
                    q6.q0_2.D0(app.j().E0()), q6.q0_2.D0(error.toString()))
                return
            }
            service.zzj().q.d("registerTriggerAsync failed. App ID, delay in seconds, throwable",
                q6.q0_2.D0(app.j().E0()), q6.q0_2.D0(service.r.toString()), q6.q0_2.D0(error.toString()))
            // Exponential back-off: the delay is r seconds and r then doubles. With r = 1, 2 and
            // 4, retries come after 1000, 2000 and 4000 ms, until r passes the limit.
            val delay = service.r
            // The p2_2 runnable is created on the first back-off and reused for every later one.
            if (service.s == null) {
                service.s = p2_2(service, app, 1)
            }
            service.s.b(delay * 1000L)
            service.r = service.r shl 1
            return
        }
        // Result 1 re-queues the trigger and resets r to 1 without scheduling anything here.
        service.zzj().q.c("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
            q6.q0_2.D0(app.j().E0()), q6.q0_2.D0(error.toString()))
        service.r = 1
        service.R0().add(trigger)
    }

    override fun onSuccess(o: Any?) {
        when (type) {
            6 -> {
                // Type 6: o is the provider name for the email held in secondary. Names are
                // compared ignoring case, and each branch posts its result through handler.c with
                // its own request code.
                val provider = o as String?
                val handler = primary as i4.d_2
                if (provider == null) {
                    // A null provider means no sign-in method is known for the email; the handler
                    // gets a failure wrapping AuthUiException(0).
                    Log.w("EmailProviderResponseHa",
                        "No providers known for user (" + (secondary as String?) + ") this email address may be reserved.")
                    handler.c(v3.g_2.a(AuthUiException(0)))
                } else if ("password".equals(provider, ignoreCase = true)) {
                    val application = handler.getApplication<Application>()
                    val flowParams = handler.b as FlowParams
                    val email = secondary as String?
                    val user = v3.h_2("password", email, null, null, null)
                    // Password and email-link users get a prebuilt response in the intent. Other
                    // providers get a null response and the user object instead.
                    val response: u3.h_2 = r.c_2(user).b()
                    val intent = x3.c_2.k(application, WelcomeBackPasswordPrompt::class.java, flowParams)
                        .putExtra("extra_idp_response", response)
                    handler.c(v3.g_2.a(v3.c_2(intent, 104)))
                } else if ("emailLink".equals(provider, ignoreCase = true)) {
                    val application = handler.getApplication<Application>()
                    val flowParams = handler.b as FlowParams
                    val email = secondary as String?
                    val user = v3.h_2("emailLink", email, null, null, null)
                    val response: u3.h_2 = r.c_2(user).b()
                    val intent = x3.c_2.k(application, WelcomeBackEmailLinkPrompt::class.java, flowParams)
                        .putExtra("extra_idp_response", response)
                    handler.c(v3.g_2.a(v3.c_2(intent, 112)))
                } else {
                    val application = handler.getApplication<Application>()
                    val flowParams = handler.b as FlowParams
                    val email = secondary as String?
                    val user = v3.h_2(provider, email, null, null, null)
                    val intent = x3.c_2.k(application, WelcomeBackIdpPrompt::class.java, flowParams)
                        .putExtra("extra_idp_response", null as Parcelable?).putExtra("extra_user", user)
                    handler.c(v3.g_2.a(v3.c_2(intent, 103)))
                }
            }

            else -> {
                // Any other type treats success as registration: it writes out the stored
                // triggers, clears q, and resets r to 1, so a later failure starts again at a
                // one-second delay.
                val service = secondary as i2_2
                service.x0()
                sendUriTriggers()
                service.q = false
                service.r = 1
                service.zzj().u.b("Successfully registered trigger URI", (primary as y3).a)
                service.W0()
            }
        }
    }

    override fun p(type: KotlinTypeMarker): Boolean {
        return type is RawType
    }

    override fun p0(type: KotlinTypeMarker): KotlinTypeMarker {
        return classic.makeNullable(type)
    }

    override fun q(flexibleType: FlexibleTypeMarker): SimpleTypeMarker {
        return classic.lowerBound(flexibleType)
    }

    override fun q0(simpleType: SimpleTypeMarker): DefinitelyNotNullTypeMarker? {
        return classic.asDefinitelyNotNullType(simpleType)
    }

    /**
     * Same as I, but the flexible type gives its lower bound.
     */
    override fun r(type: KotlinTypeMarker): SimpleTypeMarker {
        val flexibleType = classic.asFlexibleType(type)
        if (flexibleType != null) {
            val bound = classic.lowerBound(flexibleType)
            if (bound != null) {
                return bound
            }
        }
        return classic.asRigidType(type)!!
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        (primary as ActionMode.Callback).onDestroyActionMode(mode)
        // The wrapped callback is told first. actionMode is passed to onSupportActionModeFinished
        // before it is cleared, so that call still sees the finished mode.
        val delegate = secondary as AppCompatDelegateImpl
        // Removes a pending popup show so it cannot run after the mode has ended.
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // A running fade is cancelled before a new one starts, so only one animation drives
            // the view; the new listener is built with this instance.
            val running = delegate.fadeAnim
            running?.cancel()
            val fade = ViewCompat.animate(delegate.actionModeView)
            fade.alpha(0.0f)
            delegate.fadeAnim = fade
            fade.setListener(h.u_2(this, 2))
        }
        (delegate.appCompatCallback as AppCompatCallback).onSupportActionModeFinished(delegate.actionMode)
        delegate.actionMode = null
        // Insets and the back callback are updated after actionMode is null, so both see the mode
        // as gone.
        val view = delegate.subDecor
        view.requestApplyInsets()
        delegate.updateBackInvokedCallbackState()
    }

    override fun s(simpleType: SimpleTypeMarker): Collection<KotlinTypeMarker> = classic.possibleIntegerTypes(simpleType)

    /**
     * Builds a two-element sequence holding oid and the value from c_2.D, wraps it in an item, and
     * appends the item to the Vector in secondary. addElement is synchronized on the Vector.
     */
    fun queueItem(oid: ve.m_2, text: String) {
        val value = com.bumptech.glide.c_2.D(oid, text)
        val queue = secondary as Vector<Any?>
        val item = of.b_2()
        val elements = ve.e_2(2)
        elements.a(oid)
        elements.a(value)
        val sequence = x0(elements, 0)
        sequence.c = -1
        val set = y0(sequence, 0)
        set.d = -1
        item.a = set
        queue.addElement(item)
    }

    /**
     * Writes the wrapped object, the int 1000 and a null object, in that order, for transaction 7.
     * A Parcel is read back in write order, so changing the order changes what the receiver sees.
     */
    fun sendConfig(update: k0_2) {
        try {
            val mapDelegate = primary as f_2
            val wrapped = update.b as b6.a_2
            val parcel = mapDelegate.zza()
            zzc.zzg(parcel, wrapped)
            parcel.writeInt(1000)
            zzc.zzg(parcel, null)
            mapDelegate.zzc(7, parcel)
        } catch (e: RemoteException) {
            s_2.j(e)
        }
    }

    /**
     * A failed task is returned unchanged. A successful one whose result bundle has the key
     * google.messenger triggers a second call, rpc.a(data), chained with onSuccessTask. Any other
     * result, including a null bundle, returns the original task.
     */
    override fun then(task: Task<Any?>): Any? {
        val rpc = primary as q5.b_2
        val data = secondary as Bundle?
        if (!task.isSuccessful) {
            return task
        }
        val result = task.result as Bundle?
        return if (result != null && result.containsKey("google.messenger")) rpc.a(data).onSuccessTask(q5.h_2.c, q5.d_2.d)
        else task
    }

    override fun u(simpleType: SimpleTypeMarker): TypeCheckerState.SupertypesPolicy {
        return classic.substitutionSupertypePolicy(simpleType)
    }

    override fun v(type: KotlinTypeMarker): Boolean {
        val simple = classic.asRigidType(type)
        return (if (simple != null) classic.asDefinitelyNotNullType(simple) else null) != null
    }

    /**
     * Wraps this instance and the location in an l6.c_2 callback and sends it as the only argument
     * of transaction 12 on the fragment delegate in secondary.
     */
    fun sendLocation(location: ChooseLocation) {
        try {
            val fragmentDelegate = secondary as m6.g_2
            val callback = l6.c_2(this, location)
            val parcel = fragmentDelegate.zza()
            zzc.zzg(parcel, callback)
            fragmentDelegate.zzc(12, parcel)
        } catch (e: RemoteException) {
            s_2.j(e)
        }
    }

    override fun w(first: SimpleTypeMarker, second: SimpleTypeMarker): KotlinTypeMarker {
        return classic.createFlexibleType(first, second)
    }

    /**
     * Fetches the UI settings once through transaction 25 and caches the wrapper in secondary. A
     * null binder still caches a wrapper holding null. A RemoteException leaves the cache empty,
     * so the next call tries again, and this call returns null.
     */
    fun getUiSettings(): m5.i? {
        try {
            if ((secondary as m5.i?) == null) {
                val mapDelegate = primary as f_2
                val parcel = mapDelegate.zzJ(25, mapDelegate.zza())
                val binder = parcel.readStrongBinder()
                val uiSettings: m6.b_2?
                if (binder == null) {
                    uiSettings = null
                } else {
                    // A local object of the expected class is used directly; otherwise a proxy is
                    // built over the binder with the same descriptor.
                    val local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate")
                    uiSettings = if (local is m6.b_2) local
                    else m6.b_2(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate")
                }
                parcel.recycle()
                secondary = m5.i(uiSettings, 24)
            }
            return secondary as m5.i
        } catch (e: RemoteException) {
            s_2.j(e)
            return null
        }
    }

    override fun x(simpleType: SimpleTypeMarker): TypeConstructorMarker {
        return classic.typeConstructor(simpleType)
    }

    /**
     * Forwards the event to the interceptor in primary. A RemoteException is logged only when the
     * service's a field is set; otherwise it is dropped.
     */
    fun dispatchEvent(origin: String, name: String, params: Bundle, timestamp: Long) {
        try {
            (primary as zzdw).zza(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            val app = (secondary as AppMeasurementDynamiteService).a
            if (app != null) {
                val logger = app.q
                q1_2.e(logger)
                logger.q.b("Event interceptor threw exception", e)
            }
        }
    }

    override fun y(simpleType: SimpleTypeMarker, typeConstructor: TypeConstructorMarker) {
        // No-op.
    }

    /**
     * Marshals like sendConfig but writes only the wrapped object, for transaction 4.
     */
    fun sendUpdate(update: k0_2) {
        try {
            val mapDelegate = primary as f_2
            val wrapped = update.b as b6.a_2
            val parcel = mapDelegate.zza()
            zzc.zzg(parcel, wrapped)
            mapDelegate.zzc(4, parcel)
        } catch (e: RemoteException) {
            s_2.j(e)
        }
    }

    override fun z(projection: TypeArgumentMarker): KotlinTypeMarker? {
        return classic.getType(projection)
    }

    /**
     * A result of 0 delivers the typeface; any other value is passed on as the failure code. Both
     * callbacks run on the executor in secondary, not on the calling thread.
     */
    fun dispatchResult(fontResult: o0.g_2) {
        val executor = secondary as Executor
        val callback = primary as FontsContractCompat.FontRequestCallback
        val result = fontResult.b
        if (result == 0) {
            val typeface = fontResult.a
            executor.execute { callback.onTypefaceRetrieved(typeface) }
            return
        }
        executor.execute { callback.onTypefaceRequestFailed(result) }
    }
}

/*
 * Helpers for Kotlin reflection, Kotlin class metadata, Android bundles and a few small
 * conversions, all kept in a stateless companion object. For value (inline) classes,
 * getInlineClassType finds the receiver type, toRuntimeClass and toJavaClass turn it into a Java
 * class, and getUnboxMethod finds its unbox method. unboxIfInline chains these steps, and
 * getMangledNames feeds getUnboxMethods for multi-field value classes. loadClassAnnotations and
 * readBuiltinsPackage read metadata, and mapSignature backs hasDifferentParamKinds.
 * putMapStateParcelable and getMapStateParcelable both set the class loader before reading, and
 * copyMapOptions is built on them.
 */
package app.util2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.window.BackEvent
import androidx.fragment.app.a0_2
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import builtinnames.BuiltinNames
import builtinnames.BuiltinTypeChecks
import builtinpackages.BuiltinsPackageFragment
import builtins.BuiltinsExtensions
import builtins.BuiltinsProtoVersion
import callers.Caller
import callers.InlineClassWrapper
import classheaders.ClassHeader
import classids.ClassIds
import app.collections.readonly.ArrayUtils2
import app.collections.readonly.CollectionSize
import app.collections.readonly.CollectionUtils
import app.collections.readonly.SetUtils
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.m0
import com.google.android.gms.internal.auth.a_2
import com.google.android.gms.internal.auth_api.zbat
import com.google.android.gms.tasks.TaskCompletionSource
import descriptorimpl.DeclarationBase
import descriptorimpl.NamedDeclaration
import descriptorimpl.ValueParameter
import descriptors.CallableDeclaration
import descriptors.ClassMetadata
import descriptors.Classifier
import descriptors.ConstructorDeclaration
import descriptors.Declaration
import descriptors.DeclarationElement
import descriptors.ModuleNode
import descriptors.PropertyDescriptor
import descriptors.SourceElement
import descriptorutil.DescriptorUtilsKt
import checks.Failures
import header.HeaderKind
import header.MetadataBuilder
import inlining.DeclarationNames
import inlining.InlineClassHelper
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Method
import javaclasses.JavaClassDeclaration
import javadescriptors.JavaMethod
import javaload.AnnotationNames
import javaload.BuiltinOverrides
import metadata.TypeMapper as ArgumentVisitor
import jvmtype.JvmType.Primitive as ClassType
import jvmtype.JvmType as MappedType
import jvmtype.TypeMappingMode as MappingMode
import jvmtype.ObjectJvmType as ObjectType
import labels.TypeLabel
import mapping.AnnotationCollector
import mapping.ClassMapping
import maps.MapOptionsHolder
import authui.AuthHelper
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.BitEncoding
import metadataversion.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import app.cache.keys.MemberRef
import navigation.BackEventData
import jvmprimitives.JvmPrimitiveType as PrimitiveKind
import proto.BuiltinsProto
import protobuf.CodedInput
import protobuf.ExtensionRegistry
import protobuf.ProtoMessage
import protobuf.ProtoParseException
import readers.VersionReader
import reflectclasses.ReflectClass
import runtime.ClassLookup
import runtime.ClassNotFoundError
import scopes.Annotated
import signin.ClientOptions
import storage.ModuleContext
import typemapping.TypeMapper
import types.FlexibleTypes
import types.KotlinType
import types.SimpleType
import types.TypeUtils
import typesystem.TypeFactory
import visitors.AnnotationArguments

/**
 * Base type whose text form comes from describe(). Subclasses supply that text, and toString()
 * hands it out.
 */
abstract class ReflectUtils {
    /**
     * This is a final val set to 5, so toString() takes its first branch in every instance.
     */
    @JvmField
    val variant: Int = 5

    // Variant 5 describes itself through describe()
    override fun toString(): String {
        return when (variant) {
            5 -> describe()
            else -> super.toString()
        }
    }

    /**
     * Subclasses return the text that toString() passes on unchanged.
     */
    abstract fun describe(): String

    companion object {
        @JvmStatic
        fun putMapStateParcelable(bundle: Bundle, key: String, parcelable: Parcelable) {
            // Ensure the bundle has the correct class loader to handle custom parcelables
            val classLoader = ReflectUtils::class.java.classLoader
            // A class's loader is null only for bootstrap classes; checkNotNull stops the call
            // before a null loader is installed on the bundles.
            Preconditions.checkNotNull(classLoader)
            bundle.classLoader = classLoader
            // Safely get or create the 'map_state' bundle
            val mapStateBundle = bundle.getBundle("map_state") ?: Bundle()
            mapStateBundle.classLoader = classLoader
            // Put the parcelable and save back to the main bundle
            mapStateBundle.putParcelable(key, parcelable)
            // Writing the bundle back is what attaches a newly created "map_state" bundle; for an
            // existing one it stores the same instance again.
            bundle.putBundle("map_state", mapStateBundle)
        }
        @JvmStatic
        fun fromBackEvent(event: BackEvent): BackEventData {
            val touchX = event.touchX
            val touchY = event.touchY
            val progress = event.progress
            val swipeEdge = event.swipeEdge
            val frameTimeMillis = when {
                // getFrameTimeMillis is reached through reflection and only on API 36 and above;
                // on lower levels the frame time is 0. If the method is absent, getMethod throws
                // NoSuchMethodException.
                Build.VERSION.SDK_INT >= 36 -> BackEvent::class.java.getMethod("getFrameTimeMillis").invoke(event) as Long
                else -> 0L
            }
            return BackEventData(
                swipeEdge,
                progress,
                touchX,
                touchY,
                frameTimeMillis
            )
        }
        @JvmStatic
        fun toHexString(bs: ByteArray): String {
            val strBuilder = StringBuilder(bs.size * 2)
            for (i in bs.indices) {
                strBuilder.append(String.format("%02x", bs[i]))
            }
            return strBuilder.toString()
        }
        @JvmStatic
        fun requireNonNull(t: Any?, message: String?) {
            if (t == null) {
                Failures.failNullPointer(message)
            }
        }
        @JvmStatic
        fun unboxIfInline(value: Any?, descriptor: Declaration): Any? {
            if (descriptor is PropertyDescriptor && InlineClassHelper.isUnderlyingProperty(descriptor as PropertyDescriptor)) return value
            val type = getInlineClassType(descriptor) ?: return value
            val klass = toRuntimeClass(type) ?: return value
            // When unbox-impl is absent getUnboxMethod throws KotlinReflectionInternalError, which
            // names the class and the call.
            return ReflectUtils.getUnboxMethod(klass, descriptor)!!.invoke(value)
        }
        @JvmStatic
        fun Serializable.toLongArray(): LongArray? {
            val value: Any = this
            return if (value is IntArray) {
                val longArray = LongArray(value.size)
                for ((i, e) in value.withIndex()) {
                    longArray[i] = e.toLong()
                }
                longArray
            } else if (value is LongArray) {
                value
            } else null
        }
        @JvmStatic
        fun loadClassAnnotations(klass: Class<*>): ReflectClass? {
            // Every field starts as null or 0, because later steps read a null kind or version as
            // "header not found".
            val row = MetadataBuilder()
            row.version = null
            row.extraString = null
            row.extraInt = 0
            row.data = null
            row.strings = null
            row.incompatibleData = null
            row.kind = null
            row.irData = null
            // Collect the header data from the annotations declared on the class
            for (annotation in klass.declaredAnnotations) {
                val encodedType = ClassMapping.javaClassOf(ClassMapping.kotlinClassOf(annotation))
                val classId = ClassIds.classIdOf(encodedType)
                val fqName = classId.asSingleFqName()
                // The metadata annotation and the serialized-IR annotation each get their own
                // visitor writing into row. Any other annotation is looked up in kindsById only
                // while no kind is set and ignoreOldMetadata is off, so the first match alone
                // fixes the kind.
                val visitor: ArgumentVisitor? = when {
                    fqName == AnnotationNames.metadata -> AuthHelper(row, 5)
                    fqName == AnnotationNames.serializedIr -> AnnotationCollector(row, 5)
                    !MetadataBuilder.ignoreOldMetadata && row.kind == null -> {
                        val headerKind = MetadataBuilder.kindsById.get(classId) as HeaderKind?
                        if (headerKind != null) {
                            row.kind = headerKind
                            MapOptionsHolder(row, 6)
                        } else null
                    }
                    else -> null
                }
                // Annotations with no visitor are skipped, and their arguments are never read.
                if (visitor != null) {
                    AnnotationArguments.visitArguments(visitor, annotation, encodedType)
                }
            }
            val current = MetadataVersion.current
            // Without both a kind and a version there is no header, and the method returns null.
            val header: ClassHeader? = run {
                val versionArray = row.version
                if (row.kind == null || versionArray == null) return@run null
                // Only bit value 8 of extraInt is tested: extraInt = 10 gives 10 and 8 = 8, so the
                // version is checked strictly.
                val strict = (row.extraInt and 8) != 0
                val version = MetadataVersion(versionArray, strict)
                // For an incompatible version the data moves to incompatibleData, and a header is
                // still built. For a compatible one, the kinds CLASS, FILE_FACADE and
                // MULTIFILE_CLASS_PART need data, or the result is null.
                if (!version.isCompatibleWith(current)) {
                    row.incompatibleData = row.data
                    row.data = null
                } else {
                    val kind = row.kind
                    if ((kind == HeaderKind.CLASS || kind == HeaderKind.FILE_FACADE || kind == HeaderKind.MULTIFILE_CLASS_PART)
                        && row.data == null
                    ) {
                        return@run null
                    }
                }
                val irData = row.irData
                if (irData != null) {
                    BitEncoding.decodeBytes(irData)
                }
                // The ClassHeader arguments are positional, so their order has to match the
                // constructor.
                ClassHeader(row.kind, version, row.data, row.incompatibleData, row.strings, row.extraString, row.extraInt)
            }
            if (header == null) return null
            return ReflectClass(klass, header)
        }
        @JvmStatic
        fun readBuiltinsPackage(
            name: ClassId,
            storage: ModuleContext,
            module: ModuleNode,
            stream: InputStream
        ): BuiltinsPackageFragment {
            val version: BuiltinsProtoVersion
            val currentVersion: BinaryVersion
            val proto: BuiltinsProto?
            stream.use {
                version = VersionReader.readFrom(stream)
                currentVersion = BuiltinsProtoVersion.current
                val minor = version.minor
                val currentMinor = currentVersion.minor
                val major = version.major
                val currentMajor = currentVersion.major
                // With major 0, the current major must be 0 and the minors must be equal.
                // Otherwise the majors must match, and the file's minor may not exceed the current
                // one: with current 1.5, file 1.3 passes, while 1.6 and 2.0 fail.
                val compatible = if (major == 0) {
                    currentMajor == 0 && minor == currentMinor
                } else {
                    major == currentMajor && minor <= currentMinor
                }
                proto = if (compatible) {
                    // The builtins extensions are registered into a fresh registry before parsing,
                    // so the parser can recognise their fields.
                    val registry = ExtensionRegistry()
                    BuiltinsExtensions.register(registry)
                    val parser = BuiltinsProto.parser
                    val input = CodedInput(stream)
                    val message = parser.parse(input, registry) as ProtoMessage
                    try {
                        // A last tag of 0 means parsing stopped at the end of the input and not at
                        // a group end tag. On failure, the partial message is attached to the
                        // exception before it is rethrown.
                        input.checkLastTag(0)
                    } catch (e: ProtoParseException) {
                        e.unfinished = message
                        throw e
                    }
                    // A message missing required fields is rejected with a ProtoParseException
                    // whose text comes from a0_2(8), and the partial message is attached to it.
                    if (!message.isInitialized()) {
                        val error: Throwable = a0_2(8)
                        val exception = ProtoParseException(error.message)
                        exception.unfinished = message
                        throw exception
                    }
                    message as BuiltinsProto
                } else null
            }
            if (proto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: " +
                            "expected " + currentVersion + ", actual " + version + ". " +
                            "Please update Kotlin"
                )
            }
            // Reached only with a parsed proto; the version read from the stream goes into the
            // fragment.
            return BuiltinsPackageFragment(name, storage, module, proto, version)
        }
        @JvmStatic
        fun wrapIfNeeded(caller: Caller, descriptor: Declaration, isDefault: Boolean): Caller {
            // A wrapper is needed when the member is an underlying-property getter or touches a
            // value class anywhere. That covers a context receiver, a value parameter, an
            // inline-class return type, or the receiver type from getInlineClassType. Otherwise
            // caller is returned unchanged.
            if (!InlineClassHelper.isUnderlyingPropertyGetter(descriptor)) {
                val valueClassReceiver = descriptor.contextReceiverParameters().any { parameter ->
                    val classifier = parameter.type.typeConstructor().classifier()
                    classifier != null && InlineClassHelper.isValueClass(classifier)
                }
                if (!valueClassReceiver) {
                    val valueClassParameter = descriptor.valueParameters().any { parameter ->
                        val classifier = parameter.type.typeConstructor().classifier()
                        classifier != null && InlineClassHelper.isValueClass(classifier)
                    }
                    if (!valueClassParameter) {
                        val returnClassifier = descriptor.returnType?.typeConstructor()?.classifier()
                        // The return type is tested with isInlineClass, while receivers,
                        // parameters and the receiver type from getInlineClassType are tested with
                        // isValueClass. A null return classifier falls through to the receiver
                        // check.
                        if (returnClassifier == null || !InlineClassHelper.isInlineClass(returnClassifier)) {
                            val type = getInlineClassType(descriptor) ?: return caller
                            val classifier = type.typeConstructor().classifier()
                            if (classifier == null || !InlineClassHelper.isValueClass(classifier)) return caller
                        }
                    }
                }
            }
            return InlineClassWrapper(
                caller,
                descriptor,
                isDefault
            )
        }
        @JvmStatic
        fun hasDifferentParamKinds(
            superDescriptor: CallableDeclaration,
            subDescriptor: CallableDeclaration
        ): Boolean {
            if (subDescriptor is JavaMethod && superDescriptor is SourceElement) {
                val subParameters = subDescriptor.originalMethod().valueParameters()
                val superParameters = superDescriptor.originalFunction().valueParameters()
                // Pairs run only up to the shorter parameter list.
                for (pair in ArrayUtils2.zip(subParameters, superParameters)) {
                    val subParameter = pair.first as ValueParameter
                    val superParameter = pair.second as ValueParameter
                    val isSubPrimitive = mapSignature(subDescriptor as SourceElement, subParameter) is ClassType
                    if (isSubPrimitive != mapSignature(superDescriptor, superParameter) is ClassType) {
                        return true
                    }
                }
            }
            return false
        }
        @JvmStatic
        fun equalsIgnoreCase(
            first: Char,
            second: Char,
            ignoreCase: Boolean
        ): Boolean {
            // Case is ignored only when ignoreCase is true. Both upper- and lower-case forms are
            // compared because some characters agree in only one of them.
            if (first == second) return true
            if (!ignoreCase) return false
            // Both characters are upper-cased first. With ignoreCase set, 'a' and 'A' both give
            // 'A' and match. The lower-case comparison catches pairs that agree only after
            // lowering.
            val l = Character.toUpperCase(first)
            val u = Character.toUpperCase(second)
            return l == u || Character.toLowerCase(l) == Character.toLowerCase(u)
        }
        @JvmStatic
        fun unionOf(iterable: Iterable<*>): HashSet<*>? {
            val destination = HashSet<Any?>()
            for (element in iterable) {
                val c = (element as Annotated).classifierNames() ?: return null
                CollectionUtils.addAll(destination, c)
            }
            return destination
        }
        @JvmStatic
        fun getInlineClassType(descriptor: Declaration): KotlinType? {
            val extensionReceiver = descriptor.extensionReceiverParameter()
            val dispatchReceiver = descriptor.dispatchReceiverParameter()
            if (extensionReceiver != null) return extensionReceiver.type
            if (dispatchReceiver != null) {
                if (descriptor is ConstructorDeclaration) return dispatchReceiver.type
                val dest = descriptor.containingDeclaration()
                val container = if (dest is NamedDeclaration) dest else null
                if (container != null) return container.defaultType()
            }
            return null
        }
        @JvmStatic
        fun getUnboxMethod(klass: Class<*>, descriptor: Declaration): Method? {
            return try {
                // getDeclaredMethod sees only methods declared on klass itself, not inherited ones.
                klass.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                a_2.m("No unbox method found in inline class: ", klass, " (calling ", descriptor)
                null
            }
        }
        @JvmStatic
        fun getUnboxMethods(type: SimpleType): ArrayList<Method>? {
            val mangledNames: ArrayList<String> = getMangledNames(FlexibleTypes.lowerBound(type))
                ?: return null
            val unboxMethodNames = ArrayList<String>(CollectionSize.sizeOrDefault(mangledNames))
            for (str in mangledNames) {
                unboxMethodNames.add("unbox-impl-" + str)
            }
            val klass: Class<*> = ClassLookup.findClass(type.typeConstructor().classifier() as NamedDeclaration)!!
            val methods = ArrayList<Method>(CollectionSize.sizeOrDefault(unboxMethodNames))
            for (name in unboxMethodNames) {
                methods.add(klass.getDeclaredMethod(name))
            }
            return methods
        }
        @JvmStatic
        fun getMangledNames(type: SimpleType): ArrayList<String>? {
            if (!InlineClassHelper.isMultiFieldValueClassType(type)) return null
            val representation =
                (type.typeConstructor().classifier() as NamedDeclaration).representation()
            val properties = (representation as? ClassMetadata)!!.properties
            val arrayList = ArrayList<String>()
            for (element in properties) {
                val name = element.first as MemberRef
                val iterable = getMangledNames(element.second as SimpleType)
                val s: List<String> =
                    if (iterable == null) {
                        listOf(name.identifier())
                    } else {
                        val array = ArrayList<String>(CollectionSize.sizeOrDefault(iterable))
                        for (typeParts in iterable) {
                            array.add(name.identifier() + "-" + typeParts)
                        }
                        array
                    }
                CollectionUtils.addAll(arrayList, s)
            }
            return arrayList
        }
        @JvmStatic
        fun createClient(context: Context): zbat {
            Preconditions.checkNotNull(context)
            return zbat(context, ClientOptions())
        }
        // Bytes above -65 are not UTF-8 continuation bytes
        @JvmStatic
        fun isValidUtf8Byte(b: Byte): Boolean {
            if (b > -65) {
                return true
            }
            return false
        }
        @JvmStatic
        fun mapSignature(function: SourceElement, parameter: ValueParameter): MappedType {
            val isRemove = (function as DeclarationBase).name.asString() == "remove"
            val factory = TypeFactory.instance
            var parameterClass: NamedDeclaration? = null
            if (isRemove &&
                function.valueParameters().size == 1 &&
                DescriptorUtilsKt.ownerIfAccessor(function).containingDeclaration() !is JavaClassDeclaration &&
                !BuiltinTypeChecks.isBuiltin(function)
            ) {
                val valueParameterType = (ArrayUtils2.single(function.originalFunction().valueParameters()) as ValueParameter).type
                val mode = MappingMode.standard
                val mapped = TypeMapper.map(valueParameterType, mode, factory) as MappedType
                val primitive = if (mapped is ClassType) mapped else null
                // A mapping that is not primitive gives null here, which never equals INT.
                if (primitive?.primitive == PrimitiveKind.INT) {
                    val super_ = BuiltinOverrides.overriddenBuiltin(function)
                    if (super_ != null) {
                        val superValueParameterType =
                            (ArrayUtils2.single(super_.originalFunction().valueParameters()) as ValueParameter).type
                        val mappedSuper = TypeMapper.map(superValueParameterType, mode, factory) as MappedType
                        val owner = super_.containingDeclaration()
                        val ownerName = DeclarationNames.unsafeName(owner)
                        if (ownerName == BuiltinNames.mutableCollection.toUnsafe() &&
                            mappedSuper is ObjectType &&
                            mappedSuper.internalName == "java/lang/Object"
                        ) {
                            // The mapping used is nullable, so the parameter stays an object type,
                            // matching the Object parameter of the builtin it overrides.
                            return TypeMapper.map(TypeUtils.withNullability(parameter.type, true), MappingMode.standard, factory) as MappedType
                        }
                    }
                }
            }
            // Functions with zero or several parameters always get the plain mapping.
            if (function.valueParameters().size != 1) {
                return TypeMapper.map(parameter.type, MappingMode.standard, factory) as MappedType
            }
            val dest = function.containingDeclaration()
            val container: NamedDeclaration? = if (dest is NamedDeclaration) dest else null
            if (container == null) {
                return TypeMapper.map(parameter.type, MappingMode.standard, factory) as MappedType
            }
            val classifier = (ArrayUtils2.single(function.valueParameters()) as ValueParameter).type.typeConstructor().classifier()
            if (classifier is NamedDeclaration) {
                parameterClass = classifier
            }
            // The nullable mapping applies only when the container is a primitive type and the
            // single parameter's class has the same fully qualified name as that container.
            if (parameterClass == null || BuiltinTypeChecks.primitiveTypeOf(container) == null || DescriptorUtilsKt.fqName(container) != DescriptorUtilsKt.fqName(parameterClass)) {
                return TypeMapper.map(parameter.type, MappingMode.standard, factory) as MappedType
            }
            return TypeMapper.map(TypeUtils.withNullability(parameter.type, true), MappingMode.standard, factory) as MappedType
        }
        @JvmStatic
        fun pickEnum(
            set: Set<Any?>,
            e: Enum<*>?,
            e1: Enum<*>?,
            e2: Enum<*>?,
            equals: Boolean
        ): Any? {
            if (equals) {
                val b = if (set.contains(e)) e else if (set.contains(e1)) e1 else null
                if (b == e && e2 == e1) return null
                return if (e2 == null) b else e2
            }
            // When not matching equality, e2 is added to the set first if it is non-null.
            return ArrayUtils2.singleOrNull(if (e2 != null) ArrayUtils2.toSet(SetUtils.plus(set, e2)) else set)
        }
        @JvmStatic
        fun setResultOrException(status: Status, result: Any?, source: TaskCompletionSource<*>) {
            val cast = source as TaskCompletionSource<Any>
            if (status.isSuccess) {
                cast.setResult(result)
            } else {
                cast.setException(m0.m(status))
            }
        }
        @JvmStatic
        fun toJavaClass(classifier: DeclarationElement?): Class<*>? {
            if (classifier !is NamedDeclaration || !InlineClassHelper.isInlineClass(classifier)) {
                return null
            }
            return ClassLookup.findClass(classifier)
                    ?: throw ClassNotFoundError(
                        "Class object for the class " + classifier.name + " " +
                                "cannot be found (classId=" + DescriptorUtilsKt.classId(classifier as Classifier) + ")"
                    )
        }
        @JvmStatic
        fun toRuntimeClass(type: KotlinType): Class<*>? {
            val klass = toJavaClass(type.typeConstructor().classifier())
                ?: return null
            if (TypeUtils.isNullable(type)) {
                val underlying = InlineClassHelper.underlyingType(type)
                if (underlying == null) {
                    return null
                }
                if (TypeUtils.isNullable(underlying)) {
                    return null
                }
                if (BuiltinTypeChecks.isPrimitive(underlying)) {
                    return null
                }
            }
            return klass
        }
        @JvmStatic
        fun Any.simpleNameOf(): TypeLabel {
            return TypeLabel(this::class.java.simpleName)
        }
        @JvmStatic
        fun getMapStateParcelable(bundle: Bundle, key: String): Parcelable? {
            // Ensure the bundle has the correct class loader
            val classLoader = ReflectUtils::class.java.classLoader
            Preconditions.checkNotNull(classLoader)
            bundle.classLoader = classLoader
            // Get the 'map_state' bundle or return null if it doesn't exist
            val mapStateBundle = bundle.getBundle("map_state") ?: return null
            mapStateBundle.classLoader = classLoader
            // Retrieve the parcelable from the 'map_state' bundle
            return mapStateBundle.getParcelable(key)
        }
        @JvmStatic
        fun copyMapOptions(source: Bundle?, target: Bundle?) {
            // If either bundle is null, there is nothing to copy.
            if (source == null || target == null) return
            val mapOptions = getMapStateParcelable(source, "MapOptions")
            if (mapOptions != null) putMapStateParcelable(
                target,
                "MapOptions",
                mapOptions
            )
            val streetViewOptions = getMapStateParcelable(
                source,
                "StreetViewPanoramaOptions"
            )
            if (streetViewOptions != null) putMapStateParcelable(
                target,
                "StreetViewPanoramaOptions",
                streetViewOptions
            )
            val cameraPosition = getMapStateParcelable(source, "camera")
            if (cameraPosition != null) putMapStateParcelable(
                target,
                "camera",
                cameraPosition
            )
            // The containsKey checks keep absent keys from being written as null or false; the
            // false default applies only when the stored value is not a boolean.
            if (source.containsKey("position")) {
                target.putString("position", source.getString("position"))
            }
            if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                target.putBoolean(
                    "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                    source.getBoolean(
                        "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                        false
                    )
                )
            }
        }
    }
}

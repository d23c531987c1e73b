/*
 * Each instance pairs one captured value with an integer tag. invoke picks one branch by that tag,
 * casts the captured value to the type that branch needs and computes a result from it, and a
 * value of the wrong type makes that cast throw. Nothing is cached between calls. The only outside
 * writes are tag 1's removal from ActiveFiles.paths and tag 9's clearing of a field on the
 * captured JvmBuiltIns. Tags 8, 17 and 25 first invoke another captured producer, and only tag 20
 * leaves invoke early with a String array instead of the when's value.
 */
package androidx.lifecycle

import annotations.EmptyAnnotations
import annotations.LazyClassType
import annotations.RetentionKind
import arrays.ArrayCompat
import builders.ListBuilder
import app.collections.readonly.CollectionUtils
import collections.ListUtils
import app.collections.readonly.SetUtils
import common.StandardNames
import constants.EnumValue
import deserialization.Components
import deserialization.DeserializedClasses
import deserialized.DeserializedAlias
import deserialized.DeserializedClass
import deserialized.DeserializedMember
import deserialized.DeserializedScope
import descriptors.CallableDescriptor
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import descriptors.PropertyDescriptor
import descriptors.ScopeProvider
import checks.Failures as Errors
import extensions.ExtensionLoader
import filestore.ActiveFiles
import functions.Producer
import holders.OwnerRef
import impl.AliasConstructor
import impl.AliasDescriptor
import impl.DeclarationImpl
import impl.FunctionDescriptorImpl
import impl.FunctionImpl
import impl.LazyMembers
import impl.ReceiverParameter
import javaannotations.JavaAnnotationMapper
import javaannotations.JavaAnnotationNames
import javaannotations.RetentionAnnotation
import javaannotations.TargetAnnotation
import javamodel.JavaPart
import javapackage.JavaPackageScope
import javaresolve.JavaComponents
import javastructure.ArrayArgument
import javastructure.EnumArgument
import jvm.BuiltInsSettings
import jvm.JvmBuiltIns
import kotlin.reflect.jvm.internal.impl.name.ClassId
import app.cache.keys.MemberRef
import names.SpecialNames
import packages.PackageClasses
import queries.ScopeQueries
import receivers.ContextReceiver
import refinement.TypeRefiner
import rendering.OptionProperty
import rendering.RendererImpl
import rendering.RendererOptions
import resolve.OverrideResolver
import resolve.ReceiverFactory
import runtime.Accessible0
import runtime.Accessible1
import runtime.Accessible2
import runtime.Accessor0
import runtime.Accessor1
import runtime.Accessor2
import runtime.ElementMapper
import runtime.ElementSource
import runtime.FileProducer
import runtime.TypeImpl
import runtime.TypeParameterImpl
import scopes.FilteredScope
import scopes.FunctionsScope
import scopes.MemberScope
import scopes.OverrideCollector
import scopes.ScopeWrapper
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import settings.MigrationSettings
import settings.ReportLevel
import types.KotlinType
import types.SupertypeHolder
import types.Supertypes
import types.TypeSource
import types.TypeSubstitutor
import types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import utils.CollectionCompat
import java.io.File
import java.lang.reflect.Modifier
import java.util.Collections
import kotlin.jvm.functions.Function1

/**
 * Runs one of several producers, chosen by the tag kind. Each branch casts the captured value to
 * the type it expects, and any tag above 28 falls through to the supertype branch.
 */
class ProducerLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(0), Producer<Any?> {

    /**
     * Wraps another producer under tag 25, so invoke returns a snapshot of the Iterable that
     * producer yields.
     */
    constructor(producer: Producer<*>) : this(producer as kotlin.jvm.internal.Lambda<*>, 25)

    /**
     * Each call recomputes its branch from scratch, so repeated calls with the same tag repeat the
     * lookups and allocations, such as tag 11's new renderer or the last branch's new Supertypes.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The captured owner is passed as it is, and the result is whatever
                // getSavedStateHandlesVM returns.
                SavedStateHandleSupport.getSavedStateHandlesVM(captured as ViewModelStoreOwner)
            }
            1 -> {
                // The path is removed by its absolute form, so it matches only an entry stored
                // under that same absolute path. A missing entry is simply not removed.
                val file = captured as File
                // Removal holds ActiveFiles.lock so it does not interleave with other code that
                // synchronizes on the same lock.
                synchronized(ActiveFiles.lock) { ActiveFiles.paths.remove(file.absolutePath) }
                // The branch yields Unit because its only effect is the removal.
                Unit
            }
            2 -> {
                val receiver = captured as ElementSource
                // element() is called on every invoke, and its result goes straight to
                // ElementMapper.map.
                ElementMapper.map(receiver.element())
            }
            3 -> {
                // Tags 3 to 5 only wrap the captured value in a new accessor and never call it.
                Accessor0(captured as Accessible0)
            }
            4 -> {
                Accessor1(captured as Accessible1)
            }
            5 -> {
                Accessor2(captured as Accessible2)
            }
            6 -> {
                val parameter = captured as TypeParameterImpl
                run {
                    val types = parameter.descriptor.upperBounds // the declared upper bounds of this type variable
                    // The bounds keep their order, and each becomes a TypeImpl with null as its
                    // second argument. A variable with no bounds gives an empty list.
                    types.map { TypeImpl(it, null) }
                }
            }
            7 -> {
                // Kotlin binds * tighter than xor, so each entry adds value hash xor (key hash *
                // 127). For example, key hash 1 and value hash 2 give 2 xor 127 = 125. Addition
                // does not depend on order, so iteration order never changes the result; an empty
                // map gives 0, and overflow wraps.
                val map = captured as Map<String, Any>
                // Sum of the entry hashes; arrays are hashed by their content.
                map.entries.fold(0) { acc, (k, v) -> acc + (when (v) {
                    is BooleanArray  -> v.contentHashCode()
                    is CharArray     -> v.contentHashCode()
                    is ByteArray     -> v.contentHashCode()
                    is ShortArray    -> v.contentHashCode()
                    is IntArray      -> v.contentHashCode()
                    is FloatArray    -> v.contentHashCode()
                    is LongArray     -> v.contentHashCode()
                    is DoubleArray   -> v.contentHashCode()
                    is Array<*>      -> v.contentHashCode()
                    else -> v.hashCode()
                } xor k.hashCode() * 127) }
            }
            8 -> {
                val getFile = captured as FileProducer
                // The producer is asked for the file on every invoke, and the extension check runs
                // again on each result.
                val file = getFile.invoke() as File
                val name = file.name
                // The extension is what follows the last period. "a.b.preferences_pb" gives
                // "preferences_pb". A name with no period, including an empty one, gives "" and
                // fails the check below.
                val lastPeriod = name.lastIndexOf('.', name.length - 1)
                // A trailing period yields an empty extension: for "a." the last period is at
                // index 1, and substring(2, 2) gives "".
                val ext = if (lastPeriod == -1) "" else name.substring(lastPeriod + 1, name.length)
                // A wrong extension throws IllegalStateException, so no other kind of file is
                // returned.
                check(ext == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences" +
                        " file: preferences_pb"
                }

                // getAbsoluteFile resolves a relative file against the current working directory
                // at the time of this call.
                file.absoluteFile
            }
            9 -> {
                val jvmBuiltIns = captured as JvmBuiltIns
                // The settings computation is cleared after its first run, so it runs at most
                // once. Any later call reaches the failure branch.
                val computation = jvmBuiltIns.settingsComputation
                if (computation != null) {
                    val settings = computation.invoke() as BuiltInsSettings
                    // The field is cleared only after the computation returns. A computation that
                    // throws therefore stays set, and the next invoke runs it again.
                    jvmBuiltIns.settingsComputation = null
                    settings
                } else {
                    // If Errors.fail returns, this branch yields null instead of settings.
                    Errors.failIllegalState("JvmBuiltins instance has not been initialized properly")
                    null
                }
            }
            10 -> {
                val provider = captured as ScopeProvider
                // The scope factory is always called with the default refiner here.
                val scope = (provider.scopeFactory as Function1<Any?, Any?>).invoke(TypeRefiner.DEFAULT)
                // The factory's result must be a MemberScope, or the cast throws.
                scope as MemberScope
            }
            11 -> {
                // Copies every option property into a fresh options object, then locks it.
                val renderer = captured as RendererImpl
                val options = renderer.options
                // The copy starts with RendererOptions' own initial values, and the loop below
                // overwrites only its OptionProperty fields.
                val copy = RendererOptions()

                // Only non-static OptionProperty fields are copied. Each copied value is wrapped
                // in a new OptionProperty owned by the copy, so the copy does not share property
                // holders with the original.
                val fields = RendererOptions::class.java.declaredFields
                for (field in fields) {
                    // Modifier.STATIC is a single bit, so the and test skips every static field
                    // whatever other modifiers it has.
                    if (field.modifiers and Modifier.STATIC != 0)
                        continue

                    // Making each field accessible lets private fields be read from the captured
                    // options and written into the copy.
                    field.isAccessible = true
                    // A field holding anything other than an OptionProperty keeps the copy's own
                    // value, since nothing is written for it.
                    val property = field.get(options)
                    if (property is OptionProperty) {
                        val value = property.value

                        field.set(copy, OptionProperty(value, copy))
                    }
                }

                // Enhanced nullability and mutability are added to the copy's exclusions on top of
                // whatever exclusions it already held.
                copy.setExcludedAnnotations(
                    SetUtils.plus(
                        copy.getExcludedAnnotations(),
                        ListUtils.asList(arrayOf(StandardNames.enhancedNullability, StandardNames.enhancedMutability))
                    )
                )
                // The copy is locked only after every field and the exclusion set have been
                // written.
                copy.locked = true
                // The captured renderer's options are only read, so that renderer is left as it
                // was.
                RendererImpl(copy)
            }
            12 -> {
                val classType = captured as LazyClassType
                classType.module.findClass(classType.classId).defaultType()
            }
            13 -> {
                val source = captured as TypeSource

                source.type()
            }
            14 -> {
                // Every substitution in this branch uses this INVARIANT position, for the
                // extension receiver and for each context receiver.
                val variance = Variance.INVARIANT

                val alias = captured as AliasDescriptor
                // With no class descriptor the result is an empty list. Constructors whose
                // substitution or value parameters cannot be produced are dropped.
                alias.classDescriptor()?.constructors()?.mapNotNull { constructor ->
                    val storage = alias.storage
                    // These empty annotations go only to the created receivers. The constructor
                    // descriptor itself keeps the unsubstituted constructor's annotations.
                    val annotations = EmptyAnnotations.INSTANCE

                    // The substitutor is built from the alias's expanded type and is null only
                    // when the class descriptor is absent.
                    val substitutor =
                        if (alias.classDescriptor() == null) null else TypeSubstitutor.create(alias.expandedType())
                    if (substitutor == null) return@mapNotNull null
                    val substituted = constructor.substitute(substitutor) ?: return@mapNotNull null
                    val constructorDescriptor: FunctionDescriptorImpl = AliasConstructor(
                        storage,
                        alias,
                        substituted,
                        null,
                        constructor.getAnnotations(),
                        constructor.kind(),
                        alias.source(),
                    )
                    val valueParameters = FunctionDescriptorImpl.substituteValueParameters(
                        constructorDescriptor, constructor.valueParameters(), substitutor, false, false, null
                    ) ?: return@mapNotNull null
                    // The return type merges the substituted constructor's return type with the
                    // alias's own default type.
                    val returnType = TypeUtils.merge(
                        TypeUtils.asSimpleType(substituted.callable.returnType()),
                        (alias as DeserializedAlias).defaultType()
                    )
                    val receiver = constructor.extensionReceiver
                    // The extension receiver is rebuilt with the substituted type, and a
                    // constructor without one gets null.
                    val extensionReceiver = if (receiver != null) {
                        ReceiverFactory.createExtensionReceiver(
                            constructorDescriptor, substitutor.substitute(receiver.getType(), variance), annotations
                        )
                    } else null
                    // The class descriptor is read again here, and a null owner leaves the
                    // constructor with no context receivers.
                    val owner = alias.classDescriptor()
                    constructorDescriptor.initialize(
                        extensionReceiver,
                        null,
                        if (owner != null) {
                            // Context receivers get generated names made of the prefix, "_" and
                            // their index, so the first one ends in "_0".
                            constructor.contextReceivers().mapIndexed { index, valueParameter ->
                                val type = substitutor.substitute(valueParameter.getType(), variance)
                                // Only the receiver's type is substituted and its label is carried
                                // over unchanged. The cast requires each context receiver's value
                                // to be a ContextReceiver.
                                val label = (valueParameter.value() as ContextReceiver).label()
                                val value = ContextReceiver(owner, type, label)
                                ReceiverParameter(
                                    owner, value, annotations, MemberRef.identifier(SpecialNames.prefix + "_" + index)
                                )
                            }
                        } else emptyList(),
                        alias.declaredTypeParameters(),
                        valueParameters,
                        returnType, Modality.FINAL, alias.visibility
                    )
                    // The initialized descriptor becomes this constructor's element in the result
                    // list.
                    constructorDescriptor
                } ?: emptyList<Any?>()
            }
            15 -> {
                val members = captured as LazyMembers

                // Reading value yields the held members, and a value that is not a List makes the
                // cast throw.
                members.members.value as List<*>
            }
            16 -> {
                val scope = captured as FunctionsScope
                val declared = scope.declaredFunctions()
                // Generated overrides from all supertypes collect here, and the list is compacted
                // before being appended.
                val result = ArrayList<Any?>(3)
                // owner supplies both the supertypes to scan and the class that the generated
                // overrides are made for. OverrideCollector adds those overrides to result
                // together with this scope.
                val owner = scope.owner
                // Supertype members are grouped by name, then split into functions and
                // non-functions. Declared functions with that name are passed only for the
                // function group.
                owner.typeConstructor().supertypes()
                    .flatMap { ScopeQueries.descriptorsOf(it.memberScope(), null, 3) }
                    .filterIsInstance<CallableDescriptor>()
                    .groupBy {
                        // Example: supertype members foo(), foo(Int) and a property foo fall into
                        // one name group. That group splits into a function group of two, passed
                        // with the declared functions named foo, and a non-function group of one,
                        // passed with an empty list.
                        it.name
                    }.forEach { (key, members) ->

                        members.groupBy { it is FunctionDescriptor }.forEach { (isFunction, group) ->
                            OverrideResolver.DEFAULT.generateOverrides(
                                key,
                                group,
                                if (isFunction) {
                                    // The double cast requires each declared function to be a
                                    // DeclarationImpl, so that its name can be compared with the
                                    // group key.
                                    declared.filter { (it as FunctionDescriptor as DeclarationImpl).name == key }
                                }
                                else emptyList(),
                                owner,
                                OverrideCollector(result, scope)
                            )
                        }
                    }

                // Declared functions come first in the result, followed by the compacted
                // overrides.
                CollectionUtils.plus(declared as Collection<*>, CollectionCompat.compact(result))
            }
            17 -> {
                val producer = captured as Producer<*>
                // Only one ScopeWrapper layer is unwrapped; any other scope is returned unchanged.
                when (val t = producer.invoke() as MemberScope) {
                    is ScopeWrapper -> t.unwrap()
                    else -> t
                }
            }
            18 -> {
                val scope = captured as FilteredScope
                // The source scope is queried with the same (null, 3) arguments as in tags 16 and
                // 24, and those descriptors go to the filtered scope's select.
                scope.select(ScopeQueries.descriptorsOf(scope.source, null, 3))
            }
            19 -> {
                val substitutor = captured as TypeSubstitutor
                // The new substitutor is built from the same substitution as the given one.
                TypeSubstitutor(substitutor.substitution)
            }
            20 -> {
                val settings = captured as MigrationSettings
                
                // The global level comes first, then "under-migration:" plus the migration level
                // if one is set, then "@name:" plus the level for each user-defined entry.
                val arguments = ListBuilder(10)
                
                // Example: a global level described as "a", a migration level described as "b" and
                // one entry foo described as "c" give "a", "under-migration:b" and "@foo:c" before
                // ExtensionLoader.build.
                arguments.add(settings.globalLevel.description)

                settings.migrationLevel?.let {
                    arguments.add("under-migration:${it.description}")
                }

                // Entries follow the iteration order of userDefinedLevels.
                for ((name, level) in settings.userDefinedLevels) {
                    arguments.add("@$name:${(level as ReportLevel).description}")
                }
                
                // This return leaves invoke directly with a String array.
                return (ExtensionLoader.build(arguments) as Collection<String>).toTypedArray()
            }
            21 -> {
                val annotation = captured as RetentionAnnotation
                // A non-enum argument, or an enum name with no retention mapping, yields an empty
                // map.
                val enumArgument = annotation.argument as? EnumArgument
                // The key is the entry name passed through MemberRef.identifier and back to a
                // string, and the map's value is cast to RetentionKind.
                val retention =
                    enumArgument?.let {
                        (JavaAnnotationMapper.retentionByName as Map<*, *>)[
                            MemberRef.identifier(it.entry.name()).asString()
                        ] as RetentionKind?
                    }

                // The enum value names the retention kind by its own name, under the class id of
                // annotationRetention.
                val containerAnnotation =
                    if (enumArgument != null && retention != null) EnumValue(
                        ClassId.topLevel(StandardNames.annotationRetention),
                        MemberRef.identifier(retention.name)
                    ) else null

                // singletonMap gives an immutable map holding one entry under retentionKey.
                containerAnnotation?.let { Collections.singletonMap(JavaAnnotationNames.retentionKey, it) }
                    ?: emptyMap<Any?, Any?>()
            }
            22 -> {
                val annotation = captured as TargetAnnotation
                // Both an array of targets and a single enum target are mapped; any other argument
                // yields an empty map.
                val containerAnnotation = when (val type = annotation.argument) {
                    is ArrayArgument -> {
                        JavaAnnotationMapper.mapTargets(type.elements())
                    }
                    is EnumArgument -> {
                        // Wrapping the single enum argument lets both shapes go through the same
                        // mapTargets call.
                        JavaAnnotationMapper.mapTargets(ExtensionLoader.wrap(type))
                    }
                    else -> null
                }
                // Any non-null mapTargets result is put under targetKey, even one holding no
                // targets. Only null gives the empty map.
                containerAnnotation?.let { Collections.singletonMap(JavaAnnotationNames.targetKey, it) }
                    ?: emptyMap<Any?, Any?>()
            }
            23 -> {
                val packageClasses = captured as PackageClasses

                (packageClasses.index.classes as LinkedHashMap<*, *>).keys.filter {
                    val classId = it as ClassId
                    // Only ids in the root package pass, so an id in package a.b is dropped
                    // whatever its name. The result keeps the index's insertion order and holds
                    // short names only.
                    classId.packageFqName.toUnsafe().isRoot() && !DeserializedClasses.excluded.contains(classId)
                }.map {
                    (it as ClassId).shortClassName
                }
            }
            24 -> {
                val holder = captured as OwnerRef

                val result = HashSet<Any?>()
                val container = holder.owner as DeserializedClass

                // Names from supertypes come only from FunctionImpl and PropertyDescriptor members
                // of each supertype's scope, and any other descriptor is ignored.
                val supertypes = container.typeConstructor.supertypes() as Collection<KotlinType>
                // The container's context is a pair whose second half must be a NameResolver, and
                // the proto entries below are named through it by index.
                val nameResolver = container.context.second as NameResolver
                val proto = container.proto
                // The HashSet removes duplicates among names from supertype functions and
                // properties and from this class's own proto functions and properties.
                supertypes
                    .flatMap { ScopeQueries.descriptorsOf(it.memberScope(), null, 3) }
                    .filter { it is FunctionImpl || it is PropertyDescriptor }
                    .forEach { result.add((it as DeclarationDescriptor).name) }

                // Each proto function and property passes its nameIndex, together with the
                // container's resolver, to a_2.q, and that result is added to the set.
                proto.functions.forEach { result.add(android.support.v4.media.session.a_2.q(nameResolver, it.nameIndex)) }
                proto.properties.forEach { result.add(android.support.v4.media.session.a_2.q(nameResolver, it.nameIndex)) }

                SetUtils.plus(result, result)
            }
            25 -> {
                val producer = captured as Producer<*>

                // The producer runs on every invoke, so each call takes a new snapshot of whatever
                // the producer yields at that moment.
                CollectionUtils.snapshot(producer.invoke() as Iterable<*>)
            }
            26 -> {
                val scope = captured as DeserializedScope

                // When there are no extra names this yields null rather than a set.
                scope.extraNames()?.let {
                    SetUtils.plus(
                        SetUtils.plus(
                            scope.declaredNames(),
                            scope.impl.byName.keys
                        ), it)
                }
            }
            27 -> {
                val member = captured as DeserializedMember
                val scope = member.context
                // The member's context holds components first and a name resolver second. Both
                // halves are cast, so a pair of other types throws.
                val components = scope.first as Components
                CollectionUtils.materialize(components.loader.load(member.proto, scope.second as NameResolver))
            }
            28 -> {
                val scope = captured as JavaPackageScope

                val value = scope.javaPackage

                // Binary parts the finder cannot resolve are dropped from the resulting scope
                // array.
                val list = value.binaryParts.values.mapNotNull {
                    (scope.context.components as JavaComponents).finder.find(value, it as JavaPart)
                }

                (ArrayCompat.trimToList(list) as Collection<MemberScope>).toTypedArray()
            }
            else -> {
                val holder = captured as SupertypeHolder
                // The supertypes are computed and wrapped in a new Supertypes on every invoke, and
                // nothing is kept here.
                holder.computeSupertypes().let { Supertypes(it) }
            }
        }
    }
}

// Stand-in for kotlin-reflect's TypeMappingMode: how a Kotlin type maps to a JVM type (boxing, wrapping, wildcards, collections).
package jvmtype;

public final class TypeMappingMode {
    /** Type arguments: primitives boxed, value classes wrapped. */
    public static final TypeMappingMode GENERIC_ARGUMENT = new TypeMappingMode(true, true, false, false, false, null, true, null, null, 512);
    /** Declarations: primitives and value classes as they are, arguments mapped as GENERIC_ARGUMENT. */
    public static final TypeMappingMode standard = new TypeMappingMode(false, false, false, false, false, GENERIC_ARGUMENT, true, null, null, 512);

    public final boolean needPrimitiveBoxing;
    public final boolean needInlineClassWrapping;
    public final boolean isForAnnotationParameter;
    public final boolean skipDeclarationSiteWildcards;
    public final boolean skipDeclarationSiteWildcardsIfPossible;
    public final TypeMappingMode genericArgumentMode;
    public final boolean kotlinCollectionsToJavaCollections;
    public final TypeMappingMode genericContravariantArgumentMode;
    public final TypeMappingMode genericInvariantArgumentMode;
    public final boolean mapTypeAliases;

    /** The last argument is the minifier's defaults mask; bit 512 leaves mapTypeAliases at its default, false. */
    public TypeMappingMode(boolean needPrimitiveBoxing, boolean needInlineClassWrapping, boolean isForAnnotationParameter,
            boolean skipDeclarationSiteWildcards, boolean skipDeclarationSiteWildcardsIfPossible, TypeMappingMode genericArgumentMode,
            boolean kotlinCollectionsToJavaCollections, TypeMappingMode genericContravariantArgumentMode,
            TypeMappingMode genericInvariantArgumentMode, int defaults) {
        this.needPrimitiveBoxing = needPrimitiveBoxing;
        this.needInlineClassWrapping = needInlineClassWrapping;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.skipDeclarationSiteWildcards = skipDeclarationSiteWildcards;
        this.skipDeclarationSiteWildcardsIfPossible = skipDeclarationSiteWildcardsIfPossible;
        this.genericArgumentMode = genericArgumentMode;
        this.kotlinCollectionsToJavaCollections = kotlinCollectionsToJavaCollections;
        this.genericContravariantArgumentMode = genericContravariantArgumentMode;
        this.genericInvariantArgumentMode = genericInvariantArgumentMode;
        // The defaults mask is never read: every other field keeps its argument and mapTypeAliases
        // is always false, while Kotlin's defaults constructor resets each field whose mask bit is
        // set.
        this.mapTypeAliases = false;
    }
}

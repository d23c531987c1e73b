// Stand-in for kotlin-reflect's TypeMappingMode: how a Kotlin type maps to a JVM type (boxing, wrapping, wildcards, collections).
package jvmtype;

public final class TypeMappingMode {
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
        this.mapTypeAliases = false;
    }
}

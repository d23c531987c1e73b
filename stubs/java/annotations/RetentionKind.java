// Stand-in for kotlin-reflect's KotlinRetention: the Kotlin retention a Java RetentionPolicy maps to.
package annotations;

public enum RetentionKind {
    RUNTIME,
    BINARY,
    SOURCE
}

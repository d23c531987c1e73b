// Stand-in for kotlin-reflect's FqName/ClassId: a qualified name (MultiAdapter passes one as a package name).
package app.cache.keys;

/**
 * Empty, unlike kotlin-reflect's FqName, which holds a dotted qualified name.
 */
public class ClassId {
}

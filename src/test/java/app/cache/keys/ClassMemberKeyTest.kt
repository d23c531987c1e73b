/*
 * Checks that a key made of a package name and a member name prints as a slash path and that
 * equality and hash code depend on both parts.
 */
package app.cache.keys

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** L6: ClassMemberKey (kotlin-reflect CallableId) names a top-level member of a package. */
class ClassMemberKeyTest {
    @Test
    fun aKeyPrintsAsAPathAndEqualsAKeyOfTheSameParts() {
        val key = ClassMemberKey(FqName("kotlin.collections"), Name.identifier("listOf"))
        // The dots of the package become slashes and one more slash joins the member, so
        // kotlin.collections with listOf prints as kotlin/collections/listOf.
        assertEquals("kotlin/collections/listOf", key.toString())
        assertEquals(ClassMemberKey(FqName("kotlin.collections"), Name.identifier("listOf")), key)
        assertEquals(ClassMemberKey(FqName("kotlin.collections"), Name.identifier("listOf")).hashCode(), key.hashCode())
        assertNotEquals(ClassMemberKey(FqName("kotlin.collections"), Name.identifier("setOf")), key)
        // Only the package differs here, which shows the package takes part in equality.
        assertNotEquals(ClassMemberKey(FqName("kotlin"), Name.identifier("listOf")), key)
    }
}

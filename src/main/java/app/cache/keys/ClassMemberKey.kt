/*
 * Identifies a class member by its owner's fully qualified name plus its own name, with value
 * equality over both parts and a slash-separated text form.
 */
package app.cache.keys

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames

public class ClassMemberKey(val owner: FqName, val member: Name) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is ClassMemberKey && owner == other.owner && member == other.member
    }

    override fun hashCode(): Int {
        // The owner is weighted by 31 * 31 before the member is added, and the sum is weighted by 31.
        var result = owner.hashCode() * 961
        result = (member.hashCode() + result) * 31
        return result
    }

    override fun toString(): String {
        // Every dot in the owner becomes a slash, so owner a.b.C with member foo prints as
        // a/b/C/foo.
        return "${owner.asString().replace('.', '/')}/$member"
    }

    companion object {
        init {
            FqName.ROOT.child(SpecialNames.LOCAL)
        }
    }
}

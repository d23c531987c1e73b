// Stand-in for kotlin-reflect's suspendFunctionTypes.kt: the stand-alone kotlin.coroutines.Continuation class used to rebuild suspend types.
package builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import descriptorimpl.ClassDescriptor;
import descriptorimpl.ClassDescriptorImpl;
import descriptorimpl.PackageFragmentImpl;

public final class SuspendFunctionTypes {
    public static final ClassDescriptor fakeContinuationClass = new ClassDescriptorImpl(
            new PackageFragmentImpl(new FqName("kotlin.coroutines")), Name.identifier("Continuation"), ClassKind.INTERFACE, null);

    private SuspendFunctionTypes() {
    }
}

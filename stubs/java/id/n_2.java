// Stand-in for kotlin-reflect protobuf's GeneratedMessageLite.ExtensionDescriptor (package-private there): an extension's number `a`, type `b` and whether it repeats `c`.
package id;

import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public final class n_2 implements Comparable<n_2> {
    public int a;
    public WireFormat.FieldType b;
    public boolean c;

    @Override
    public int compareTo(n_2 other) {
        return Integer.compare(a, other.a);
    }
}

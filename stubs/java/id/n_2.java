// Stand-in for kotlin-reflect protobuf's GeneratedMessageLite.ExtensionDescriptor (package-private there): an extension's number `a`, type `b` and whether it repeats `c`.
package id;

import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public final class n_2 implements Comparable<n_2> {
    public final int a;
    public final WireFormat.FieldType b;
    public final boolean c;

    public n_2(int number, WireFormat.FieldType type, boolean repeated) {
        this.a = number;
        this.b = type;
        this.c = repeated;
    }

    @Override
    public int compareTo(n_2 other) {
        return Integer.compare(a, other.a);
    }
}

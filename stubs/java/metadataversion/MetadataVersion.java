// Stand-in for kotlin-reflect's MetadataVersion; the served class decides compatibility.
package metadataversion;

public final class MetadataVersion {
    public static final MetadataVersion current =
            new MetadataVersion(kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion.INSTANCE.toArray(), false);

    private final kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion version;

    public MetadataVersion(int[] numbers, boolean strict) {
        this.version = new kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion(numbers, strict);
    }

    public boolean isCompatibleWith(MetadataVersion other) {
        return version.isCompatible(other.version);
    }

    public int[] toArray() {
        return version.toArray();
    }

    @Override
    public String toString() {
        return version.toString();
    }
}

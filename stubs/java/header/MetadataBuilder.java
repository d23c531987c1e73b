// Stand-in for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor: the header fields read from a class's Kotlin metadata.
package header;

public class MetadataBuilder {
    public HeaderKind kind;
    public int[] version;
    public String extraString;
    public int extraInt;
}

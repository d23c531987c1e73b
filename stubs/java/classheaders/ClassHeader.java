// Stand-in for kotlin-reflect's KotlinClassHeader: a class file's metadata as read from kotlin.Metadata.
package classheaders;

import header.HeaderKind;
import metadataversion.MetadataVersion;

public final class ClassHeader {
    public final HeaderKind kind;
    public final MetadataVersion metadataVersion;
    public final String[] data;
    public final String[] incompatibleData;
    public final String[] strings;

    /**
     * Drops extraString and extraInt, which kotlin-reflect's KotlinClassHeader keeps as fields.
     */
    public ClassHeader(HeaderKind kind, MetadataVersion metadataVersion, String[] data, String[] incompatibleData, String[] strings,
            String extraString, int extraInt) {
        this.kind = kind;
        this.metadataVersion = metadataVersion;
        this.data = data;
        this.incompatibleData = incompatibleData;
        this.strings = strings;
    }
}

/*
 * Maps a three-element DER SEQUENCE of a version INTEGER, one INTEGER index and an
 * AlgorithmIdentifier to and from fields. Building from values sets version 0, while parsing keeps
 * the version read without checking it. getInstance returns an existing instance, parses any other
 * non-null object, and returns null for null.
 */
package asn1.structs;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class IndexedRecord extends ASN1Object {
    public final ASN1Integer version;
    public final int index;
    public final AlgorithmIdentifier payload;

    public IndexedRecord(final int index, final AlgorithmIdentifier payload) {
        this.version = new ASN1Integer(0L);
        this.index = index;
        this.payload = payload;
    }

    public IndexedRecord(final ASN1Sequence sequence) {
        this.version = ASN1Integer.getInstance(sequence.getObjectAt(0));
        // intValueExact throws for an index outside the int range instead of truncating it.
        this.index = ASN1Integer.getInstance(sequence.getObjectAt(1)).intValueExact();
        this.payload = AlgorithmIdentifier.getInstance(sequence.getObjectAt(2));
    }

    public static IndexedRecord getInstance(final Object o) {
        if (o instanceof IndexedRecord) {
            return (IndexedRecord)o;
        }
        if (o != null) {
            return new IndexedRecord(ASN1Sequence.getInstance(o));
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector vector = new ASN1EncodableVector();
        // Element order must match the parsing constructor: version, index, payload.
        vector.add(this.version);
        vector.add(new ASN1Integer(this.index));
        vector.add(this.payload);
        return new DERSequence(vector);
    }
}

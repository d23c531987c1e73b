/*
 * Maps a four-element DER SEQUENCE of a version INTEGER, two INTEGER indexes and an
 * AlgorithmIdentifier to and from fields. Building from values always sets version 0, while
 * parsing keeps whatever version was read without checking it. getInstance returns an existing
 * instance as is, parses anything else non-null, and returns null for null.
 */
package asn1.structs;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class DualIndexRecord extends ASN1Object {
    public final ASN1Integer version;
    public final int firstIndex;
    public final int secondIndex;
    public final AlgorithmIdentifier payload;

    /**
     * Encodes as SEQUENCE {0, firstIndex, secondIndex, payload}; for example, indexes 5 and 7 give
     * SEQUENCE {0, 5, 7, payload}.
     */
    public DualIndexRecord(final int firstIndex, final int secondIndex, final AlgorithmIdentifier payload) {
        this.version = new ASN1Integer(0L);
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.payload = payload;
    }

    public DualIndexRecord(final ASN1Sequence sequence) {
        this.version = ASN1Integer.getInstance(sequence.getObjectAt(0));
        // intValueExact throws when an index does not fit in an int, so a value such as 2^31
        // rejects the whole sequence rather than wrapping around.
        this.firstIndex = ASN1Integer.getInstance(sequence.getObjectAt(1)).intValueExact();
        this.secondIndex = ASN1Integer.getInstance(sequence.getObjectAt(2)).intValueExact();
        this.payload = AlgorithmIdentifier.getInstance(sequence.getObjectAt(3));
    }

    public static DualIndexRecord getInstance(final Object o) {
        if (o instanceof DualIndexRecord) {
            return (DualIndexRecord)o;
        }
        if (o != null) {
            return new DualIndexRecord(ASN1Sequence.getInstance(o));
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector vector = new ASN1EncodableVector();
        // The version is written back as it was read or set, so parsing and re-encoding keep a
        // non-zero version.
        vector.add(this.version);
        vector.add(new ASN1Integer(this.firstIndex));
        vector.add(new ASN1Integer(this.secondIndex));
        vector.add(this.payload);
        return new DERSequence(vector);
    }
}

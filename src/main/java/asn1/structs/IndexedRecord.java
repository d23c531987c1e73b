package asn1.structs;

import asn1.DerSequence;
import asn1.EncodableObject;
import asn1.EncodableVector;
import asn1.IntegerValue;
import asn1.PrimitiveValue;
import asn1.Sequence;
import asn1params.ParameterSpec;

/**
 * Versioned record holding an index and a payload. It is encoded as a three-element sequence:
 * version, index, payload, in that order.
 */
public final class IndexedRecord extends EncodableObject {
    public final IntegerValue version;
    public final int index;
    public final ParameterSpec payload;

    /**
     * Records built here always carry version 0.
     */
    public IndexedRecord(final int index, final ParameterSpec payload) {
        this.version = new IntegerValue(0L);
        this.index = index;
        this.payload = payload;
    }

    /**
     * Reads elements 0 to 2 by position. The version is stored as found and not checked.
     */
    public IndexedRecord(final Sequence sequence) {
        this.version = IntegerValue.getInstance(sequence.getObjectAt(0));
        this.index = IntegerValue.getInstance(sequence.getObjectAt(1)).intValue();
        this.payload = ParameterSpec.getInstance(sequence.getObjectAt(2));
    }

    /**
     * An IndexedRecord is returned unchanged, and null yields null.
     */
    public static IndexedRecord getInstance(final Object o) {
        if (o instanceof IndexedRecord) {
            return (IndexedRecord)o;
        }
        if (o != null) {
            return new IndexedRecord(Sequence.getInstance(o));
        }
        return null;
    }

    @Override
    public final PrimitiveValue toASN1Primitive() {
        final EncodableVector vector = new EncodableVector();
        vector.add(this.version);
        vector.add(new IntegerValue(this.index));
        vector.add(this.payload);
        final DerSequence sequence = new DerSequence(vector, 0);
        sequence.cachedLength = -1;
        return sequence;
    }
}

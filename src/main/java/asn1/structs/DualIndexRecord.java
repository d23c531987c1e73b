package asn1.structs;

import asn1.DerSequence;
import asn1.EncodableObject;
import asn1.EncodableVector;
import asn1.IntegerValue;
import asn1.PrimitiveValue;
import asn1.Sequence;
import asn1params.ParameterSpec;

/**
 * Like IndexedRecord but with two indices. The encoded order is version, firstIndex, secondIndex,
 * payload.
 */
public final class DualIndexRecord extends EncodableObject {
    public final IntegerValue version;
    public final int firstIndex;
    public final int secondIndex;
    public final ParameterSpec payload;

    /**
     * Records built here always carry version 0.
     */
    public DualIndexRecord(final int firstIndex, final int secondIndex, final ParameterSpec payload) {
        this.version = new IntegerValue(0L);
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.payload = payload;
    }

    /**
     * Reads elements 0 to 3 by position. The version is stored without a check, unlike
     * VersionedByteSequence.
     */
    public DualIndexRecord(final Sequence sequence) {
        this.version = IntegerValue.getInstance(sequence.getObjectAt(0));
        this.firstIndex = IntegerValue.getInstance(sequence.getObjectAt(1)).intValue();
        this.secondIndex = IntegerValue.getInstance(sequence.getObjectAt(2)).intValue();
        this.payload = ParameterSpec.getInstance(sequence.getObjectAt(3));
    }

    /**
     * A DualIndexRecord is returned unchanged, and null yields null.
     */
    public static DualIndexRecord getInstance(final Object o) {
        if (o instanceof DualIndexRecord) {
            return (DualIndexRecord)o;
        }
        if (o != null) {
            return new DualIndexRecord(Sequence.getInstance(o));
        }
        return null;
    }

    @Override
    public final PrimitiveValue toASN1Primitive() {
        // The element order must match the positions read by the sequence constructor.
        final EncodableVector vector = new EncodableVector();
        vector.add(this.version);
        vector.add(new IntegerValue(this.firstIndex));
        vector.add(new IntegerValue(this.secondIndex));
        vector.add(this.payload);
        final DerSequence sequence = new DerSequence(vector, 0);
        sequence.cachedLength = -1;
        return sequence;
    }
}
